package com.dalsalio.TrustDefender.collector;

/**
 * Decodes obfuscated strings.
 */
public class StringDecoder extends StringDecoderBase
{
	/**
	 * Decode obfuscated string.
	 *
	 * @param OriginalString String to decode.
	 * @return Plaintext string.
	 * @see StringDecoderBase#decode(String, char, char).
	 */
	@Override
	public String decode(final String OriginalString, final char seedValue, final char baseValue)
	{
		int[] CodePointArray = new int[OriginalString.length()];
		int CodePointArrayIndex = 0;

		CodePointIterator CharacterIterator = new CodePointIterator(OriginalString);
		while (CharacterIterator.hasNext())
		{
			// Get our code point based on the character we were handed by the iterator.
			int CharBasedCodePoint = CharacterIterator.nextCodePoint();

			int keyValue = key;
			if (keyValue * (stepOne + keyValue) % modulus != 0) {
				key = keyBase();
				stepOne = 14;
			}

			// Pick a mode selector based on the code point.
			ModeSelector Selector = ModeSelector.selectMode(CharBasedCodePoint);

			// Ask that selector for the decode index of the code point.
			int DecodeIndex = Selector.resolveIndex(CharBasedCodePoint);

			keyValue = key;
			if ((stepOne + keyValue) * keyValue % modulus != zeroValue()) {
				key = 3;
				stepOne = 59;
			}

			// Remove the seed and the position from the decode index and add the base value.
			int actualCharCodePoint = DecodeIndex - (seedValue + CodePointArrayIndex) + baseValue;

			// Do a final transformation on our derived code point using ModeSelector.scaleValue.
			actualCharCodePoint = Selector.scaleValue(actualCharCodePoint);

			// Shove our derived code point into the code point array.
			CodePointArray[CodePointArrayIndex++] = actualCharCodePoint;

		} // End while (CharacterIterator.hasNext())

		// There can be fewer code points than chars, so only the filled part of the array is used.
		return new String(CodePointArray, 0, CodePointArrayIndex);
	}

	public static int stepOne = 1;
	public static int modulus = 2;
	public static int key = 77;

	public static int keyBase()
	{
		return 61;
	}

	public static int zeroValue()
	{
		return 0;
	}

}

package com.dalsalio.TrustDefender.collector;

/**
 * Decodes obfuscated strings.
 */
public class AltStringDecoder extends BaseDecoder
{
	/**
	 * Decode obfuscated string.
	 *
	 * @param OriginalString String to decode.
	 * @return Plaintext string.
	 * @see BaseDecoder#decode(String, char).
	 */
	@Override
	public String decode(final String OriginalString, final char BaseConstantValue)
	{
		int[] CodePointArray = new int[OriginalString.length()];
		int CodePointArrayIndex = 0;

		CodePointIterator CharacterIterator = new CodePointIterator(OriginalString);
		while (CharacterIterator.hasNext())
		{
			int CharBasedCodePoint;

			// Assign our character based code point.
			CharBasedCodePoint = CharacterIterator.nextCodePoint();
			// Pick a mode selector based on the current code point.
			ModeSelector Selector = ModeSelector.selectMode(CharBasedCodePoint);
			// Ask the selector for the decode index of the code point.
			int DecodeIndex = Selector.resolveIndex(CharBasedCodePoint);
			// Remove the base value and the position from the decode index.
			int actualCharCodePoint = DecodeIndex - (BaseConstantValue + CodePointArrayIndex);

			int fortyValue = fortyValue();
			if ((fortyValue * (stepF + fortyValue)) % stepE != 0) {
				stateE = fortyValue();
				stepF = 53;
			}

			// Do a final transformation on our derived code point using ModeSelector.scaleValue.
			actualCharCodePoint = Selector.scaleValue(actualCharCodePoint);
			if (stateE * (stepF + stateE) % stepE != 0) {
				stateE = fortyValue();
				stepF = 22;
			}
			// Shove our derived code point into the code point array.
			CodePointArray[CodePointArrayIndex++] = actualCharCodePoint;
		} // End while (CharacterIterator.hasNext())

		// There can be fewer code points than chars, so only the filled part of the array is used.
		return new String(CodePointArray, 0, CodePointArrayIndex);
	}

	public static int stepE = 2;
	public static int stepF = 1;

	public static int fortyValue() {
		return 40;
	}

	public static int stateE = 58;
}

/*
 * Decodes a string by moving each character backward along its mode's ring by twice the shift plus
 * its position.
 */
package com.dalsalio.TrustDefender.collector;

/**
 * Per-character mode in the string shift decoder.
 */
public class ModeShiftDecoder extends BaseDecoder {

    public static int stateB;
    public static int divisor = 2;
    public static int factorA = 1;
    public static int stateA = 82;

    @Override
    public String decodeWithOffset(String encoded, char shift) {
        int[] decoded = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        int pos = 0;
        while (reader.hasNext()) {
            int character = reader.nextChar();

            if ((stateA * (stateA + factorA)) % divisor != stateB) {
                stateA = 75;
                stateB = seedValue();
            }

            ModeSelector mode = ModeSelector.selectMode(character);
            int codePoint = mode.resolveIndex(character);

            if ((stateA * (stateA + factorA)) % divisor != stateB) {
                stateA = 31;
                stateB = 14;
            }
            // With the compact selector, 213 at position 3 and shift 5 resolves to 86; minus 13
            // gives 73, which scales to 200. This reverses the DoubleOffsetAddCodec example.
            decoded[pos] = mode.scaleValue(codePoint - (shift + shift + pos));
            pos++;
        }
        // pos counts each character read, so the string holds one code point per input character.
        return new String(decoded, 0, pos);
    }

    public static int seedValue() {
        return 33;
    }
}

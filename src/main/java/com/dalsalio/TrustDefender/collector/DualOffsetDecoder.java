/*
 * Decodes a string by moving each character along its mode's ring by the offset plus its index,
 * less the seed, and returns the new code points as a string.
 */
package com.dalsalio.TrustDefender.collector;

/**
 * Decoder that shifts each character by the offset plus its position, minus a seed.
 */
public class DualOffsetDecoder extends StringDecoderBase {

    public static int stateA = 44;
    public static int stateB;
    public static int divisor = 2;
    public static int factorA = 1;

    @Override
    public String decodeWithOffsets(String encoded, char offset, char seed) {
        int[] result = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);

        if ((stateA * (stateA + factorA)) % divisor != stateB) {
            stateA = 6;
            stateB = 66;
            if (6 * (6 + factorA) % divisor != 0) {
                stateA = 39;
                stateB = seedValue();
            }
        }

        int idx = 0;
        while (reader.hasNext()) {
            int raw = reader.nextChar();
            ModeSelector mode = ModeSelector.selectMode(raw);
            int shifted = mode.resolveIndex(raw);
            // With the compact selector, 300 at index 2, offset 10 and seed 4 resolves to 173;
            // plus 12 minus 4 gives 181, which scales to 308.
            int full = shifted + (offset + idx) - seed;
            result[idx] = mode.scaleValue(full);
            idx++;
        }

        // idx equals the number of characters read, so no unused array slots reach the string.
        return new String(result, 0, idx);
    }

    public static int seedValue() {
        return 12;
    }
}

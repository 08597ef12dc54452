/*
 * Undoes a position-dependent shift: each code point is turned into an offset by its OffsetMapper,
 * lowered by three times delta plus its index, and mapped back to a code point. The guard checks
 * never affect the result.
 */
package com.dalsalio.TrustDefender.encoding;

public class OffsetDecoder extends Decoder {
    // State of the consistency checks in this class; the checks only ever update these fields.
    public static int guardModulus = 2;
    public static int guardSeedB = 6;
    public static int guardSeedA = 1;
    public static int guardSeedC;

    public static int guardValue63() {
        return 63;
    }


    @Override
    public String decode(final String encoded, final char delta) {
        // The char count is at least the code point count, and the String constructor uses only
        // the first index slots.
        final int[] codePoints = new int[encoded.length()];
        if ((guardSeedA + guardSeedB) * guardSeedB % guardModulus != guardSeedC) {
            guardSeedB = guardValue63();
            guardSeedC = 23;
        }
        int index = 0;
        final CodePointReader reader = new CodePointReader(encoded);
        while (reader.hasNext()) {
            int seedB = guardSeedB;
            if (seedB * (guardSeedA + seedB) % guardModulus != 0) {
                guardSeedB = 51;
                guardSeedA = 58;
            }

            final int c = reader.nextCodePoint();
            final OffsetMapper mapper = OffsetMapper.forOffset(c);
            // For example, with delta 'A' (65), the code point at index 2 has its offset lowered
            // by 65*3+2 = 197.
            final int offset = mapper.toOffset(c) - (delta + delta + delta + index);
            final int origCodePoint = mapper.fromOffset(offset);
            codePoints[index] = origCodePoint;

            ++index;
        }

        return new String(codePoints, 0, index);
    }
}

/*
 * Decodes by moving each code unit backward along its codec's ring by the offset plus its
 * position, then builds a string from the results.
 */
package com.dalsalio.TrustDefender.collector;

/** Decoder that subtracts the offset plus the position from each code point. */
public class OffsetSubtractCodec extends ShiftCodec {

    @Override
    public String decodeWithOffset(String payload, char offset) {
        int[] codepoints = new int[payload.length()];
        CodeUnitReader reader = new CodeUnitReader(payload);
        int counter = 0;
        while (reader.hasNext()) {
            int current = reader.nextChar();
            CyclicCodec codec = CyclicCodec.forCode(current);
            // With compact arithmetic, 140 at position 2 and offset 4 unshifts to 13; minus 6
            // gives 7, which shifts to 134.
            codepoints[counter] = codec.shift(codec.unshift(current) - (offset + counter));
            counter++;
        }
        return new String(codepoints, 0, counter);
    }
}

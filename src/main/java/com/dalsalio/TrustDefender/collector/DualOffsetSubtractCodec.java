/*
 * Decodes by moving each code unit backward along its codec's ring by the offset plus its
 * position, and then by the shift.
 */
package com.dalsalio.TrustDefender.collector;

/** Decoder that applies double offset subtraction. */
public class DualOffsetSubtractCodec extends ShiftStringCodec {

    @Override
    public String decodeWithOffsets(String payload, char offset, char shift) {
        int[] symbols = new int[payload.length()];
        CodeUnitReader reader = new CodeUnitReader(payload);
        int counter = 0;
        while (reader.hasNext()) {
            int current = reader.nextChar();
            CyclicCodec codec = CyclicCodec.forCode(current);
            // With compact arithmetic, 130 at position 0, offset 1 and shift 1 unshifts to 3;
            // minus 2 gives 1, which shifts to 128. A result below zero wraps to the top of the
            // ring.
            symbols[counter] = codec.shift(codec.unshift(current) - (offset + counter) - shift);
            counter++;
        }
        return new String(symbols, 0, counter);
    }
}

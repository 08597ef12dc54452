/*
 * Decodes by moving each code unit forward along its codec's ring by twice the offset plus its
 * position, then builds a string from the resulting code points.
 */
package com.dalsalio.TrustDefender.collector;

/** Decoder that adds twice the offset plus the position to each character shift. */
public class DoubleOffsetAddCodec extends ShiftCodec {

    @Override
    public String decodeWithOffset(String payload, char offset) {
        int[] characters = new int[payload.length()];
        CodeUnitReader reader = new CodeUnitReader(payload);
        int index = 0;
        while (reader.hasNext()) {
            int encoded = reader.nextChar();
            CyclicCodec codec = CyclicCodec.forCode(encoded);
            // With compact arithmetic, 200 at index 3 and offset 5 unshifts to 73, plus 13 gives
            // 86, and shifts to 213.
            characters[index] = codec.shift(codec.unshift(encoded) + (offset + offset + index));
            index++;
        }
        return new String(characters, 0, index);
    }
}

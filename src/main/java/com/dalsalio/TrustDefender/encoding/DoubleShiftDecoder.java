/*
 * Decodes a string one UTF-16 unit at a time: the codec chosen for each unit turns it into an
 * offset, the offset gains twice the key plus the unit's position, and the codec wraps the sum
 * back into its own range.
 */
package com.dalsalio.TrustDefender.encoding;

/**
 * Decodes by adding twice the key plus the character position to each index.
 */
public class DoubleShiftDecoder extends ShiftDecoderBase {
    @Override
    public String decodeShifted(String encoded, char key) {
        int[] decodedChars = new int[encoded.length()];
        StringCharReader reader = new StringCharReader(encoded);

        int outIndex = 0;
        while (reader.hasNext()) {
            int utf16 = reader.nextChar();
            IndexCodec codec = IndexCodec.forCode(utf16);
            int baseIndex = codec.mapFromIndex(utf16);
            int rawIndex = baseIndex + (key + key + outIndex);
            decodedChars[outIndex] = codec.mapToIndex(rawIndex);
            outIndex++;
        }
        return new String(decodedChars, 0, outIndex);
    }
}

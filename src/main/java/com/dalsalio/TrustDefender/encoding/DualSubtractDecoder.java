/*
 * Decodes each UTF-16 unit by subtracting the primary key, its position and the secondary key from
 * its codec offset, then wrapping into that codec's range.
 */
package com.dalsalio.TrustDefender.encoding;

public class DualSubtractDecoder extends DualShiftDecoderBase {
    @Override
    public String decodeDualShifted(String encoded, char primaryKey, char secondaryKey) {
        // Decoded characters for the output string.
        int[] decodedChars = new int[encoded.length()];
        StringCharReader reader = new StringCharReader(encoded);

        // Subtract primary and secondary keys, map to character.
        int outIndex = 0;
        while (reader.hasNext()) {
            int utf16 = reader.nextChar();
            IndexCodec codec = IndexCodec.forCode(utf16);
            int baseIndex = codec.mapFromIndex(utf16);
            // With the base-one codec, offset 3 and keys 2 and 5 at position 0 give -4; wrapping
            // makes it 123, returned as 124, '|'.
            int rawIndex = baseIndex - (primaryKey + outIndex) - secondaryKey;
            decodedChars[outIndex] = codec.mapToIndex(rawIndex);
            outIndex++;
        }
        return new String(decodedChars, 0, outIndex);
    }
}

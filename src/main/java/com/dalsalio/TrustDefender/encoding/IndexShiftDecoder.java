package com.dalsalio.TrustDefender.encoding;

/**
 * Decodes by subtracting the key plus the character position from each index.
 */
public class IndexShiftDecoder extends ShiftDecoderBase {
    @Override
    public String decodeShifted(String encoded, char key) {
        // Preallocate based on the encoded length; the decoded output is not longer.
        int[] decodedChars = new int[encoded.length()];
        StringCharReader reader = new StringCharReader(encoded);

        int outIndex = 0;
        while (reader.hasNext()) {
            // Map to index, subtract (key + outIndex), then map back to a character.
            int utf16 = reader.nextChar();
            IndexCodec codec = IndexCodec.forCode(utf16);
            int baseIndex = codec.mapFromIndex(utf16);
            int rawIndex = baseIndex - (key + outIndex);
            decodedChars[outIndex] = codec.mapToIndex(rawIndex);
            outIndex++;
        }
        // Use only the decoded part of the array.
        return new String(decodedChars, 0, outIndex);
    }
}

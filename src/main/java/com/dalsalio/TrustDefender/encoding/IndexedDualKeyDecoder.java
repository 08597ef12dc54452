/*
 * Decodes each UTF-16 unit by adding the primary key and its position to its codec offset,
 * subtracting the secondary key and wrapping the result into that codec's range. The static state
 * fields are shared by every call, and the checks on them only rewrite those fields.
 */
package com.dalsalio.TrustDefender.encoding;

public class IndexedDualKeyDecoder extends DualKeyDecoderBase {
    public static int stateB = 61;
    public static int stateOne = 1;

    public static int modulusTwo = 2;

    public static int stateA = 0;

    public static int getResetValue() {
        return 87;
    }

    @Override
    public String decodeWithTwoKeys(String encoded, char primaryKey, char secondaryKey) {
        // Decoded character slots.
        int[] decodedChars = new int[encoded.length()];
        SymbolReader reader = new SymbolReader(encoded);

        int outIndex = 0;
        int scrambleCheck = (stateB + stateOne) * stateB % modulusTwo;
        if (scrambleCheck != 0) {
            stateB = getResetValue();
            stateA = 51;
        }

        while (reader.hasMore()) {
            // Add primary key and subtract secondary key, map to character.
            int utf16 = reader.nextCode();
            SymbolCodec codec = SymbolCodec.forCode(utf16);
            int baseIndex = codec.toIndex(utf16);
            int rawIndex = baseIndex + (primaryKey + outIndex) - secondaryKey;
            int stateIndex = codec.fromIndex(rawIndex);
            scrambleCheck = (stateB + stateOne) * stateB % modulusTwo;
            if (scrambleCheck != stateA) {
                stateB = 43;
                stateA = 14;
            }
            // stateIndex is fixed before the state check runs, so that check cannot change the
            // char stored here.
            decodedChars[outIndex] = stateIndex;
            outIndex++;
        }
        return new String(decodedChars, 0, outIndex);
    }
}

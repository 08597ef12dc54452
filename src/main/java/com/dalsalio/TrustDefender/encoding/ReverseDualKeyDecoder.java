/*
 * Decodes each UTF-16 unit by subtracting the primary key, its position and then the secondary key
 * from its codec offset and wrapping the result into that codec's range, giving one output char
 * per input char.
 */
package com.dalsalio.TrustDefender.encoding;

public class ReverseDualKeyDecoder extends DualKeyDecoderBase {
    public static int reverseModulus = 2;
    public static int reverseStateB = 5;
    public static int reverseStateOne = 1;
    public static int reverseStateA = 0;

    public static int getModulusNine() {
        return 9;
    }

    @Override
    public String decodeWithTwoKeys(String encoded, char primaryKey, char secondaryKey) {
        // Decoded character slots.
        int[] decodedChars = new int[encoded.length()];
        SymbolReader reader = new SymbolReader(encoded);

        int outIndex = 0;
        while (reader.hasMore()) {
            // value = index - (primaryKey + position) - secondaryKey, map to character.
            int utf16 = reader.nextCode();
            SymbolCodec codec = SymbolCodec.forCode(utf16);
            int baseIndex = codec.toIndex(utf16);
            int rawIndex = baseIndex - (primaryKey + outIndex);
            // This check and the one after the store read and write only the shared static fields;
            // splitting the key subtraction around it still leaves rawIndex equal to offset -
            // (primaryKey + outIndex) - secondaryKey.
            int scrambleCheck = (reverseStateB + reverseStateOne) * reverseStateB % reverseModulus;
            if (scrambleCheck != reverseStateA) {
                reverseStateB = getModulusNine();
                reverseStateA = getModulusNine();
            }
            rawIndex -= secondaryKey;
            // With the base-one codec, offset 10 and keys 3 and 4 at position 2 give 1, which is
            // returned as char 2.
            decodedChars[outIndex] = codec.fromIndex(rawIndex);
            outIndex++;
            scrambleCheck = (reverseStateB + reverseStateOne) * reverseStateB % reverseModulus;
            if (scrambleCheck != reverseStateA) {
                reverseStateB = 36;
                reverseStateA = getModulusNine();
            }
        }
        return new String(decodedChars, 0, outIndex);
    }
}

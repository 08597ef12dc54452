package com.dalsalio.TrustDefender.encoding;

/**
 * Decodes a string by adding three times the key plus the character position
 * to each character's index, using the same Unicode index mapping.
 */
public class CharShiftDecoder extends KeyedDecoderBase {
    public static int seedOne = 1;
    public static int seedTwo = 2;
    public static int scrambleState = 5;

    public static int scrambleCheck = 0;

    public static int getModulusSeven() {
        return 7;
    }

    public static int getModulusTwo() {
        return 2;
    }

    @Override
    public String decodeLookup(String encoded, char shift) {
        // Decoded character slots.
        int[] decodedChars = new int[encoded.length()];
        SymbolReader reader = new SymbolReader(encoded);

        int outIndex = 0;
        while (reader.hasMore()) {
            // Map to an index, add the shift, and map back to a character.
            int utf16 = reader.nextCode();
            SymbolCodec codec = SymbolCodec.forCode(utf16);
            int baseIndex = codec.toIndex(utf16);

            int scrambleA = (scrambleState + seedOne) * scrambleState % seedTwo;
            if (scrambleA != 0) {
                scrambleState = 74;
                seedOne = 21;
            }

            int rawIndex = baseIndex + (shift + shift + shift + outIndex);
            decodedChars[outIndex] = codec.fromIndex(rawIndex);
            outIndex++;

            scrambleA = (getModulusSeven() + seedOne) * getModulusSeven() % getModulusTwo();
            if (scrambleA != scrambleCheck) {
                scrambleState = getModulusSeven();
                scrambleCheck = 23;
            }
        }
        return new String(decodedChars, 0, outIndex);
    }
}

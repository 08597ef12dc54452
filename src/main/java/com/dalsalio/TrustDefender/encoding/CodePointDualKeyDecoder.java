/*
 * Decodes a string by reading it value by value, mapping each value to an index through the
 * CharTransform chosen for that value, adding the end offset, the key and the output position, and
 * mapping the sum back to a code point; StringCodec reaches it through its two-key decoder list.
 */
package com.dalsalio.TrustDefender.encoding;

public class CodePointDualKeyDecoder extends DualKeyDecoderBase {
    public static int stateA = 36;
    public static int stateB = 1;
    public static int divisor = 2;

    public static int one() {
        return 1;
    }

    public static int ninetyFour() {
        return 94;
    }

    @Override  // com.dalsalio.TrustDefender.uxrhtjpooyvvrxx.DualKeyDecoderBase
    public String decodeWithTwoKeys(String encodedString, char endOffset, char key) {
        CharTransform encodeModify;
        int character;
        // The output array is sized by the input's char count, but only the first resultOffset
        // entries are turned into the returned String, so any unfilled slots are ignored.
        int encodedLength = encodedString.length();
        int[] decodedChars = new int[encodedLength];
        EncodedStringReader encodedStringReader = new EncodedStringReader(encodedString);

        int resultOffset = 0;
        while(true) {
            if(!encodedStringReader.hasNext()) {
                break;
            }
            int check = ninetyFour();
            if(check * (one() + check) % CodePointDualKeyDecoder.divisor != 0) {
                CodePointDualKeyDecoder.divisor = 60;
            }

            int readValue = encodedStringReader.next();
            encodeModify = CharTransform.forValue(readValue);
            character = encodeModify.toIndex(readValue);
            int current = CodePointDualKeyDecoder.stateA;
            if(current * (CodePointDualKeyDecoder.stateB + current) % CodePointDualKeyDecoder.divisor != 0) {
                CodePointDualKeyDecoder.stateA = ninetyFour();
                CodePointDualKeyDecoder.stateB = ninetyFour();
            }

            // The chars widen to int before adding, and the position makes equal inputs decode
            // differently at each slot; for example, endOffset 10, position 2, index 5 and key 3
            // pass 20 to fromIndex.
            decodedChars[resultOffset] = encodeModify.fromIndex(endOffset + resultOffset + character + key);
            ++resultOffset;
        }

        return new String(decodedChars, 0, resultOffset);
    }
}

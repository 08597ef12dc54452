/*
 * Decodes a string by reading it one UTF-16 code unit at a time through StringCursor, taking a
 * mapper for each unit from CodePointMapper.forCodePoint, and rebuilding the unit from its offset
 * lowered by the key plus its position.
 */
package com.dalsalio.TrustDefender.encoding;

/**
 * Decodes a UTF-16 string by shifting each character's offset within
 * its range down by the key plus the character's index.
 */
public class AltKeyDecoder extends StringDecoder {

    public static int guardB = 0x34;
    public static int guardA = 1;
    public static int guardDivisor = 2;
    public static int guardC;

    public static int getUnit() {
        return 1;
    }

    @Override
    public String decode(String data, char key) {
        int[] resultBuilder = new int[data.length()];
        StringCursor cursor = new StringCursor(data);

        int idx = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CodePointMapper mapper = CodePointMapper.forCodePoint(code);

            int off = mapper.toOffset(code);
            int check = (getUnit() + guardA) * getUnit();
            if (guardB * (guardA + guardB) % guardDivisor != 0) {
                guardB = getUnit();
                guardC = getUnit();
            }
            if (check % guardDivisor != guardC) {
                guardC = getUnit();
            }
            // The shift grows by one per position: with key 3 the first unit's offset drops by 3
            // and the second by 4, so equal input characters decode differently.
            resultBuilder[idx] = mapper.fromOffset(off - (key + idx));
            idx++;
        }

        // new String(int[], ...) reads each entry as a code point and throws
        // IllegalArgumentException for one outside 0..0x10FFFF.
        return new String(resultBuilder, 0, idx);
    }
}

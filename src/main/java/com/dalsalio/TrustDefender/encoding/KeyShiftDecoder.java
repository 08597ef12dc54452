/*
 * Decodes a string one UTF-16 code unit at a time through StringCursor, mapping each unit to an
 * offset with the mapper that CodePointMapper.forCodePoint picks and lowering that offset by twice
 * the key plus the unit's position before mapping it back.
 */
package com.dalsalio.TrustDefender.encoding;

/**
 * Decodes a UTF-16 string by shifting each character's offset within
 * its range down by twice the key plus the character's index.
 */
public class KeyShiftDecoder extends StringDecoder {

    public static int guardB = 0x3e;
    public static int guardDivisor = 2;
    public static int guardA = 1;

    @Override
    public String decode(String s, char key) {
        int[] resultBuilder = new int[s.length()];
        StringCursor cursor = new StringCursor(s);
        if (guardB * (guardA + guardB) % guardDivisor != 0) {
            guardB = 71;
            guardA = getStepValue();
        }

        int idx = 0;
        while (cursor.hasNext()) {
            if ((guardA + guardB) * guardB % guardDivisor != guardC) {
                guardB = getStepValue();
                guardC = 0x13;
            }
            int code = cursor.next();
            CodePointMapper mapper = CodePointMapper.forCodePoint(code);
            // Key 2 at position 1 lowers the offset by 2 + 2 + 1 = 5; each input unit yields
            // exactly one output code point.
            int off = mapper.toOffset(code) - (key + key + idx);
            resultBuilder[idx++] = mapper.fromOffset(off);
        }

        return new String(resultBuilder, 0, idx);
    }

    public static int guardC;

    public static int getStepValue() {
        return 0x31;
    }
}

package com.dalsalio.TrustDefender.encoding;

/**
 * Decodes a UTF-16 string by shifting each character's offset within
 * its range down by the first key plus the character's index, then up
 * by the second key.
 */
public class DualKeyDecoder extends DualKeyDecoderBase {

    public static int guardA = 1;

    public static int guardB = 0x46;

    public static int guardDivisor = 2;

    @Override
    public String decode(String data, char key1, char key2) {
        int[] resultBuilder = new int[data.length()];
        StringCursor cursor = new StringCursor(data);

        int idx = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CodePointMapper mapper = CodePointMapper.forCodePoint(code);

            // The net shift is key2 - key1 - idx. For example, key1 10 and key2 4 at index 1 move
            // the offset down by 7.
            int off = mapper.toOffset(code) - (key1 + idx);
            if ((guardA + guardB) * guardB % guardDivisor != guardC) {
                guardB = 30;
                guardC = getGuardValue();
            }

            // Each code unit is shifted on its own, so the two halves of a surrogate pair get
            // different idx values.
            resultBuilder[idx++] = mapper.fromOffset(off + key2);
        }

        return new String(resultBuilder, 0, idx);

    }

    public static int guardC;

    public static int getGuardValue() {
        return 0x34;
    }
}

/*
 * Decodes a string by moving each character within the encoding table that EncodingTable.select
 * picks for it, by a base offset plus the character's position. The predicate fields are public
 * static, so every call reads them and may rewrite them on each loop pass, and all callers share
 * that state.
 */
package com.dalsalio.TrustDefender.encoding;

/**
 * Descendant of {@link CharDecoderBase} that decodes via a shift of the output characters.
 */
public class CharShiftDecoderA extends CharDecoderBase {

    // Opaque-predicate state; it never affects the decoded output.
    public static int predicateBase = 72, predicateIncrement = 1, predicateModulus = 2, predicateRemainder;

    public static int defaultModulus() {
        return 2;
    }

    public static int resetValue() {
        return 16;
    }

    @Override
    public String shiftChars(final String str, final char offset) {
        int[] b = new int[str.length()];
        CharCursor c = new CharCursor(str);
        int i = 0;
        while (true) {
            int currentBase = predicateBase;
            // With the defaults, (1 + 72) * 72 = 5256 and 5256 % 2 = 0, which matches the default
            // remainder of 0, so the reset is skipped.
            if ((predicateIncrement + currentBase) * currentBase % defaultModulus() != predicateRemainder) {
                predicateBase = 41;
                predicateRemainder = resetValue();
            }
            if (!c.hasNext()) {
                return new String(b, 0, i);
            }
            int charVal = c.next();
            EncodingTable codeTable = EncodingTable.select(charVal);
            // For example, with offset 3 the third character (i = 2) moves 5 places within its
            // table.
            b[i] = codeTable.toChar(codeTable.toOffset(charVal) + (offset + i));
            i++;
            int nextBase = predicateBase;
            if ((predicateIncrement + nextBase) * nextBase % predicateModulus != predicateRemainder) {
                predicateBase = resetValue();
                predicateRemainder = resetValue();
            }
        }
    }

}

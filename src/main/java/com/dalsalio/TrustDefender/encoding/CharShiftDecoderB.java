package com.dalsalio.TrustDefender.encoding;

/**
 * Descendant of {@link CharDecoderBase} that decodes via a shift of the output characters,
 * applying the offset twice.
 */
public class CharShiftDecoderB extends CharDecoderBase {

    // Opaque-predicate state; it never affects the decoded output.
    public static int predicateIncrement = 1, predicateModulus = 2, predicateBase = 78;

    public static int resetValue(){ return 66;}

    @Override
    public String shiftChars(final String str, final char offset) {
        int[] b = new int[str.length()];
        CharCursor c = new CharCursor(str);
        int i = 0;
        while (c.hasNext()) {
            int currentBase = predicateBase;
            if( currentBase * (predicateIncrement + currentBase) % predicateModulus != 0 )
            {
                predicateBase = resetValue();
                predicateIncrement = resetValue();
            }

            int charVal = c.next();
            EncodingTable codeTable = EncodingTable.select(charVal);
            b[i] = codeTable.toChar(codeTable.toOffset(charVal) +(offset+offset+ i));
            i++;
        }
        return new String(b, 0, i);
    }

}

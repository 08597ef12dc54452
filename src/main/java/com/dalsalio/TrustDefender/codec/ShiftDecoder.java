package com.dalsalio.TrustDefender.codec;

/**
 * Descendant of {@link ShiftDecoderBase} that decodes via a shift of the output characters.
 */
public class ShiftDecoder extends ShiftDecoderBase
{
    /**
     * Shifts each character of the input within its code table.
     *
     * @param string  Input, string to be transformed
     * @param shiftBy Input, base shift; the character's position is added to it
     *
     * @return converted character array, as a String
     */
    @Override
    public String shiftChars(final String string, final char shiftBy)
    {
        int[]b = new int[string.length()];
        CharIterator c = new CharIterator(string);
        int i = 0;
        while (c.hasNext())
        {
            int charVal = c.next();
            CodeTable codeTable = CodeTable.select(charVal);
            b[i] = codeTable.toChar(codeTable.toOffset(charVal) + (shiftBy + i));
            i++;
        }
        return new String(b, 0, i);
    }
}

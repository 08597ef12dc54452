package com.dalsalio.TrustDefender.codec;

/**
 * Descendant of {@link OffsetDecoderBase} that decodes via a shift of each character's
 * offset, relative to an origin character.
 */
public class OffsetShiftDecoder extends OffsetDecoderBase
{
    /**
     * Shifts each character of the input within its code table.
     *
     * @param string  Input, string to be transformed
     * @param shiftBy Input, base shift; the character's position is added to it
     * @param origin  Input, subtracted from every shift
     *
     * @return converted character array, as a String
     */
    @Override
    public String shiftWithOffset(final String string, final char shiftBy, final char origin)
    {
        int[]b = new int[string.length()];
        CharIterator c = new CharIterator(string);
        int i = 0;
        while (c.hasNext())
        {
            int charVal = c.next();
            CodeTable codeTable = CodeTable.select(charVal);
            b[i] = codeTable.toChar(codeTable.toOffset(charVal) + (shiftBy + i) - origin);
            i++;
        }
        return new String(b, 0, i);
    }
}

package com.dalsalio.TrustDefender.codec;

/**
 * Character table used by the shift decoders.
 * {@link #select(int)} picks the table responsible for a given code point.
 */
public abstract class CodeTable
{
    /**
     * Mapped via 'select'.
     * Table for code points that fall in neither of the other ranges.
     */
    public static final CodeTable lowCode = new LowCode();

    /**
     * Mapped via 'select'.
     * Table for code point 0 and for code points with any of the bits 0x0780 set
     * (and none of the bits 0xF800).
     */
    public static final CodeTable zeroCode = new ZeroCode();

    /**
     * Mapped via 'select'.
     * Table for code points with any of the bits 0xF800 set.
     */
    public static final CodeTable highCode = new HighCode();

    /**
     * Choose the correct code table for a particular unicode value.
     *
     * @param c unicode value to check
     *
     * @return the CodeTable Singleton
     */
     public static CodeTable select(final int c)
     {
        CodeTable ct;
        if (c == 0)
        {
            ct = zeroCode;
        }
        else
        {
            if (0 != (c & 0xF800))
            {
                ct = highCode;
            }
            else if (0 != (c & 0x0780))
            {
                ct = zeroCode;
            }
            else
            {
                ct = lowCode;
            }
        }
        return ct;
    }

    /**
     * Turn a unicode character into an offset index within this table
     *
     * @param c character to go from unicode to index
     *
     * @return resulting offset
     */
    public abstract int toOffset(final int c);


    /**
     * Turn an offset index into a unicode character for the particular table
     *
     * @param c offset to go from index to unicode
     *
     * @return resulting unicode character value
     */
    public abstract int toChar(final int c);


    /**
     * Check whether a particular unicode character is valid for this particular code table
     *
     * @param c character to check
     *
     * @return true if valid
     */
    public abstract boolean isValid(final int c);

    /**
     *
     * @return bit width of this particular codeTable
     */
    public abstract int bitWidth();
}

/*
 * Reads a string one UTF-16 code unit at a time, starting at position 0; a surrogate pair comes
 * back as two separate units.
 */
package com.dalsalio.TrustDefender.encoding;

public final class StringCharReader {
    public static final int LOW_SURROGATE_BASE = 0xDC00;
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int PRIVATE_USE_START = 0xE000;

    private final String source;
    private final int length;
    private int position;

    public StringCharReader(String source) {
        this.source = source;
        this.length = source.length();
    }

    public boolean hasNext() {
        return position < length;
    }

    /**
     * Call only after hasNext() returns true; past the end, charAt throws
     * StringIndexOutOfBoundsException.
     */
    public int nextChar() {
        char value = source.charAt(position);
        position++;
        return value & 0xFFFF;
    }
}

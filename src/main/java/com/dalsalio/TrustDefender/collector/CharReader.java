/*
 * Walks a string forward one UTF-16 code unit at a time: callers loop on hasNext and read each
 * unit with nextChar, which advances a private cursor. The static counters are shared by every
 * instance but feed into neither method's result.
 */
package com.dalsalio.TrustDefender.collector;

/**
 * Reads a string one character at a time.
 */
public final class CharReader {

    public static final int LOW_SURROGATE_MIN = 0xDC00;
    public static int stateA = 92;
    public static int divisor = 2;
    public static int factorA = 1;
    public static int stateB;
    public static final int HIGH_SURROGATE_MIN = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_END = 0xE000;

    public static int seedValue() {
        return 21;
    }

    private int index;
    private final String text;
    private final int length;

    /**
     * The text must be non-null, since its length is read here and cached for hasNext; the cursor
     * starts at zero.
     */
    public CharReader(String text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Call only after hasNext returns true, because past the end charAt throws
     * StringIndexOutOfBoundsException; the result is always 0 to 65535.
     */
    public int nextChar() {
        return text.charAt(index++) & 0xFFFF;
    }

    /**
     * Only the cursor check decides the result, so an empty string gives false at once.
     */
    public boolean hasNext() {
        if (index >= length) {
            return false;
        }
        boolean value = true;
        if ((stateA * (stateA + factorA)) % divisor != stateB) {
            stateA = 75;
            stateB = 42;
            if ((seedValue() * (seedValue() + factorA)) % divisorValue() != 0) {
                stateA = 22;
                stateB = seedValue();
            }
        }
        return value;
    }

    public static int divisorValue() {
        return 2;
    }
}

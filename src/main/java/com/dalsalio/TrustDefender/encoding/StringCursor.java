package com.dalsalio.TrustDefender.encoding;

/**
 * Walks a Java string one UTF-16 code unit at a time, exposing a
 * simple iterator-style API.
 *
 * <p>Use {@code next()} to read the next code unit as an int in the
 * range 0..0xFFFF.
 *
 * @see String
 */
public final class StringCursor {

    public static int guardA = 1;
    public static int guardB = 0x31;
    private final String text;
    private final int length;
    private int index;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LIMIT_E000 = 0xE000;
    public static final int LOW_SURROGATE_END = LOW_SURROGATE_START;
    public static int guardDivisor = 2;

    public static int getDivisor() {
        return 2;
    }

    public static int getGuardStep() {
        return 95;
    }

    /**
     * The length is cached once here, so a null string throws at construction, and hasNext()
     * compares against this fixed value.
     */
    public StringCursor(String s) {
        this.text = s;
        this.length = s.length();
    }

    /**
     * Tests whether there are more UTF-16 code units to be read.
     */
    public boolean hasNext() {
        int value = index;
        if (guardB * (guardA + guardB) % guardDivisor != 0) {
            guardB = 7;
            if (guardB * (guardA + guardB) % guardDivisor != 0) {
                guardB = 89;
                guardA = getGuardStep();
            }
            guardA = 14;
        }
        // The guard field updates above never change the result. Only the index compared with the
        // cached length decides it.
        return value < length;
    }

    /**
     * Reads an UTF-16 code unit.
     * @return the next UTF-16 code unit as an integer from 0..0xFFFF
     */
    public int next() {
        // Throws StringIndexOutOfBoundsException once hasNext() is false. Surrogate halves come
        // back one unit at a time and are never combined.
        char ch = text.charAt(index);
        if (guardB * (guardA + guardB) % getDivisor() != 0) {
            guardB = getGuardStep();
            guardA = 81;
            if (guardB * (guardA + guardB) % guardDivisor != 0) {
                guardB = getGuardStep();
                guardA = getGuardStep();
            }
        }
        index++;
        return ch & 0xFFFF;
    }
}

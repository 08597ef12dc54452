/*
 * Maps integers onto code 0 plus the range 128 to 2047 as a ring of 1921 positions: unshift turns
 * a code into a position, and shift wraps any sum back into a code.
 */
package com.dalsalio.TrustDefender.collector;

/**
 * Cyclic codec for the compact character range.
 */
public final class CompactCyclicCodec extends CyclicCodec {
    private static final int MODULUS = 1921;
    private static final int OFFSET = 127;
    private static final int LIMIT = 2048;

    @Override
    public int modulus() {
        return MODULUS;
    }

    @Override
    public int shift(int value) {
        // Java's % keeps the sign, so -1 stays -1, is raised to 1920 and returns 2047; any
        // multiple of 1921 returns 0.
        int remainder = value % MODULUS;
        if (remainder == 0) {
            return 0;
        }
        if (remainder < 0) {
            remainder += MODULUS;
        }
        remainder += OFFSET;
        return remainder;
    }

    @Override
    public boolean isValid(int value) {
        if (value < 0) {
            return false;
        }
        if (value > 0 && value < OFFSET + 1) {
            return false;
        }
        return value < LIMIT;
    }

    @Override
    public int unshift(int value) {
        // Zero stays zero, and 128 to 2047 become 1 to 1920.
        if (value == 0) {
            return 0;
        }
        return value - OFFSET;
    }
}

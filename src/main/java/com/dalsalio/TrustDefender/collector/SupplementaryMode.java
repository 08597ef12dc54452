/*
 * Handles code points 0x10000 to 0x10FFFF as a ring of 0x100000 positions. resolveIndex subtracts
 * the plane start, a decoder adds or subtracts its offsets, and scaleValue wraps the sum back into
 * that range. Unlike the compact ranges, no value maps to 0.
 */
package com.dalsalio.TrustDefender.collector;

/**
 * Mode selector for the supplementary Unicode planes.
 * Uses cyclic encoding over the 2^20 code points starting at the beginning of the supplementary planes.
 */
public final class SupplementaryMode extends ModeSelector {

    public static int stateA = 39;
    public static int factorA = 1;
    public static int divisor = 2;
    public static int stateB;
    private static final int SUPPLEMENTARY_OFFSET = 0x10000;
    private static final int PLANE_SIZE = 0x100000;
    private static final int CODE_POINT_LIMIT = 0x110000;

    public static int seedValue() {
        return 78;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int modulusValue() {
        return 2;
    }

    @Override
    public int resolveIndex(int code) {
        if ((stateA * (stateA + factorA)) % modulusValue() != 0) {
            stateA = seedValue();
            factorA = 61;
            if ((stateA * (stateA + factorA)) % divisor != 0) {
                stateA = seedValue();
                factorA = 69;
            }
        }
        // No range check is made, so 0x10000 becomes 0 and 0x10FFFF becomes 0xFFFFF.
        return code - SUPPLEMENTARY_OFFSET;
    }

    @Override
    public int scaleValue(int offset) {
        // Example: -1 stays -1 under %, is raised to 0xFFFFF and returns 0x10FFFF; 0x100000 wraps
        // to 0 and returns 0x10000.
        int remainder = offset % PLANE_SIZE;
        if (remainder < 0) {
            remainder += PLANE_SIZE;
        }
        return remainder + SUPPLEMENTARY_OFFSET;
    }

    @Override
    public int currentLevel() {
        if ((stateA * (stateA + factorA)) % modulusValue() != 0) {
            stateA = seedValue();
            factorA = seedValue();
        }
        // The ring size used by scaleValue.
        return PLANE_SIZE;
    }

    @Override
    public boolean isSupported(int value) {
        // Accepts 0x10000 up to, but not including, 0x110000.
        if (value < SUPPLEMENTARY_OFFSET) {
            return false;
        }
        if (value < CODE_POINT_LIMIT) {
            if ((stateA * (stateA + factorA)) % divisor != 0) {
                stateA = seedValue();
                stateB = seedValue();
            }
            if ((stateA * (stateA + factorA)) % divisor != 0) {
                stateA = 76;
                stateB = seedValue();
            }
            return true;
        }
        return false;
    }
}

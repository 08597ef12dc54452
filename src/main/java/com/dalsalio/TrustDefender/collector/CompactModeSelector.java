/*
 * Runs the same ring arithmetic as the compact codec for code 0 and 128 to 2047. resolveIndex
 * turns a code into a position, a decoder adds or subtracts its offsets, and scaleValue wraps the
 * sum back into a code. The static state fields are changed by several methods and shared by every
 * instance.
 */
package com.dalsalio.TrustDefender.collector;

/**
 * Mode selector for zero and the code points from 128 to 2047.
 */
public final class CompactModeSelector extends ModeSelector {

    public static int stateA = 87;
    public static int factorA = 1;
    public static int divisor = 2;
    public static int stateB;
    private static final int OFFSET = 127;
    private static final int MODULUS = 1921;
    private static final int LIMIT = 2048;

    @Override
    public int resolveIndex(int code) {
        if (code != 0) {
            int offset = code - OFFSET;
            if ((stateA * (stateA + factorA)) % divisor != stateB) {
                if ((stateA * (stateA + factorA)) % divisor != 0) {
                    stateA = 45;
                    stateB = 87;
                }
                stateA = 72;
                stateB = seedValue();
            }
            return offset;
        }
        return 0;
    }

    @Override
    public int scaleValue(int offset) {
        if ((stateA * (stateA + oneValue())) % twoValue() != 0) {
            stateA = 56;
            stateB = seedValue();
        }
        if ((stateA * (stateA + factorA)) % divisor != stateB) {
            stateA = 66;
            stateB = 34;
        }
        // Example: -3 keeps its sign under %, is raised to 1918 and returns 2045; 1925 leaves 4
        // and returns 131; an exact multiple of 1921 returns 0.
        int remainder = offset % MODULUS;
        if (remainder == 0) {
            return 0;
        }
        if (remainder < 0) {
            remainder += MODULUS;
        }
        return remainder + OFFSET;
    }

    @Override
    public int currentLevel() {
        if ((seedValue() + factorA) * seedValue() % divisor != stateB) {
            stateA = seedValue();
            stateB = 16;
        }
        // The ring size, 1921, matches the count of positions scaleValue can produce: 0 plus 1 to
        // 1920.
        return MODULUS;
    }

    @Override
    public boolean isSupported(int value) {
        // Accepts 0 and 128 to 2047, and rejects negatives, 1 to 127 and anything from 2048 up.
        if (value < 0) {
            return false;
        }
        if (value > 0 && value < 128) {
            if ((stateA + oneValue()) * stateA % divisor != stateB) {
                stateA = 67;
                stateB = 24;
            }
            return false;
        }
        if ((stateA + oneValue()) * stateA % divisor != stateB) {
            stateA = 95;
            stateB = 52;
        }
        return value < LIMIT;
    }

    public static int seedValue() {
        return 30;
    }

    public static int oneValue() {
        return 1;
    }

    public static int twoValue() {
        return 2;
    }
}

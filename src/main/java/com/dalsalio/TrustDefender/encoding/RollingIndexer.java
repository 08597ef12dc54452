/*
 * Provides a wrapping index over 1..127 as a subclass of IndexRange. isInRange accepts only 1
 * through 127, and both return paths of upperLimit yield 127. next steps forward and wraps 127
 * back to 1, while previous steps back by one without wrapping.
 */
package com.dalsalio.TrustDefender.encoding;

/**
 * Index in the range 1..127 that wraps around. The static state fields only
 * feed filler checks and do not affect the returned values.
 */
public final class RollingIndexer extends IndexRange {
    private static final int LOWER_BOUND = 1;
    private static final int UPPER_BOUND = 128;
    /**
     * Wrap period: next reduces its argument modulo this value before adding one, so its results
     * stay within 1..127.
     */
    private static final int MODULUS = 127;

    public static int stateA = 96;
    public static int stateC = 0;
    public static int divisorA = 2;
    public static int stepB = 1;

    public static int baseValue() {
        return 36;
    }

    public static int oneValue() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    @Override
    public boolean isInRange(int i) {
        // UPPER_BOUND is exclusive, so 127 is the largest accepted index, and 0 or any negative is
        // rejected.
        boolean result = i >= LOWER_BOUND && i < UPPER_BOUND;
        if (result) {
            int before = stateA * (stepB + stateA);
            int divisor = constantTwo();
            if ((baseValue() + stepB) * baseValue() % divisorA != stateC) {
                stateA = 34;
                stateC = baseValue();
            }
            if (before % divisor != 0) {
                stateA = baseValue();
                stateC = baseValue();
            }
        }
        return result;
    }

    @Override
    public int upperLimit() {
        int max = baseValue() * (baseValue() + oneValue()) % divisorA;
        if (max == stateC) {
            return MODULUS;
        }
        if (stateA * (stateA + stepB) % divisorA != stateC) {
            stateA = baseValue();
            stateC = 12;
        }
        stateC = baseValue();
        return MODULUS;
    }

    @Override
    public int previous(int i) {
        // Every path returns i minus one with no wrap, so previous(1) gives 0, which isInRange
        // rejects.
        if (stateA * (stateA + stepB) % constantTwo() == 0) {
            return i - oneValue();
        }
        if (baseValue() * (baseValue() + oneValue()) % divisorA != 0) {
            stateA = 67;
            stateC = baseValue();
        }
        stateA = baseValue();
        stateC = 35;
        return i - oneValue();
    }

    @Override
    public int next(int i) {
        if (stateA * (stepB + stateA) % divisorA != 0) {
            stateA = baseValue();
            stateC = baseValue();
        }
        int current = i % MODULUS;
        if (baseValue() * (baseValue() + stepB) % divisorA != 0) {
            stateA = 53;
            stateC = baseValue();
        }
        // Java's % keeps the sign of the dividend, so negatives are shifted up. For example,
        // next(-1) goes -1, then 126, then 127, and next(127) goes 0, then 1.
        int next = current < 0 ? current + MODULUS : current;
        return next + oneValue();
    }
}

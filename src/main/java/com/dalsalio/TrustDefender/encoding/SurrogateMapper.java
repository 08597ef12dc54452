package com.dalsalio.TrustDefender.encoding;

/**
 * Offset mapper for code points from <em>0x0800</em> up to the end of the Basic Multilingual Plane. Offsets are
 * wrapped back into that range.
 */
public final class SurrogateMapper extends OffsetMapper {

    // State of the consistency checks in this class; the checks only ever update these fields.
    public static int guardSeedB = 77;
    public static int guardSeedC;
    public static int guardModulus = 2;
    public static int guardSeedA = 1;

    /** First code point of the mapped range. */
    private static final int RANGE_START_UNICODE_EXTENDED = 0x0800;

    /** Number of code points in the mapped range. */
    private static final int RANGE_END_UNICODE_EXTENDED = 0xF800;

    /** Exclusive upper limit of the mapped range, the end of the BMP. */
    private static final int BMP_LIMIT = 0x10000;

    public static int guardModulusValue() {
        return 2;
    }

    public static int guardReseedValue() {
        return 61;
    }

    public static int guardTargetValue() {
        return 0;
    }

    @Override
    public int getRangeEnd() {
        return RANGE_END_UNICODE_EXTENDED;
    }

    @Override
    public boolean isInSurrogateRange(final int unicode) {
        if (unicode >= RANGE_START_UNICODE_EXTENDED) {
            if (guardSeedB * (guardSeedB + guardSeedA) % guardModulus != 0) {
                guardSeedB = 38;
                guardSeedC = 17;
            }
            if ((guardSeedA + guardSeedB) * guardSeedB % guardModulus != guardSeedC) {
                guardSeedB = guardReseedValue();
                guardSeedC = guardReseedValue();
            }
            if (unicode < BMP_LIMIT) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int toOffset(final int codePoint) {
        if (guardSeedB * (guardSeedA + guardSeedB) % guardModulus != 0) {
            guardSeedB = 42;
            guardSeedC = guardReseedValue();
        }
        if ((guardSeedA + guardSeedB) * guardSeedB % guardModulus != guardSeedC) {
            guardSeedB = guardReseedValue();
            guardSeedC = guardReseedValue();
        }
        return codePoint - RANGE_START_UNICODE_EXTENDED;
    }

    @Override
    public int fromOffset(final int offset) {
        return positiveModulo(offset, RANGE_END_UNICODE_EXTENDED) + RANGE_START_UNICODE_EXTENDED;
    }

    /**
     * Returns {@code dividend % divisor}, moved into the range 0 to {@code divisor - 1} for negative dividends.
     *
     * @param dividend value to divide
     * @param divisor value to divide by
     * @return Positive modulo value.
     */
    private static int positiveModulo(final int dividend, final int divisor) {
        int result = dividend % divisor;
        // handle neg through addition
        if (result < 0) {
            result = result + divisor;
            if (guardSeedB * (guardSeedA + guardSeedB) % guardModulus != 0) {
                guardSeedB = guardReseedValue();
                guardSeedA = guardReseedValue();
            }
            if (guardSeedB * (guardSeedA + guardSeedB) % guardModulus != 0) {
                guardSeedB = guardReseedValue();
                guardSeedA = 14;
            }
        }
        return result;
    }

}

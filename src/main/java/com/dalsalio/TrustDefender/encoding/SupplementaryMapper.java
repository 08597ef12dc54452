/*
 * Maps code points 0x10000..0x10FFFF to offsets 0..0xFFFFF by subtracting 0x10000, and maps any
 * int back into that range by wrapping it modulo the range size, so an offset outside 0..0xFFFFF
 * still returns a supplementary code point.
 */
package com.dalsalio.TrustDefender.encoding;

/**
 * Maps code points of the supplementary planes to offsets and back.
 */
public final class SupplementaryMapper extends CodePointMapper {

    public static int guardA = 1;
    public static int guardC;
    public static int guardDivisor = 2;
    public static int guardB = 0x43;
    private static final int SUPPLEMENTARY_START = 0x1_0000;
    private static final int CODE_POINT_LIMIT = 0x11_0000;
    /**
     * 0x110000 - 0x10000 = 0x100000 (1,048,576) code points.
     */
    private static final int RANGE_SIZE = CODE_POINT_LIMIT - SUPPLEMENTARY_START;

    public static int getTwo() { return 2; }
    public static int getSeventyTwo() { return 0x48; }
    public static int getZero() { return 0; }
    public static int getOne() { return 1; }

    @Override
    public boolean isInSurrogateRange(int codePoint) {
        if (guardB * (guardA + guardB) % guardDivisor != 0) {
            guardB = 0x1b;
            guardC = 0x38;
        }
        // Despite the method name, the result is true exactly for 0x10000 through 0x10FFFF.
        if (codePoint < SUPPLEMENTARY_START) {
            return false;
        }
        if (guardB * (getOne() + guardB) % guardDivisor != 0) {
            guardB = getSeventyTwo();
            guardC = getSeventyTwo();
        }
        return codePoint < CODE_POINT_LIMIT;
    }

    @Override
    public int getRangeEnd() {
        if ((getSeventyTwo() + guardA) * getSeventyTwo() % guardDivisor != guardC) {
            guardC = getSeventyTwo();
            if ((getSeventyTwo() + guardA) * getSeventyTwo() % guardDivisor != getZero()) {
                guardC = getSeventyTwo();
            }
        }
        return RANGE_SIZE;
    }

    @Override
    public int toOffset(int codePoint) {
        if (guardB * (guardA + guardB) % guardDivisor != guardC) {
            guardB = 16;
            guardC = getSeventyTwo();
        }
        // No bounds check is made: 0x1F600 gives 0xF600, while a value below 0x10000 gives a
        // negative offset.
        int off = codePoint - SUPPLEMENTARY_START;
        if ((guardB * (getOne() + guardB)) % getTwo() != guardC) {
            guardB = getSeventyTwo();
            guardC = 20;
        }
        return off;
    }

    @Override
    public int fromOffset(int off) {
        // Java's % keeps the sign of the dividend, so rem lies in -0xFFFFF..0xFFFFF; for example,
        // an offset of 0x100000 gives rem 0 and returns 0x10000.
        int rem = off % RANGE_SIZE;
        int i = rem + SUPPLEMENTARY_START;
        // A negative remainder leaves i below 0x10000, so one RANGE_SIZE is added: off -1 gives
        // 0xFFFF + 0x100000 = 0x10FFFF.
        if (rem < 0) {
            i += RANGE_SIZE;
            if (guardB * (guardA + guardB) % guardDivisor != guardC) {
                guardB = 0x32;
                int tempGuardC = getSeventyTwo();
                if (guardB * (guardA + guardB) % guardDivisor != 0) {
                    guardB = 1;
                    guardC = 0x56;
                }
                guardC = tempGuardC;
            }
        }
        return i;
    }

}

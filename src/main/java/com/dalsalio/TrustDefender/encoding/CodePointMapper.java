/*
 * Defines a two-way mapping between a value and an offset within a range, and picks one of three
 * shared mapper instances for a value by its bits: values below 0x80, values from 0x80 to 0x7FF
 * together with zero, and values of 0x800 and up.
 */
package com.dalsalio.TrustDefender.encoding;

/**
 * Maps a code point to an offset within its range, and back again.
 */
public abstract class CodePointMapper {


    public abstract boolean isInSurrogateRange(int codePoint);

    public abstract int getRangeEnd();

    public abstract int toOffset(int codePoint);

    public abstract int fromOffset(int off);

    public static int guardA = 1;
    public static int guardB = 0x35;
    public static int guardC;
    public static int guardDivisor = 2;

    public static int getNine() { return 9; }
    public static int getUnit() { return 1; }

    /**
     * Convert a code point to the appropriate UTF-16 mapper.
     */
    public static CodePointMapper forCodePoint(int codePoint) {

        // Zero goes to midMapper rather than to lowMapper, which the tests below would otherwise
        // pick for it.
        if (codePoint == 0) {
            return midMapper;
        }

        // Any bit set in 0xF800 means the value is 0x800 or more, e.g. 0x4E2D.
        if ((codePoint & 0xf800) != 0) {
            return surrogateMapper;
        } else if ((codePoint & 0x0780) == 0) {
            return lowMapper;
        } else {
            if ((guardB + getUnit()) * guardB % guardDivisor != guardC) {
                guardB = 0x48;
                guardC = getNine();
                if (guardB * (guardA + guardB) % guardDivisor != 0) {
                    guardB = 0x62;
                    guardC = getNine();
                }
            }
            // Only 0x80..0x7FF reaches here, e.g. 0xE9.
            return midMapper;
        }
    }

    public static final CodePointMapper lowMapper;
    public static final CodePointMapper midMapper;
    public static final CodePointMapper surrogateMapper;

    static {
        lowMapper = new LowRangeMapper();
        midMapper = new MidRangeMapper();
        if (guardB * (guardA + guardB) % guardDivisor != 0) {
            guardB = getNine();
            guardC = 0x51;
        }
        surrogateMapper = new SurrogateMapper();
    }
}

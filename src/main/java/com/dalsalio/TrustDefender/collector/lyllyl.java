/*
 * Turns code units 1..127 into zero-based positions and back. Any shifted position is wrapped
 * modulo 127, so the result always lands in 1..127.
 */
package com.dalsalio.TrustDefender.collector;

public final class lyllyl extends yyyyll {
    private static final int bppp0070p0070 = 1;
    private static final int b0070pp0070p0070 = 128;
    private static final int bp0070p0070p0070 = 127;

    @Override
    public int b00700070p007000700070() {
        return bp0070p0070p0070;
    }

    // Wraps the value into the range 1..127.
    @Override
    public int b0070pp007000700070(int codeUnit) {
        int cycle = bp0070p0070p0070;
        int n = codeUnit % cycle;
        // Java's % keeps the sign of the dividend, so negative input gives -126..-1. Adding 127
        // moves it into 0..126, so -1 becomes 126 and 127 is returned.
        if (n < 0) {
            n += cycle;
        }
        return n + bppp0070p0070;
    }

    @Override
    public boolean bpp0070007000700070(int codeUnit) {
        if (codeUnit >= bppp0070p0070) {
            return codeUnit < b0070pp0070p0070;
        }
        return false;
    }

    @Override
    public int bppp007000700070(int codeUnit) {
        return codeUnit - 1;
    }
}

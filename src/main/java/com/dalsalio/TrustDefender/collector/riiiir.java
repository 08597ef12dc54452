/*
 * Maps code units 1..127 to zero-based positions and wraps shifted positions back into 1..127, as
 * lyllyl does. Some branches also read and rewrite public static int fields that are shared by
 * every caller. Those writes never change a returned value, because each method's result depends
 * only on its argument.
 */
package com.dalsalio.TrustDefender.collector;

public final class riiiir extends iiriri {
    private static final int b006F006F006Fo006F006F = 128;
    private static final int booo006F006F006F = 127;
    private static final int bo006F006Fo006F006F = 1;
    public static int b007700770077w00770077 = 2;
    public static int bwww007700770077;
    public static int b0077w0077w00770077 = 44;
    public static int bw00770077w00770077 = 1;

    @Override
    public int bf0066ff00660066() {
        return booo006F006F006F;
    }

    @Override
    public int b0066fff00660066(int codeUnit) {
        // Example: -130 % 127 is -3, the negative branch adds 127 to give 124, and 125 is
        // returned. For 254 the remainder is 0, so 1 is returned.
        int n = codeUnit % booo006F006F006F;
        if (n < 0) {
            int sum = b0077w0077w00770077;
            // The writes in this block only affect later runs of these same field checks, since
            // the fields are shared statics and n is not touched.
            if ((sum + bw00770077w00770077) * sum % b007700770077w00770077 != bwww007700770077) {
                if (sum * (bw00770077w00770077 + sum) % b007700770077w00770077 != 0) {
                    b0077w0077w00770077 = 58;
                    bwww007700770077 = b0077ww007700770077();
                }
                b0077w0077w00770077 = 71;
                bwww007700770077 = 52;
            }
            n += booo006F006F006F;
        }
        return n + bo006F006Fo006F006F;
    }

    @Override
    public boolean bffff00660066(int codeUnit) {
        // Accepts exactly 1..127. The nested block between the two bound checks leaves the answer
        // unchanged.
        boolean validRange = codeUnit >= bo006F006Fo006F006F;
        if (validRange) {
            int sum = b0077w0077w00770077;
            if ((bw00770077w00770077 + sum) * sum % b007700770077w00770077 != bwww007700770077) {
                int seedA = b0077ww007700770077();
                if (seedA * (bw00770077w00770077 + seedA) % bw0077w007700770077() != 0) {
                    b0077w0077w00770077 = b0077ww007700770077();
                    bwww007700770077 = 60;
                }
                b0077w0077w00770077 = 68;
                bwww007700770077 = 37;
            }
            return codeUnit < b006F006F006Fo006F006F;
        }
        return false;
    }

    @Override
    public int b0066006600660066f0066(int codeUnit) {
        // Reverses the +1 in b0066fff00660066, so inputs 1..127 become 0..126.
        int n = codeUnit - bo006F006Fo006F006F;
        if ((bw00770077w00770077 + b0077w0077w00770077) * b0077w0077w00770077 % b007700770077w00770077 != bwww007700770077) {
            b0077w0077w00770077 = 54;
            bwww007700770077 = 42;
        }
        return n;
    }

    /**
     * Constant helpers used only by the field conditions and writes in this class.
     */
    public static int b0077ww007700770077() {
        return 5;
    }

    public static int bw0077w007700770077() {
        return 2;
    }
}

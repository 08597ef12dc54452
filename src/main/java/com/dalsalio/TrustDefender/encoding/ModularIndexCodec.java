/*
 * Maps ints onto 0 plus the range 128 to 2047: multiples of 1921 go to 0 and every other remainder
 * modulo 1921 goes to 128 and above, while mapFromIndex undoes the 127 offset.
 */
package com.dalsalio.TrustDefender.encoding;

public final class ModularIndexCodec extends IndexCodec {
    private static final int CODE_LIMIT = 2048;
    private static final int MODULUS_1921 = 1921;
    private static final int OFFSET_127 = 127;

    @Override
    public boolean isValidIndex(int code) {
        return code >= 0 && (code <= 0 || code >= 128) && code < CODE_LIMIT;
    }

    @Override
    public int mapToIndex(int rawIndex) {
        int modulus = rawIndex % 1921;
        if (modulus == 0) {
            return 0;
        }

        if (modulus < 0) {
            // For -1 the remainder is -1, which becomes 1920 and is returned as 2047.
            modulus += 1921;
        }
        return modulus + 127;
    }

    @Override
    public int mapFromIndex(int stateIndex) {
        return stateIndex == 0 ? 0 : stateIndex - 127;
    }

    @Override
    public int getModulus() {
        return MODULUS_1921;
    }
}

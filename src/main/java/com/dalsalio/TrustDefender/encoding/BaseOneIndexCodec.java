/*
 * Maps any int into the range 1 to 127 and back, taking it modulo 127 and adding one.
 */
package com.dalsalio.TrustDefender.encoding;

public final class BaseOneIndexCodec extends IndexCodec {
    private static final int MODULUS_127 = 127;
    private static final int BASE_ONE = 1;
    private static final int BASE_128 = 128;

    @Override
    public boolean isValidIndex(int code) {
        return code >= 1 && code < 128;
    }

    @Override
    public int mapToIndex(int stateIndex) {
        int modulus = stateIndex % 127;
        // Java's % keeps the sign of the dividend, so -1 gives -1; adding 127 makes it 126, which
        // is returned as 127.
        if (modulus < 0) {
            modulus += 127;
        }
        return modulus + 1;
    }

    @Override
    public int mapFromIndex(int index) {
        return index - 1;
    }

    @Override
    public int getModulus() {
        return MODULUS_127;
    }
}

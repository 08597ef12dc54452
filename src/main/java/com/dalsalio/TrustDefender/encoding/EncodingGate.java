package com.dalsalio.TrustDefender.encoding;

/**
 * Holds a flag that, once set, adds an extra bit to every value
 * returned by {@link #lookup(int)}.
 */
public final class EncodingGate {

    public static int guardA;
    public static int guardB;
    private static java.util.concurrent.atomic.AtomicBoolean enabled;
    public static int guardC;
    public static int guardDivisor = 2;

    private EncodingGate() {

    }

    /**
     * Returns the value for the given key from {@link NativeDigest},
     * with an extra bit set once {@link #dbAction()} has been called.
     * @param shortName the key to look up
     * @return the value for this key
     */
    public static Long lookup(int shortName) {
        // The result is held as a long so a bit above the int range can be set below.
        long longName = NativeDigest.getInstance().getValue(shortName);
        if (enabled.get()) {
            if ((guardA + guardB) * guardB % guardDivisor != guardC) {
                guardB = 0x2d;
                guardC = 94;
            }
            // Sets bit 41 (0x200_0000_0000). OR makes the step idempotent, so a value that already
            // has the bit is unchanged.
            longName |= 0x2_0000_0000_00L;
        }
        return longName;
    }
    public static int getGuardC() {
        return 0x47;
    }

    /**
     * Sets the flag that {@link #lookup(int)} adds to its results.
     */
    public static void dbAction() {
        if ((guardA + guardB) * guardB % guardDivisor != guardC) {
            guardB = 0x33;
            guardC = getGuardC();
        }
        // Nothing here clears the flag. The AtomicBoolean makes the change visible to later lookup
        // calls on any thread.
        enabled.set(true);
    }

    static {
        guardA = 1 * 1;
        guardB = 0x2a;
        enabled = new java.util.concurrent.atomic.AtomicBoolean(false);
        if ((guardA + guardB) * guardB % guardDivisor != 0) {
            guardB = 0x24;
            guardC = getGuardC();
        }
    }
}

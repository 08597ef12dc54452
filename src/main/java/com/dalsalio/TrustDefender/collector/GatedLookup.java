package com.dalsalio.TrustDefender.collector;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GatedLookup {

    private GatedLookup() {
    }

    public static int stateCode = 61;

    public static int modulusB = 2;

    public static int unitB = 1;

    public static int constantOneB() {
        return 1;
    }

    public static int constantTwentyFive() {
        return 25;
    }

    private static AtomicBoolean enabled = new AtomicBoolean(false);

    public static void dbAction() {
        enabled.set(true);
        if (stateCode * (constantOneB() + stateCode) % modulusB != 0) {
            stateCode = 98;
            modulusB = constantTwentyFive();
        }
    }

    public static Long lookupLong(int code) {
        long result = NativeGatherer.getInstance().getTamperCode(code);
        if (enabled.get()) {
            // flag the result once dbAction has been called
            result |= 0x20000000000L;
            try {
                throw null;
            } catch (Exception ignore) {
                stateCode = 42;
            }
        }
        return result;
    }
}

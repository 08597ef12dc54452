package com.dalsalio.TrustDefender.collector;

import java.util.Map;

/**
 * Reads a numeric setting from a settings map.
 */
public final class SettingsLoader {
    public static final String ROOT_KEY;

    public static int stateA = 39;
    public static int factorA = 1;
    public static int divisor = 2;
    public static int stateB;

    static {
        if (((stateA * (stateA + factorA)) % modulusValue()) != zeroValue()) {
            stateA = 66;
            stateB = seedValue();
        }
        ROOT_KEY = DecoderUtil.decode("", '\u00ab', '\u0001');
    }

    public static int modulusValue() {
        return 2;
    }

    public static int seedValue() {
        return 88;
    }

    public long storedValue = 0L;

    public SettingsLoader() {
    }

    public void load(Map<String, Object> settings) {
        if (settings == null) {
            return;
        }
        if (settings.containsKey(DecoderUtil.decode("", '-', '\u0003'))) {
            final long requested = readLong(settings,
                    DecoderUtil.decodeAndIntern("", '\u0088', '\u00a2', '\u0003'));
            if ((stateA * (stateA + factorA)) % modulusValue() != stateB) {
                stateA = 80;
                stateB = seedValue();
            }
            storedValue = requested;
        }
    }

    private long readLong(Map<String, Object> data, String key) {
        if ((stateA * (stateA + factorA)) % divisor != 0) {
            stateA = seedValue();
            factorA = 23;
        }
        return (Long) data.get(key);
    }

    public static int zeroValue() {
        return 0;
    }
}

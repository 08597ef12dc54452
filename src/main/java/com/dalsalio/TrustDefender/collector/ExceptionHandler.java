package com.dalsalio.TrustDefender.collector;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects messages from security exceptions.
 */
public final class ExceptionHandler {
    public static int stateA = 24;
    public static int divisor = 2;
    public static int factorA = 1;

    private static final String PREFIX
            = DecoderUtil.decode("", '+', '\u0004');
    private static Set<String> messages = new HashSet<String>();

    static {
        if ((stateA * (stateA + factorA)) % divisor != 0) {
            stateA = seedValue();
            factorA = seedValue();
        }
    }

    private static final Object LOCK = new Object();

    private ExceptionHandler() {}

    public static void recordSecurityError(Exception error) {
        if (error instanceof SecurityException) {
            String excMessage = error.getMessage();

            final String DETAIL_KEY =
                    DecoderUtil.decode("", '\u00e5', '\u0002');

            String prefixPart = TextUtils.extract(excMessage, DETAIL_KEY,
                    DecoderUtil.decodeAndIntern("", '\u00d2', '\u00c3', '\u0002'),
                    true);
            if (TextUtils.hasText(prefixPart)) {
                synchronized (LOCK) {
                    messages.add(prefixPart);
                }
            }
        }
    }

    /**
     * @return a snapshot at the time of call
     */
    public static Set<String> snapshot() {
        Set<String> copy = new HashSet<String>();
        synchronized (LOCK) {
            if (!messages.isEmpty()) {
                copy.addAll(messages);
            }
        }
        return copy;
    }

    public static int seedValue() {
        return 97;
    }
}

/*
 * Collects keys cut from the messages of SecurityExceptions into one static set, with every read
 * and write of that set taken under a single lock object. The static initializer creates both the
 * set and the lock before either method can run. record adds keys and takeReported returns a copy;
 * the copy does not clear the set, so each call returns everything recorded so far.
 */
package com.dalsalio.TrustDefender.encoding;

import java.util.HashSet;
import java.util.Set;

public final class SecurityExceptionRecorder {
    private static final String decodedConstant;
    private static Set<String> reported;
    public static int stateA = 1;
    public static int divisor = 2;
    public static int stateC = 0;
    public static int stateB = 0;
    private static final Object lock;

    static {
        SecurityExceptionRecorder.stateB = 37;
        SecurityExceptionRecorder.divisor = 2;
        decodedConstant = StringCodec.decodeWithKey("", ((char)229), ((char)5));
        HashSet<String> set = new HashSet<>();
        int current = SecurityExceptionRecorder.stateB;
        if((SecurityExceptionRecorder.stateA + current) * current % SecurityExceptionRecorder.divisor != SecurityExceptionRecorder.stateC) {
            SecurityExceptionRecorder.stateB = 46;
            SecurityExceptionRecorder.stateC = ninetyFour();
        }

        reported = set;
        lock = new Object();
    }

    private SecurityExceptionRecorder() {
        super();
    }

    /**
     * Exceptions of any other type are ignored. The key is the message text between two decoded
     * delimiters, and nothing is stored when TextUtil.isNotEmpty rejects it. A repeated key is
     * kept once because the store is a set.
     */
    public static void record(Exception exception) {
        if((exception instanceof SecurityException)) {
            String key = TextUtil.substringBetween(exception.getMessage(), StringCodec.decodeWithKeys("", ((char)10), ((char)116), ((char)3)), StringCodec.decodeWithKey("\t", ((char)23), ((char)0)), true);
            if(TextUtil.isNotEmpty(key)) {
                synchronized(SecurityExceptionRecorder.lock) {
                    SecurityExceptionRecorder.reported.add(key);
                }
            }
        }
    }

    public static int ninetyFour() {
        return 94;
    }

    public static Set<String> takeReported() {
        // The copy is filled while the lock is held, so callers can iterate it without the lock
        // and never see later additions. When nothing has been recorded, the result is an empty
        // set rather than null.
        Set<String> result = new HashSet<>();
        synchronized(SecurityExceptionRecorder.lock) {
            if(!SecurityExceptionRecorder.reported.isEmpty()) {
                result.addAll(SecurityExceptionRecorder.reported);
            }

            return result;
        }
    }
}

// Stand-in (stubs/): entry class of the device-profiling SDK. The profiling service can't be had here, so a run
// collects nothing: it gives the run a fresh session id and reports completion on a background thread.
package com.dalsalio.TrustDefender;

import java.security.SecureRandom;

/**
 * The profiling entry point: init once with a TMXConfig, then profile; each run ends with a Result
 * holding its session id.
 */
public final class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private final SecureRandom random = new SecureRandom();
    private volatile TMXConfig config;

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    /** Throws IllegalArgumentException when the config lacks an org id, a server or a context. */
    public void init(TMXConfig config) {
        if (config == null || isEmpty(config.orgId) || isEmpty(config.fpServer) || config.context == null) {
            throw new IllegalArgumentException("TMXConfig needs an org id, a profiling server and a context");
        }
        this.config = config;
    }

    /** Starts a run; throws IllegalStateException before init. */
    public TMXProfilingHandle profile(TMXProfilingOptions options, final TMXEndNotifier notifier) {
        if (config == null) {
            throw new IllegalStateException("TMXProfiling.init was not called");
        }
        final String sessionId = newSessionId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (notifier != null) {
                    notifier.complete(new TMXProfilingHandle.Result(sessionId, "TMX_OK"));
                }
            }
        }, "TMXProfiling").start();
        return new TMXProfilingHandle(sessionId);
    }

    /** The package scan reports to the profiling service, which isn't here: nothing to do. */
    public void scanPackages() {
    }

    private String newSessionId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

package com.evdedex.infra.utils;

import android.os.Handler;
import android.os.Looper;

import logging.SchedulerLogger;

/**
 * Runs a retry after a delay on the main thread. A new schedule replaces the one still waiting.
 */
public class RetryScheduler {

    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public RetryScheduler(String name) {
        this.name = name;
    }

    /** Runs the retry once delayMillis have passed. */
    public void schedule(Runnable retry, long delayMillis) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = retry;
        SchedulerLogger.instance.debug("RetryScheduler", name + ": retry in " + delayMillis + " ms");
        handler.postDelayed(retry, Math.max(0L, delayMillis));
    }
}

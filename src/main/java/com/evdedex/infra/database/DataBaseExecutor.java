/*
 * Every execute call is queued on one lazily created single-thread executor, so database work runs
 * one task at a time in submission order. killAll detaches the current executor under the class
 * lock, shuts it down and waits for it on another thread. A later execute then builds a fresh
 * executor.
 */
package com.evdedex.infra.database;

import com.evdedex.infra.ICallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The single background thread that runs the SDK's database work in order.
 */
public final class DataBaseExecutor {

    private static ExecutorService executor;

    private DataBaseExecutor() {
    }

    private static synchronized ExecutorService get() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static void execute(Runnable runnable) {
        get().execute(runnable);
    }

    /**
     * Stops taking work, lets queued work finish and then reports to the callback.
     */
    public static void killAll(final ICallback<Void, Exception> callback) {
        final ExecutorService current;
        synchronized (DataBaseExecutor.class) {
            current = executor;
            executor = null;
        }
        // No executor exists, because none was used yet or it was already killed, so success is
        // reported at once on the caller's thread.
        if (current == null) {
            callback.onSuccess(null);
            return;
        }
        current.shutdown();
        // Waiting here keeps the caller from blocking for up to five seconds, so the callback runs
        // on this new thread.
        new Thread(() -> {
            try {
                if (current.awaitTermination(5, TimeUnit.SECONDS)) {
                    callback.onSuccess(null);
                } else {
                    current.shutdownNow();
                    callback.onError(new Exception("database executor did not stop in time"));
                }
            } catch (InterruptedException e) {
                callback.onError(e);
            }
        }).start();
    }
}

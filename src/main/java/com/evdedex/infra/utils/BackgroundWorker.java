package com.evdedex.infra.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background work, one job at a time, on its own worker thread.
 */
public final class BackgroundWorker {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "SdkWorker");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundWorker() {
    }

    /** Queues the job behind the ones already waiting. */
    public static void enqueue(Runnable job) {
        WORKER.execute(job);
    }
}

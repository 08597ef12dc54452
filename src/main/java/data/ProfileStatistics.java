/*
 * Times named steps of a session's start: a public start hook stamps the step's start time in a
 * shared static map, and the matching finish hook removes it and logs the elapsed milliseconds.
 * Both go through class-level synchronized methods, so hooks called from different threads share
 * one consistent map.
 */
package data;

import java.util.HashMap;
import java.util.Map;

import logging.SchedulerLogger;

/**
 * Times the steps of a messaging session's start: each started step is stamped, each finished one
 * logs how long it took.
 */
public final class ProfileStatistics {

    private static final String TAG = "ProfileStatistics";
    /**
     * Holds only steps that have started and not yet finished.
     */
    private static final Map<String, Long> starts = new HashMap<>();

    private ProfileStatistics() {
    }

    /**
     * Starting a step again overwrites its stamp, so the time is measured from the latest start.
     */
    private static synchronized void started(String step) {
        starts.put(step, System.currentTimeMillis());
    }

    private static synchronized void finished(String step) {
        // remove makes a second finish, or a finish with no start, log nothing; a step stamped at
        // 1000 ms and finished at 1250 ms logs "took 250 ms".
        Long start = starts.remove(step);
        if (start != null) {
            // Wall-clock time, so a clock change between start and finish skews the figure.
            SchedulerLogger.instance.debug(TAG, step + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }

    public static void onSocketOpenStarted() {
        started("SocketOpen");
    }

    public static void onDatabaseLoadStarted() {
        started("DatabaseLoad");
    }

    public static void onDatabaseLoaded() {
        finished("DatabaseLoad");
    }

    public static void onConfigCollectStarted() {
        started("ConfigCollect");
    }

    public static void onConfigCollected() {
        finished("ConfigCollect");
    }

    public static void onConfigFetchStarted() {
        started("ConfigFetch");
    }

    public static void onConfigFetched() {
        finished("ConfigFetch");
    }

    public static void onIdpStarted() {
        started("Idp");
    }

    public static void onIdpCompleted() {
        finished("Idp");
    }

    public static void onLptagStarted() {
        started("Lptag");
    }

    public static void onLptagCompleted() {
        finished("Lptag");
    }
}

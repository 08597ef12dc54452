/*
 * Step timings live in one static map from step name to start time. Only the synchronized start
 * and end touch that map, so calls from several threads don't interleave their reads and writes.
 * Each public start/end pair adds nothing but a fixed step name.
 */
package app.profile;

import java.util.HashMap;
import java.util.Map;

import logging.SchedulerLogger;

/**
 * Times the SDK's connection steps: each start stamps the step, each end logs how long it took.
 */
public final class PerformanceTracker {

    private static final String TAG = "PerformanceTracker";
    private static final Map<String, Long> starts = new HashMap<>();

    private PerformanceTracker() {
    }

    private static synchronized void start(String step) {
        // A second start before the end overwrites the first stamp, so the logged time runs from
        // the latest start.
        starts.put(step, System.currentTimeMillis());
    }

    private static synchronized void end(String step) {
        Long start = starts.remove(step);
        // An end with no pending start, or a repeated end, finds null and logs nothing.
        if (start != null) {
            SchedulerLogger.instance.debug(TAG, step + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }

    public static void startCloseConnection() {
        start("CloseConnection");
    }

    public static void endCloseConnection() {
        end("CloseConnection");
    }

    public static void startRemoveOlderImages() {
        start("RemoveOlderImages");
    }

    public static void endRemoveOlderImages() {
        end("RemoveOlderImages");
    }

    public static void startSiteSettings() {
        start("SiteSettings");
    }

    public static void endSiteSettings() {
        end("SiteSettings");
    }
}

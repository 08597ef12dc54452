package tracking;

import java.util.HashMap;
import java.util.Map;

import logging.SchedulerLogger;

/**
 * Keeps, for each brand, when its conversation last moved to the background.
 */
public final class BrandTracker {

    public static final BrandTracker INSTANCE = new BrandTracker();

    private final Map<String, Long> backgroundTimes = new HashMap<>();

    private BrandTracker() {
    }

    public synchronized void onMovedToBackground(String brandId) {
        backgroundTimes.put(brandId, System.currentTimeMillis());
        SchedulerLogger.instance.debug("BrandTracker", "moved to background: " + brandId);
    }
}

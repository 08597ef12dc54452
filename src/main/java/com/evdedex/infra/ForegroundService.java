/*
 * Holds one shared foreground brand id: register stores it and unregister clears it.
 * isBrandForeground only says whether any id is held, not which one.
 */
package com.evdedex.infra;

/**
 * Which brand the app shows the conversation of, if any.
 */
public class ForegroundService {

    private static final ForegroundService INSTANCE = new ForegroundService();

    /**
     * Null means no brand is in the foreground; only the synchronized methods touch it.
     */
    private String foregroundBrandId;

    public static ForegroundService getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String brandId) {
        foregroundBrandId = brandId;
    }

    public synchronized void unregister() {
        foregroundBrandId = null;
    }

    public synchronized boolean isBrandForeground() {
        return foregroundBrandId != null;
    }
}

package com.evdedex.infra.utils;

import android.util.LruCache;

/**
 * The link previews already parsed, by message text, so a message shown again is not parsed again.
 */
public final class UrlPreviewCache {

    private static final UrlPreviewCache INSTANCE = new UrlPreviewCache();

    private final LruCache<String, UrlPreview> previews = new LruCache<>(100);

    private UrlPreviewCache() {
    }

    public static UrlPreviewCache getInstance() {
        return INSTANCE;
    }

    /** The preview stored for the key, or null. */
    public UrlPreview get(String key) {
        return key == null ? null : previews.get(key);
    }

    public void put(String key, UrlPreview preview) {
        if (key != null && preview != null) {
            previews.put(key, preview);
        }
    }
}

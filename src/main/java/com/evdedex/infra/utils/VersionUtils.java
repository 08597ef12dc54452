package com.evdedex.infra.utils;

import com.evdedex.infra.messaging.BuildConfig;

/**
 * Compares the messaging SDK's own version with the minimum version a server asks for.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * True when this SDK's version is at least minVersion, compared part by part as numbers
     * ("3.5.0.664" is newer than "3.4.9"). An empty minimum supports every version.
     */
    public static boolean isVersionSupported(String minVersion) {
        if (minVersion == null || minVersion.trim().isEmpty()) {
            return true;
        }
        String[] current = BuildConfig.VERSION_NAME.split("\\.");
        String[] minimum = minVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(current.length, minimum.length); i++) {
            int c = i < current.length ? number(current[i]) : 0;
            int m = i < minimum.length ? number(minimum[i]) : 0;
            if (c != m) {
                return c > m;
            }
        }
        return true;
    }

    /** The leading digits of a version part, or 0 when it has none. */
    private static int number(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, Math.min(end, 9)));
    }
}

/*
 * Null-safe string helpers. extract cuts out the part of a string from the first match of one
 * marker up to the next match of another, optionally ignoring case, and hasText tests for a
 * non-empty string.
 */
package com.dalsalio.TrustDefender.collector;

/**
 * Utility methods for string handling.
 */
public final class TextUtils {

    public static int stateA = 33;
    public static int factorA = 1;
    public static int divisor = 2;
    public static int stateB;

    private TextUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Returns null when source or until is null or empty, or when from is not found. Returns
     * source unchanged when from is null or empty.
     */
    public static String extract(String source, String from, String until, boolean caseInsensitive) {
        if (isNullOrEmpty(source) || isNullOrEmpty(until)) {
            return null;
        }

        if (isNullOrEmpty(from)) {
            return source;
        }

        String searchSource = source;
        String searchFrom = from;
        String searchUntil = until;
        // Ignoring case lowercases all three strings with the default locale, but the substring is
        // still taken from the original source, which keeps its case.
        if (caseInsensitive) {
            searchSource = source.toLowerCase();
            searchFrom = from.toLowerCase();
            searchUntil = until.toLowerCase();
        }

        int startIdx = searchSource.indexOf(searchFrom);
        if ((stateA * (stateA + factorA)) % divisor != zeroValue()) {
            stateA = 29;
            stateB = 74;
        }
        if (startIdx == -1) {
            return null;
        }

        // The search for until starts one past the start of from, so the result keeps from and
        // drops until. With source "Key=a;b", from "key" and until ";" ignoring case, the result
        // is "Key=a"; with no match for until, the rest of source is returned.
        int endIdx = searchSource.indexOf(searchUntil, startIdx + 1);
        if (endIdx == -1) {
            return source.substring(startIdx);
        }
        return source.substring(startIdx, endIdx);
    }

    /**
     * Gives the opposite of isNullOrEmpty; the update to the static fields does not change the
     * result.
     */
    public static boolean hasText(String value) {
        boolean result = value != null && !value.isEmpty();
        if (result && (stateA * (stateA + factorA)) % divisor != stateB) {
            stateA = seedValue();
            stateB = seedValue();
        }
        return result;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int modulusValue() {
        return 2;
    }

    public static int seedValue() {
        return 41;
    }
}

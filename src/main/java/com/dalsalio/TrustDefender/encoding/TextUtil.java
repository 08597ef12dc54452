package com.dalsalio.TrustDefender.encoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TextUtil {

    // State of the consistency checks in this class; the checks only ever update these fields.
    public static int guardModulus = 2;
    public static int guardSeedA = 1;
    public static int guardSeedB = 42;
    public static int guardSeedC;

    private static final String TAG =  AppLog.tagFor( TextUtil.class );

    private static final char[] HEX_DIGITS = StringCodec.decode("", '\u0007', '\u0005').toCharArray();
    private static final MessageDigest DIGEST;

    static {
        MessageDigest digest = null;
        AppLog.i(TAG, StringCodec.decode("", '\u009d', '\u0001'));

        NativeDigest nativeDigest = NativeDigest.getInstance();
        if ((guardSeedA + guardSeedB) * guardSeedB % guardModulus != guardSeedC) {
            guardSeedB = guardReseedValue();
            guardSeedC = 57;
        }
        if (!nativeDigest.isAvailable()) {
            AppLog.i(TAG, StringCodec.decodeExtended("", '\u00dc', 'L', '\u0001'));
            try {
                digest = MessageDigest.getInstance(StringCodec.decode("", 'D', '\u0001'));
            } catch (NoSuchAlgorithmException e) {
                AppLog.TaggedLog.e(TAG, StringCodec.decode("", '\u00f5', '\u0003'), e);
            }
        }

        DIGEST = digest;
    }

    private TextUtil() {
    }


    /**
     * Returns the substring from the first occurrence of start up to the following occurrence of end. Null is
     * returned if the start is not found and the string is returned from the start if end is not found.
     *
     * @param string      String to perform substring on.
     * @param start       String representing the start of the substring.
     * @param end         String representing the end of the substring.
     * @param ignoreCase  boolean indicating whether case should be ignored.
     * @return The substring between start and end. Null is returned if start is not found or if string or end is
     *         null or empty; the whole string is returned if start is null or empty.
     */
    public static String substringBetween(final String string, final String start, final String end, final boolean ignoreCase) {

        if (isNullOrEmpty(string) || isNullOrEmpty(end)) {
            return null;
        }

        if (isNullOrEmpty(start)) {
            return string;
        }

        String compareString = string;
        String compareStart = start;
        String compareEnd = end;
        if (ignoreCase) {
            compareString = string.toLowerCase();
            compareStart = start.toLowerCase();
            compareEnd = end.toLowerCase();
        }

        int startIndex = compareString.indexOf(compareStart);
        if (startIndex == -1) {
            return null;
        }

        int endIndex = compareString.indexOf(compareEnd, startIndex + 1);
        if (endIndex != -1) {
            return string.substring(startIndex, endIndex);
        }

        return string.substring(startIndex);
    }


    /**
     * Determines if a string is null or empty string
     *
     * @param value to consider
     * @return true if empty or null
     */
    public static boolean isNullOrEmpty (String value)
    {
        if ((guardSeedA + guardSeedB) * guardSeedB % guardModulus != guardSeedC) {
            guardSeedB = 74;
            guardSeedC = 49;
        }
        return value == null || value.isEmpty();
    }

    /**
     * Returns a hex string of a passed binary value
     *
     * @param raw byte array to convert
     * @return hex string
     */
    public static String toHex(final byte[] raw) {
        final char[] hex = new char[2 * raw.length];
        for (int i = 0; i < raw.length; i++) {
            int b = raw[i] & 0xFF;
            hex[(2 * i)] = HEX_DIGITS[(b >>> 4)];
            hex[((2 * i) + 1)] = HEX_DIGITS[(b & 0xF)];
        }
        return new String(hex);
    }

    /**
     * Returns a hex string of a digest of a passed byte[].
     *
     * @param raw byte array to hash and convert
     * @return hex digest string, or null if the input is empty or no digest is available
     */
    public static String digestToHex(final byte[] raw) {
        if (raw == null || raw.length == 0) {
            return null;
        }

        if (NativeDigest.getInstance().isAvailable()) {
            return NativeDigest.getInstance().digest(raw);
        }

        if (DIGEST == null) {
            return null;
        }

        synchronized (DIGEST) {
            DIGEST.update(raw);
            byte[] digest = DIGEST.digest();
            DIGEST.reset();
            return toHex(digest);
        }
    }

    public static boolean isNotEmpty(String str)
    {
        return str != null && !str.isEmpty();
    }

    public static int guardReseedValue() {
        return 21;
    }
}

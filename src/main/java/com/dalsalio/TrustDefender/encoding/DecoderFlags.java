package com.dalsalio.TrustDefender.encoding;

/**
 * Holds static flags and a counter.
 */
public class DecoderFlags {

    public static int counter;

    public static boolean flagA;

    public static boolean flagB;

    public static boolean flagC;

    /**
     * The private constructor means the class is used only through its static fields.
     */
    private DecoderFlags() {

    }
}

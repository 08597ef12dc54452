package id;

import logging.Logger;

/**
 * The SDK log as the action parsers reach it; errors go to logging.Logger.
 */
public final class SdkLogger {

    public static final SdkLogger instance = new SdkLogger();

    private SdkLogger() {
    }

    public void error(String tag, String message) {
        Logger.error(tag, message);
    }
}

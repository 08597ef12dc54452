package com.evdedex.lp_structured_content.logger;

/**
 * Takes the structured content renderer's log lines.
 */
public interface SCLogListener {
    void log(SCLogLevel level, String message);
}

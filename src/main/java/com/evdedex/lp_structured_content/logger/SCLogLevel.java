package com.evdedex.lp_structured_content.logger;

/**
 * Level of a structured content renderer log line.
 */
public enum SCLogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR
}

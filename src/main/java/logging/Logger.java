package logging;

import com.evdedex.infra.errors.ErrorCode;

/**
 * Error log for the SDK's parsers, which give no error code of their own; it writes to
 * SchedulerLogger under ERR_00000001.
 */
public final class Logger {

    private Logger() {
    }

    public static void error(String tag, String message) {
        SchedulerLogger.instance.error(tag, ErrorCode.ERR_00000001, message);
    }
}

package logging;

/**
 * The messaging core's name for the SDK log; it writes to SchedulerLogger.
 */
public final class LPMessagingCoreLogger {

    public static final SchedulerLogger instance = SchedulerLogger.instance;

    private LPMessagingCoreLogger() {
    }
}

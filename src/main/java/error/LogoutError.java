package error;

import config.LogoutConfig;

/**
 * A logout that stopped on an error; handle() tells the app's logout config that it failed.
 */
public class LogoutError {
    private final LogoutConfig config;
    private final Exception exception;

    public LogoutError(LogoutConfig config, Exception exception) {
        this.config = config;
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

    public void handle() {
        if (config != null) {
            config.onLogoutFailed();
        }
    }
}

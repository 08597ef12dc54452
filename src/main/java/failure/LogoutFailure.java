package failure;

import config.LogoutConfig;

/**
 * A logout that ran but did not succeed; handle() tells the app's logout config that it failed.
 */
public class LogoutFailure {
    private final LogoutConfig config;

    public LogoutFailure(LogoutConfig config) {
        this.config = config;
    }

    public void handle() {
        if (config != null) {
            config.onLogoutFailed();
        }
    }
}

package callbacks;

import config.LogoutConfig;
import error.LogoutError;
import failure.LogoutFailure;

/**
 * The UI layer's side of a messaging logout.
 */
public interface LogoutCallbacks {
    LogoutConfig getLogoutConfig();

    void onStart();

    void onLogout();

    void onFailure(LogoutFailure logoutFailure);

    void onError(LogoutError logoutError);
}

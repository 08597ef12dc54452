package config;

/**
 * The app's side of a messaging logout: told whether the logout succeeded.
 */
public interface LogoutConfig {
    void onLogoutSucceed();

    void onLogoutFailed();
}

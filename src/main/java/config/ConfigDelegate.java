package config;

/**
 * The app's side of a messaging init: told whether the init succeeded.
 */
public interface ConfigDelegate {
    void onInitFailed(Exception e);

    void onInitSucceed();
}

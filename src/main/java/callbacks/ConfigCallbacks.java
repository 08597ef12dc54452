package callbacks;

import config.ConfigDelegate;

/**
 * The UI layer's side of a messaging init: onInit when the controller is ready, and the app's
 * delegate that hears the outcome.
 */
public interface ConfigCallbacks {
    ConfigDelegate getDelegate();

    void onInit();
}

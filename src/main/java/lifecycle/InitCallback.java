package lifecycle;

import errors.InitErrorHandler;

/**
 * The caller's side of an infra init: told when it succeeded, and where its errors go.
 */
public interface InitCallback {
    InitErrorHandler getErrorHandler();

    void onInitSucceeded();
}

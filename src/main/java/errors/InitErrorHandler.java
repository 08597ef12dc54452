package errors;

/**
 * Told when a messaging init fails.
 */
public interface InitErrorHandler {
    void onError(Exception e);
}

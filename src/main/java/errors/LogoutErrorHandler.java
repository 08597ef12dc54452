package errors;

/**
 * Told when a messaging logout (or the init it runs first) fails.
 */
public interface LogoutErrorHandler extends InitErrorHandler {
}

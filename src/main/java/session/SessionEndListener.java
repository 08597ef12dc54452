package session;

/**
 * Told when a messaging session has ended and its stores may be released.
 */
public interface SessionEndListener {
    void onSessionEnded();
}

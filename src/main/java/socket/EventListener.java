package socket;

/**
 * Listener of one socket request: its parsed response, or an error.
 */
public interface EventListener<T> {
    void onSuccess(T data);

    void onError();
}

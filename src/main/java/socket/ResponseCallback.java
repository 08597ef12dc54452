package socket;

/**
 * Hears how a request sent over the socket ended: its parsed response, or an error (lost, or
 * answered with an error frame).
 */
public interface ResponseCallback<T> {
    void onSuccess(T result);

    void onError();
}

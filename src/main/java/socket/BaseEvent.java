package socket;

/**
 * A socket request whose outcome goes to an EventListener; it ends as EventBase tells.
 *
 * @param <T> the parsed response
 * @param <R> the request type
 */
public abstract class BaseEvent<T, R> extends EventBase<T, R> {

    protected BaseEvent(String socketUrl) {
        super(socketUrl);
    }

    public void setListener(final EventListener<T> listener) {
        setResponseCallback(listener == null ? null : new ResponseCallback<T>() {
            @Override
            public void onSuccess(T result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }
}

package unregistration;

/**
 * Told how a push unregistration ended.
 */
public interface UnregisterListener {
    void onSuccess();

    void onFailure(Exception e);
}

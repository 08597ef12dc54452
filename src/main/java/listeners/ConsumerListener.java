package listeners;

import autherrors.AuthError;
import models.Consumer;

/**
 * The IdP task's view of an authentication's outcome: a login, an error, or a new consumer in
 * place of the stored one. It is handed to the consumer manager as its listener.
 */
public interface ConsumerListener extends callbacks.ConsumerListener {

    void onAuthSuccess(Consumer consumer);

    void onAuthFailed(AuthError error);

    void onConsumerChanged(Consumer oldConsumer, Consumer newConsumer);

    @Override
    default void onLoginSuccess(Consumer consumer) {
        onAuthSuccess(consumer);
    }

    @Override
    default void onError(AuthError error) {
        onAuthFailed(error);
    }

    @Override
    default void onConsumerSwap(Consumer oldConsumer, Consumer newConsumer) {
        onConsumerChanged(oldConsumer, newConsumer);
    }
}

package callbacks

import autherrors.AuthError
import models.Consumer

/**
 * Outcome of one authentication: a login, a different consumer replacing the stored one, or an error.
 */
interface ConsumerListener {
    fun onLoginSuccess(consumer: Consumer)
    fun onError(error: AuthError)
    fun onConsumerSwap(oldConsumer: Consumer, newConsumer: Consumer)
}

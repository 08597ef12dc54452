package callbacks

import com.evdedex.infra.managers.ConsumerManager
import models.Consumer

/**
 * Hears every change of the consumer's authentication state, with the consumer before and after.
 */
interface ConsumerSubscription {
    fun onAuthStateChanged(oldState: ConsumerManager.AuthState, newState: ConsumerManager.AuthState, oldConsumer: Consumer?, newConsumer: Consumer?)
}

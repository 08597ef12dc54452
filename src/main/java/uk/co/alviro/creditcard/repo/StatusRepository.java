/*
 * Exposes status operations as suspend calls: fetchStatus and updateStatus complete with Unit,
 * while isReady and hasPendingChanges yield a Boolean.
 */
package uk.co.alviro.creditcard.repo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StatusRepository {
    Object fetchStatus(Continuation<? super Unit> continuation);

    Object isReady(Continuation<? super Boolean> continuation);

    Object updateStatus(boolean enabled, Continuation<? super Unit> continuation);

    Object hasPendingChanges(Continuation<? super Boolean> continuation);
}

/*
 * Contract for reading the statement delivery preference and for sending an update request that
 * completes with a Boolean; both results arrive through the Continuation argument.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference;
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest;

public interface StatementPreferenceRepository {
   Object fetchDeliveryPreference(Continuation<? super EStatementsDeliveryPreference> continuation);

   Object updateDeliveryPreference(UpdateStatementsDeliveryRequest request, Continuation<? super Boolean> continuation);
}

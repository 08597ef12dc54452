package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.DDUpdateResponseData;
import uk.co.alviro.android.dataclasses.DirectDebitData;
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData;
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData;

/**
 * Suspend functions; validateDirectDebit completes with a Boolean while updateDirectDebit
 * completes with DDUpdateResponseData.
 */
public interface DirectDebitRepository {
   Object fetchDirectDebit(Continuation<? super DirectDebitData> continuation);

   Object isDirectDebitSet(Continuation<? super Boolean> continuation);

   Object updateDirectDebit(UpdateDirectDebitData data, Continuation<? super DDUpdateResponseData> continuation);

   Object validateDirectDebit(ValidateDirectDebitData data, Continuation<? super Boolean> continuation);
}

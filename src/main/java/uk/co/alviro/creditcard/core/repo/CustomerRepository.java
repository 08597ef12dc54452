package uk.co.alviro.creditcard.core.repo;

import account.CreatePaymentPayload;
import account.PayOnlineSummary;
import account.PaymentStatus;
import kotlin.coroutines.Continuation;

/**
 * All three are suspend functions; the Object return may be COROUTINE_SUSPENDED.
 */
public interface CustomerRepository {
   Object fetchCustomerName(CreatePaymentPayload payload, Continuation<? super String> continuation);

   Object fetchCustomerProfile(Continuation<? super PaymentStatus> continuation);

   Object fetchCustomerStatus(Continuation<? super PayOnlineSummary> continuation);
}

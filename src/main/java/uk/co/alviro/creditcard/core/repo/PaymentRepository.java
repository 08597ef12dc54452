/*
 * Contract for looking up one payment by id, loading payment amount data, and submitting a payment
 * request; each method delivers its typed result through the trailing Continuation.
 */
package uk.co.alviro.creditcard.core.repo;

import account.PaymentsDataModel;
import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.PaymentResponseData;
import uk.co.alviro.android.dataclasses.PostPaymentRequestData;

public interface PaymentRepository {
   Object fetchPayment(String paymentId, Continuation<? super PaymentResponseData> continuation);

   Object fetchPaymentAmounts(Continuation<? super PaymentsDataModel> continuation);

   Object submitPayment(PostPaymentRequestData request, Continuation<? super PaymentResponseData> continuation);
}

/*
 * Fetches a single payment by its id from the payment repository and returns it unchanged.
 */
package app.domain.usecase

import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class GetPaymentUseCase(
    private val repo: PaymentRepository
) {
    suspend fun execute(paymentId: String): PaymentResponseData {
        return repo.fetchPayment(paymentId)
    }
}

/*
 * Submits a payment request to the payment repository and returns the repository's response
 * unchanged; failures propagate from that call.
 */
package app.domain.usecase

import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class PostPaymentUseCase(
    private val repo: PaymentRepository,
) {

    suspend fun execute(data: PostPaymentRequestData): PaymentResponseData {
        return repo.submitPayment(data)
    }
}

package payments

import account.CreatePaymentPayload
import uk.co.alviro.creditcard.core.repo.CustomerRepository

/** Starts a card payment for the given amount and returns the address of the payment page. */
class CreatePaymentUseCase(private val repository: CustomerRepository) {
    suspend operator fun invoke(payload: CreatePaymentPayload): String = repository.createPayment(payload)
}

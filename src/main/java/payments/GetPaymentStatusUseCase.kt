package payments

import account.PaymentStatus
import uk.co.alviro.creditcard.core.repo.CustomerRepository

/** The outcome of the payment last started from the app. */
class GetPaymentStatusUseCase(private val repository: CustomerRepository) {
    suspend operator fun invoke(param: Unit): PaymentStatus = repository.getPaymentStatus()
}

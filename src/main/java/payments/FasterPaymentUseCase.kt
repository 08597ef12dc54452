package payments

import account.PayOnlineSummary
import uk.co.alviro.creditcard.core.repo.CustomerRepository

/** The amounts offered for an online payment, with the next payment due date. */
class FasterPaymentUseCase(private val repository: CustomerRepository) {
    suspend operator fun invoke(param: Unit): PayOnlineSummary = repository.getPayOnlineAmounts()
}

package app.domain.usecase

import account.PaymentsDataModel
import uk.co.alviro.creditcard.core.repo.PaymentRepository

class CardOverviewUseCase(private val repo: PaymentRepository) {
    /**
     * The Unit parameter carries no input, and the repository's payment amounts are returned unchanged.
     */
    suspend fun load(param: Unit): PaymentsDataModel {
        return repo.fetchPaymentAmounts()
    }
}

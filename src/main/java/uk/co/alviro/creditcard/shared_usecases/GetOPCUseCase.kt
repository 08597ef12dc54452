package uk.co.alviro.creditcard.shared_usecases

import account.PaymentCardHolder
import uk.co.alviro.creditcard.core.repo.AccountRepository

class GetOPCUseCase(
        private val accountRepository: AccountRepository,
) {

    /**
     * Sends the marketing opt-in flag and returns the card holder the repository gives back.
     */
    suspend operator fun invoke(enabled: Boolean): PaymentCardHolder =
            accountRepository.getOpaquePaymentCard(enabled)
}

package uk.co.alviro.creditcard.shared_usecases

import account.PaymentCardHolder
import uk.co.alviro.creditcard.core.repo.AccountRepository

class GetOPCUseCase(
        private val accountRepository: AccountRepository,
) {

    /**
     * Fetches the opaque payment card and returns the card holder the repository gives back.
     */
    suspend operator fun invoke(forceUpdate: Boolean): PaymentCardHolder =
            accountRepository.getOpaquePaymentCard(forceUpdate)
}

/*
 * Decides whether the add-to-Google-Pay button may appear. Wallet availability and the first-run
 * flag are checked first, so cards and account details are fetched only when both checks pass. The
 * result is then true only when the account has no restricted block code and there is an
 * activated, unfrozen primary card.
 */
package uk.co.alviro.creditcard.gpay.usecase

import uk.co.alviro.creditcard.core.repo.AccountRepository
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.WalletRepository

class CanShowAddToGooglePayButtonUseCase(
    private val accountRepository: AccountRepository,
    private val cardsRepository: CardRepository,
    private val walletRepository: AppStateRepository,
    private val googlePayManager: WalletRepository
) {

    suspend fun execute(refresh: Boolean): Boolean {
        val isWalletAvailable = googlePayManager.isWalletAvailable()
        val isFirstRun = walletRepository.isFirstRun()
        return if (
            !isWalletAvailable || isFirstRun
        ) false else {
            // refresh applies only to the card fetch; account details are always requested with
            // true.
            val cards = cardsRepository.fetchActiveCards(refresh)
            val details = accountRepository.getAccountFullDetails(true)

            !details.hasRestrictedBlockCode() &&
                cards.containsActivatedPrimaryCard() &&
                !cards.isPrimaryActiveCardFrozen
        }
    }
}

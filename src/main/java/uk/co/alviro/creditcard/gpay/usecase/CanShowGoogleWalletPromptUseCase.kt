/*
 * Decides whether the wallet prompt may be shown by running three gates in order: an error-count
 * check, then wallet availability outside the first run, then account and card state. Each gate
 * returns false as soon as it fails, and any exception thrown inside a gate also yields false
 * instead of propagating.
 */
package uk.co.alviro.creditcard.gpay.usecase

import uk.co.alviro.creditcard.core.repo.AccountRepository
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.WalletRepository

class CanShowGoogleWalletPromptUseCase(
    private val accountRepository: AccountRepository,
    private val cardsRepository: CardRepository,
    private val walletRepository: AppStateRepository,
    private val googlePayManager: WalletRepository
) {

    /**
     * The input is ignored, and the result is true only when all three gates pass.
     */
    suspend fun execute(input: Unit): Boolean {
        return try {
            val errors = walletRepository.getErrorCount()
            // The prompt is only considered on the 1st, 5th and 10th occurrence
            if (!(errors == 1 || errors == 5 || errors == 10)) {
                return false
            }

            checkOtherParameters()
        } catch (_: Exception) {
            false
        }
    }

    private suspend fun checkOtherParameters(): Boolean {
        return try {
            val googleWalletAvailable = googlePayManager.isWalletAvailable()
            if (!walletRepository.isFirstRun() && googleWalletAvailable) {
                checkServices()
            } else {
                false
            }
        } catch (_: Exception) {
            false
        }
    }

    private suspend fun checkServices(): Boolean {
        return try {
            // Account details are always force-refreshed, while the card list may come from cache
            // because forceRefresh is false.
            val acc = accountRepository.getAccountFullDetails(forceUpdate = true)
            val cards = cardsRepository.fetchActiveCards(forceRefresh = false)

            // Both conditions must hold: no restricted block code on the account and an activated
            // primary card among the active cards.
            !acc.hasRestrictedBlockCode() && cards.containsActivatedPrimaryCard()
        } catch (_: Exception) {
            false
        }
    }
}

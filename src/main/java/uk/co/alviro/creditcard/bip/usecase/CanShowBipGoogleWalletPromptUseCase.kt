/*
 * Decides whether to show the wallet prompt. execute first reads local wallet and app-state values
 * and returns false unless they allow it, and only then does checkServices fetch account details
 * and active cards to confirm no restricted block code and an activated primary card. Any
 * exception in either step yields false.
 */
package uk.co.alviro.creditcard.bip.usecase

import account.AccountFullDetailsSummary
import uk.co.alviro.creditcard.core.repo.AccountRepository
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.WalletRepository

class CanShowBipGoogleWalletPromptUseCase(
    private val accountRepository: AccountRepository,
    private val cardsRepository: CardRepository,
    private val walletRepository: AppStateRepository,
    private val googlePayManager: WalletRepository
) {

    private suspend fun checkServices(): Boolean {
        return try {
            // The true argument is passed to both fetches in this check.
            val checkServicesResponse: AccountFullDetailsSummary = accountRepository.getAccountFullDetails(true)

            val activeCards = cardsRepository.fetchActiveCards(true)

            return !checkServicesResponse.hasRestrictedBlockCode() &&
                activeCards.containsActivatedPrimaryCard()
        } catch (ex: Exception) {
            false
        }
    }

    suspend fun execute(params: Unit): Boolean {
        return try {
            val isWalletAvailable = googlePayManager.isWalletAvailable()
            val isFirstRun = walletRepository.isFirstRun()
            val appStartCount = walletRepository.getStartCount()
            val isLoading = walletRepository.isLoading()

            // Prompt only when the start count is below 3, isLoading is true, it is not the first
            // run and a wallet is available; e.g. a start count of 3 returns false without
            // touching the network.
            if (appStartCount >= 3 || !isLoading || isFirstRun || !isWalletAvailable) false
            else checkServices()
        } catch (ex: Exception) {
            false
        }
    }
}

/*
 * Clears stored app state through the repository's clearState; its Unit argument goes unused.
 */
package uk.co.alviro.creditcard.bip.usecase

import uk.co.alviro.creditcard.core.repo.AppStateRepository

class ClearWalletUseCase(private val walletRepository: AppStateRepository) {
    fun clearWallet(param: Unit) {
        walletRepository.clearState()
    }
}

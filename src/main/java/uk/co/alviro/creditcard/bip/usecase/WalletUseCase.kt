/*
 * Clears errors in the app state repository and returns whatever clearErrors returns.
 */
package uk.co.alviro.creditcard.bip.usecase

import uk.co.alviro.creditcard.core.repo.AppStateRepository

class WalletUseCase(private val walletRepository: AppStateRepository) {

    fun execute(param: Unit) = walletRepository.clearErrors()
}

/*
 * Returns the user's registration consent from the repository, forwarding the refresh flag; errors
 * reach the caller.
 */
package uk.co.alviro.creditcard.usecase.credit_coach

import account.AlveRioUserConsent
import uk.co.alviro.creditcard.repo.AlveRioRepository

class AlveRioStatusUseCase(
    private val alveRioRepository: AlveRioRepository
) {
    suspend fun fetchAlveRioStatus(forceRefresh: Boolean): AlveRioUserConsent {
        return alveRioRepository.getUserRegistration(forceRefresh)
    }
}

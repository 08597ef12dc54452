/*
 * Forwards the refresh flag to the repository and returns its credit summary unchanged; repository
 * errors reach the caller.
 */
package uk.co.alviro.creditcard.usecase.credit_coach

import account.AlveRioSummary
import uk.co.alviro.creditcard.repo.AlveRioRepository

class AlveRioInfoUseCase(
    private val alveRioRepository: AlveRioRepository
) {
    suspend fun fetchAlveRioInfo(forceRefresh: Boolean): AlveRioSummary {
        return alveRioRepository.getCreditSummary(forceRefresh)
    }
}

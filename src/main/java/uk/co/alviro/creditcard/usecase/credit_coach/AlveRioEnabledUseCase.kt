package uk.co.alviro.creditcard.usecase.credit_coach

import uk.co.alviro.creditcard.repo.AlveRioRepository

class AlveRioEnabledUseCase(
    private val alveRioRepository: AlveRioRepository
) {
    suspend fun isAlveRioEnabled(forceRefresh: Boolean): Boolean {
        // Returns the result of updateUserRegistration; forceRefresh is passed through unchanged.
        return alveRioRepository.updateUserRegistration(forceRefresh)
    }
}

package uk.co.alviro.creditcard.usecase.credit_coach

import uk.co.alviro.creditcard.repo.AlveRioRepository

class UpdateUserRegistrationUseCase(
    private val alveRioRepository: AlveRioRepository
) {
    suspend fun updateUserRegistration(consent: Boolean): Boolean {
        // Returns the result of updateUserRegistration; consent is passed through unchanged.
        return alveRioRepository.updateUserRegistration(consent)
    }
}

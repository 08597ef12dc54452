package uk.co.alviro.creditcard.usecase.credit_coach

import uk.co.alviro.creditcard.repo.AlveRioRepository

class AlveRioEligibilityUseCase(
    private val alveRioRepository: AlveRioRepository
) {
    /**
     * params is ignored; the return type follows the repository's isEligible.
     */
    suspend fun isEligible(params: Unit) = alveRioRepository.registerUser()
}

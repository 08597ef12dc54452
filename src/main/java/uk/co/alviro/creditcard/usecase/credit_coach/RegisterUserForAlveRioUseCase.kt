package uk.co.alviro.creditcard.usecase.credit_coach

import uk.co.alviro.creditcard.repo.AlveRioRepository

class RegisterUserForAlveRioUseCase(
    private val alveRioRepository: AlveRioRepository
) {
    /**
     * params is ignored; the return type follows the repository's registerUser.
     */
    suspend fun registerUser(params: Unit) = alveRioRepository.registerUser()
}

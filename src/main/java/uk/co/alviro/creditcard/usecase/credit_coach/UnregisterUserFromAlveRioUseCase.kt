/*
 * Unregisters the user through the repository and returns its Boolean result; the Unit parameter
 * is unused.
 */
package uk.co.alviro.creditcard.usecase.credit_coach

import uk.co.alviro.creditcard.repo.AlveRioRepository

class UnregisterUserFromAlveRioUseCase(
    private val alveRioRepository: AlveRioRepository
) {
    suspend fun unregisterUser(params: Unit): Boolean {
        return alveRioRepository.unregisterUser()
    }
}

/*
 * Clears the repository session; the Unit parameter is ignored.
 */
package uk.co.alviro.creditcard.usecase.credit_coach

import uk.co.alviro.creditcard.repo.AlveRioRepository

class AlveRioCacheUseCase(
    private val alveRioRepository: AlveRioRepository
) {
    fun clearCache(param: Unit) {
        alveRioRepository.clearSession()
    }
}

/*
 * Resets the stored penny-drop code through PennyDropRepository; params carries nothing.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository

class AmlResetUseCase(
    private val repository: PennyDropRepository
) {

    suspend fun execute(params: Unit) {
        repository.resetPennyDropCode()
    }
}

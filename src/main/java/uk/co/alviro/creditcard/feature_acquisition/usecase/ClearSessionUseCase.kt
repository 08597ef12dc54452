/*
 * Suspending use case that clears PennyDropRepository's penny-drop state; its Unit argument is
 * ignored.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository

class ClearSessionUseCase(private val repository: PennyDropRepository) {
    suspend operator fun invoke(param: Unit){
        repository.clearPennyDropState()
    }
}

/*
 * Calls DocumentRepository.clearAll to wipe what it stores; the Unit params carry no data.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.feature_acquisition.repo.DocumentRepository

class ClearAcquisitionTokensUseCase(
    private val repository: DocumentRepository
) {

    suspend fun execute(params: Unit) {
        repository.clearAll()
    }

}

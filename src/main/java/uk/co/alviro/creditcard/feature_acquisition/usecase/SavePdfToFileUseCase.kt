/*
 * Passes the pair's String and ByteArray, in that order, to PreferencesStore.saveEncryptedData;
 * nothing is returned.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.repo.PreferencesStore

class SavePdfToFileUseCase(
    private val repository: PreferencesStore
) {

    suspend fun execute(params: Pair<String, ByteArray>) {
        repository.saveEncryptedData(params.first, params.second)
    }
}

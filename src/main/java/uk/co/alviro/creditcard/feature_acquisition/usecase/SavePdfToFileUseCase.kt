package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.repo.PreferencesStore

class SavePdfToFileUseCase(
    private val repository: PreferencesStore
) {

    /**
     * The pair becomes storeToken's two arguments, in order.
     */
    suspend fun execute(params: Pair<String, ByteArray>) {
        repository.storeToken(params.first, params.second)
    }
}

package uk.co.alviro.creditcard.core.ui.usecases

import appcore.AppState

/**
 * Params are ignored. All reset work is delegated to AppState.
 */
class ResetAllDataUseCase(private val appState: AppState) {
    suspend fun execute(params: Unit) {
        appState.resetAllData()
    }
}

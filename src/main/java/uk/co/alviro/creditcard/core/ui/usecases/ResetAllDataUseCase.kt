/*
 * Clears all app data by delegating to AppState2.resetAllData; the Unit parameter is ignored.
 */
package uk.co.alviro.creditcard.core.ui.usecases

import app.viewmodel.AppState2

class ResetAllDataUseCase(private val appState: AppState2) {
    suspend fun execute(params: Unit) {
        appState.resetAllData()
    }
}

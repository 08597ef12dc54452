/*
 * Clears the stored session through the preferences store; the Unit parameter carries no data.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.PreferencesStore

class ClearAppDataUseCase(private val appRepository: PreferencesStore) {

    operator fun invoke(param: Unit) {
        appRepository.clearSession()
    }
}

package uk.co.alviro.creditcard.usecase.account_summary

import uk.co.alviro.creditcard.core.repo.PreferencesStore

/**
 * isEnabled reads synchronously while both saves suspend, so only isEnabled works outside
 * coroutines.
 */
class AppStateAccessor(private val appRepository: PreferencesStore) {

    fun isEnabled(): Boolean = appRepository.isTouchIdEnabled()
    suspend fun saveFirstFlag(enabled: Boolean) {
        appRepository.setDebugMode(enabled)
    }
    suspend fun saveDeviceRegistered(enabled: Boolean) {
        appRepository.setDeviceRegistered(enabled)
    }
}

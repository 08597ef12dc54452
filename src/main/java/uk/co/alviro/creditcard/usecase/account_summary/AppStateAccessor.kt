package uk.co.alviro.creditcard.usecase.account_summary

import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences

/**
 * isEnabled reads synchronously while the saves suspend, so only isEnabled works outside
 * coroutines. The account summary banner's flags are kept in the app preferences.
 */
class AppStateAccessor(private val appRepository: PreferencesStore, private val preferences: AppPreferences) {

    fun isEnabled(): Boolean = preferences.isAccountSummaryBannerAnimated()
    suspend fun saveFirstFlag(animated: Boolean) {
        preferences.setAccountSummaryBannerAnimated(animated)
    }
    suspend fun saveSecondFlag(scrolled: Boolean) {
        preferences.setAccountSummaryBannerScrolled(scrolled)
    }
    suspend fun saveDebugMode(enabled: Boolean) {
        appRepository.setDebugMode(enabled)
    }
    suspend fun saveDeviceRegistered(enabled: Boolean) {
        appRepository.setDeviceRegistered(enabled)
    }
}

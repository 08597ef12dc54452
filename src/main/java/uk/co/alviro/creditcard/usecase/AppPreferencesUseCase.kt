package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.repo.PreferencesStore

/**
 * Wraps a PreferencesStore so callers read and write app flags through one object, with each
 * method forwarding to a single store call; the two suspend setters must be called from a
 * coroutine.
 */
class AppPreferencesUseCase(private val appRepository: PreferencesStore) {

    fun isAppEnabled(): Boolean {
        return appRepository.isFirstLaunch()
    }

    suspend fun setAppEnabled(enabled: Boolean) {
        return appRepository.setBiometricEnabled(enabled)
    }

    suspend fun setAppPaused(enabled: Boolean) {
        return appRepository.setNotificationsOn(enabled)
    }

    /** Kept for the passcode screens, which pick the reset page by it. */
    fun setCardType(cardType: CardType) = appRepository.setCardType(cardType)
}

package uk.co.alviro.creditcard.shared_usecases

import app.entitlements.FeatureToggles
import uk.co.alviro.creditcard.core.repo.PreferencesStore

class LogOutUseCase(
    private val appRepository: PreferencesStore,
    private val featureToggles: FeatureToggles,
) {

    /**
     * Drops device registration, flushes the store, then turns biometrics off in the toggles.
     */
    operator fun invoke(param: Unit) {
        appRepository.setDeviceRegistered(false)
        appRepository.flush()
        featureToggles.setBiometrics(false)
    }
}

package uk.co.alviro.creditcard.shared_usecases

import app.entitlements.FeatureToggles
import uk.co.alviro.creditcard.core.repo.PreferencesStore

class MarkOnboardingCompleteUseCase(
        private val appRepository: PreferencesStore,
        private val featureToggles: FeatureToggles,
) {

    /**
     * Clears the intro-completed flag in the store while turning biometrics on in the toggles.
     */
    operator fun invoke(param: Unit) {
        appRepository.clearIntroCompleted()
        featureToggles.setBiometrics(true)
    }
}

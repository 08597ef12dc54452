/*
 * Reports whether biometric login can be offered.
 */
package uk.co.alviro.creditcard.shared_usecases

import android.content.Context
import app.account.FingerprintHelper
import uk.co.alviro.creditcard.core.repo.PreferencesStore

class BiometricAvailabilityUseCase(
    private val appRepository: PreferencesStore,
    private val context: Context,
    private val biometricComponent: FingerprintHelper,
) {

    /**
     * True only when the fingerprint helper reports availability and the stored retry count is
     * below 3; a count of 3 or more gives false.
     */
    operator fun invoke(param: Unit) =
        biometricComponent.isFingerprintAvailable(context) && appRepository.getRetryCount() < 3
}

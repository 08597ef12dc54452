/*
 * Reports a biometric failure on the step-up path, sending the same brand-only payload as the
 * plain request but through updateBiometricFailureStepUp.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BiometricFailureData

@Suppress("ClassName")
internal suspend fun AuthRepositoryImp.updateBiometricFailureStepUpRequest(): APIResponse {
    val data = BiometricFailureData(connectionClient.deviceDetails.brand)
    return connectionClient.updateBiometricFailureStepUp(data)
}

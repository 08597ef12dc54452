/*
 * Reports a biometric failure to the server, sending only the device brand taken from the
 * connection client's device details.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BiometricFailureData

@Suppress("ClassName")
internal suspend fun AuthRepositoryImp.updateBiometricFailureRequest(): APIResponse {
    val data = BiometricFailureData(connectionClient.deviceDetails.brand)
    return connectionClient.updateBiometricFailure(data)
}

/*
 * Converts a step-up biometric failure response with the same model mapper call as the plain
 * mapper, so both flows yield identically mapped BiometricFailureResponseData.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BiometricFailureResponseData

@Suppress("ClassName")
internal class UpdateBiometricFailureStepUpMapper(
    private val repository: AuthRepositoryImp
) : (APIResponse) -> BiometricFailureResponseData {

    override fun invoke(response: APIResponse): BiometricFailureResponseData {
        return repository.modelMapper.mapBiometricFailure(response)
    }

}

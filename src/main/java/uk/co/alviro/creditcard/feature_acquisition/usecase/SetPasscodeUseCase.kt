/*
 * Sends a SetPasscodeRequest through ApplicantRepository and returns its PassCodeResponse; the
 * call suspends, and any repository exception reaches the caller because nothing here catches it.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.android.dataclasses.PassCodeResponse
import uk.co.alviro.android.dataclasses.SetPasscodeRequest
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class SetPasscodeUseCase(private val applicantRepository: ApplicantRepository) {
    suspend fun setPasscode(request: SetPasscodeRequest): PassCodeResponse {
        return applicantRepository.setPasscode(request)
    }
}

/*
 * Logs an applicant in by passing the code-and-phone-number pair to
 * ApplicantRepository.loginApplicant and returning its RetrievedApplicantLogin.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.android.dataclasses.CodeAndPhoneNumber
import uk.co.alviro.creditcard.core.model.data.RetrievedApplicantLogin
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class RetrieveApplicantLoginUseCase(
    private val applicantRepository: ApplicantRepository
) {
    suspend fun execute(params: CodeAndPhoneNumber): RetrievedApplicantLogin =
        applicantRepository.loginApplicant(params)
}

/*
 * Submits an ApplicationRequest through ApplicantRepository.submitApplication and returns the
 * resulting ApplicationOutcome; being suspend, it must run in a coroutine.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import account.ApplicationOutcome
import uk.co.alviro.android.dataclasses.ApplicationRequest
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class SubmitApplicationUseCase(
    private val applicantRepository: ApplicantRepository
) {

    suspend fun execute(params: ApplicationRequest): ApplicationOutcome =
        applicantRepository.submitApplication(params)
}

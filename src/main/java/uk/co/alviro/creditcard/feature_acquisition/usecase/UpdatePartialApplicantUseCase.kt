/*
 * Sends an edited PartialApplicant to ApplicantRepository.updatePartialApplicant and returns the
 * repository's PartialApplicant; being suspend, it must run in a coroutine.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class UpdatePartialApplicantUseCase(
    private val applicantRepository: ApplicantRepository
) {

    suspend fun execute(params: PartialApplicant): PartialApplicant =
        applicantRepository.updatePartialApplicant(params)
}

/*
 * Saves a PartialApplicant through ApplicantRepository and returns whatever PartialApplicant the
 * repository hands back, not necessarily the input.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class SavePartialApplicantUseCase(
    private val applicantRepository: ApplicantRepository
) {

    suspend fun execute(params: PartialApplicant): PartialApplicant =
        applicantRepository.savePartialApplicant(params)
}

package uk.co.alviro.creditcard.feature_acquisition.usecase

import account.BoardingState
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class FetchApplicantUseCase(
    private val applicantRepository: ApplicantRepository
) {

    /**
     * Params are unused; returns the boarding state of the application.
     */
    suspend fun execute(params: Unit): BoardingState =
        applicantRepository.fetchApplicationStatus()
}

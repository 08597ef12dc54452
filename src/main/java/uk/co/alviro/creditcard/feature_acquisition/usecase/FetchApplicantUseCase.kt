package uk.co.alviro.creditcard.feature_acquisition.usecase

import account.PaymentState2
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class FetchApplicantUseCase(
    private val applicantRepository: ApplicantRepository
) {

    /**
     * Params are unused; returns the application status as a PaymentState.
     */
    suspend fun execute(params: Unit): PaymentState2 =
        applicantRepository.fetchApplicationStatus()
}

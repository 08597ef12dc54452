package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class CompletedApplicantUseCase(
    private val applicantRepository: ApplicantRepository,
) {
    /**
     * Returns null when no completed applicant is saved.
     */
    fun getCompletedApplicant(): CompletedApplicant? {
        return applicantRepository.getCompletedApplicant()
    }
    // Empty string when there is no completed applicant or the value is missing
    fun getCompletedApplicantIdentifier(): String {
        return applicantRepository.getCompletedApplicant()?.applicantToken ?: ""
    }
    fun saveCompletedApplicant(applicant: CompletedApplicant){
        applicantRepository.saveCompletedApplicant(applicant)
    }

    /**
     * Clears the repository's completed applicant; the partial applicant is left in place.
     */
    fun clear() {
        applicantRepository.clearCompletedApplicant()
    }
}

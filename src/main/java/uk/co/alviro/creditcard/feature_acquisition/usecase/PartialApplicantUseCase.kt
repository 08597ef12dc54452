/*
 * Reads, caches and clears the repository's partial applicant, without suspending.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class PartialApplicantUseCase(
    private val applicantRepository: ApplicantRepository,
) {
    /**
     * Returns null when no partial applicant is cached.
     */
    fun getPartialApplicant(): PartialApplicant? {
        return applicantRepository.getPartialApplicant()
    }
    /**
     * Saving goes through cachePartialApplicant; CompletedApplicantUseCase keeps the completed
     * applicant apart from this one.
     */
    fun savePartialApplicant(applicant: PartialApplicant){
        applicantRepository.cachePartialApplicant(applicant)
    }

    /**
     * LogoutUseCase calls this during its session clear-down.
     */
    fun clear() {
        applicantRepository.clearPartialApplicant()
    }
}

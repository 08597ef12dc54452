/*
 * Passes eligibility calls to ApplicantRepository: fetchEligibility suspends for a new result,
 * while setEligibility and getEligibility store and read a saved one without suspending.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.model.data.ApplicationEligibility
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class CheckApplicantEligibilityUseCase(
    private val applicantRepository: ApplicantRepository,
) {
    /**
     * Ignores the Unit argument and does not call saveEligibility itself.
     */
    suspend fun fetchEligibility(param: Unit): ApplicationEligibility {
        return applicantRepository.fetchEligibility()
    }
    fun setEligibility(status: ApplicationEligibility) {
        applicantRepository.saveEligibility(status)
    }
    fun getEligibility():ApplicationEligibility?{
        return applicantRepository.getEligibility()
    }

    /**
     * LogoutUseCase reaches clearSavedApplicant through this method.
     */
    fun clear() {
        applicantRepository.clearSavedApplicant()
    }

}

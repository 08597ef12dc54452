/*
 * The enable and disable methods write the repository's eligibility-checked value as true or
 * false.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class ToggleFlagUseCase(private val applicantRepository: ApplicantRepository) {
    fun enable(){
        applicantRepository.setEligibilityChecked(true)
    }
    fun disable(){
        applicantRepository.setEligibilityChecked(false)
    }
    /**
     * Reads isApplicationSubmitted rather than the eligibility-checked value that enable and
     * disable write.
     */
    fun isEnabled():Boolean{
        return applicantRepository.isApplicationSubmitted()
    }
}

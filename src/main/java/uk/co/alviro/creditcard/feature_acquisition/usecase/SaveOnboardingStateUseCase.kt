/*
 * Stores the given OrionState's toString() text through ApplicantRepository.setApplicantId,
 * synchronously and with no return value.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class SaveOnboardingStateUseCase(
    private val applicantRepository: ApplicantRepository
) {
    fun execute(param: OrionState) {
        applicantRepository.setApplicantId(param.toString())
    }
}

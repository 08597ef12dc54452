/*
 * Writes the Boolean to ApplicantRepository.setMarketingConsent synchronously and returns nothing.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class SetApplicantFlagUseCase(
    private val applicantRepository: ApplicantRepository
) {
    fun execute(params: Boolean) {
        applicantRepository.setMarketingConsent(params)
    }
}

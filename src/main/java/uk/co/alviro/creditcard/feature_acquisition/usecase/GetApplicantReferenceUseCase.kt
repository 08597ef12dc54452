/*
 * Returns the repository's applicant reference as a non-null String, unlike the nullable token
 * from GetApplicantTokenUseCase.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class GetApplicantReferenceUseCase(private val applicantRepository: ApplicantRepository) {

    fun getApplicantReference(): String {
        return applicantRepository.getApplicantReference()
    }
}

/*
 * The invoke method ignores its Unit argument and returns the repository's getApplicantId, which
 * may be null.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class GetApplicantTokenUseCase(private val applicantRepository: ApplicantRepository) {
    operator fun invoke(param: Unit): String? {
        return applicantRepository.getApplicantId()
    }
}

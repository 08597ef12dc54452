/*
 * The invoke method ignores its Unit argument and returns the repository's hasCreditOffer result
 * without suspending.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class IsFlagSetUseCase(private val applicantRepository: ApplicantRepository) {
    operator fun invoke(param: Unit):Boolean{
        return applicantRepository.hasCreditOffer()
    }
}

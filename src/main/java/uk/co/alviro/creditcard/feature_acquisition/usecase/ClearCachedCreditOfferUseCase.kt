/*
 * Clears the repository's credit offer; LogoutUseCase calls clear before the other session
 * clear-down steps.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class ClearCachedCreditOfferUseCase(
    private val applicantRepository: ApplicantRepository,
) {
    fun clear(param: Unit){
        applicantRepository.clearCreditOffer()
    }
}

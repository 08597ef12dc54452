/*
 * Reads the credit offer from ApplicantRepository without suspending and returns null when the
 * repository has none; SaveCreditOfferUseCase stores it.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.model.data.CreditOffer
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class GetCreditOfferUseCase(
    private val applicantRepository: ApplicantRepository,
) {
    operator fun invoke(param: Unit): CreditOffer?{
        return applicantRepository.getCreditOffer()
    }
}

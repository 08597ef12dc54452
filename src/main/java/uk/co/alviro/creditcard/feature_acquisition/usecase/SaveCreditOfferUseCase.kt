/*
 * Stores a CreditOffer in ApplicantRepository without suspending; GetCreditOfferUseCase reads it
 * back and IsFlagSetUseCase checks that one is held.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.model.data.CreditOffer
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class SaveCreditOfferUseCase(
    private val applicantRepository: ApplicantRepository,
) {
    fun saveCreditOffer(param: CreditOffer) {
        applicantRepository.saveCreditOffer(param)
    }
}

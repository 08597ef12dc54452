/*
 * Suspending check that asks ApplicantRepository to validate contact details; no details are
 * passed in, and the Unit argument is ignored.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import account.ContactValidationResult
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class ValidateContactDetailsUseCase(
    private val applicantRepository: ApplicantRepository,
) {
    suspend operator fun invoke(param: Unit): ContactValidationResult {
        return applicantRepository.validateContactDetails()
    }
}

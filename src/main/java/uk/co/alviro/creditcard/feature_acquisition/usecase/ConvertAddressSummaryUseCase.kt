/*
 * Turns an AddressSummary, such as one from SearchAddressUseCase, into a full ApplicantAddress by
 * suspending on the repository's fetchApplicantAddress, with no mapping of its own.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.android.dataclasses.AddressSummary
import uk.co.alviro.creditcard.core.model.data.ApplicantAddress
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class ConvertAddressSummaryUseCase(
    private val applicantRepository: ApplicantRepository,
) {

    suspend fun convertAddress(summary: AddressSummary): ApplicantAddress {
        return applicantRepository.fetchApplicantAddress(summary)
    }
}

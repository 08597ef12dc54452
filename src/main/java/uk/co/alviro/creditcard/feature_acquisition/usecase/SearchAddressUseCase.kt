/*
 * Suspending address lookup: the query goes unchanged to the repository, and
 * SearchAddressUseCase's caller can expand each AddressSummary with ConvertAddressSummaryUseCase.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.android.dataclasses.AddressSummary
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository

class SearchAddressUseCase(
    private val applicantRepository: ApplicantRepository,
) {
    suspend operator fun invoke(query: String): List<AddressSummary> {
        return applicantRepository.searchAddresses(query)
    }
}

/*
 * Fetches the URL for the given page from the repository, with no mapping or error handling here.
 */
package uk.co.alviro.creditcard.usecase.credit_coach

import java.net.URL
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.creditcard.repo.AlveRioRepository

class AlveRioPageUrlUseCase(
    private val alveRioRepository: AlveRioRepository
) {
    suspend fun getPageUrl(page: AlveRioPage): URL {
        return alveRioRepository.getCreditViewUrl(page)
    }
}

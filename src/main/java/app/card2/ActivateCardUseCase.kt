/*
 * Wraps the card opening response string in an activation request and returns the card
 * repository's activation response unchanged.
 */
package app.card2

import uk.co.alviro.android.dataclasses.CardActivationRequest
import uk.co.alviro.android.dataclasses.CardActivationResponse
import uk.co.alviro.creditcard.core.repo.CardRepository

class ActivateCardUseCase(private val cardsRepository: CardRepository) {

    suspend operator fun invoke(cardOpeningResponse: String): CardActivationResponse {
        // The raw string goes straight into the request, with no parsing or checks first.
        val request = CardActivationRequest(cardOpeningResponse)
        return cardsRepository.activateCard(request)
    }
}

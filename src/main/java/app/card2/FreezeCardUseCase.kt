/*
 * Hands a freeze/unfreeze request to the card repository's freeze call and returns its Boolean
 * result unchanged.
 */
package app.card2

import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.creditcard.core.repo.CardRepository

class FreezeCardUseCase(private val cardsRepository: CardRepository) {

    suspend operator fun invoke(request: CardFreezeUnfreezeRequest): Boolean =
        cardsRepository.freezeCard(request)
}

/*
 * Hands the same request type used for freezing to the repository's unfreeze call and returns its
 * Boolean result.
 */
package app.card2

import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.creditcard.core.repo.CardRepository

class UnfreezeCardUseCase(private val cardsRepository: CardRepository) {

    suspend operator fun invoke(request: CardFreezeUnfreezeRequest): Boolean =
        cardsRepository.unfreezeCard(request)
}

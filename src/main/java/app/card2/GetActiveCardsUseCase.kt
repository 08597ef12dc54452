/*
 * Fetches card list data from the card repository, passing the isActiveOnly flag through untouched
 * and returning the result as is.
 */
package app.card2

import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.creditcard.core.repo.CardRepository

class GetActiveCardsUseCase(private val cardsRepository: CardRepository) {

    suspend operator fun invoke(isActiveOnly: Boolean): ActiveCardListData =
        cardsRepository.fetchActiveCards(isActiveOnly)
}

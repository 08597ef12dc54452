package app.card2

import uk.co.alviro.android.dataclasses.CardNumbersDataList
import uk.co.alviro.creditcard.core.repo.CardRepository

/**
 * A single repository fetch, with no caching or mapping in this class.
 */
class GetCardNumbersUseCase(private val cardsRepository: CardRepository) {

    // Takes no real input; the Unit parameter is ignored.
    suspend operator fun invoke(params: Unit): CardNumbersDataList = cardsRepository.fetchCardNumbers()
}

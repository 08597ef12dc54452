/*
 * Returns the card type stored in PreferencesStore; the Unit parameter carries no data.
 */
package auth

import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.repo.PreferencesStore

class CardTypeUseCase(private val appRepository: PreferencesStore) {
  fun getCardType(param: Unit): CardType {
    return appRepository.getCardType()
  }
}

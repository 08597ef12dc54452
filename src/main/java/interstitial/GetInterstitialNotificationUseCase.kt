package interstitial

import domain.banner.InterstitialNotification
import uk.co.alviro.creditcard.core.repo.OffersRepository

/** The interstitial to show after sign-in, or null when the server has none for the account. */
class GetInterstitialNotificationUseCase(private val repository: OffersRepository) {
    suspend operator fun invoke(param: Unit): InterstitialNotification? = repository.getInterstitial()
}

package interstitial

import uk.co.alviro.creditcard.core.repo.OffersRepository

/** Built by UseCaseModule over the offers repository; no screen asks it for anything yet. */
class GetInterstitialStatusUseCase(private val repository: OffersRepository)

package notifications

import uk.co.alviro.creditcard.core.repo.OffersRepository

/** Tells the server that the user closed a banner or interstitial, by its id. */
class DismissNotificationUseCase(private val repository: OffersRepository) {
    suspend operator fun invoke(id: String): Boolean? = repository.dismissNotification(id)

    suspend fun execute(id: String): Boolean? = invoke(id)
}

package notifications

import domain.banner.BannerNotification
import uk.co.alviro.creditcard.core.repo.OffersRepository

/** The account's banner notifications; none when the server has none for the account. */
class GetBannersNotificationUseCase(private val repository: OffersRepository) {
    suspend operator fun invoke(param: Unit): List<BannerNotification> = repository.getBanners() ?: emptyList()
}

package uk.co.alviro.creditcard.core.repo

import app.account.ApiErrorMapper
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import analytics.Analytics
import app.resources2.Dispatchers
import domain.banner.BannerNotification
import domain.banner.InterstitialNotification
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

/**
 * Repository for banner and interstitial notifications; every call goes through runAsync with
 * ResponseMapper turning responses into domain types.
 */
class NotificationRepositoryImpl(
    private val connectionClient: ApiService,
    private val modelMapper: ResponseMapper,
    private val database: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
): Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers), OffersRepository
{
    // The interstitial is mapped from the getInterstitial response.
    override suspend fun getInterstitial(): InterstitialNotification? {
        return runAsync(
            call = {
                connectionClient.getInterstitial()
            },
            dataToDomainModel = { modelMapper.mapInterstitialResponse(it) },
            cache = { null }
        )
    }

    // Returns both parts from one getBannersInterstitial response, and either part of the pair may be
    // null.
    override suspend fun getBannersInterstitial(): Pair<List<BannerNotification>?, InterstitialNotification?>? {
        return runAsync(
            call = {
                connectionClient.getBannersInterstitial()
            },
            dataToDomainModel = { modelMapper.mapBannersInterstitial(it) },
            cache = { null }
        )
    }

    // Any response from dismissNotification maps to true; its body is never read. The fallback is null, not
    // false.
    override suspend fun dismissNotification(id: String): Boolean? {
        return runAsync(
            call = {
                connectionClient.dismissNotification(id)
            },
            dataToDomainModel = {
                true
            },
            cache = { null }
        )
    }

    // Banners are mapped from the getBanners response.
    override suspend fun getBanners(): List<BannerNotification>? {
        return runAsync(
            call = {
                connectionClient.getBanners()
            },
            dataToDomainModel = { apiResponse -> modelMapper.mapBannerResponse(apiResponse) },
            cache = { null }
        )
    }
}

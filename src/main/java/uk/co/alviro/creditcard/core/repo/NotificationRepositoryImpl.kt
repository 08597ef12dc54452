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
    // The interstitial is mapped from the getAccountSummary response.
    override suspend fun getInterstitial(): InterstitialNotification? {
        return runAsync(
            block = {
                connectionClient.getAccountSummary()
            },
            mapper = { modelMapper.mapInterstitialResponse(it) },
            default = { null }
        )
    }

    // Returns both parts from one getCardDetails response, and either part of the pair may be
    // null.
    override suspend fun getBannersInterstitial(): Pair<List<BannerNotification>?, InterstitialNotification?>? {
        return runAsync(
            block = {
                connectionClient.getCardDetails()
            },
            mapper = { modelMapper.mapBannersInterstitial(it) },
            default = { null }
        )
    }

    // Any response from getMandate maps to true; its body is never read. The fallback is null, not
    // false.
    override suspend fun dismissNotification(id: String): Boolean? {
        return runAsync(
            block = {
                connectionClient.getMandate(id)
            },
            mapper = {
                true
            },
            default = { null }
        )
    }

    // Banners are mapped from the getRepayments response.
    override suspend fun getBanners(): List<BannerNotification>? {
        return runAsync(
            block = {
                connectionClient.getRepayments()
            },
            mapper = { apiResponse -> modelMapper.mapBannerResponse(apiResponse) },
            default = { null }
        )
    }
}

/*
 * Sends device discovery details to ConfigRequestFetcher to get remote configuration. It then
 * stores the result and points Retrofit at the base URL that the configuration returns. The
 * returned Completable completes once both side effects have run, and the mapped value is dropped.
 */
package uk.co.alviro.creditcard.splash

import io.reactivex.Completable
import javax.inject.Inject
import uk.co.alviro.creditcard.app.api.RetrofitProvider
import uk.co.alviro.creditcard.app.config.ConfigProvider
import uk.co.alviro.creditcard.splash.api.ConfigRequestFetcher
import uk.co.alviro.creditcard.splash.discovery.DiscoveryInfoEstablisher

class FetchConfigInteractor @Inject constructor(
    private val configRequestFetcher: ConfigRequestFetcher,
    private val discoveryInfoEstablisher: DiscoveryInfoEstablisher,
    private val retrofitProvider: RetrofitProvider,
    private val configProvider: ConfigProvider
) {

    fun fetchConfig(): Completable {

        // Discovery info is read when fetchConfig is called, not when the Completable is
        // subscribed.
        val discoveryInfo = discoveryInfoEstablisher.getDiscoveryInfo()

        return configRequestFetcher.fetchConfig(
            discoveryInfo.hardwareId, discoveryInfo.osVariant, discoveryInfo.osVersion,
            discoveryInfo.appBuildVersion, discoveryInfo.appReleaseVersion, discoveryInfo.deviceModel,
            discoveryInfo.display, discoveryInfo.brand
        ).map {
            // The config is stored before the base URL changes. Both calls run inside map, so they
            // run only when the fetch succeeds, and an exception from either fails the
            // Completable.
            configProvider.set(it)
            retrofitProvider.changeBaseUrl(it.baseUrl)
        }.ignoreElement()
    }
}

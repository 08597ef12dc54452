/*
 * Forwards device and app details unchanged to the discovery request and maps the wrapped reply
 * into Config through ConfigApiMapper. Nothing is sent until the returned Single is subscribed,
 * and scheduling is left to the subscriber.
 */
package uk.co.alviro.creditcard.splash.api

import io.reactivex.Single
import javax.inject.Inject
import uk.co.alviro.creditcard.app.config.Config

class ConfigRequestFetcher @Inject constructor(private val configApi: ConfigApi,
        private val configApiMapper: ConfigApiMapper) {

    fun fetchConfig(
            hardwareId: String,
            osVariant: String,
            osVersion: String,
            appBuildVersion: String,
            appReleaseVersion: String,
            deviceModel: String,
            display: String,
            brand: String
            ): Single<Config> {

       return configApi.fetchConfig(
                hardwareId,
                osVariant,
                osVersion,
                appBuildVersion,
                appReleaseVersion,
                deviceModel,
                display,
                brand
        )
                .map {
                    // Mapping also refills the shared companion link list, and an exception thrown
                    // here reaches the subscriber as an error of the Single.
                    configApiMapper.mapFromConfigResponse(it.response)
                }


    }
}

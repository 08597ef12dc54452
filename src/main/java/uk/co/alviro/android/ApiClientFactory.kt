/*
 * Assembles the app's API clients. The mobile and acquisition clients get a Retrofit service
 * configured with the pin hash, the pinning switch, an authenticator and one interceptor that adds
 * device headers to each request. The open mobile client gets a service built from baseUrl alone.
 * The two stub methods take the same parameters as their counterparts but always return null.
 */
package uk.co.alviro.android

import java.util.Locale

import app.auth.TokenContainer
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Response

import uk.co.alviro.android.acquisition_api.AcquisitionAPIClient
import uk.co.alviro.android.dataclasses.DeviceDetails
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.android.open_mobile_api.OpenMobileApiClient
import uk.co.alviro.android.open_mobile_api.RetrofitServiceFactory

object ApiClientFactory {

    /**
     * Returns the object itself, so ApiClientFactory.instance and ApiClientFactory refer to the
     * same thing.
     */
    val instance get() = this

    /**
     * A new list is built per client, holding one interceptor that calls applyDefaultHeaders with
     * the given device details.
     */
    private fun buildInterceptors(details: DeviceDetails): List<Interceptor> =
        mutableListOf<Interceptor>().apply {
            add { chain -> applyDefaultHeaders(details, chain) }
        }

    fun createMobileClient(
        baseUrl: String,
        certificatePinHash: String,
        pinsEnabled: Boolean,
        authenticator: Authenticator,
        deviceDetails: DeviceDetails,
        tokenContainer: TokenContainer,
        host: String?
    ): MobileAPIClient {
        val service = ApiServiceFactory.createService(
            baseUrl,
            certificatePinHash,
            pinsEnabled,
            authenticator,
            buildInterceptors(deviceDetails)
        )
        return MobileAPIClient(service, tokenContainer)
    }

    fun createAcquisitionClient(
        baseUrl: String,
        certificatePinHash: String,
        pinsEnabled: Boolean,
        authenticator: Authenticator?,
        deviceDetails: DeviceDetails,
        host: String?
    ): AcquisitionAPIClient {
        val service = AcquisitionRetrofitFactory.createAcquisitionService(
            baseUrl,
            certificatePinHash,
            pinsEnabled,
            authenticator,
            buildInterceptors(deviceDetails)
        )
        return AcquisitionAPIClient(service)
    }

    fun createOpenMobileClient(baseUrl: String): OpenMobileApiClient {
        val service = RetrofitServiceFactory.createService(baseUrl)
        return OpenMobileApiClient(service)
    }

    /**
     * Rebuilds the request with device headers and passes it on with chain.proceed; the brand is
     * lowercased with Locale.UK so, for example, "Samsung" is sent as "samsung" whatever the
     * device locale.
     */
    private fun applyDefaultHeaders(
        deviceDetails: DeviceDetails,
        chain: Interceptor.Chain
    ): Response {
        val request = chain.request()
        val updatedRequest = request.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("X-App-Version", deviceDetails.appVersionName)
            .addHeader("X-App-DeviceModel", deviceDetails.deviceModel)
            .addHeader("X-App-DeviceVersion", deviceDetails.osVersion)
            .addHeader("X-App-DeviceId", deviceDetails.deviceId)
            .addHeader("X-App-Brand", deviceDetails.brand.lowercase(Locale.UK))
            .build()
        return chain.proceed(updatedRequest)
    }

    fun createMobileClientStub(
        baseUrl: String,
        certificatePinHash: String,
        pinsEnabled: Boolean,
        authenticator: Authenticator,
        deviceDetails: DeviceDetails,
        tokenContainer: TokenContainer,
        host: String?
    ): MobileAPIClient? = null

    fun createAcquisitionClientStub(
        baseUrl: String,
        certificatePinHash: String,
        pinsEnabled: Boolean,
        authenticator: Authenticator?,
        deviceDetails: DeviceDetails,
        host: String?
    ): AcquisitionAPIClient? = null
}

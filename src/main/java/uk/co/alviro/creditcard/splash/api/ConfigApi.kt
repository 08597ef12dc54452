/*
 * Retrofit declaration of the discovery GET request, which sends eight device and app details as
 * query parameters and emits one ResponseWrapper holding a ConfigResponse.
 */
package uk.co.alviro.creditcard.splash.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import uk.co.alviro.creditcard.app.api.ResponseWrapper

interface ConfigApi {
    /**
     * Each argument becomes the query parameter named in its annotation, in the order listed.
     */
    @GET("discovery")
    fun fetchConfig(
            @Query("HardwareId") hardwareId: String,
            @Query("OsVariant") osVariant: String,
            @Query("OsVersion") osVersion: String,
            @Query("AppBuildVersion") appBuildVersion: String,
            @Query("AppReleaseVersion") appReleaseVersion: String,
            @Query("DeviceModel") deviceModel: String,
            @Query("Display") display: String,
            @Query("Brand") brand: String
    ): Single<ResponseWrapper<ConfigResponse>>
}

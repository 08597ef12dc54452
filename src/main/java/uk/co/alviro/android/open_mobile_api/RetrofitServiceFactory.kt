/*
 * Builds a Retrofit client for the Open Mobile API. It uses an OkHttp client with 30-second
 * connect, write, read and whole-call timeouts, adds any interceptors the caller passes, converts
 * JSON with Moshi and exposes the service interface that declares the retailers GET.
 */
package uk.co.alviro.android.open_mobile_api

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.converter.moshi.MoshiConverterFactory

import uk.co.alviro.android.dataclasses.ContentRetailer

/**
 * OMAPI retrofit service factory
 */
object RetrofitServiceFactory {

    fun createService(
        baseUrl: String,
        interceptors: List<Interceptor>? = null
    ): OpenMobileApiService {
        val okhttpClientBuilder = OkHttpClient.Builder().run {
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            callTimeout(30, TimeUnit.SECONDS)
        }
        // Interceptors are added in list order, and a null list adds none.
        interceptors?.forEach {
            okhttpClientBuilder.addInterceptor(it)
        }

        // Relative paths such as content/retailers resolve against this base URL, and Retrofit
        // requires the base URL to end with a slash.
        return Retrofit.Builder().client(okhttpClientBuilder.build())
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(OpenMobileApiService::class.java)
    }

    interface OpenMobileApiService {

        @GET("content/retailers")
        suspend fun getContentRetailers(): Response<List<ContentRetailer>>

    }

}

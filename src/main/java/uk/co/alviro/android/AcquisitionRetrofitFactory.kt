/*
 * Builds a Retrofit client for the applicant acquisition API and declares its endpoints.
 * createAcquisitionService puts a PinnedSocketFactory into OkHttp, so TLS uses either the pin
 * check or the platform's default trust depending on pinsEnabled, then adds 30-second timeouts, an
 * optional authenticator and any given interceptors. Bodies go out and come back as raw strings
 * through the scalars converter, so callers build and parse the JSON themselves. Most endpoints
 * take an Authorization and an X-Correlation-ID header; login and createApplicant send only the
 * correlation ID.
 */
package uk.co.alviro.android

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

object AcquisitionRetrofitFactory {
    fun createAcquisitionService(
        baseUrl: String,
        certificatePinHash: String,
        pinsEnabled: Boolean,
        authenticator: Authenticator?,
        apiInterceptors: List<Interceptor>?
    ): AcquisitionApi {

        // One factory supplies both the socket factory and its trust manager, and OkHttp needs
        // that matching pair to verify server chains.
        val factory = PinnedSocketFactory(certificatePinHash, pinsEnabled)

        // callTimeout caps the whole call at 30 seconds, so a slow exchange can fail even when no
        // single connect, read or write step passes its own limit; the authenticator is set only
        // when non-null.
        val okHttpClient = OkHttpClient.Builder()
            .sslSocketFactory(
                factory.socketFactory,
                factory.getTrustManager()
            )
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .apply { authenticator?.let { authenticator(it) } }

        // Interceptors are added in list order, so the first one sees the request first; a null
        // list adds none.
        apiInterceptors?.forEach { okHttpClient.addInterceptor(it) }

        // Only the scalars converter is registered, so String bodies are sent as they are and
        // String responses come back unparsed; getDocument's ResponseBody uses Retrofit's built-in
        // handling.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient.build())
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

        return retrofit.create(AcquisitionApi::class.java)
    }
    /**
     * Each method returns the raw Response, so HTTP error codes arrive as values to inspect rather
     * than as thrown exceptions.
     */
    interface AcquisitionApi {

        /**
         * Only the correlation ID travels as a header here; everything else is in the JSON body
         * string.
         */
        @Headers("Content-Type: application/json")
        @POST("applicant/login")
        suspend fun login(
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>


        /**
         * Sends no request body, only the two headers.
         */
        @Headers("Content-Type: application/json")
        @POST("applicant/quote")
        suspend fun getQuote(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String
        ): Response<String>

        /**
         * Retrofit leaves out a header whose value is null, so a null fcmToken simply omits
         * X-App-FCMToken.
         */
        @Headers("Content-Type: application/json")
        @POST("applicant/board")
        suspend fun updateBoard(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Header("X-App-FCMToken")                   fcmToken: String?,
            @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("applicant/register")
        suspend fun registerApplicant(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>

        /**
         * PATCH on the bare applicant path, while createApplicant POSTs to the same path without a
         * token.
         */
        @Headers("Content-Type: application/json")
        @PATCH("applicant")
        suspend fun updateApplicant(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>

        /**
         * Unlike its neighbours, this declares no Content-Type header and sends no body.
         */
        @POST("applicant/validatecontact")
        suspend fun validateContact(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String
        ): Response<String>

        /**
         * Retrofit URL-encodes both path values; the caller should close the returned ResponseBody
         * once read.
         */
        @GET("applicant/document/{document}/{type}")
        suspend fun getDocument(
            @Header("Authorization")                     token: String,
            @Header("X-Correlation-ID")                  correlationID: String,
            @Path("document")                     document: String,
            @Path("type")                         type: String
        ): Response<ResponseBody>

        @Headers("Content-Type: application/json")
        @POST("applicant/apply")
        suspend fun apply(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>


        /**
         * Same endpoint, headers and body as refreshToken below, declared without suspend; the
         * Authorization header carries securePartTwo rather than the usual token.
         */
        @Headers("Content-Type: application/json")
        @POST("refreshtoken")
        fun refreshTokenSync(
            @Header("Authorization")                    securePartTwo: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>

        /**
         * addressLookup and getAddress take identical parameters and differ only in endpoint path.
         */
        @Headers("Content-Type: application/json")
        @POST("addresslookup")
        suspend fun addressLookup(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("getaddress")
        suspend fun getAddress(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>

        /**
         * Has no Authorization header, like login, so it can be called before any token is held.
         */
        @Headers("Content-Type: application/json")
        @POST("applicant")
        suspend fun createApplicant(
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("sendpennydropcode")
        suspend fun sendPennyDropCode(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("validatepennydropcode")
        suspend fun validatePennyDropCode(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>

        /**
         * Takes no body, whereas verifySmsCodeForAml posts a JSON body with the same two headers.
         */
        @Headers("Content-Type: application/json")
        @POST("requestsmscodeforaml")
        suspend fun requestSmsCodeForAml(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("verifysmscodeforaml")
        suspend fun verifySmsCodeForAml(
            @Header("Authorization")                    token: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>

        @Headers("Content-Type: application/json")
        @POST("refreshtoken")
        suspend fun refreshToken(
            @Header("Authorization")                    securePartTwo: String,
            @Header("X-Correlation-ID")                 correlationID: String,
            @Body requestBody: String
        ): Response<String>
    }
}

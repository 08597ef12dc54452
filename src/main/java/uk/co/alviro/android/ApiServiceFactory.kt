/*
 * Builds a Retrofit client for the app's backend and declares the endpoints it can call.
 * createService assembles an OkHttpClient from a PinnedSocketFactory, fixed 30-second timeouts, an
 * optional authenticator and optional interceptors. It then hands that client to Retrofit with
 * only the scalars converter, so request bodies and responses are plain Strings that callers
 * serialise and parse themselves. ApiService maps each method to a path relative to the base URL,
 * and most methods take the Authorization header value as an argument. The factory keeps no state
 * between calls; callers use only the returned proxy.
 */
package uk.co.alviro.android

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit.SECONDS

/**
 * Holds no fields, so each createService call is independent of every other and of any earlier
 * client it built.
 */
object ApiServiceFactory {
  /**
   * Returns a new ApiService backed by a freshly built OkHttpClient, which has its own connection
   * pool and dispatcher, so callers should keep and reuse the returned service rather than call
   * this per request. A null authenticator or a null interceptor list simply leaves that feature
   * out.
   */
  fun createService(
      baseUrl: String,
      certificatePinHash: String,
      pinningEnabled: Boolean,
      authenticator: Authenticator?,
      tokenInterceptor: List<Interceptor>? = null,
  ): ApiService {
    // The socket factory and the trust manager given to OkHttp both come from this one
    // PinnedSocketFactory, built from the pin hash and the enabled flag, so every connection this
    // client opens goes through it, fetchUrl included.
    val appSockeyFactory = PinnedSocketFactory(certificatePinHash, pinningEnabled)
    // The builder stays unbuilt so the optional authenticator and interceptors can be added below
    // before build() runs in the Retrofit chain. callTimeout spans the whole call, including
    // connecting, writing, reading and any retry the authenticator triggers, so a call can fail at
    // 30 seconds even when no single phase reaches its own 30-second limit.
    val okHttpClient =
        OkHttpClient.Builder()
            .sslSocketFactory(appSockeyFactory.socketFactory, appSockeyFactory.getTrustManager())
            .connectTimeout(30, SECONDS)
            .writeTimeout(30, SECONDS)
            .readTimeout(30, SECONDS)
            .callTimeout(30, SECONDS)
    // OkHttp consults the authenticator when a response is 401. If it returns a request, that
    // request is sent instead; if it returns null, the 401 reaches the caller as an ordinary
    // non-2xx Response.
    if (authenticator != null) okHttpClient.authenticator(authenticator)
    // Interceptors are added as application interceptors in list order, so the first one in the
    // list sees each request first and each response last; an empty list adds nothing.
    if (tokenInterceptor != null) {
      tokenInterceptor.forEach { okHttpClient.addInterceptor(interceptor = it) }
    }

    // When baseUrl has a path it must end with a slash, or Retrofit.Builder throws
    // IllegalArgumentException. Endpoint paths have no leading slash, so they append to that path:
    // a base path of /api/ turns discovery into /api/discovery, whereas a leading slash would drop
    // /api/. The scalars converter writes String bodies as text/plain, and a method's @Headers
    // Content-Type replaces that type on the body.
    return Retrofit.Builder()
        .client(okHttpClient.build())
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .build()
        .create(ApiService::class.java)
  }

  /**
   * Every method returns Response<String> (refreshTokenBlocking a Call of it), so Retrofit returns
   * non-2xx responses instead of throwing and callers must check the status. Network failures
   * still throw IOException.
   */
  interface ApiService {
    /**
     * Each argument becomes a URL-encoded query parameter, added in the declared order; all are
     * non-null Strings, so none is ever dropped. No Authorization argument is taken.
     */
    @GET("discovery")
    suspend fun getDiscovery(
        @Query("hardwareId") hardwareId: String,
        @Query("osVariant") osVariant: String,
        @Query("osVersion") osVersion: String,
        @Query("appBuildVersion") appBuildVersion: String,
        @Query("appReleaseVersion") appReleaseVersion: String,
        @Query("deviceModel") deviceModel: String,
        @Query("display") display: String,
        @Query("brand") brand: String
    ): Response<String>

    /**
     * The platform goes in a custom header and the payload version in the query, with no
     * Authorization argument. On this and the other GETs, the Content-Type header is sent even
     * though there is no body.
     */
    @GET("features/getmobilefeatures")
    @Headers("Content-Type: application/json")
    suspend fun getMobileFeatures(
        @Header("X-App-DevicePlatform") devicePlatform: String,
        @Query("payloadversion") payloadVersion: String
    ): Response<String>

    @GET("features/getfeatures")
    @Headers("Content-Type: application/json")
    suspend fun getFeatures(
        @Header("Authorization") authorization: String
    ): Response<String>

    /**
     * This and the two token sign-ins below send the FCM token in X-App-FCMToken alongside
     * Authorization, with a JSON body the caller has already serialised.
     */
    @Headers("Content-Type: application/json")
    @POST("signinbiometric")
    suspend fun signInBiometric(
        @Header("Authorization") authorization: String,
        @Header("X-App-FCMToken") fcmToken: String,
        @Body request: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("signinbytokenpasscode")
    suspend fun signInByTokenPasscode(
        @Header("Authorization") authorization: String,
        @Header("X-App-FCMToken") fcmToken: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("signinbypasscodeotptoken")
    suspend fun signInByPasscodeOtpToken(
        @Header("Authorization") authorization: String,
        @Header("X-App-FCMToken") fcmToken: String,
        @Body body: String
    ): Response<String>

    /**
     * Unlike the other sign-in calls, it takes no Authorization argument, and everything travels
     * in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("signinbyusernamepassword")
    suspend fun signInByUsernamePassword(@Body body: String): Response<String>

    /**
     * Shares its path and body with refreshTokenBlocking, so a change to either endpoint has to be
     * made to both.
     */
    @Headers("Content-Type: application/json")
    @POST("refreshtoken")
    suspend fun refreshToken(@Body body: String): Response<String>

    /**
     * This hits the same endpoint as refreshToken but does not suspend. Its Call's execute() runs
     * it synchronously on the calling thread, so it fits callbacks that cannot suspend and must be
     * kept off the Android main thread.
     */
    @Headers("Content-Type: application/json")
    @POST("refreshtoken")
    fun refreshTokenBlocking(@Body body: String): Call<String>

    @Headers("Content-Type: application/json")
    @POST("devicebinding/validate")
    suspend fun validateDeviceBinding(
        @Header("Authorization") authorization: String,
        @Body request: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("answerpasscodechallengestepup")
    suspend fun answerPasscodeChallengeStepUp(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("authorizationcode")
    suspend fun createAuthorizationCode(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    /**
     * sessionId is URL-encoded into one path segment, so a slash in it is sent as %2F instead of
     * adding a segment; getCreditViewUrl treats page the same way.
     */
    @GET("payments/sessions/{sessionId}")
    @Headers("Content-Type: application/json")
    suspend fun getPaymentSession(
        @Header("Authorization") authorization: String,
        @Path("sessionId") sessionId: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("payments")
    suspend fun createPayment(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    /**
     * Same path as getAuthorisations; only the HTTP method, PATCH here and GET there, selects the
     * operation.
     */
    @Headers("Content-Type: application/json")
    @PATCH("transactions/authorisations")
    suspend fun updateTransactionAuthorisations(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @GET("account/fulldetails")
    suspend fun getFullAccountDetails(
        @Header("Authorization") authorization: String
    ): Response<String>

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("idtokenbyauthorizationcode")
    suspend fun getIdTokenByAuthorizationCode(
        @Header("Authorization") authorization: String,
        @Field("code") code: String
    ): Response<String>

    @GET("account/details")
    suspend fun getAccountDetails(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("account/cvv")
    suspend fun getCvv(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("account/getandroidopc")
    suspend fun getAndroidOpc(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("account/accountsummarydetailed")
    suspend fun getAccountSummaryDetailed(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("device/updatebiometricfailure")
    suspend fun updateBiometricFailure(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("device/updatebiometricfailurestepup")
    suspend fun updateBiometricFailureStepUp(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("device/createdevice")
    suspend fun createDevice(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("otp/send")
    suspend fun sendOtp(
        @Header("Authorization") authorization: String,
        @Body request: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("otp/resend")
    suspend fun resendOtp(
        @Header("Authorization") authorization: String,
        @Body request: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("devicebinding/generate")
    suspend fun generateDeviceBinding(
        @Header("Authorization") authorization: String,
        @Body request: String
    ): Response<String>

    @GET("getpasscodedigits")
    suspend fun getPasscodeDigits(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("getpasscodechallengestepup")
    suspend fun getPasscodeChallengeStepUp(
        @Header("Authorization") authorization: String
    ): Response<String>

    /**
     * Here the body comes before the Authorization value. Both are Strings, so swapped arguments
     * still compile and send the token as the body.
     */
    @POST("pdfstatements/getstatement")
    @Headers("Content-Type: application/json")
    suspend fun getStatement(
        @Body request: String,
        @Header("Authorization") authorization: String
    ): Response<String>

    /**
     * authorization is nullable: when it is null, Retrofit leaves the Authorization header out
     * rather than sending an empty one.
     */
    @Headers("Content-Type: application/json")
    @POST("dalsalio/sendrequest")
    suspend fun sendDalsaLioRequest(
        @Header("Authorization") authorization: String?,
        @Body body: String
    ): Response<String>

    /**
     * The filter flags are fixed in the path's query string. getNotifications asks for banners
     * only, getAllNotifications for both, and this one for interstitials only.
     */
    @GET("notification?interstitial=true&banner=false")
    @Headers("Content-Type: application/json")
    suspend fun getInterstitialNotifications(
        @Header("Authorization") authorization: String
    ): Response<String>


    @Headers("Content-Type: application/json")
    @POST("cardsactivation/freezecard")
    suspend fun freezeCard(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("fasterpayments/createpayment")
    suspend fun createFasterPayment(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    /**
     * paymentId is sent as a URL-encoded query parameter, not as a path segment.
     */
    @GET("fasterpayments/retrievepaymentstatus")
    @Headers("Content-Type: application/json")
    suspend fun getPaymentStatus(
        @Header("Authorization") authorization: String,
        @Query("paymentId") paymentId: String
    ): Response<String>

    @GET("fasterpayments/getpaymentamounts")
    @Headers("Content-Type: application/json")
    suspend fun getFasterPaymentAmounts(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @PUT("directdebit")
    suspend fun updateDirectDebit(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @PUT("directdebit/updatedirectdebit")
    suspend fun updateDirectDebitAuthorisation(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>


    @Headers("Content-Type: application/json")
    @POST("cardsactivation/unfreezecard")
    suspend fun unfreezeCard(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @GET("credithistory/getcreditsummary")
    @Headers("Content-Type: application/json")
    suspend fun getCreditSummary(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("credithistory/getuserregistration")
    @Headers("Content-Type: application/json")
    suspend fun getCreditHistoryRegistration(
        @Header("Authorization") authorization: String
    ): Response<String>

    /**
     * DELETE with no body, so the declared Content-Type goes out as a plain header.
     */
    @DELETE("directdebit/cancel")
    @Headers("Content-Type: application/json")
    suspend fun cancelDirectDebit(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("cardsloststolen/getcardstoreportlostandstolen")
    @Headers("Content-Type: application/json")
    suspend fun getCardsToReportLostOrStolen(
        @Header("Authorization") authorization: String
    ): Response<String>

    /**
     * Body first, then Authorization, as in getStatement; getInboxAttachment follows the same
     * order.
     */
    @Headers("Content-Type: application/json")
    @POST("cardsloststolen/reportcardloststolen")
    suspend fun reportCardLostOrStolen(
        @Body body: String,
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @PATCH("inbox/markmessageasread")
    suspend fun markMessageAsRead(
        @Header("Authorization") authorization: String,
        @Query("documentId") documentId: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("inbox/getattachment")
    suspend fun getInboxAttachment(
        @Body body: String,
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("inbox/messages")
    @Headers("Content-Type: application/json")
    suspend fun getInboxMessages(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("account/setspendcap")
    suspend fun setSpendCap(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @GET("notification?interstitial=false&banner=true")
    @Headers("Content-Type: application/json")
    suspend fun getNotifications(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("notification?interstitial=true&banner=true")
    @Headers("Content-Type: application/json")
    suspend fun getAllNotifications(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("notification/dismiss")
    suspend fun dismissNotification(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @GET("credithistory/creditviewurl/{page}")
    @Headers("Content-Type: application/json")
    suspend fun getCreditViewUrl(
        @Header("Authorization") authorization: String,
        @Path("page") page: String
    ): Response<String>

    @GET("welcomeportal/checkwelcomescreenstatus")
    @Headers("Content-Type: application/json")
    suspend fun checkWelcomeScreenStatus(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @PUT("welcomeportal/updatewelcomescreenstatus")
    suspend fun updateWelcomeScreenStatus(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @GET("accountsetup/getwidgetsprogress")
    @Headers("Content-Type: application/json")
    suspend fun getAccountSetupWidgetsProgress(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("welcomeportal/getwidgetsprogress")
    @Headers("Content-Type: application/json")
    suspend fun getWelcomeWidgetsProgress(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @PUT("welcomeportal/updatesinglewidgetprogress")
    suspend fun updateSingleWidgetProgress(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("welcomeportal/updateemail")
    suspend fun updateEmail(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("welcomeportal/updatephonenumber")
    suspend fun updatePhoneNumber(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("credithistory/registernewuser")
    suspend fun registerCreditHistoryUser(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("credithistory/unregisteruser")
    suspend fun unregisterCreditHistoryUser(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("credithistory/updateuserregistration")
    suspend fun updateCreditHistoryRegistration(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @GET("transactions/unstatemented")
    @Headers("Content-Type: application/json")
    suspend fun getUnstatementedTransactions(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("statements/{occurenceId}/transactions")
    @Headers("Content-Type: application/json")
    suspend fun getStatementTransactions(
        @Path("occurenceId") occurenceId: String,
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("statements/{statementId}/overview")
    @Headers("Content-Type: application/json")
    suspend fun getStatementOverview(
        @Path("statementId") statementId: String,
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("statements/statementdates")
    @Headers("Content-Type: application/json")
    suspend fun getStatementDates(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("transactions/authorisations")
    @Headers("Content-Type: application/json")
    suspend fun getAuthorisations(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("preference/getmarketingpref")
    suspend fun getMarketingPreference(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("preference/updatemarketingpref")
    suspend fun updateMarketingPreference(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    /**
     * Takes no Authorization argument, so only the body identifies the request.
     */
    @Headers("Content-Type: application/json")
    @POST("verifyusername")
    suspend fun verifyUsername(
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("directdebit/validatebankdetails")
    suspend fun validateBankDetails(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    /**
     * Sends the FCM token header as the token sign-in calls do, alongside Authorization and a JSON
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("logout")
    suspend fun logout(
        @Header("Authorization") authorization: String,
        @Header("X-App-FCMToken") fcmToken: String,
        @Body body: String
    ): Response<String>

    @GET("preference/getstatementdeliverypref")
    @Headers("Content-Type: application/json")
    suspend fun getStatementDeliveryPreference(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("preference/updatestatementdeliverypref")
    suspend fun updateStatementDeliveryPreference(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @GET("directdebit/directdebitdetails")
    @Headers("Content-Type: application/json")
    suspend fun getDirectDebitDetails(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("cardsactivation/cards")
    @Headers("Content-Type: application/json")
    suspend fun getActivationCards(
        @Header("Authorization") authorization: String
    ): Response<String>

    @GET("cardsactivation/getcardsnumbers")
    @Headers("Content-Type: application/json")
    suspend fun getCardNumbers(
        @Header("Authorization") authorization: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("cardsactivation/activatecards")
    suspend fun activateCards(
        @Header("Authorization") authorization: String,
        @Body body: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST("creditlimitincrease/requestcreditlimitincrease")
    suspend fun requestCreditLimitIncrease(
        @Header("Authorization") authorization: String
    ): Response<String>


    @GET
    @Headers("Content-Type: application/text")
    suspend fun fetchUrl(
        @Url url: String
    ): Response<String>
  }
}

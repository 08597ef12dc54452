/*
 * Declares the Retrofit endpoints of the login flow. Each call returns a one-shot Single of a
 * ResponseWrapper around its reply type. Username-and-password sign-in and token refresh send only
 * a body. The other calls also send an Authorization header, which the establishers build as token
 * type, a space, then the access token.
 */
package uk.co.alviro.creditcard.login.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import uk.co.alviro.creditcard.app.api.ResponseWrapper
import uk.co.alviro.creditcard.messaging.api.ChatAuthCodeRequest
import uk.co.alviro.creditcard.messaging.api.ChatAuthCodeResponse

interface LoginApi {

    /**
     * Takes its request and reply types from the messaging package rather than the login types.
     */
    @POST("authorizationcode")
    fun getAuthorizationCode(
        @Header("Authorization") token: String,
        @Body request: ChatAuthCodeRequest
    ): Single<ResponseWrapper<ChatAuthCodeResponse>>

    @POST("signinbyusernamepassword")
    fun startLogin(@Body request: LoginFirstStepRequest): Single<ResponseWrapper<LoginFirstStepResponse>>

    @POST("signinbytokenpasscode")
    fun sendPasscodeMaskChallenge(
        @Header("Authorization") token: String,
        @Body request: LoginSecondStepRequest
    ): Single<ResponseWrapper<LoginSecondStepResponse>>

    /**
     * This is the only GET call. It sends no body, just the header, and returns the positions and
     * key that the passcode step later sends back.
     */
    @GET("getpasscodedigits")
    fun getPasscodeMaskChallenge(
        @Header("Authorization") token: String
    ): Single<ResponseWrapper<GetPasscodeMaskChallengeResponse>>

    @POST("signinbiometric")
    fun sendBiometric(
        @Header("Authorization") token: String,
        @Body request: LoginBiometricRequest
    ): Single<ResponseWrapper<LoginBiometricResponse>>

    @POST("refreshtoken")
    fun refreshToken(@Body request: RefreshTokenRequest): Single<ResponseWrapper<RefreshTokenResponse>>

    @POST("device/createDevice")
    fun createDevice(
        @Header("Authorization") token: String,
        @Body request: CreateDeviceRequest
    ): Single<ResponseWrapper<CreateDeviceResponse>>
}

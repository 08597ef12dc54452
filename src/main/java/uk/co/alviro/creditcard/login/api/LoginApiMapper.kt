/*
 * Translates between the app's login types and the objects sent to and received from the login
 * service. Outgoing methods copy the client id and secret from Client, the brand name and the
 * caller's input into request objects. Incoming methods turn token responses into a Session whose
 * expiry is an absolute local time, or reduce other responses to a passcode challenge, a flag or a
 * code. The mapper keeps no state, so its methods can be called in any order and as often as
 * needed.
 */
package uk.co.alviro.creditcard.login.api

import org.threeten.bp.LocalDateTime
import uk.co.alviro.creditcard.app.api.Client
import uk.co.alviro.creditcard.app.brand.Brand
import uk.co.alviro.creditcard.login.PasscodeChallenge
import uk.co.alviro.creditcard.login.PasscodeDigit
import uk.co.alviro.creditcard.login.PasscodeMaskChallenge
import uk.co.alviro.creditcard.login.PasscodeMetaInfo
import uk.co.alviro.creditcard.login.Session
import uk.co.alviro.creditcard.messaging.api.ChatAuthCodeRequest
import uk.co.alviro.creditcard.messaging.api.ChatAuthCodeResponse
import javax.inject.Inject

/**
 * Has no fields, so one instance can be shared by every Api* class built in LoginApiModule.
 */
class LoginApiMapper @Inject constructor() {

    fun mapToFirstStepRequest(
        client: Client,
        brand: Brand,
        username: String,
        password: String
    ) = LoginFirstStepRequest(client.id, client.secret, username, password, brand.name)

    /**
     * expiresAt is worked out from the device clock at the moment of mapping and set one second
     * short of the server's lifetime. For example, expiresIn 3600 mapped at 10:00:00 gives
     * 10:59:59.
     */
    fun mapFromFirstStepResponse(
        response: LoginFirstStepResponse
    ) = Session(
        accessToken = response.accessToken,
        expiresAt = LocalDateTime.now().plusSeconds(response.expiresIn - 1L),
        tokenType = response.tokenType,
        refreshToken = response.refreshToken
    )

    /**
     * Splits one response in two: the digit positions the user must enter go into
     * PasscodeMaskChallenge, and the passcode length and indexes key go into PasscodeMetaInfo.
     */
    fun mapFromGetPasscodeResponse(
        maskChallengeResponse: GetPasscodeMaskChallengeResponse
    ) = PasscodeChallenge(
        passcodeMaskChallenge = PasscodeMaskChallenge(
            requiredPasscodeIndexes = maskChallengeResponse.requiredPasscodeIndexes
        ),
        passcodeMetaInfo = PasscodeMetaInfo(
            length = maskChallengeResponse.passcodeLength,
            passcodeIndexesKey = maskChallengeResponse.passcodeIndexesKey
        )
    )

    /**
     * map keeps the order of passcodeDigits and turns each key/value pair into a
     * PasscodeDigitApiObject. The indexes key and deviceId are copied unchanged.
     */
    fun mapToSecondStepRequest(
        client: Client,
        passcodeDigits: List<PasscodeDigit>,
        passcodeIndexesKey: String,
        deviceId: String,
        brand: Brand
    ) = LoginSecondStepRequest(
        clientId = client.id,
        clientSecret = client.secret,
        passcodeDetails = passcodeDigits.map { PasscodeDigitApiObject(it.key, it.value) },
        passcodeIndexesKey = passcodeIndexesKey,
        deviceId = deviceId,
        brand = brand.name
    )

    /**
     * Uses the same expiry rule as mapFromFirstStepResponse, so sessions from either step are
     * timed the same way.
     */
    fun mapFromSecondStepResponse(
        secondStepResponse: LoginSecondStepResponse
    ) = Session(
        accessToken = secondStepResponse.accessToken,
        expiresAt = LocalDateTime.now().plusSeconds(secondStepResponse.expiresIn - 1L),
        tokenType = secondStepResponse.tokenType,
        refreshToken = secondStepResponse.refreshToken
    )

    /**
     * Takes the brand as a plain String, while the other requests take Brand and read its name.
     */
    fun mapToLoginBiometricRequest(deviceId: String, brandName: String) =
        LoginBiometricRequest(deviceId = deviceId, brand = brandName)

    fun mapToRefreshTokenRequest(
        client: Client,
        refreshToken: String
    ) = RefreshTokenRequest(client.id, client.secret, refreshToken)

    /**
     * The Session is built entirely from the response, so the refresh token it returns replaces
     * the one the caller sent.
     */
    fun mapFromRefreshTokenResponse(
        response: RefreshTokenResponse
    ) = Session(
        accessToken = response.accessToken,
        expiresAt = LocalDateTime.now().plusSeconds(response.expiresIn - 1L),
        tokenType = response.tokenType,
        refreshToken = response.refreshToken
    )

    fun mapToCreateDeviceRequest(
        deviceId: String,
        hardwareId: String,
        osVariant: String,
        osVersion: String,
        appBuildVersion: String,
        appReleaseVersion: String,
        deviceModel: String,
        display: String,
        brand: String,
    ) = CreateDeviceRequest(
        deviceId = deviceId,
        hardwareId = hardwareId,
        osVariant = osVariant,
        osVersion = osVersion,
        appBuildVersion = appBuildVersion,
        appReleaseVersion = appReleaseVersion,
        deviceModel = deviceModel,
        display = display,
        brand = brand
        )

    /**
     * Reduces the response to its isSuccessful flag.
     */
    fun mapFromCreateResponse(
        response: CreateDeviceResponse
    ) = response.isSuccessful

    fun mapToAuthorizationCode() = ChatAuthCodeRequest("CHAT_CLIENT_ID_PLACEHOLDER","CHAT_CLIENT_SECRET_PLACEHOLDER")

    /**
     * Reduces the response to its code.
     */
    fun mapFromAuthorizationCodeResponse(
        response: ChatAuthCodeResponse
    ) = response.code
}

/*
 * Declares the authentication calls that the rest of the app uses: sign-in with login parameters,
 * a passcode, a passcode plus a one-time code, or biometrics; step-up passcode challenges; device
 * creation and binding; and session and chat tokens.
 */
package uk.co.alviro.creditcard.core.repo

import app.auth.model.ChatAuthPayload
import app.auth.model.LoginParams
import app.auth.model.PasscodeChallenge
import app.auth.model.PasscodePayload
import java.util.HashMap
import uk.co.alviro.android.dataclasses.LogInBackData
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData

/**
 * Sign-in, passcode, one-time code and device binding against the mobile API. hasPasscode,
 * isLoggedIn and refreshSession run without suspending.
 */
interface AuthRepository {
    suspend fun logOutOrion()

    suspend fun login(loginParams: LoginParams): Boolean

    suspend fun getSessionToken(refresh: Boolean): String

    suspend fun bindDevice(organisationId: String, fields: HashMap<String, String>): String

    suspend fun refreshToken(): Boolean

    suspend fun requestOTP(sendOTPRequestData: SendOTPRequestData): SendOTPData

    suspend fun resetData()

    suspend fun signInUsingPasscodeAndOtp(passcodeOtpInput: PasscodeOtpInput): Boolean

    /**
     * The payload's digits and indexKey are what signInPasscodeRequest sends, together with this
     * device's id and brand.
     */
    suspend fun signInPasscode(payload: PasscodePayload): Boolean

    /**
     * Resending returns the same SendOTPData type as requestOTP but takes its own request type.
     */
    suspend fun resendOTP(resendOTPRequestData: ResendOTPRequestData): SendOTPData

    suspend fun getPasscodeChallengeStepUp(): PasscodeChallenge

    fun isLoggedIn(): Boolean

    suspend fun getChatAuthCode(chatAuthPayload: ChatAuthPayload): String

    fun refreshSession()

    fun hasPasscode(): Boolean

    suspend fun getPasscodeDigits(): PasscodeChallenge

    suspend fun signInBiometric(): Boolean

    suspend fun createDeviceForPasscode(): Boolean

    suspend fun deviceBindingValidate(): Boolean

    suspend fun validateUsernameForLogin(username: String): VerifyUsernameResponseData

    /**
     * Unlike the other sign-in calls, answering the step-up challenge returns LogInBackData rather
     * than a Boolean, and it takes the same PasscodePayload type as signInPasscode.
     */
    suspend fun answerPasscodeChallengeStepUp(payload: PasscodePayload): LogInBackData

    suspend fun createDeviceForBiometric(): Boolean
}

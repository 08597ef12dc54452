/*
 * Implements the authentication repository by sending each sign-in, OTP, passcode, biometric and
 * device-binding step to ApiService and turning the raw response into a domain value. Most suspend
 * methods hand an apiCall lambda and a mapping lambda to execute from the Repository base, while
 * the chat code uses executeWithHandler. The token held in ApplicantLocalStore is read for
 * passcode-OTP sign-in, biometric sign-in and revocation. Logout must read that token before the
 * local store is cleared.
 */
package uk.co.alviro.creditcard.core.repo

import app.account.ApiErrorMapper
import app.auth.model.ChatAuthPayload
import app.auth.model.LoginParams
import app.auth.model.PasscodeChallenge
import app.auth.model.PasscodePayload
import app.mapper.ResponseMapper
import kotlinx.coroutines.withContext
import analytics.Analytics
import reporting.ErrorReporting
import app.eventlog.EventLogger
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest
import uk.co.alviro.android.dataclasses.LogInBackData
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import app.resources2.Dispatchers

/**
 * connectionClient and modelMapper are internal so same-module code can reach them; the last five
 * constructor arguments only feed the Repository base.
 */
class AuthRepositoryImp(
    internal val connectionClient: ApiService,
    internal val modelMapper: ResponseMapper,
    private val database: ApplicantLocalStore,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
) : AuthRepository, Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers) {

    override suspend fun logOutOrion() {
        // Read the token before the local logout clears it, then revoke it remotely
        val previousToken = database.loadStoredToken()
        database.logout()
        // This call runs outside execute, so an exception from connectionClient.logout reaches the
        // caller after the local logout has already happened.
        withContext(kotlinx.coroutines.Dispatchers.IO) { revokeToken(previousToken) }
    }

    /**
     * The credentials join the device brand from getDeviceDetails with the given username and
     * password; LoginResult turns the signIn response into the Boolean.
     */
    override suspend fun login(loginParams: LoginParams): Boolean = execute(apiCall = {
        val userCredentials:UserCredentials =
            UserCredentials(
                brand = connectionClient.getDeviceDetails().brand,
                username = loginParams.username,
                password = loginParams.password)
        connectionClient.signIn(userCredentials)

    }) {
        LoginResult(it)
    }

    /**
     * Used by resetData, signInUsingPasscodeAndOtp and signInBiometric.
     */
    internal suspend fun getToken(): String {
        return database.loadStoredToken()
    }

    /**
     * This goes straight to the client without execute, so errors are not mapped, and refresh is
     * passed through unchanged.
     */
    override suspend fun getSessionToken(refresh: Boolean): String {
        return connectionClient.webViewAuthorizationHeader(refresh)
    }

    /**
     * Note the argument order: bindDeviceRequest takes fields first and organisationId second.
     */
    override suspend fun bindDevice(organisationId: String, fields: HashMap<String, String>): String {
        return execute(apiCall = {
            bindDeviceRequest(fields, organisationId)
        }) { BindDeviceUniqueIdMapper(it) }
    }

    override suspend fun refreshToken(): Boolean {
        return execute(apiCall = {
            connectionClient.refreshSecondStepToken()
        }) {   RefreshTokenResult(it) }
    }

    override suspend fun requestOTP(sendOTPRequestData: SendOTPRequestData): SendOTPData = execute(apiCall = {
        connectionClient.requestOTP(sendOTPRequestData)
    }) {
        SendOTPMapper(it)
    }

    /**
     * This revokes the stored token remotely but leaves the local store as it is, unlike
     * logOutOrion, and it runs on the caller's dispatcher.
     */
    override suspend fun resetData() {
        revokeToken(getToken())
    }

    /**
     * This is public and not wrapped in execute, so failures from connectionClient.logout
     * propagate unmapped.
     */
    suspend fun revokeToken(token:String){
        connectionClient.logout(token)
    }

    /**
     * The stored token is read inside apiCall, so each time execute runs the call it uses the
     * token stored at that moment.
     */
    override suspend fun signInUsingPasscodeAndOtp(passcodeOtpInput: PasscodeOtpInput): Boolean = execute(apiCall = {
        val token = getToken()
            connectionClient.signInByPasscodeOtpToken(token, passcodeOtpInput)
    }) {
        SignInUsingPasscodeAndOtpResult(it)
    }

    override suspend fun signInPasscode(payload: PasscodePayload): Boolean = execute(apiCall = {
        signInPasscodeRequest(payload)
    }) {
        SignInPasscodeResult(it)
    }

    override suspend fun resendOTP(resendOTPRequestData:ResendOTPRequestData): SendOTPData = execute(apiCall = {
        connectionClient.resendOTP(resendOTPRequestData)
    }) {
        ResendOTPMapper(it)
    }

    /**
     * This shares mapPasscodeChallenge with getPasscodeDigits, so both return the same
     * PasscodeChallenge shape.
     */
    override suspend fun getPasscodeChallengeStepUp(): PasscodeChallenge = execute(apiCall = {
        connectionClient.getPasscodeChallengeStepUp()
    }) { modelMapper.mapPasscodeChallenge(it) }

    override fun isLoggedIn(): Boolean {
        return connectionClient.isBiometricEnabled()
    }

    /**
     * The first argument to executeWithHandler is an empty lambda; only clientId and secret from
     * the payload go into the request.
     */
    override suspend fun getChatAuthCode(chatAuthPayload: ChatAuthPayload): String = executeWithHandler({ }, {
        val chatAuthCodeRequest =
            ChatAuthCodeRequest(chatAuthPayload.clientId, chatAuthPayload.secret)
        connectionClient.getChatAuthorizationCode(chatAuthCodeRequest)
    }) {
        ChatAuthCodeMapper(it)
    }

    /**
     * This synchronously clears the client's session and makes no call through execute.
     */
    override fun refreshSession() {
        connectionClient.clearSession()
    }

    override fun hasPasscode(): Boolean {
        return connectionClient.isLoggedIn()
    }

    /**
     * This differs from getPasscodeChallengeStepUp only in the endpoint it calls.
     */
    override suspend fun getPasscodeDigits(): PasscodeChallenge = execute(apiCall = {
        connectionClient.getPasscodeDigits()
    }) { modelMapper.mapPasscodeChallenge(it) }

    override suspend fun signInBiometric(): Boolean = execute(apiCall = {
        val token = getToken()
        connectionClient.signInBiometric(token)
    }) {
        SignInBiometricResult(it)
    }

    override suspend fun createDeviceForPasscode(): Boolean = execute(apiCall = {
        connectionClient.createDeviceForPasscode()
    }) {
        CreateDeviceForPasscodeResult(it)
    }

    override suspend fun deviceBindingValidate(): Boolean = execute(apiCall = {
        connectionClient.deviceBindingValidate()
    }) {
        DeviceBindingValidateMapper(it)
    }

    override suspend fun validateUsernameForLogin(username: String): VerifyUsernameResponseData = execute(apiCall = {
        connectionClient.validateUsernameForLogin(username)
    }) {
        modelMapper.mapVerifyUsername(it)
    }

    /**
     * Unlike signInPasscode, this maps the answer to LogInBackData instead of a Boolean.
     */
    override suspend fun answerPasscodeChallengeStepUp(payload: PasscodePayload): LogInBackData  = execute(apiCall = {
        answerPasscodeChallengeStepUpRequest(payload)
    }) {
        LogInBackDataMapper(it)
    }

    /**
     * This is the biometric counterpart of createDeviceForPasscode, mapped by
     * CreateDeviceForBiometricResult.
     */
    override suspend fun createDeviceForBiometric(): Boolean = execute(apiCall = {
        connectionClient.createDeviceForBiometric()
    }) {
        CreateDeviceForBiometricResult(it)
    }
}

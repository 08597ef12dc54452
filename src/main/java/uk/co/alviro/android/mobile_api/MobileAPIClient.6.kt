package uk.co.alviro.android.mobile_api

import app.auth.TokenContainer
import app.auth.TokenUtils
import javax.inject.Inject
import uk.co.alviro.android.ApiServiceFactory
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BiometricInput
import uk.co.alviro.android.dataclasses.BiometricResponse
import uk.co.alviro.android.dataclasses.CancelDirectDebitResponse
import uk.co.alviro.android.dataclasses.CreditLimitData
import uk.co.alviro.android.dataclasses.DeviceBindingValidateResponse
import uk.co.alviro.android.dataclasses.DeviceValidateData
import uk.co.alviro.android.dataclasses.OtpResponseBody
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.ResendOTPResponse
import uk.co.alviro.android.dataclasses.Session
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.SignInOtpResponse
import uk.co.alviro.android.dataclasses.SignInResponse
import uk.co.alviro.android.dataclasses.SpendingCapResponseWrapper
import uk.co.alviro.android.dataclasses.UserCredentials
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationResponse
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationWrapper
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationRequest
import uk.co.alviro.android.dataclasses.notifications.DismissNotificationResponse

/**
 * Each call serialises its request object with the shared JsonSerializer, sends the session's
 * authorization header where one is needed, and wraps the reply in an APIResponse. Only the three
 * sign-in methods write to tokenStore.
 */
class MobileAPIClient @Inject constructor(
    private val apiService: ApiServiceFactory.ApiService,
    private val tokenStore: TokenContainer
) : MobileApi {

    override suspend fun alveRioUpdateUserRegistration(
        session: Session,
        registrationData: AlveRioUpdateUserRegistrationResponse
    ): APIResponse =
        parseTypedResponse<AlveRioUpdateUserRegistrationWrapper>(
            apiService.updateCreditHistoryRegistration(
                token = session.authorizationHeader(),
                json = JsonSerializer.instance.toJson(registrationData)
            )
        )


    override suspend fun resendOTP(session: Session, resendOTPData: ResendOTPRequestData): APIResponse =
        parseTypedResponse<ResendOTPResponse>(
            apiService.resendOtp(
                session.authorizationHeader(),
                json = JsonSerializer.instance.toJson(resendOTPData)
            )
        )


    override suspend fun creditLimitIncreases(session: Session): APIResponse =
        apiService.requestCreditLimitIncrease(session.authorizationHeader())
            .parseResponse<CreditLimitData>()


    override suspend fun setSpendingCap(session: Session, setSpendCapRequest: SetSpendCapRequest): APIResponse =
            parseTypedResponse<SpendingCapResponseWrapper>(apiService.setSpendCap(session.authorizationHeader(),json = JsonSerializer.instance.toJson(setSpendCapRequest)))


    override suspend fun deleteDirectDebit(session: Session): APIResponse =
        parseTypedResponse<CancelDirectDebitResponse>(apiService.cancelDirectDebit(session.authorizationHeader()))

    // On success the returned session's access token is handed to the token store
    override suspend fun signIn(userCredentials: UserCredentials): APIResponse =
            parseTypedResponse<SignInResponse>(apiService.signInByUsernamePassword(json = JsonSerializer.instance.toJson(userCredentials))).also {
                // The token store is written only after a successful response, so a failed sign-in
                // keeps whatever token was stored before.
                if (it.isSuccessful()) {
                    // The cast requires the response data to be a Session or null; null data
                    // passes a null token on, and any other type throws ClassCastException.
                    TokenUtils.applyToken((it.data as Session?)?.accessToken, tokenStore)
                }
            }

    override suspend fun deviceBindingValidate(session: Session,validateData: DeviceValidateData): APIResponse =
        parseTypedResponse<DeviceBindingValidateResponse>(
            apiService.validateDeviceBinding(
                session.authorizationHeader(),
                json = JsonSerializer.instance.toJson(validateData)))

    override suspend fun signInBiometric(
        session: Session,
        deviceId: String,
        userPublicKey: String,
        signature: String
    ): APIResponse =
        parseTypedResponse<BiometricResponse>(
            apiService.signInBiometric(
                token = session.authorizationHeader(), deviceId,
                json = JsonSerializer.instance.toJson(BiometricInput(userPublicKey, signature))
            )).also {
                if (it.isSuccessful()) {
                    // Unlike the other sign-in calls, this stores the access token of the session
                    // passed in, not one read from the response body, and only when the call
                    // succeeds.
                    TokenUtils.applyToken(session.accessToken, tokenStore)
                }
            }

    override suspend fun dismissNotification(session: Session, body: DismissNotificationRequest): APIResponse =
        parseTypedResponse<DismissNotificationResponse>(
            apiService.dismissNotification(token = session.authorizationHeader(),
                json = JsonSerializer.instance.toJson(body)))


    override suspend fun signInByPasscodeOtpToken(session: Session, token: String, accountIdentity: PasscodeOtpInput): APIResponse =
        parseTypedResponse<SignInOtpResponse>(apiService.signInByPasscodeOtpToken(session.authorizationHeader(), token, json = JsonSerializer.instance.toJson(accountIdentity)))
            .also {
                // A failed passcode sign-in leaves the token store untouched.
                if (it.isSuccessful()) {
                    // The token comes from the response's bound token; if the data or its
                    // boundToken is null, a null token is applied. Data of another type throws
                    // ClassCastException.
                    TokenUtils.applyToken((it.data as OtpResponseBody?)?.boundToken?.accessToken, tokenStore)
                }
            }
}

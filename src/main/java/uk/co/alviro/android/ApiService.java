/*
 * Declares the app's backend calls as Kotlin suspend functions seen from Java. Each takes a
 * trailing Continuation and returns Object, which is either the finished result or the coroutine
 * suspension marker, in which case the result arrives later through the continuation. Most resume
 * with APIResponse; clearAcquisitionSession, logout and refreshSession resume with Unit, and
 * webViewAuthorizationHeader with a String. Seven members are ordinary synchronous calls:
 * getDeviceDetails, isLoggedIn, isBiometricEnabled, updateEndpoints, clearCache, clearSession and
 * enableBiometricSession.
 */
package uk.co.alviro.android;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.APIResponse;
import uk.co.alviro.android.dataclasses.ApplicationRequest;
import uk.co.alviro.android.dataclasses.BindDeviceInfo;
import uk.co.alviro.android.dataclasses.BiometricFailureData;
import uk.co.alviro.android.dataclasses.CardActivationRequest;
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest;
import uk.co.alviro.android.dataclasses.ChatAuthCodeRequest;
import uk.co.alviro.android.dataclasses.DeviceDetails;
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest;
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest;
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest;
import uk.co.alviro.android.dataclasses.PartialApplicantData;
import uk.co.alviro.android.dataclasses.PasscodeInput;
import uk.co.alviro.android.dataclasses.PasscodeOtpInput;
import uk.co.alviro.android.dataclasses.PostPaymentRequestData;
import uk.co.alviro.android.dataclasses.ResendOTPRequestData;
import uk.co.alviro.android.dataclasses.SendOTPRequestData;
import uk.co.alviro.android.dataclasses.SetSpendCapRequest;
import uk.co.alviro.android.dataclasses.SingleWidget;
import uk.co.alviro.android.dataclasses.DalsaLioInput;
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData;
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest;
import uk.co.alviro.android.dataclasses.UserCredentials;
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData;
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest;
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage;

/**
 * Extending SessionApi and Logger means any implementation also carries their members.
 * SessionApi's refreshSession(Session) and the suspending refreshSession declared below are
 * separate overloads.
 */
public interface ApiService extends SessionApi, Logger {
    /**
     * From Java, compare the returned Object with the suspension marker before casting it to
     * APIResponse. Only a value other than the marker is the result itself.
     */
    Object getAccountSummary(Continuation<? super APIResponse> continuation);

    /**
     * Takes a raw account number and sort code, whereas signIn takes a UserCredentials object.
     */
    Object sendPenny(String accountNumber, String sortCode, Continuation<? super APIResponse> continuation);

    Object getPasscodeChallengeStepUp(Continuation<? super APIResponse> continuation);

    Object signIn(UserCredentials userCredentials, Continuation<? super APIResponse> continuation);

    Object updateSingleWidget(SingleWidget singleWidget, Continuation<? super APIResponse> continuation);

    Object activateCard(CardActivationRequest cardActivationRequest, Continuation<? super APIResponse> continuation);

    /**
     * updateBiometricFailureStepUp takes the same BiometricFailureData type, so the two calls can't be
     * told apart by argument type.
     */
    Object updateBiometricFailure(BiometricFailureData biometricFailureData, Continuation<? super APIResponse> continuation);

    Object verifyOTPForAML(String id, Continuation<? super APIResponse> continuation);

    Object getAccountFullDetails(Continuation<? super APIResponse> continuation);

    Object getAccountDetails(Continuation<? super APIResponse> continuation);

    Object getPayOnlineAmounts(Continuation<? super APIResponse> continuation);

    Object getBannersInterstitial(Continuation<? super APIResponse> continuation);

    /**
     * Unlike the calls around it, this resumes with a String rather than an APIResponse, so
     * callers cast the result to String. forceRefresh is its only input.
     */
    Object webViewAuthorizationHeader(boolean forceRefresh, Continuation<? super String> continuation);

    /**
     * updateApplicant takes the same PartialApplicantData type.
     */
    Object postApplicant(PartialApplicantData partialApplicantData, Continuation<? super APIResponse> continuation);

    Object getCardNumbers(Continuation<? super APIResponse> continuation);

    Object validateContactDetails(Continuation<? super APIResponse> continuation);

    Object getAddress(String id, Continuation<? super APIResponse> continuation);

    /**
     * Returns DeviceDetails directly, with no Continuation, so callers get it without suspending.
     */
    DeviceDetails getDeviceDetails();

    Object requestOTP(SendOTPRequestData sendOTPRequestData, Continuation<? super APIResponse> continuation);

    Object signInBiometric(String id, Continuation<? super APIResponse> continuation);

    Object getDirectDebit(Continuation<? super APIResponse> continuation);

    Object signBoardAndRegister(String id, Continuation<? super APIResponse> continuation);

    Object getPasscodeDigits(Continuation<? super APIResponse> continuation);

    Object updateStatementDeliveryPreferences(UpdateStatementsDeliveryRequest updateStatementsDeliveryRequest, Continuation<? super APIResponse> continuation);

    boolean isLoggedIn();

    Object alveRioGetCreditViewUrl(AlveRioPage alveRioPage, Continuation<? super APIResponse> continuation);

    /**
     * All five arguments are Strings, in the order: mobile API URL, its certificate pin hash,
     * acquisition API URL, its certificate pin hash, then host. A swapped pair still compiles. It
     * is synchronous and takes no Continuation.
     */
    void updateEndpoints(String mobileApiUrl, String mobileApiCertificatePinHash, String acquisitionApiUrl, String acquisitionApiCertificatePinHash, String host);

    Object alveRioGetCreditSummary(Continuation<? super APIResponse> continuation);

    Object getPDFStatement(String id, Continuation<? super APIResponse> continuation);

    /**
     * Argument order is passcode, then user id. Both are plain Strings, so a swapped call still
     * compiles.
     */
    Object setPasscode(String passcode, String userId, Continuation<? super APIResponse> continuation);

    Object getTransactionsFromStatement(String id, Continuation<? super APIResponse> continuation);

    Object updateWelcomePortalStatus(boolean consent, Continuation<? super APIResponse> continuation);

    Object validateDirectDebit(ValidateDirectDebitData validateDirectDebitData, Continuation<? super APIResponse> continuation);

    Object getMobileFeatures(Continuation<? super APIResponse> continuation);

    Object getOPC(Continuation<? super APIResponse> continuation);

    Object updateEmail(String id, Continuation<? super APIResponse> continuation);

    /**
     * The request type differs from getMarketingPreferences, which takes a
     * MarketingPreferencesRequest, so one request object cannot be passed to both.
     */
    Object updateMarketingPreferences(NotificationPreferencesUpdateRequest notificationPreferencesUpdateRequest, Continuation<? super APIResponse> continuation);

    Object dismissNotification(String id, Continuation<? super APIResponse> continuation);

    Object updateBiometricFailureStepUp(BiometricFailureData biometricFailureData, Continuation<? super APIResponse> continuation);

    Object resendOTP(ResendOTPRequestData resendOTPRequestData, Continuation<? super APIResponse> continuation);

    Object refreshSecondStepToken(Continuation<? super APIResponse> continuation);

    Object getInboxAttachmentFile(InboxAttachmentRequest inboxAttachmentRequest, Continuation<? super APIResponse> continuation);

    Object validateUsernameForLogin(String id, Continuation<? super APIResponse> continuation);

    Object clearAcquisitionSession(Continuation<? super Unit> continuation);

    Object setSpendingCap(SetSpendCapRequest setSpendCapRequest, Continuation<? super APIResponse> continuation);

    Object createDeviceForBiometric(Continuation<? super APIResponse> continuation);

    Object getWelcomeProgress(Continuation<? super APIResponse> continuation);

    Object lookupAddress(String id, Continuation<? super APIResponse> continuation);

    boolean isBiometricEnabled();

    /**
     * The passcode comes first. Both are Strings, so a swapped call still compiles.
     */
    Object applicantLogin(String passcode, String mobileNumber, Continuation<? super APIResponse> continuation);

    Object requestSMSCodeForAML(Continuation<? super APIResponse> continuation);

    /**
     * The passcode comes before the token here, while signInByTokenPasscode and signInByPasscodeOtpToken take the
     * token first.
     */
    Object getDocument(String passcode, String token, Continuation<? super APIResponse> continuation);

    Object getActiveCardList(Continuation<? super APIResponse> continuation);

    Object getPaymentStatus(String id, Continuation<? super APIResponse> continuation);

    Object getStatementDates(Continuation<? super APIResponse> continuation);

    Object verifyPennyDropTransactionCode(String postcode, Continuation<? super APIResponse> continuation);

    /**
     * clearCache and clearSession return nothing, take no Continuation and do not suspend.
     */
    void clearCache();

    void clearSession();

    Object postPayment(PostPaymentRequestData postPaymentRequestData, Continuation<? super APIResponse> continuation);

    Object getPaymentSessionStatus(String id, Continuation<? super APIResponse> continuation);

    Object checkEligibility(Continuation<? super APIResponse> continuation);

    Object dalsaLioLog(DalsaLioInput dalsaLioInput, Continuation<? super APIResponse> continuation);

    Object getStatementOverview(String id, Continuation<? super APIResponse> continuation);

    Object createDeviceForPasscode(Continuation<? super APIResponse> continuation);

    Object bindDevice(BindDeviceInfo bindDeviceInfo, Continuation<? super APIResponse> continuation);

    Object getPendingAuthorisationTransactions(Continuation<? super APIResponse> continuation);

    /**
     * The amount comes before the currency, and both are Strings.
     */
    Object createPayment(String amount, String currency, Continuation<? super APIResponse> continuation);

    /**
     * Like clearAcquisitionSession, this resumes with Unit.
     */
    Object logout(String fcmToken, Continuation<? super Unit> continuation);

    Object deleteDirectDebit(Continuation<? super APIResponse> continuation);

    /**
     * The token String comes first and the passcode travels as a typed PasscodeInput, so the
     * compiler checks argument order here, unlike getDocument's two Strings.
     */
    Object signInByTokenPasscode(String token, PasscodeInput passcodeInput, Continuation<? super APIResponse> continuation);

    Object getInterstitial(Continuation<? super APIResponse> continuation);

    Object verifyPendingAuthorisationTransactions(VerifyPendingAuthorisationTransactionRequest verifyPendingAuthorisationTransactionRequest, Continuation<? super APIResponse> continuation);

    Object getBanners(Continuation<? super APIResponse> continuation);

    Object markMessageAsRead(String id, Continuation<? super APIResponse> continuation);

    Object alveRioRegisterUser(Continuation<? super APIResponse> continuation);

    Object getCVV(Continuation<? super APIResponse> continuation);

    Object getChatAuthorizationCode(ChatAuthCodeRequest chatAuthCodeRequest, Continuation<? super APIResponse> continuation);

    Object updatePhoneNumber(String passcode, Continuation<? super APIResponse> continuation);

    Object alveRioGetUserRegistration(Continuation<? super APIResponse> continuation);

    /**
     * Same shape as signInByTokenPasscode, but the second argument is a PasscodeOtpInput.
     */
    Object signInByPasscodeOtpToken(String token, PasscodeOtpInput passcodeOtpInput, Continuation<? super APIResponse> continuation);

    Object applyForCredit(ApplicationRequest applicationRequest, Continuation<? super APIResponse> continuation);

    Object getMarketingPreferences(MarketingPreferencesRequest marketingPreferencesRequest, Continuation<? super APIResponse> continuation);

    Object getStatementDeliveryPreferences(Continuation<? super APIResponse> continuation);

    Object updateDirectDebit(UpdateDirectDebitData updateDirectDebitData, Continuation<? super APIResponse> continuation);

    Object deviceBindingValidate(Continuation<? super APIResponse> continuation);

    void enableBiometricSession();

    Object getTransactions(Continuation<? super APIResponse> continuation);

    Object answerPasscodeChallengeStepUp(PasscodeInput passcodeInput, Continuation<? super APIResponse> continuation);

    /**
     * freezeCard and unfreezeCard take the same CardFreezeUnfreezeRequest type, so a request
     * passed to the wrong one still compiles.
     */
    Object freezeCard(CardFreezeUnfreezeRequest cardFreezeUnfreezeRequest, Continuation<? super APIResponse> continuation);

    Object updateApplicant(PartialApplicantData partialApplicantData, Continuation<? super APIResponse> continuation);

    Object getWelcomePortalStatus(Continuation<? super APIResponse> continuation);

    /**
     * enabled is a plain boolean. Registering and unregistering are separate calls,
     * alveRioRegisterUser and alveRioUnregisterUser, and both take no arguments.
     */
    Object alveRioUpdateUserRegistration(boolean enabled, Continuation<? super APIResponse> continuation);

    Object getInboxMessages(Continuation<? super APIResponse> continuation);

    Object unfreezeCard(CardFreezeUnfreezeRequest cardFreezeUnfreezeRequest, Continuation<? super APIResponse> continuation);

    Object alveRioUnregisterUser(Continuation<? super APIResponse> continuation);

    /**
     * Overloads SessionApi.refreshSession(Session). This one takes no Session, suspends and
     * resumes with Unit, while the inherited one blocks and returns an APIResponse.
     */
    Object refreshSession(Continuation<? super Unit> continuation);
}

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
 * Methods taking a Continuation are Kotlin suspend functions called from Java. Each returns either
 * its result or the COROUTINE_SUSPENDED marker, and the real value reaches the continuation. Most
 * resume with an APIResponse. Methods without a Continuation run synchronously and return their
 * value directly.
 */
public interface ApiService extends SessionApi, Logger {
    Object getAccountSummary(Continuation<? super APIResponse> continuation);

    /**
     * Takes a raw username and password, whereas login takes a UserCredentials object.
     */
    Object authenticate(String username, String password, Continuation<? super APIResponse> continuation);

    Object getAccounts(Continuation<? super APIResponse> continuation);

    Object login(UserCredentials userCredentials, Continuation<? super APIResponse> continuation);

    Object updateWidget(SingleWidget singleWidget, Continuation<? super APIResponse> continuation);

    Object activateCard(CardActivationRequest cardActivationRequest, Continuation<? super APIResponse> continuation);

    /**
     * reportBiometricError takes the same BiometricFailureData type, so the two calls can't be
     * told apart by argument type.
     */
    Object reportBiometricFailure(BiometricFailureData biometricFailureData, Continuation<? super APIResponse> continuation);

    Object getCardImage(String id, Continuation<? super APIResponse> continuation);

    Object getAddressHistory(Continuation<? super APIResponse> continuation);

    Object getAppVersion(Continuation<? super APIResponse> continuation);

    Object getBalance(Continuation<? super APIResponse> continuation);

    Object getCardDetails(Continuation<? super APIResponse> continuation);

    /**
     * Resumes with a String rather than an APIResponse.
     */
    Object getAuthToken(boolean forceRefresh, Continuation<? super String> continuation);

    /**
     * updateApplication takes the same PartialApplicantData type.
     */
    Object saveApplication(PartialApplicantData partialApplicantData, Continuation<? super APIResponse> continuation);

    Object getCardSettings(Continuation<? super APIResponse> continuation);

    Object getCards(Continuation<? super APIResponse> continuation);

    Object getCardStatus(String id, Continuation<? super APIResponse> continuation);

    DeviceDetails getDeviceDetails();

    Object sendOtp(SendOTPRequestData sendOTPRequestData, Continuation<? super APIResponse> continuation);

    Object getDocument(String id, Continuation<? super APIResponse> continuation);

    Object getConfig(Continuation<? super APIResponse> continuation);

    Object getDocumentById(String id, Continuation<? super APIResponse> continuation);

    Object getCreditLimit(Continuation<? super APIResponse> continuation);

    Object updateStatementsDelivery(UpdateStatementsDeliveryRequest updateStatementsDeliveryRequest, Continuation<? super APIResponse> continuation);

    boolean isLoggedIn();

    Object saveAlveRioPage(AlveRioPage alveRioPage, Continuation<? super APIResponse> continuation);

    void trackEvent(String name, String category, String action, String label, String value);

    Object getCreditScore(Continuation<? super APIResponse> continuation);

    Object getDocumentUrl(String id, Continuation<? super APIResponse> continuation);

    /**
     * Argument order is email, then password. Both are plain Strings, so a swapped call still
     * compiles.
     */
    Object changeEmail(String email, String password, Continuation<? super APIResponse> continuation);

    Object getInboxMessage(String id, Continuation<? super APIResponse> continuation);

    Object setMarketingConsent(boolean consent, Continuation<? super APIResponse> continuation);

    Object validateDirectDebit(ValidateDirectDebitData validateDirectDebitData, Continuation<? super APIResponse> continuation);

    Object getCustomerDetails(Continuation<? super APIResponse> continuation);

    Object getDevice(Continuation<? super APIResponse> continuation);

    Object getLetter(String id, Continuation<? super APIResponse> continuation);

    Object updateNotificationPreferences(NotificationPreferencesUpdateRequest notificationPreferencesUpdateRequest, Continuation<? super APIResponse> continuation);

    Object getMandate(String id, Continuation<? super APIResponse> continuation);

    Object reportBiometricError(BiometricFailureData biometricFailureData, Continuation<? super APIResponse> continuation);

    Object resendOtp(ResendOTPRequestData resendOTPRequestData, Continuation<? super APIResponse> continuation);

    Object getDirectDebit(Continuation<? super APIResponse> continuation);

    Object getInboxAttachment(InboxAttachmentRequest inboxAttachmentRequest, Continuation<? super APIResponse> continuation);

    Object getMessage(String id, Continuation<? super APIResponse> continuation);

    /**
     * Resumes with Unit, so completion carries no response.
     */
    Object fullSync(Continuation<? super Unit> continuation);

    Object setSpendCap(SetSpendCapRequest setSpendCapRequest, Continuation<? super APIResponse> continuation);

    Object getFreezeStatus(Continuation<? super APIResponse> continuation);

    Object getInbox(Continuation<? super APIResponse> continuation);

    Object getOffer(String id, Continuation<? super APIResponse> continuation);

    boolean isBiometricEnabled();

    /**
     * The old password comes first. Both are Strings, so a swapped call still compiles.
     */
    Object changePassword(String oldPassword, String newPassword, Continuation<? super APIResponse> continuation);

    Object getLimits(Continuation<? super APIResponse> continuation);

    /**
     * The passcode comes before the token here, while setPasscode and verifyPasscodeOtp take the
     * token first.
     */
    Object resetPasscode(String passcode, String token, Continuation<? super APIResponse> continuation);

    Object getMarketingPreferences(Continuation<? super APIResponse> continuation);

    Object getPaymentHistory(String id, Continuation<? super APIResponse> continuation);

    Object getNotifications(Continuation<? super APIResponse> continuation);

    Object getPostcodeLookup(String postcode, Continuation<? super APIResponse> continuation);

    void clearCache();

    void clearSession();

    Object makePayment(PostPaymentRequestData postPaymentRequestData, Continuation<? super APIResponse> continuation);

    Object getStatement(String id, Continuation<? super APIResponse> continuation);

    Object getOffers(Continuation<? super APIResponse> continuation);

    Object submitDalsaLioData(DalsaLioInput dalsaLioInput, Continuation<? super APIResponse> continuation);

    Object getTransaction(String id, Continuation<? super APIResponse> continuation);

    Object getOverview(Continuation<? super APIResponse> continuation);

    Object bindDevice(BindDeviceInfo bindDeviceInfo, Continuation<? super APIResponse> continuation);

    Object getPaymentDue(Continuation<? super APIResponse> continuation);

    /**
     * The otp comes before the reference, and both are Strings.
     */
    Object verifyOtp(String otp, String reference, Continuation<? super APIResponse> continuation);

    /**
     * Like fullSync, this resumes with Unit.
     */
    Object syncById(String id, Continuation<? super Unit> continuation);

    Object getPersonalDetails(Continuation<? super APIResponse> continuation);

    Object setPasscode(String token, PasscodeInput passcodeInput, Continuation<? super APIResponse> continuation);

    Object getProfile(Continuation<? super APIResponse> continuation);

    Object verifyPendingTransaction(VerifyPendingAuthorisationTransactionRequest verifyPendingAuthorisationTransactionRequest, Continuation<? super APIResponse> continuation);

    Object getRepayments(Continuation<? super APIResponse> continuation);

    Object getTransactionWithDetails(String id, Continuation<? super APIResponse> continuation);

    Object getRewards(Continuation<? super APIResponse> continuation);

    Object getSecurityQuestions(Continuation<? super APIResponse> continuation);

    Object authenticateChat(ChatAuthCodeRequest chatAuthCodeRequest, Continuation<? super APIResponse> continuation);

    Object sendPasscode(String passcode, Continuation<? super APIResponse> continuation);

    Object getSpendCap(Continuation<? super APIResponse> continuation);

    Object verifyPasscodeOtp(String token, PasscodeOtpInput passcodeOtpInput, Continuation<? super APIResponse> continuation);

    Object submitApplication(ApplicationRequest applicationRequest, Continuation<? super APIResponse> continuation);

    Object updateMarketingPreferences(MarketingPreferencesRequest marketingPreferencesRequest, Continuation<? super APIResponse> continuation);

    Object getStatementsDelivery(Continuation<? super APIResponse> continuation);

    Object updateDirectDebit(UpdateDirectDebitData updateDirectDebitData, Continuation<? super APIResponse> continuation);

    Object getSubscriptions(Continuation<? super APIResponse> continuation);

    void lockSession();

    Object getTransactions(Continuation<? super APIResponse> continuation);

    Object verifyPasscode(PasscodeInput passcodeInput, Continuation<? super APIResponse> continuation);

    /**
     * unfreezeCard takes the same CardFreezeUnfreezeRequest type.
     */
    Object freezeCard(CardFreezeUnfreezeRequest cardFreezeUnfreezeRequest, Continuation<? super APIResponse> continuation);

    Object updateApplication(PartialApplicantData partialApplicantData, Continuation<? super APIResponse> continuation);

    Object getUserPreferences(Continuation<? super APIResponse> continuation);

    Object setNotificationsEnabled(boolean enabled, Continuation<? super APIResponse> continuation);

    Object getWidgets(Continuation<? super APIResponse> continuation);

    Object unfreezeCard(CardFreezeUnfreezeRequest cardFreezeUnfreezeRequest, Continuation<? super APIResponse> continuation);

    Object logout(Continuation<? super APIResponse> continuation);
}

/*
 * Declares the contract for locally stored applicant and account data: active cards and card type,
 * applicant and eligibility records, credit offers, auth and session values, statements and
 * transactions, penny-drop state, and many boolean flags. Most values have a getter and a matching
 * set or save method. A family of clear and reset methods drops groups of state. The two methods
 * that take a kotlin Continuation and return Object follow the Kotlin suspend calling convention,
 * so callers outside coroutines must supply the continuation and handle a suspension result. How
 * and where values are kept is left to implementations.
 */
package uk.co.alviro.creditcard.core.repo.data.local;

import account.AccountFullDetailsSummary;
import account.AccountSummary;
import account.AccountSummary2;
import account.CacheAccountDetails;
import account.AlveRioSummary;
import account.AlveRioUserConsent;
import account.PaymentCardHolder;
import account.StatementSummary;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.ActiveCardListData;
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponseSubState;
import uk.co.alviro.creditcard.core.CardType;
import uk.co.alviro.creditcard.core.model.data.ApplicationEligibility;
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant;
import uk.co.alviro.creditcard.core.model.data.CreditOffer;
import uk.co.alviro.creditcard.core.model.data.PartialApplicant;
import uk.co.alviro.creditcard.core.model.data.PennyDropAccount;
import uk.co.alviro.creditcard.core.model.data.RetrievedApplicantLogin;
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo;
import uk.co.alviro.creditcard.core.model.data.StatementTransaction;
import uk.co.alviro.creditcard.core.repo.AuthToken;

public interface ApplicantLocalStore {
    ActiveCardListData getActiveCards();

    AccountFullDetailsSummary getApplicantState();

    CacheAccountDetails getAuthConfig();

    /**
     * Returns an AccountSummary and pairs with setAuthToken; the AuthToken type itself is read and
     * written through getOfferSource and setOfferSource.
     */
    AccountSummary getAuthToken();

    /**
     * Boxed Boolean, unlike the primitive flags below, so the return type lets an implementation
     * return null; unboxing it without a check can throw NullPointerException.
     */
    Boolean getBiometricSetting();

    PaymentCardHolder getCardSettings();

    CardType getCardType();

    void setCardType(CardType cardType);

    CompletedApplicant getCompletedApplicant();

    CreditOffer getCreditOffer();

    String getCustomerId();

    Date getDateForKey(String key);

    String getDeviceId();

    ApplicationEligibility getEligibility();

    Date getLastUpdateDate();

    AlveRioSummary getLoginState();

    AuthToken getOfferSource();

    int getPageIndex();

    PartialApplicant getPartialApplicant();

    PennyDropAccount getPennyDropAccount();

    SendPennyDropCodeResponseSubState getPennyDropCodeState();

    String getPreferenceKey();

    AlveRioUserConsent getProfile();

    String getRefreshToken();

    /**
     * Boxed Integer while setRetryCount takes a primitive int, so the return type admits null and
     * callers should check before unboxing.
     */
    Integer getRetryCount();

    /**
     * Cards are keyed by cardId, so read back a StatementSummary with the same id passed to
     * saveSavedCard.
     */
    StatementSummary getSavedCard(String cardId);

    String getSecondaryId();

    int getSelectedTab();

    AccountSummary2 getSessionInfo();

    int getStatementCount();

    List<StatementDateInfo> getStatementDates();

    /**
     * Keyed counterpart of saveStatementTransactions; saveTransactions and getStoredTransactions
     * handle the same element type without a key.
     */
    List<StatementTransaction> getStatementTransactions(String key);

    List<StatementTransaction> getStoredTransactions();

    long getTimestamp();

    String getUserId();

    boolean hasCompletedApplication();

    boolean isAccountLinked();

    boolean isAccountLocked();

    boolean isCardBlocked();

    boolean isConnected();

    boolean isEmailVerified();

    boolean isFingerprintEnabled();

    boolean isFirstLaunch();

    boolean isLoggedIn();

    boolean isOfflineMode();

    boolean isOnboarded();

    boolean isPennyDropPending();

    void setPennyDropPending(boolean pending);

    boolean isIcoConsentShown();

    void setIcoConsentShown(boolean shown);

    boolean isPennyDropVerified();

    boolean isPinSet();

    boolean isPinVerified();

    boolean isPrivacyAccepted();

    boolean isRegistered();

    boolean isSignedIn();

    boolean isSyncPending();

    boolean isSyncEnabled();

    boolean isTermsAccepted();

    boolean isTimestampExpired();

    boolean isTutorialShown();

    boolean isVerified();

    /**
     * Sits beside narrower clear methods for cache, offers, penny drop, preferences, profile,
     * session, statements and transactions, so a caller can ask for one group instead of
     * everything.
     */
    void clearAll();

    void clearCache();

    void clearOffers();

    void clearPennyDrop();

    void clearPreferences();

    void clearProfile();

    void clearSession();

    void clearStatements();

    void clearTransactions();

    /**
     * Suspends until the bytes are stored under key; the Unit continuation means it completes with
     * no value, and the Object return is either that result or the coroutine suspension marker.
     */
    Object encryptAndStore(String key, byte[] value, Continuation<? super Unit> continuation);

    /**
     * Completes with a String through the continuation; like encryptAndStore it must be called
     * from a coroutine or given a hand-built Continuation.
     */
    Object loadStoredToken(Continuation<? super String> continuation);

    void logout();

    void refreshData();

    void removeKey(String key);

    void resetOffers();

    void resetState();

    void saveActiveCards(ActiveCardListData activeCards);

    void saveCompletedApplicant(CompletedApplicant applicant);

    void saveCreditOffer(CreditOffer offer);

    void saveEligibility(ApplicationEligibility eligibility);

    void saveLoginState(AlveRioSummary loginState);

    void savePartialApplicant(PartialApplicant applicant);

    void savePennyDropCodeState(SendPennyDropCodeResponseSubState state);

    void saveProfileInfo(AlveRioUserConsent profileInfo);

    void saveRetrievedLogin(RetrievedApplicantLogin retrievedApplicant);

    void saveSavedCard(String cardId, StatementSummary savedCard);

    void saveStatementDates(List<StatementDateInfo> statementDates);

    void saveStatementTransactions(String key, List<StatementTransaction> transactions);

    void saveTransactions(List<StatementTransaction> transactions);

    void setAccountLinked(boolean linked);

    void setApplicantId(String key);

    /**
     * Despite the parameter name, takes the AccountFullDetailsSummary that getApplicantState reads
     * back.
     */
    void setApplicantState(AccountFullDetailsSummary offer);

    void setAuthConfig(CacheAccountDetails authConfig);

    void setAuthToken(AccountSummary key);

    void setBiometricEnabled(boolean enable);

    void setCardSettings(PaymentCardHolder cardSettings);

    void setCookiesEnabled(boolean enabled);

    void setDarkMode(boolean darkMode);

    void setDebugMode(boolean debug);

    void setFirstLaunch(boolean isFirstLaunch);

    void setLocale(String locale);

    void setNotificationsEnabled(boolean enable);

    void setOfferSource(AuthToken offer);

    void setOffersLoaded(boolean isLoaded);

    void setOnboarded(boolean onboarded);

    void setPennyDropAccount(PennyDropAccount pennyDropAccount);

    void setPennyDropVerified(boolean key);

    String getPaymentId();

    void savePaymentId(String paymentId);

    void setPinSet(boolean key);

    void setPreferenceKey(String key);

    void setPrivacyAccepted(boolean value);

    String getPushToken();

    void setPushToken(String token);

    void setReadOnly(boolean readOnly);

    void setRefreshToken(String key);

    void setRetryCount(int retries);

    void setSavedCardId(String cardId);

    void setSecondaryId(String key);

    void setSecureMode(boolean key);

    /**
     * Despite the parameter name, takes the AccountSummary2 that getSessionInfo reads back.
     */
    void setSessionInfo(AccountSummary2 offer);

    void setSmsVerified(boolean value);

    void setSyncEnabled(boolean enabled);

    void setTermsAccepted(boolean value);

    void setTimestamp(long key);

    void setTutorialShown(boolean shown);
}

/*
 * Implements ApplicantLocalStore over two separate stores. The first is a HashMap guarded by its
 * own lock, which holds fetched objects and is lost when the process ends. The second is
 * SecureStorage, which keeps flags as booleans and ids, counts and times as strings. The clearing
 * methods each drop a fixed group of cache keys. logout empties the whole cache and removes the
 * refresh token that isLoggedIn tests. AppPreferences supplies the sign-in count and the
 * preferences wipe, and encryptAndStore passes bytes straight to PublicFileWriter.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import account.AccountFullDetailsSummary
import account.AccountSummary
import account.AccountSummary2
import account.AlveRioSummary
import account.AlveRioUserConsent
import account.CacheAccountDetails
import account.PaymentCardHolder
import account.StatementSummary
import java.util.Date
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponseSubState
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.model.data.ApplicationEligibility
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.core.model.data.CreditOffer
import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.core.model.data.PennyDropAccount
import uk.co.alviro.creditcard.core.model.data.RetrievedApplicantLogin
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.AuthToken

/**
 * The app's local store. Flags, ids, tokens and times persist in SecureStorage, each under the
 * name its setter and getter share; fetched account, applicant and statement objects are kept in
 * memory for this process. Files go to the public downloads folder.
 */
class DatabaseImp(
    private val prefsStorage: AppPreferences,
    private val externalStorage: PublicFileWriter,
    private val secureStorage: SecureStorage,
) : ApplicantLocalStore {

    /**
     * Every access goes through cached, cache or forget, or takes this map's lock directly, so all
     * reads and writes synchronize on the map itself.
     */
    private val memory = HashMap<String, Any?>()

    /**
     * The cast is unchecked. If a key holds a different type than the caller expects, cached does
     * not notice, and the ClassCastException surfaces in the getter that called it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> cached(key: String): T? = synchronized(memory) { memory[key] as T? }

    /**
     * Storing null keeps the key with a null value, and cached reads that the same as a missing
     * key.
     */
    private fun cache(key: String, value: Any?) {
        synchronized(memory) { memory[key] = value }
    }

    /**
     * All the named keys are removed under one lock, so no other access sees some of them gone and
     * others still present. Absent keys are ignored.
     */
    private fun forget(vararg keys: String) {
        synchronized(memory) { keys.forEach { memory.remove(it) } }
    }

    /**
     * Nothing here caches flags, so each call goes to SecureStorage under the literal key.
     */
    private fun flag(key: String): Boolean = secureStorage.getBoolean(key)

    private fun setFlag(key: String, value: Boolean) = secureStorage.putBoolean(key, value)

    // --- objects fetched from the server, kept for this process ---

    override fun getActiveCards(): ActiveCardListData? = cached(ACTIVE_CARDS)
    /**
     * ActiveCardListData is cached under "activeCards", which only clearCache, and so logout,
     * removes.
     */
    override fun saveActiveCards(activeCards: ActiveCardListData?) = cache(ACTIVE_CARDS, activeCards)

    /**
     * The full account details are dropped by clearProfile but left in place by clearSession.
     */
    override fun getApplicantState(): AccountFullDetailsSummary? = cached(FULL_DETAILS)
    override fun setApplicantState(offer: AccountFullDetailsSummary?) = cache(FULL_DETAILS, offer)

    /**
     * getAuthToken and setAuthToken hold an AccountSummary under "accountDetails", which both
     * clearProfile and clearSession drop.
     */
    override fun getAuthToken(): AccountSummary? = cached(ACCOUNT_DETAILS)
    override fun setAuthToken(key: AccountSummary?) = cache(ACCOUNT_DETAILS, key)

    /**
     * The AccountSummary2 under "accountSummary" is likewise dropped by both clearProfile and
     * clearSession.
     */
    override fun getSessionInfo(): AccountSummary2? = cached(ACCOUNT_SUMMARY)
    override fun setSessionInfo(offer: AccountSummary2?) = cache(ACCOUNT_SUMMARY, offer)

    /**
     * getCustomerId reads customerNumber from this object. It is therefore null until a config is
     * cached, and again after clearSession, clearCache or logout.
     */
    override fun getAuthConfig(): CacheAccountDetails? = cached(AUTH_CONFIG)
    override fun setAuthConfig(authConfig: CacheAccountDetails?) = cache(AUTH_CONFIG, authConfig)

    /**
     * The PaymentCardHolder under "paymentCard" is removed by clearSession but not by
     * clearProfile.
     */
    override fun getCardSettings(): PaymentCardHolder? = cached(CARD_SETTINGS)
    override fun setCardSettings(cardSettings: PaymentCardHolder?) = cache(CARD_SETTINGS, cardSettings)

    /**
     * This summary and the consent object below are the pair that resetState drops.
     */
    override fun getLoginState(): AlveRioSummary? = cached(ALVERIO_SUMMARY)
    override fun saveLoginState(loginState: AlveRioSummary?) = cache(ALVERIO_SUMMARY, loginState)

    override fun getProfile(): AlveRioUserConsent? = cached(ALVERIO_CONSENT)
    override fun saveProfileInfo(profileInfo: AlveRioUserConsent?) = cache(ALVERIO_CONSENT, profileInfo)

    /**
     * The AuthToken sits under "walletToken" and is removed by clearOffers together with the
     * credit offer.
     */
    override fun getOfferSource(): AuthToken? = cached(OFFER_SOURCE)
    override fun setOfferSource(offer: AuthToken?) = cache(OFFER_SOURCE, offer)

    /**
     * Each card gets its own key by appending the id to "savedCard_", e.g. id 7 gives
     * "savedCard_7". A null id gives "savedCard_null", so every null id shares one entry.
     */
    override fun getSavedCard(cardId: String?): StatementSummary? = cached("$SAVED_CARD$cardId")
    override fun saveSavedCard(cardId: String?, savedCard: StatementSummary?) = cache("$SAVED_CARD$cardId", savedCard)
    /**
     * Unlike the summaries, the chosen card id is persisted in SecureStorage, so clearStatements,
     * clearCache and logout leave it in place.
     */
    override fun setSavedCardId(cardId: String?) = secureStorage.putString(SAVED_CARD_ID, cardId)

    override fun getStatementDates(): List<StatementDateInfo>? = cached(STATEMENT_DATES)
    override fun saveStatementDates(statementDates: List<StatementDateInfo>?) = cache(STATEMENT_DATES, statementDates)

    /**
     * This uses the same prefix scheme: key "A" is stored as "statementTransactions_A", and a null
     * key as "statementTransactions_null".
     */
    override fun getStatementTransactions(key: String?): List<StatementTransaction>? = cached("$STATEMENT_TRANSACTIONS$key")
    override fun saveStatementTransactions(key: String?, transactions: List<StatementTransaction>?) =
        cache("$STATEMENT_TRANSACTIONS$key", transactions)

    /**
     * The plain "transactions" key does not match the prefixes in clearStatements, so only
     * clearTransactions, clearCache or logout remove it.
     */
    override fun getStoredTransactions(): List<StatementTransaction>? = cached(TRANSACTIONS)
    override fun saveTransactions(transactions: List<StatementTransaction>?) = cache(TRANSACTIONS, transactions)

    /** The number of sign-ins, which the app preferences count. */
    override fun getStatementCount(): Int = prefsStorage.getLoginCount()

    // --- the application journey ---

    override fun getPartialApplicant(): PartialApplicant? = cached(PARTIAL_APPLICANT)
    override fun savePartialApplicant(applicant: PartialApplicant?) = cache(PARTIAL_APPLICANT, applicant)

    /**
     * hasCompletedApplication reports true exactly while this key holds a non-null value.
     */
    override fun getCompletedApplicant(): CompletedApplicant? = cached(COMPLETED_APPLICANT)
    override fun saveCompletedApplicant(applicant: CompletedApplicant?) = cache(COMPLETED_APPLICANT, applicant)

    override fun hasCompletedApplication(): Boolean = getCompletedApplicant() != null

    /**
     * The credit offer is dropped by clearOffers and resetOffers, while eligibility below goes
     * only with clearCache.
     */
    override fun getCreditOffer(): CreditOffer? = cached(CREDIT_OFFER)
    override fun saveCreditOffer(offer: CreditOffer?) = cache(CREDIT_OFFER, offer)

    override fun getEligibility(): ApplicationEligibility? = cached(ELIGIBILITY)
    override fun saveEligibility(eligibility: ApplicationEligibility?) = cache(ELIGIBILITY, eligibility)

    /**
     * The applicant is stored first, so getCompletedApplicant and hasCompletedApplication reflect
     * the retrieved login. A null argument stores null there as well, which makes
     * hasCompletedApplication false.
     */
    override fun saveRetrievedLogin(retrievedApplicant: RetrievedApplicantLogin?) {
        saveCompletedApplicant(retrievedApplicant?.applicant)
        cache(RETRIEVED_LOGIN, retrievedApplicant)
    }

    /**
     * clearPennyDrop and refreshData both drop this account and the code state below.
     */
    override fun getPennyDropAccount(): PennyDropAccount? = cached(PENNY_DROP_ACCOUNT)
    override fun setPennyDropAccount(pennyDropAccount: PennyDropAccount?) = cache(PENNY_DROP_ACCOUNT, pennyDropAccount)

    override fun getPennyDropCodeState(): SendPennyDropCodeResponseSubState? = cached(PENNY_DROP_CODE_STATE)
    override fun savePennyDropCodeState(state: SendPennyDropCodeResponseSubState?) = cache(PENNY_DROP_CODE_STATE, state)

    /**
     * These flags use literal keys rather than the companion constants, so each setter and getter
     * must spell its key identically or the getter reads false.
     */
    override fun isPennyDropPending(): Boolean = flag("pennyDropPending")
    override fun setPennyDropPending(pending: Boolean) = setFlag("pennyDropPending", pending)

    override fun isIcoConsentShown(): Boolean = flag("icoConsentShown")
    override fun setIcoConsentShown(shown: Boolean) = setFlag("icoConsentShown", shown)

    /**
     * setApplicantId and getUserId share the "applicantId" key, so getUserId returns whichever id
     * was stored last.
     */
    override fun setApplicantId(key: String?) = secureStorage.putString(APPLICANT_ID, key)
    override fun getUserId(): String? = secureStorage.getString(APPLICANT_ID)

    // --- ids, tokens and times ---

    override fun getPreferenceKey(): String? = secureStorage.getString(PREFERENCE_KEY)
    /**
     * getDeviceId below returns this same stored value.
     */
    override fun setPreferenceKey(key: String?) = secureStorage.putString(PREFERENCE_KEY, key)
    override fun getDeviceId(): String? = getPreferenceKey()

    override fun getSecondaryId(): String? = secureStorage.getString(SECONDARY_ID)
    override fun setSecondaryId(key: String?) = secureStorage.putString(SECONDARY_ID, key)

    /**
     * This value comes from the cached config, not from SecureStorage, so it does not survive a
     * process restart.
     */
    override fun getCustomerId(): String? = getAuthConfig()?.customerNumber

    override fun getRefreshToken(): String? = secureStorage.getString(REFRESH_TOKEN)
    override fun setRefreshToken(key: String?) = secureStorage.putString(REFRESH_TOKEN, key)
    /**
     * When no refresh token is stored this returns an empty string rather than null, so callers
     * cannot use null to detect that the token is missing.
     */
    override suspend fun loadStoredToken(): String = getRefreshToken().orEmpty()

    override fun getPushToken(): String? = secureStorage.getString(PUSH_TOKEN)
    override fun setPushToken(token: String?) = secureStorage.putString(PUSH_TOKEN, token)

    override fun getPaymentId(): String? = secureStorage.getString(PAYMENT_ID)
    override fun savePaymentId(paymentId: String?) = secureStorage.putString(PAYMENT_ID, paymentId)

    /**
     * The count is stored as text, so a stored "3" reads back as 3. A missing or non-numeric value
     * reads as null, and clearAll then counts from 0.
     */
    override fun getRetryCount(): Int? = secureStorage.getString(RETRY_COUNT)?.toIntOrNull()
    override fun setRetryCount(retries: Int) = secureStorage.putString(RETRY_COUNT, retries.toString())

    /**
     * A missing or non-numeric stored value falls back to tab 0.
     */
    override fun getSelectedTab(): Int = secureStorage.getString("selectedTab")?.toIntOrNull() ?: 0
    /**
     * This returns the same AppPreferences sign-in count as getStatementCount.
     */
    override fun getPageIndex(): Int = prefsStorage.getLoginCount()

    /**
     * A missing or non-numeric value reads as -1, e.g. a stored "500" gives 500 and "abc" gives
     * -1.
     */
    override fun getTimestamp(): Long = secureStorage.getString(TIMESTAMP)?.toLongOrNull() ?: -1L
    override fun setTimestamp(key: Long) = secureStorage.putString(TIMESTAMP, key.toString())
    /**
     * This reads a stored flag; it does not compare getTimestamp with the clock.
     */
    override fun isTimestampExpired(): Boolean = flag("timestampExpired")

    override fun getDateForKey(key: String?): Date? = secureStorage.getDate(key.orEmpty())
    /**
     * Only a positive timestamp becomes a Date, so the -1 default and 0 both give null. The value
     * is taken as milliseconds, e.g. 1000 is one second after the epoch.
     */
    override fun getLastUpdateDate(): Date? = getTimestamp().takeIf { it > 0 }?.let { Date(it) }

    override fun setLocale(locale: String?) = secureStorage.putString(LOCALE, locale)

    /**
     * The stored text must match a CardType constant name exactly. valueOf throws on any other
     * text, runCatching turns that into null, and a missing or misspelt name falls back to
     * mastercard.
     */
    override fun getCardType(): CardType =
        secureStorage.getString(CARD_TYPE)?.let { runCatching { CardType.valueOf(it) }.getOrNull() }
            ?: CardType.mastercard

    /**
     * The constant's name is stored, which is the form that valueOf in getCardType accepts back.
     */
    override fun setCardType(cardType: CardType) = secureStorage.putString(CARD_TYPE, cardType.name)

    override suspend fun encryptAndStore(key: String, value: ByteArray) {
        externalStorage.writeToDownloads(key, value)
    }

    override fun removeKey(key: String?) = secureStorage.remove(key.orEmpty())

    // --- flags ---

    override fun getBiometricSetting(): Boolean = flag(BIOMETRIC)
    /**
     * isFingerprintEnabled and getBiometricSetting both read the flag that setBiometricEnabled
     * writes, so they always agree.
     */
    override fun isFingerprintEnabled(): Boolean = flag(BIOMETRIC)
    override fun setBiometricEnabled(enable: Boolean) = setFlag(BIOMETRIC, enable)

    override fun isAccountLinked(): Boolean = flag(ACCOUNT_LINKED)
    override fun setAccountLinked(linked: Boolean) = setFlag(ACCOUNT_LINKED, linked)

    override fun isOnboarded(): Boolean = flag(ONBOARDED)
    override fun setOnboarded(onboarded: Boolean) = setFlag(ONBOARDED, onboarded)

    override fun isTermsAccepted(): Boolean = flag(TERMS_ACCEPTED)
    override fun setTermsAccepted(value: Boolean) = setFlag(TERMS_ACCEPTED, value)

    /** True until the first launch has been recorded. */
    override fun isFirstLaunch(): Boolean = !flag(LAUNCHED)
    /**
     * The stored flag is inverted. Passing false stores true under "launched", which makes
     * isFirstLaunch return false from then on.
     */
    override fun setFirstLaunch(isFirstLaunch: Boolean) = setFlag(LAUNCHED, !isFirstLaunch)

    override fun isPennyDropVerified(): Boolean = flag(PENNY_DROP_VERIFIED)
    override fun setPennyDropVerified(key: Boolean) = setFlag(PENNY_DROP_VERIFIED, key)

    override fun isPinSet(): Boolean = flag("pinSet")
    override fun setPinSet(key: Boolean) = setFlag("pinSet", key)
    override fun setSmsVerified(value: Boolean) = setFlag("smsVerified", value)
    override fun setSyncEnabled(enabled: Boolean) = setFlag("syncEnabled", enabled)
    override fun isSyncEnabled(): Boolean = flag("syncEnabled")
    override fun setReadOnly(readOnly: Boolean) = setFlag("readOnly", readOnly)
    override fun setSecureMode(key: Boolean) = setFlag("secureMode", key)
    override fun setCookiesEnabled(enabled: Boolean) = setFlag("cookiesEnabled", enabled)
    override fun setDarkMode(darkMode: Boolean) = setFlag("darkMode", darkMode)

    // Flags that nothing here sets read as false until a setter of the same name is added.
    override fun isPinVerified(): Boolean = flag("pinVerified")
    override fun isVerified(): Boolean = flag("verified")
    override fun isEmailVerified(): Boolean = flag("emailVerified")
    override fun isSyncPending(): Boolean = flag("syncPending")
    override fun isOfflineMode(): Boolean = flag("offlineMode")
    override fun isAccountLocked(): Boolean = flag("accountLocked")
    override fun isCardBlocked(): Boolean = flag("cardBlocked")
    override fun isConnected(): Boolean = flag("connected")
    override fun isSignedIn(): Boolean = flag("signedIn")
    override fun isRegistered(): Boolean = flag("registered")

    /**
     * Being logged in means only that a refresh token is stored. The cached account objects play
     * no part, so after a restart this can be true while the cache is empty.
     */
    override fun isLoggedIn(): Boolean = getRefreshToken() != null

    override fun setDebugMode(debug: Boolean) = setFlag(DEBUG_MODE, debug)
    override fun setNotificationsEnabled(enable: Boolean) = setFlag(NOTIFICATIONS_ENABLED, enable)
    override fun setOffersLoaded(isLoaded: Boolean) = setFlag(OFFERS_LOADED, isLoaded)
    override fun setPrivacyAccepted(value: Boolean) = setFlag(PRIVACY_ACCEPTED, value)
    override fun isPrivacyAccepted(): Boolean = flag(PRIVACY_ACCEPTED)
    override fun setTutorialShown(shown: Boolean) = setFlag(TUTORIAL_SHOWN, shown)
    override fun isTutorialShown(): Boolean = flag(TUTORIAL_SHOWN)

    // --- clearing ---

    override fun clearOffers() = forget(CREDIT_OFFER, OFFER_SOURCE)
    /**
     * Unlike clearOffers, this also persists offersLoaded as false.
     */
    override fun resetOffers() {
        clearOffers()
        setFlag(OFFERS_LOADED, false)
    }

    /**
     * This clears the cached account and code state and persists verified as false. The
     * "pennyDropPending" flag is left as it was.
     */
    override fun clearPennyDrop() {
        forget(PENNY_DROP_ACCOUNT, PENNY_DROP_CODE_STATE)
        setFlag(PENNY_DROP_VERIFIED, false)
    }

    /**
     * This drops the same two cached entries as clearPennyDrop but leaves the verified flag
     * untouched.
     */
    override fun refreshData() = forget(PENNY_DROP_ACCOUNT, PENNY_DROP_CODE_STATE)

    /** Drops the cached account, so the next read fetches it again. */
    override fun clearProfile() = forget(ACCOUNT_DETAILS, FULL_DETAILS, ACCOUNT_SUMMARY)

    override fun resetState() = forget(ALVERIO_SUMMARY, ALVERIO_CONSENT)

    /**
     * This removes the statement dates plus every per-statement transaction list and saved-card
     * summary by prefix, e.g. "statementTransactions_A" and "savedCard_7" go while "transactions"
     * stays. removeAll on the keys view deletes the entries from the map itself, and it runs
     * inside the lock.
     */
    override fun clearStatements() {
        synchronized(memory) {
            memory.keys.removeAll { it == STATEMENT_DATES || it.startsWith(STATEMENT_TRANSACTIONS) || it.startsWith(SAVED_CARD) }
        }
    }

    override fun clearTransactions() = forget(TRANSACTIONS)

    /**
     * This drops both account summaries, the config and the payment card, so getCustomerId becomes
     * null. The full details, cards, statements and everything in SecureStorage remain.
     */
    override fun clearSession() = forget(ACCOUNT_SUMMARY, ACCOUNT_DETAILS, AUTH_CONFIG, CARD_SETTINGS)

    /**
     * Everything held in memory goes, including the application-journey objects and the penny-drop
     * state.
     */
    override fun clearCache() = synchronized(memory) { memory.clear() }

    /**
     * Only AppPreferences is wiped; SecureStorage keys such as the refresh token stay.
     */
    override fun clearPreferences() = prefsStorage.clearAll()

    /** Signs the customer out: the cached account and the stored tokens go; device flags stay. */
    override fun logout() {
        clearCache()
        // Only these two SecureStorage keys are removed. The device id, applicant id, retry count,
        // card type and push token remain.
        secureStorage.remove(REFRESH_TOKEN)
        secureStorage.remove(PAYMENT_ID)
    }

    /** Its one caller is the declined offer to turn on biometrics (incrementBioCancelCount): one more refusal,
     * the count that getRetryCount gives back. */
    override fun clearAll() = setRetryCount((getRetryCount() ?: 0) + 1)

    /**
     * Changing a SecureStorage key here leaves values saved under the old name unread, because
     * getters look up only the current name.
     */
    private companion object {
        const val ACTIVE_CARDS = "activeCards"
        const val FULL_DETAILS = "accountFullDetails"
        const val ACCOUNT_DETAILS = "accountDetails"
        const val ACCOUNT_SUMMARY = "accountSummary"
        const val AUTH_CONFIG = "accountConfig"
        const val CARD_SETTINGS = "paymentCard"
        const val ALVERIO_SUMMARY = "alveRioSummary"
        const val ALVERIO_CONSENT = "alveRioConsent"
        const val OFFER_SOURCE = "walletToken"
        // This and STATEMENT_TRANSACTIONS are prefixes that get an id appended, and
        // clearStatements removes by them. A new cache key starting with either prefix would be
        // cleared along with the statements.
        const val SAVED_CARD = "savedCard_"
        const val SAVED_CARD_ID = "savedCardId"
        const val STATEMENT_DATES = "statementDates"
        const val STATEMENT_TRANSACTIONS = "statementTransactions_"
        const val TRANSACTIONS = "transactions"
        const val PARTIAL_APPLICANT = "partialApplicant"
        const val COMPLETED_APPLICANT = "completedApplicant"
        const val CREDIT_OFFER = "creditOffer"
        const val ELIGIBILITY = "eligibility"
        const val RETRIEVED_LOGIN = "retrievedLogin"
        const val PENNY_DROP_ACCOUNT = "pennyDropAccount"
        const val PENNY_DROP_CODE_STATE = "pennyDropCodeState"
        const val APPLICANT_ID = "applicantId"
        const val PREFERENCE_KEY = "deviceId"
        const val SECONDARY_ID = "secondaryId"
        const val REFRESH_TOKEN = "refreshToken"
        const val PUSH_TOKEN = "pushToken"
        const val PAYMENT_ID = "paymentId"
        const val RETRY_COUNT = "retryCount"
        const val TIMESTAMP = "timestamp"
        const val LOCALE = "locale"
        const val CARD_TYPE = "cardType"
        const val BIOMETRIC = "biometricEnabled"
        const val ACCOUNT_LINKED = "accountLinked"
        const val ONBOARDED = "onboarded"
        const val TERMS_ACCEPTED = "termsAccepted"
        const val LAUNCHED = "launched"
        const val PENNY_DROP_VERIFIED = "pennyDropVerified"
        const val DEBUG_MODE = "debugMode"
        const val NOTIFICATIONS_ENABLED = "notificationsEnabled"
        const val OFFERS_LOADED = "offersLoaded"
        const val PRIVACY_ACCEPTED = "privacyAccepted"
        const val TUTORIAL_SHOWN = "tutorialShown"
    }
}

/*
 * Tracks the app's authentication state in memory and works out which onboarding screen (an
 * OrionState) the user should see, using repository and use-case data. The setters change
 * authState and publish it on the bus as a ConsumableEvent so listeners can react. The lifecycle
 * works as a pair: onAppBackgrounded stores the current time, and refreshAppState later checks it
 * against the timeout to decide whether a passcode is needed, then sets it back to -1. Reset paths
 * such as switchUser and accountLockedOnStepUP wipe feature-flag user data, preferences, auth data
 * and WebView cookies before setting the new state.
 */
package uk.co.alviro.creditcard.model

import android.webkit.CookieManager
import app.bus.BusEventHub
import app.bus.ConsumableEvent
import app.logging.MultiLogger
import app.garderio.FeatureFlagResolver
import app.support.logException
import app.viewmodel.AppState2
import com.salesforce.marketingcloud.MarketingCloudSdk
import analytics.NewDayAnalytics
import uk.co.alviro.android.dataclasses.ApplicationState
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.chat.ChatManager
import uk.co.alviro.creditcard.core.utils.currentTimeSeconds
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetCreditOfferUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState

/**
 * Implements AppState2 over injected repositories and use cases; its own state is only the
 * in-memory auth state and flag.
 */
class AppState(
    private val userPermissions: FeatureFlagResolver,
    private val authRepository: AuthRepository,
    private val appRepository: PreferencesStore,
    private val chatManager: ChatManager,
    private val walletRepository: AppStateRepository,
    private val amlUseCases: AmlUseCase,
    private val getCachedCreditOfferUseCase: GetCreditOfferUseCase,
    private val getPartialApplicantUseCase: PartialApplicantUseCase,
    private val getCompletedApplicantUseCase: CompletedApplicantUseCase,
    private val checkApplicantEligibilityUseCase: CheckApplicantEligibilityUseCase,
    private val newDayAnalytics: NewDayAnalytics,
) : AppState2 {

    private var flag = false

    // Seconds since the last recorded activity after which the session counts as expired
    private val sessionTimeoutSeconds = 300

    /**
     * Starts at AUTHENTICATION_REQUIRED on each new instance; the set* methods, switchUser and
     * accountLockedOnStepUP publish each change they make through notifyAuthStateChanged.
     */
    private var authState: AuthState = AuthState.AUTHENTICATION_REQUIRED

    override fun isBrandSupported(): Boolean {
        return isBipBrand()
    }

    override fun setAuthenticationRequired() {
        authState = AuthState.AUTHENTICATION_REQUIRED
        notifyAuthStateChanged()
    }

    /**
     * True for PASSCODE_REQUIRED, or for AUTHENTICATION_REQUIRED while the auth repository still
     * reports a logged-in user; the logged-out half of that second case is
     * isAuthenticationRequiredNotBound.
     */
    override fun needsPasscodeOrAuthentication(): Boolean {
        return getAuthState() == AuthState.PASSCODE_REQUIRED ||
                (getAuthState() == AuthState.AUTHENTICATION_REQUIRED && authRepository.isLoggedIn())
    }

    override fun setOnboarding() {
        authState = AuthState.ONBOARDING
        notifyAuthStateChanged()
    }

    override fun setFlag(value: Boolean) {
        flag = value
    }

    /** Keeps the device's push token, which chat registers for its notifications. */
    fun setPushToken(token: String) = appRepository.setPushToken(token)

    override fun setAuthenticated() {
        authState = AuthState.AUTHENTICATED
        notifyAuthStateChanged()
    }

    override fun setScaRequired() {
        authState = AuthState.SCA_REQUIRED
        notifyAuthStateChanged()
    }

    override fun isAuthenticationRequiredNotBound(): Boolean {
        return (getAuthState() == AuthState.AUTHENTICATION_REQUIRED &&
                !authRepository.isLoggedIn())
    }

    /**
     * Returns early when a passcode exists and the state is not AUTHENTICATED, when the device is
     * registered, or when isBipBrand() is true; only otherwise is all data wiped.
     */
    override suspend fun deviceNotBoundReturnToPSD2Login() {
        if (isDeviceNotBound() || appRepository.isDeviceRegistered() || isBipBrand()) return
        resetAllData()
        // A pending account unlock set by accountLockedOnStepUP is kept, so the user is not sent
        // back to plain login.
        if (authState != AuthState.UNLOCK_ACCOUNT_REQUIRED) {
            authState = AuthState.AUTHENTICATION_REQUIRED
        }
    }

    fun isAuthenticated(): Boolean {
        return getAuthState() == AuthState.AUTHENTICATED
    }

    override fun setRequiresActivationWithGPay() {
        authState = AuthState.REQUIRES_ACTIVATION_WITH_GPAY
        notifyAuthStateChanged()
    }

    /**
     * Cookies are cleared before the event goes out, so listeners reacting to PASSCODE_REQUIRED
     * already see an empty WebView cookie store.
     */
    override fun setPasscodeRequired() {
        authState = AuthState.PASSCODE_REQUIRED
        clearCookies()
        notifyAuthStateChanged()
    }

    /**
     * With useChecklist set, any state whose mapsToActivationChecklist() is true becomes
     * ACTIVATION_CHECKLIST; otherwise the computed state is returned unchanged.
     */
    override fun resolveOrionStateFor(useChecklist: Boolean): OrionState {
        val orionState = currentOrionState()
        return if (useChecklist && orionState.mapsToActivationChecklist()) {
            OrionState.ACTIVATION_CHECKLIST
        } else {
            orionState
        }
    }

    /**
     * Shared by switchUser, accountLockedOnStepUP and deviceNotBoundReturnToPSD2Login; it does not
     * touch authState, so each caller sets the next state itself.
     */
    override suspend fun resetAllData() {
        userPermissions.clearUserData()
        appRepository.reset()
        authRepository.resetData()
        clearCookies()
    }

    override fun getFlag() = flag

    override suspend fun switchUser() {
        // Marketing notifications are turned off before the data reset; requestSdk runs its block
        // through the SDK's callback rather than inline.
        requestDisableMarketingNotifications()
        resetAllData()
        authState =
            if (isBipBrand()) AuthState.ONBOARDING else AuthState.AUTHENTICATION_REQUIRED
        notifyAuthStateChanged()
    }

    /**
     * Wipes data and moves to UNLOCK_ACCOUNT_REQUIRED, a state that refreshAppState and
     * deviceNotBoundReturnToPSD2Login leave in place.
     */
    suspend fun accountLockedOnStepUP() {
        resetAllData()
        authState = AuthState.UNLOCK_ACCOUNT_REQUIRED
        notifyAuthStateChanged()
    }

    /**
     * Pairs with refreshAppState, which reads the time saved here when the app returns.
     */
    fun onAppBackgrounded() {
        saveLastActiveTime()
    }

    /**
     * Stores the time that isSessionExpired reads on the next refreshAppState; any failure is
     * logged and tracked as an analytics error prefixed AppInBackground_ instead of being thrown.
     */
    private fun saveLastActiveTime() {
        runCatching {
            val now = currentTimeSeconds()
            appRepository.setLastSyncTime(now)
        }.onFailure {
            MultiLogger.error("Something wrong happened: ${it.message}")
            newDayAnalytics.trackError("AppInBackground_${it.message}")
        }
    }

    private fun requestDisableMarketingNotifications() {
        MarketingCloudSdk.requestSdk {
            it.notificationManager.disableNotifications()
        }
    }

    /**
     * Closes and then resets the chat manager, in that order, on the caller's coroutine.
     */
    suspend fun clearChatSessionWhenUserLogsOut() {
        chatManager.close()
        chatManager.reset()
    }

    suspend fun clearChatManagerWhenSwitchUser() {
        chatManager.close()
        chatManager.reset()
    }

    /**
     * True when a passcode exists but the current state is not AUTHENTICATED.
     */
    private fun isDeviceNotBound() =
        authRepository.hasPasscode() && !isAuthenticated()

    override fun getAuthState(): AuthState {
        return authState
    }

    /**
     * The event carries the value of authState at publish time, so callers assign the new state
     * before calling this.
     */
    private fun notifyAuthStateChanged() {
        BusEventHub.publish(BusEvent.AUTH_STATE_CHANGE, ConsumableEvent(authState))
    }

    /**
     * Any exception from the WebView cookie store is logged and swallowed, so a cookie failure
     * never aborts the reset or state change that called it; removeAllCookies(null) passes no
     * completion callback.
     */
    private fun clearCookies() {
        try {
            CookieManager.getInstance()?.removeAllCookies(null)
        } catch (ex: Exception) {
            ex.logException()
        }
    }

    override fun isBipBrand(): Boolean {
        return "Aqua".equals("Bip", ignoreCase = true)
    }

    /**
     * Picks the new auth state, locks the session if needed, then forgets the saved background
     * time.
     */
    override fun refreshAppState() {
        when {
            // With a passcode on a registered device, an AUTHENTICATED session idle for at least
            // sessionTimeoutSeconds drops to PASSCODE_REQUIRED, and AUTHENTICATION_REQUIRED also
            // becomes PASSCODE_REQUIRED; any other state is kept.
            authRepository.hasPasscode() && appRepository.isDeviceRegistered() -> {
                // The GPay activation path goes through resolvePasscodeState, which returns
                // REQUIRES_ACTIVATION_WITH_GPAY only for an unexpired session that is not waiting
                // on authentication or a passcode.
                if (shouldActivateWithGPay()) {
                    authState = resolvePasscodeState()
                } else if (authState == AuthState.AUTHENTICATED && isSessionExpired()) {
                    authState = AuthState.PASSCODE_REQUIRED
                } else if (authState == AuthState.AUTHENTICATION_REQUIRED) {
                    authState = AuthState.PASSCODE_REQUIRED
                }
            }

            isBipBrand() -> {
                authState = resolveOnboardingState()
            }

            // A pending account unlock survives, as in deviceNotBoundReturnToPSD2Login.
            authState != AuthState.UNLOCK_ACCOUNT_REQUIRED -> {
                authState = AuthState.AUTHENTICATION_REQUIRED
            }
        }

        // Must run before resetLastActiveTime, because once the saved time is -1 isSessionExpired
        // returns false and an expired session would not be locked.
        if (shouldLock()) {
            clearSessionState()
        }

        if (authState == AuthState.PASSCODE_REQUIRED) {
            clearCookies()
        }

        // Setting -1 means a second refresh with no backgrounding in between never counts as
        // expired.
        resetLastActiveTime()
    }

    private fun resolveOnboardingState() = when {
        isSessionExpired() -> AuthState.ONBOARDING_RESET
        else -> AuthState.ONBOARDING
    }

    private fun isSessionExpired(): Boolean {
        val now = currentTimeSeconds()
        val last = appRepository.getLastSyncTime()
        // Example with the 300-second timeout: saved 1000 and now 1300 gives 300, so expired; now
        // 1299 gives 299, so not expired. A saved -1 means no background time was recorded and
        // never counts as expired.
        return last > -1 && (now - last >= sessionTimeoutSeconds)
    }

    private fun shouldActivateWithGPay(): Boolean {
        return isBipBrand() && currentOrionState() == OrionState.ACTIVATE_WITH_GPAY
    }

    /**
     * Order matters: an expired session always yields PASSCODE_REQUIRED, even from AUTHENTICATED.
     */
    private fun resolvePasscodeState() = when {
        isSessionExpired() -> AuthState.PASSCODE_REQUIRED
        authState == AuthState.AUTHENTICATION_REQUIRED -> AuthState.PASSCODE_REQUIRED
        authState == AuthState.PASSCODE_REQUIRED -> AuthState.PASSCODE_REQUIRED
        else -> AuthState.REQUIRES_ACTIVATION_WITH_GPAY
    }

    /**
     * Locks when the session has expired or the state already asks for a passcode; locking
     * refreshes the auth session and clears the preferences cache.
     */
    private fun shouldLock(): Boolean {
        return isSessionExpired() || authState == AuthState.PASSCODE_REQUIRED
    }

    private fun clearSessionState() {
        authRepository.refreshSession()
        appRepository.clearCache()
    }

    private fun resetLastActiveTime() {
        appRepository.setLastSyncTime(-1L)
    }

    /**
     * Every input is read up front, so all use cases and repositories are queried on each call;
     * the when then returns the first matching branch.
     */
    override fun currentOrionState(): OrionState {
        val acceptedApplicant = getCompletedApplicantUseCase.getCompletedApplicant()
        val partialApplicant = getPartialApplicantUseCase.getPartialApplicant()
        val creditOffer = getCachedCreditOfferUseCase(Unit)
        val applicationState = checkApplicantEligibilityUseCase.getEligibility()?.getApplicationState()
        val offline = walletRepository.isOffline()
        val isAmlSuccessful = amlUseCases.isAmlSuccessful
        val isAmlComplete = amlUseCases.isAmlComplete
        val isOtpRequired = amlUseCases.isOtpRequired
        val isPennyDropVerified = amlUseCases.isPennyDropVerified
        val isLoggedIn = authRepository.isLoggedIn()

        return when {
            // A logged-in user wins over all AML and application data: ACCOUNT_SUMMARY when the
            // wallet repository is offline, ACTIVATE_WITH_GPAY otherwise.
            isLoggedIn && offline -> OrionState.ACCOUNT_SUMMARY
            isLoggedIn && !offline -> OrionState.ACTIVATE_WITH_GPAY
            // Successful AML with penny drop verified goes to terms; without penny drop it goes to
            // OTP verification if one is required, else to the OTP request; a completed but
            // unsuccessful AML asks for the transaction code.
            isAmlSuccessful && isPennyDropVerified -> OrionState.TERMS_AND_CONDITIONS_ONE
            isAmlSuccessful && !isPennyDropVerified && isOtpRequired -> OrionState.AML_VERIFY_OTP
            isAmlSuccessful && !isPennyDropVerified -> OrionState.AML_REQUEST_OTP
            !isAmlSuccessful && isAmlComplete -> OrionState.AML_ENTER_TRANSACTION_CODE

            // A completed applicant with a credit offer takes ACCEPTED first; the branches after
            // it choose from the eligibility's application state, and REFERRAL and
            // ACCEPTED_DOWNSELL both give ELIGIBILITY_DOWNSELL. A null eligibility leaves
            // applicationState null, so none of those match.
            acceptedApplicant != null && creditOffer != null && !isAmlComplete -> OrionState.ACCEPTED
            acceptedApplicant != null && applicationState == ApplicationState.ACCEPTED ->
                OrionState.ELIGIBILITY_ACCEPTED

            acceptedApplicant != null && applicationState == ApplicationState.REFERRAL ->
                OrionState.ELIGIBILITY_DOWNSELL

            acceptedApplicant != null && applicationState == ApplicationState.ACCEPTED_DOWNSELL ->
                OrionState.ELIGIBILITY_DOWNSELL

            acceptedApplicant != null && applicationState == ApplicationState.REFERRAL_DOCS_REQUIRED ->
                OrionState.BOARDING_DECLINED_DOC_REQUIRED

            acceptedApplicant != null && applicationState == ApplicationState.TECHNICAL_REFERRAL ->
                OrionState.ELIGIBILITY_TECHNICAL_ISSUE

            acceptedApplicant != null && applicationState == ApplicationState.REJECTED ->
                OrionState.ELIGIBILITY_DECLINE

            acceptedApplicant != null && applicationState == ApplicationState.REJECTED_DUPLICATE_APPLICATION ->
                OrionState.ELIGIBILITY_DECLINE_EXISTING_CUSTOMER

            // With no completed-applicant match, a partial applicant resumes the application; with
            // neither, the user sees WELCOME.
            partialApplicant != null -> OrionState.APPLICATION
            else -> OrionState.WELCOME
        }
    }

    /**
     * Debug messages are dropped unless the optional-logging feature flag is on.
     */
    fun logDebug(message: String) {
        if (userPermissions.isOptionalLogging()) {
            MultiLogger.debug(message)
        }
    }

    override fun hasPasscode(): Boolean = authRepository.hasPasscode()

    /**
     * The reported permission is the faster-payments feature flag.
     */
    override fun hasUserPermission(): Boolean {
        return userPermissions.isFasterPayments()
    }

    /**
     * Maps the three post-AML states (terms, OTP verify, OTP request) back to
     * AML_ENTER_TRANSACTION_CODE; every other state passes through.
     */
    override fun getAmlAdjustedState(): OrionState {
        val orionState = currentOrionState()
        return when (orionState) {
            OrionState.TERMS_AND_CONDITIONS_ONE,
            OrionState.AML_VERIFY_OTP,
            OrionState.AML_REQUEST_OTP -> OrionState.AML_ENTER_TRANSACTION_CODE
            else -> orionState
        }
    }
}

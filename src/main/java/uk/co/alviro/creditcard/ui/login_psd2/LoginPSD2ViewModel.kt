/*
 * Runs a multi-step sign-in flow: the username is checked first, then, depending on the card type,
 * either passcode digits plus a one-time code or a password, and finally a post-login sequence
 * that marks the app authenticated and connects chat. The UI reads the state through the
 * MutableLiveData fields (pageState, warningState and the others) and gets one-shot signals from
 * the SingleLiveEvent fields. The mutable fields (passcodeIndexes, passcodeKey, passcodeMapping,
 * enteredCode, sessionKey) carry data from one step to the next. Most network steps call a
 * matching *Work function with this view model on the io dispatcher. passcodeIndexes, passcodeKey
 * and remoteConfig are lateinit and must be assigned before any method reads them.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.DeviceInfoProvider
import app.auth.model.PasscodePayload
import app.garderio.BrandRemoteConfig
import app.garderio.FeatureFlagResolver
import app.garderio.FeatureToggleStore
import app.resources2.Dispatchers
import app.support.logException
import auth.ResendOtpUseCase
import auth.SendOtpUseCase
import auth.VerifyUsernameUseCase
import biometrics.BiometricSession
import login.IncrementLoginCountUseCase
import analytics.NewDayAnalytics
import livedata.SingleLiveEvent
import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine
import uk.co.alviro.creditcard.core.utils.chat.ChatManager as ChatManager2
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase
import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase
import uk.co.alviro.creditcard.usecase.CheckAuthUseCase
import uk.co.alviro.creditcard.usecase.GetPasscodeDigitsUseCase
import uk.co.alviro.creditcard.usecase.SignInPasscodeOtpUseCase
import uk.co.alviro.creditcard.usecase.SignInPasscodeUseCase
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Takes every collaborator through the constructor. incrementBioCancelCount calls the
 * ClearAppDataUseCase passed here, and storeBoundTokenWhenBioEnabled calls the
 * MarkOnboardingCompleteUseCase.
 */
@Suppress("LargeClass", "TooManyFunctions", "LongParameterList")
class LoginPSD2ViewModel(
    private val appState: AppState,
    internal val loginUseCase: CheckAuthUseCase,
    internal val loginPSD2UseCase: VerifyUsernameUseCase,
    internal val getDigitsUseCase: GetPasscodeDigitsUseCase,
    internal val signInPasscodeUseCase: SignInPasscodeUseCase,
    private val signInPasscodeOtpUseCase: SignInPasscodeOtpUseCase,
    private val incrementBioCancelCountUseCase: ClearAppDataUseCase,
    private val storeBoundTokenWhenBioEnabledUseCase: MarkOnboardingCompleteUseCase,
    internal val requestOTPUseCase: SendOtpUseCase,
    private val deviceBinder: DeviceInfoProvider,
    private val featureToggles: FeatureToggleStore,
    private val canShowBiometricPromptUseCase: BiometricAvailabilityUseCase,
    internal val reSendOTPUseCase: ResendOtpUseCase,
    private val incrementLoginCountUseCase: IncrementLoginCountUseCase,
    private val getAccountFullDetailsUseCase: AccountDetailsUseCase,
    private val accountSummaryBannerAnimationUseCase: AppStateAccessor,
    private val alveRioBannerAnimationUseCase: AppPreferencesUseCase,
    private val logoutOrionUseCase: LogoutUseCase,
    private val usersPermissions: FeatureFlagResolver,
    private val analytics: NewDayAnalytics,
    private val chatManager: ChatManager2,
    private val enablePushNotificationsUseCase: EnablePushNotificationsUseCase,
    private val dispatchers: Dispatchers
) : BaseViewModel() {

    /**
     * Warnings are classes rather than objects, so each use creates a new instance and checks must
     * use `is` and not equality. showWarning sets them, and trackWarningAction maps every type
     * except Generic to an analytics action.
     */
    sealed class WarningType {
        class NoPhone : WarningType()
        class UpdateRequired : WarningType()
        class AccountLocked : WarningType()
        class WrongPasscode : WarningType()
        class OtpLimit : WarningType()
        class Generic : WarningType()
    }

    /**
     * State of the code entry field, set through setNumberType. It starts as Incomplete in init
     * and becomes Invalid after a failed OTP sign-in.
     */
    sealed class NumberType {
        class Ready : NumberType()
        class Disabled : NumberType()
        class Incomplete : NumberType()
        class Invalid : NumberType()
        class Complete : NumberType()
        class Resend : NumberType()
    }

    /**
     * The current page lives in pageState and starts as UsernamePage. trackPageView reports a
     * screen for every page except WarningPage.
     */
    sealed class LoginPage {
        class AuthPage : LoginPage()
        class UsernamePage : LoginPage()
        class OtpPage : LoginPage()
        class PasscodePage : LoginPage()
        class PasswordPage : LoginPage()
        class WarningPage : LoginPage()
    }

    /**
     * showPasscodeScreen emits Success built from the current passcodeIndexes and passcodeLength.
     */
    sealed class PasscodeInputState {
        data class Loading(val isLoading: Boolean) : PasscodeInputState()
        /**
         * Supply the selected [indexes] and required [length] of the entry
         */
        data class Success(val indexes: IntArray, val length: Int) : PasscodeInputState()
        /**
         * Comes in when there is an error. Supplies the [error] for handling in the UI
         */
        data class Error(val error: NewDayException) : PasscodeInputState()
    }

    sealed class LoginState {
        class Idle : LoginState()
        class Success : LoginState()
        data class Loading(val isLoading: Boolean) : LoginState()
        data class Error(val error: NewDayException) : LoginState()
    }

    /**
     * The post-login flow and the OTP sign-in use this state. Success says whether the biometric
     * enrolment dialog may be offered.
     */
    sealed class BioDialogState {
        data class Loading(val isLoading: Boolean) : BioDialogState()
        data class Success(val canShowBioDialog: Boolean) : BioDialogState()
        data class Error(val error: NewDayException) : BioDialogState()
    }

    sealed class UsernameState {
        class Idle : UsernameState()
        class Success : UsernameState()
        data class Loading(val isLoading: Boolean) : UsernameState()
        data class Error(val error: NewDayException) : UsernameState()
    }

    /**
     * openSignup builds this value. The flag is true only for the brand website branch.
     */
    data class UrlToOpen(val url: String, val shouldOpenExternalBrowser: Boolean)

    enum class DialogType {
        CallDialer
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The passcode
     * payload builders and showPasscodeScreen read it.
     */
    lateinit var passcodeIndexes: IntArray
    /**
     * Passed as the key of every PasscodePayload built here.
     */
    lateinit var passcodeKey: String
    /**
     * Must be set before openSignup or resetPasscodeText is called, because both read URLs from
     * it.
     */
    lateinit var remoteConfig: BrandRemoteConfig
    var usernameValue = ""
    var emailValue = ""
    var passcodeEnteredValue = ""
    var passwordHint = ""
    var signUpHint = ""
    var mobileAvailable = false
    var landlineAvailable = false
    /**
     * Gates OTP resends. When it is false, onOtpResendRequested shows the OtpLimit warning and
     * sends no resend. It starts as true.
     */
    var isBioPromptShown = true

    var isFirstLoad = true
    var isFirstVisit = true
    /**
     * Sent to the passcode screen in PasscodeInputState.Success as the required entry length.
     */
    internal var passcodeLength = 0
    /**
     * Null until a session is stored. resetLoginSession clears it. While it is null,
     * buildPasscodeOtpInput returns null and the OTP sign-in stops without a request.
     */
    internal var sessionKey: String? = null
    /**
     * Read once from appState in init. proceedMastercardLogin and resetPasscodeEntry branch on it.
     */
    private var brandSupported: Boolean = false
    var isResetPending: Boolean = false

    /**
     * Starts as mastercard; updateCardTypeFromError may switch it to store card. Each value set is
     * also stored for the passcode screens.
     */
    var cardType: CardType = CardType.mastercard
        set(value) { field = value; alveRioBannerAnimationUseCase.setCardType(value) }
    /**
     * trackPageContinue reads this on the auth page. Landline logs "Call", mobile logs "Text", and
     * null logs nothing.
     */
    var phoneType: PhoneType? = null // auth page

    /**
     * Combined with passcodeIndexes and passcodeKey into a PasscodePayload. resetPasscodeEntry
     * empties it.
     */
    var passcodeMapping = intArrayOf()
    /**
     * Digits of the one-time code. They are joined with no separator, so [1,2,3,4,5,6] becomes
     * "123456".
     */
    var enteredCode = intArrayOf()

    /********** Helper functions *****************/
    internal fun showRemainingAttempts(e: NewDayException) {
        // Only InvalidRequest carries a count. A null count leaves remainingAttempts at its
        // previous value, which starts at 5.
        if (e is InvalidRequest) {
            e.remainingAttempts?.let { remainingAttemptsInt ->
                remainingAttempts.postValue(remainingAttemptsInt)
            }
        }
    }

    private fun showAuthPage() {
        setPage(LoginPage.AuthPage())
    }

    /**
     * Runs these steps in order on the io dispatcher: reset the banner flags, load device info,
     * mark the app authenticated, count the login, enable push and fetch account details, decide
     * on the biometric dialog, then connect and reset chat. An exception stops the remaining
     * steps. Because this runs off the main thread, every LiveData update uses postValue.
     */
    internal suspend fun onSuccessfullLogin() {
        withContext(dispatchers.io()) {
            try {
                resetSessionAnimation()
                deviceBinder.loadDeviceInfo()
                appState.setAuthenticated()
                incrementLoginCountUseCase.invoke(Unit)
                setUpPushAndGetAccountDetails()
                // True only when biometrics can be shown and are not already enabled. For example,
                // available = true with isBiometrics = true gives false.
                val canShowBioDialog =
                    canShowBiometricPromptUseCase.invoke(Unit) && !featureToggles.isBiometrics
                bioDialogState.postValue(BioDialogState.Success(canShowBioDialog))
                chatManager.connect()
                chatManager.reset()
            } catch (exception: Exception) {
                // Clears the loading state first. A NewDayException then becomes an Error state,
                // and any other exception sets loadingState to true.
                bioDialogState.postValue(BioDialogState.Loading(false))
                if (exception is NewDayException) {
                    bioDialogState.postValue(BioDialogState.Error(exception))
                } else {
                    loadingState.postValue(true)
                }
            }
        }
    }

    private fun isWrongPasscodeWarning(): Boolean {
        // Checks the warning currently held, so a WrongPasscode warning shown earlier changes how
        // a mastercard login proceeds.
        return warningState.value is WarningType.WrongPasscode
    }

    // work with sign in
    private fun proceedMastercardLogin() {
        // Goes to the auth page only when no WrongPasscode warning is showing and the brand is
        // unsupported. In every other case it skips straight to OTP delivery. Example:
        // brandSupported = true gives submitOTPDeliveryOption.
        if (!isWrongPasscodeWarning() && !brandSupported) {
            showAuthPage()
        } else {
            submitOTPDeliveryOption()
        }
    }

    private fun processPasscodeInputForStorecardUser() {
        // The payload is built before the coroutine starts. The lateinit fields are therefore
        // read, and can throw, on the calling thread.
        val passcode = PasscodePayload(passcodeIndexes, passcodeMapping, passcodeKey)
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                processPasscodeInputForStorecardUserWork(this@LoginPSD2ViewModel, passcode)
            }
        }
    }

    /**
     * Visible only in ChatSessionActiveState. Unread messages are reported only in that state, so
     * any other state maps to (false, false).
     */
    private fun mapChatButtonVisibility(state: ChatEngine.ChatState) =
        ChatButtonVisibility(
            isVisible = state is ChatEngine.ChatState.ChatSessionActiveState,
            hasUnreadMessages = (state as? ChatEngine.ChatState.ChatSessionActiveState)?.hasUnreadMessages == true
        )

    // Builds the OTP sign-in input; null when no session key has been stored yet
    private fun buildPasscodeOtpInput(): PasscodeOtpInput? {
        // The passcode and device info are read before the session check, so the lateinit fields
        // must be set even when the method goes on to return null.
        val passcode = PasscodePayload(passcodeIndexes, passcodeMapping, passcodeKey)
        val otp = enteredCode.joinToString("")
        val deviceInfo = deviceBinder.getDeviceInfo()
        // Takes the value of the first device-info entry whose key is "description", or "unknown"
        // if there is none.
        val description = deviceInfo.firstOrNull { it.key == "description" }?.value ?: "unknown"
        val session = sessionKey ?: return null
        // Sends the payload's digits and index key with the session, the joined code, the full
        // device info and the description.
        return PasscodeOtpInput(passcode.getDigits(), passcode.indexKey, session, otp, deviceInfo, description)
    }

    private fun resendOTPCode() {
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                resendOTPCodeWork(this@LoginPSD2ViewModel)
            }
        }
    }

    /********** End of Helper functions *****************/

    private suspend fun resetSessionAnimation() {
        // Clears both banner flags on every successful login before any other post-login step.
        accountSummaryBannerAnimationUseCase.saveFirstFlag(false)
        alveRioBannerAnimationUseCase.setAppEnabled(false)
    }

    private fun getPasscodeDigitForStoreCard() {
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                fetchPasscodeDigitForStoreCardWork(this@LoginPSD2ViewModel)
            }
        }
    }

    /**
     * Push is enabled before account details are fetched, so a push failure also skips the fetch.
     * Both failures are only logged.
     */
    private suspend fun setUpPushAndGetAccountDetails() {
        try {
            enablePushNotificationsUseCase.execute(true)
            getAccountFullDetailsUseCase.fetchAccountDetails(true)
        } catch (exception: Exception) {
            // failures here are only logged, the login itself goes on
            exception.logException()
        }
    }

    fun switchUser() {
        // appState.switchUser finishes on the main dispatcher before the io work starts.
        viewModelScope.launch(dispatchers.main()) {
            appState.switchUser()
            withContext(dispatchers.io()) {
                switchUserWork(this@LoginPSD2ViewModel)
            }
        }
    }

    fun verifyUsernameLoginPSD2() {
        // A null or empty username fires passcodeEmptyEvent and sends no request.
        if (usernameLiveData.value.isNullOrEmpty()) {
            passcodeEmptyEvent.call()
        } else {
            viewModelScope.launch {
                withContext(dispatchers.io()) {
                    verifyUsernameLoginPSD2Work(this@LoginPSD2ViewModel)
                }
            }
        }
    }

    fun isMastercard(): Boolean = cardType == CardType.mastercard

    fun isStoreCard(): Boolean = cardType == CardType.storeCard

    fun isBrandSupported(): Boolean = brandSupported

    fun hasMobileNumber(): Boolean = mobileAvailable

    fun hasLandlineNumber(): Boolean = landlineAvailable

    // A bound token is stored only while biometrics are enabled.
    fun hasBoundToken(): Boolean = featureToggles.isBiometrics

    fun clearUsernameError() {
        // Uses setValue, so it must be called on the main thread. The empty string it sets makes a
        // later verifyUsernameLoginPSD2 fire the empty event.
        usernameLiveData.value = ""
    }

    // A rejected username drops the session and raises the wrong-username popup.
    internal fun resetLoginSession() {
        sessionKey = null
        wrongUsername.postValue(Unit)
    }

    /**
     * Every track* method below sends fixed screen and action names to analytics and changes no
     * state.
     */
    fun trackMoreHelp() {
        analytics.trackAction(
            "LoginPSD2Username",
            "MoreHelp"
        )
    }

    fun trackHelpChatNow() {
        analytics.trackAction(
            "LoginPSD2Username",
            "UnauthenticatedHelpChatNow"
        )
    }

    fun trackWrongOtpChat() {
        analytics.trackAction(
            "LoginPSD2OTP",
            "UnauthenticatedChatWrongOTPPasscode"
        )
    }

    fun onWrongUsernamePopupEngagement() {
        analytics.trackAction(
            "LoginPSD2Username",
            "UnauthenticatedChatWrongUsername"
        )
    }

    fun trackHelpPopUp() {
        analytics.trackPopUp(
            "LoginPSD2Username",
            "UnauthenticatedHelpPopUp"
        )
    }

    /***** Bindings ********/

    val pageState = MutableLiveData<LoginPage>()
    /**
     * Main-thread callers update these with value, and io-dispatcher code updates them with
     * postValue. The SingleLiveEvent fields below deliver one-shot signals such as navigation or
     * empty-field errors.
     */
    val loginState = MutableLiveData<LoginState>()
    val passcodeInputState = MutableLiveData<PasscodeInputState>()
    val bioDialogState = MutableLiveData<BioDialogState>()
    val usernameState = MutableLiveData<UsernameState>()
    val warningState = MutableLiveData<WarningType>()
    val numberTypeState = MutableLiveData<NumberType>()
    val loadingVisible = MutableLiveData<Boolean>()
    val remainingAttempts = MutableLiveData<Int>()
    val signInEnabled = MutableLiveData<Boolean>()
    val dialogType = MutableLiveData<DialogType>()
    val urlToOpen = SingleLiveEvent<UrlToOpen>()
    val biometricTrigger = SingleLiveEvent<Boolean>()
    val passcodeEmptyEvent = SingleLiveEvent<Unit?>()
    val passwordEmptyEvent = SingleLiveEvent<Unit?>()
    val wrongUsername = SingleLiveEvent<Unit>()
    val forgotUsernameEvent = SingleLiveEvent<Boolean>()

    /***********  Live data state management ******************/
    init {
        // update the initial value here
        pageState.value = LoginPage.UsernamePage()
        // Starting values: a Generic warning, an Incomplete code field, 5 remaining attempts and
        // sign-in disabled.
        warningState.value = WarningType.Generic()
        numberTypeState.value = NumberType.Incomplete()
        remainingAttempts.value = 5
        signInEnabled.value = false
        // brandSupported is read only here, so a later change in appState is not seen by this view
        // model.
        brandSupported = appState.isBrandSupported()
    }

    fun logoutOrion() {
        // Runs in viewModelScope, so the logout is cancelled if the view model is cleared first.
        viewModelScope.launch {
            logoutOrionUseCase.logout()
        }
    }

    fun incrementBioCancelCount() {
        // Runs synchronously on the calling thread.
        incrementBioCancelCountUseCase.invoke(Unit)
    }

    fun proceedByCardType() {
        // Mastercard goes through passcode/OTP handling and store card through the store card
        // passcode path. Any other CardType does nothing.
        when (cardType) {
            CardType.mastercard -> proceedMastercardLogin()
            CardType.storeCard -> processPasscodeInputForStorecardUser()
            else -> {}
        }
    }

    fun setPage(page: LoginPage) {
        pageState.value = page
    }

    // username variable
    val usernameLiveData = MutableLiveData<String>()

    // password variable
    val passwordText = MutableLiveData<String>()

    /**
     * Derived from the chat engine's state stream. Recomputed on every state change through
     * mapChatButtonVisibility.
     */
    val chatButtonVisibility: LiveData<ChatButtonVisibility> =
        chatManager.chatEngine.getState().map(::mapChatButtonVisibility)

    data class ChatButtonVisibility(val isVisible: Boolean, val hasUnreadMessages: Boolean)

    /**
     * Owned by this view model, so its visit count lasts only as long as the view model.
     */
    private val biometricSession: BiometricSession = BiometricSession()

    fun checkBiometricTrigger() {
        // The visit is counted before the check, even when no trigger follows.
        biometricSession.registerVisit()
        val chatButtonVisible = chatManager.chatEngine.isAuthenticated
        // Fires only when the session allows it, chat is enabled for the user and the chat engine
        // is authenticated.
        if (biometricSession.shouldTrigger() && usersPermissions.isChatEnabled() && chatButtonVisible) {
            biometricTrigger.value = true
        }
    }

    fun onOtpResendRequested() {
        // When isBioPromptShown is false, the loading indicator is hidden and the limit warning is
        // shown.
        if (!isBioPromptShown) {
            showWarning(WarningType.OtpLimit())
            setLoadingVisible(false)
        } else {
            resendOTPCode()
        }
    }

    fun updateCardTypeFromError(error: NewDayException) {
        // The checks run in order and the first match wins. Every branch, including the else
        // branch that keeps the current value, assigns through the cardType setter, so the value
        // is stored again each time.
        cardType = when (error) {
            is AccountPasscodeLocked -> CardType.storeCard
            is AccountLocked -> CardType.mastercard
            else -> {
                cardType
            }
        }
    }

    fun resetPasscodeEntry() {
        // brandSupported wins over card type. A store card gets the password page only when the
        // brand is unsupported. If none of the cases match, the page is unchanged.
        when {
            brandSupported -> {
                pageState.value = LoginPage.PasscodePage()
            }

            isStoreCard() -> {
                pageState.value = LoginPage.PasswordPage()
            }

            isMastercard() -> {
                pageState.value = LoginPage.PasscodePage()
            }
        }
        // The passcode mapping is cleared in every case, including when no page is set.
        passcodeMapping = intArrayOf()
    }

    fun trackWarningAction() {
        when (warningState.value) {
            is WarningType.WrongPasscode -> analytics.trackAction(
                "LoginPSD2Wrong",
                "Review"
            )
            is WarningType.AccountLocked -> analytics.trackAction(
                "LoginPSD2Locked",
                "Reset"
            )
            is WarningType.OtpLimit -> analytics.trackAction(
                "LoginPSD2OTPLimit",
                "Call"
            )
            is WarningType.UpdateRequired -> analytics.trackAction(
                "LoginPSD2Update",
                "Call"
            )
            is WarningType.NoPhone -> analytics.trackAction(
                "LoginPSD2NoPhone",
                "Call"
            )
            else -> {}
        }
    }

    fun trackPageContinue() {
        when (pageState.value) {
            is LoginPage.UsernamePage -> analytics.trackAction(
                "LoginPSD2Username",
                "Continue"
            )
            is LoginPage.PasscodePage -> analytics.trackAction(
                "LoginPSD2Passcode",
                "Continue"
            )
            is LoginPage.AuthPage -> {
                // Only the auth page branches on phoneType.
                when (phoneType) {
                    PhoneType.landline -> analytics.trackAction(
                        "LoginPSD2Auth",
                        "Call"
                    )
                    PhoneType.mobile -> analytics.trackAction(
                        "LoginPSD2Auth",
                        "Text"
                    )
                    else -> {} // do nothing
                }
            }
            is LoginPage.OtpPage -> analytics.trackAction(
                "LoginPSD2OTP",
                "Continue"
            )
            is LoginPage.PasswordPage -> analytics.trackAction(
                "LoginPSD2Password",
                "Continue"
            )
            else -> {}
        }
    }

    fun trackPageView(state: LoginPage) {
        when (state) {
            is LoginPage.UsernamePage -> analytics.trackScreen(
                "LoginPSD2Username"
            )
            is LoginPage.PasswordPage -> analytics.trackScreen(
                "LoginPSD2Password"
            )
            is LoginPage.PasscodePage -> analytics.trackScreen(
                "LoginPSD2Passcode"
            )
            is LoginPage.AuthPage -> analytics.trackScreen(
                "LoginPSD2Auth"
            )

            is LoginPage.OtpPage -> analytics.trackScreen(
                "LoginPSD2OTP"
            )
            is LoginPage.WarningPage -> {}
        }
    }

    fun storeBoundTokenWhenBioEnabled() {
        storeBoundTokenWhenBioEnabledUseCase.invoke(Unit)
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setNumberType(numberType: NumberType) {
        numberTypeState.value = numberType
    }

    fun selectPhoneType(type: PhoneType?) {
        phoneType = type
    }

    fun showWarning(warningType: WarningType) {
        // The page switches to WarningPage before warningState changes.
        setPage(LoginPage.WarningPage())
        warningState.value = warningType
    }

    fun setLoadingVisible(value: Boolean) {
        loadingVisible.value = value
    }

    fun openSignup() {
        analytics.trackAction("LoginPSD2Username", "Signup")
        val urlToOpen =
            if (remoteConfig.getBrandPath() == "NewPay".lowercase(Locale.UK)) {
                UrlToOpen(
                    remoteConfig.getBrandWebsiteUrl(),
                    true
                )
            } else UrlToOpen(
                remoteConfig.getUrl("register"), false
            )
        // Sent as a single event, so the URL is delivered to an observer only once.
        this@LoginPSD2ViewModel.urlToOpen.value = urlToOpen
    }

    // To work mastercard sign in with OTP code
    fun submitOTPCodeForMastercard() {
        // Runs on viewModelScope's default dispatcher. The states set here use value, while
        // onSuccessfullLogin moves to io by itself.
        viewModelScope.launch {
            try {
                bioDialogState.value = BioDialogState.Loading(true)
                // When there is no session key, the launch ends with no sign-in and no further
                // state change.
                val passcodeOtpInput = buildPasscodeOtpInput() ?: return@launch
                signInPasscodeOtpUseCase.execute(passcodeOtpInput)
                onSuccessfullLogin()
            } catch (exception: Exception) {
                // Every failure clears the loading state and marks the code Invalid.
                bioDialogState.value = BioDialogState.Loading(false)
                numberTypeState.postValue(NumberType.Invalid())
                // Unknown is checked before the general NewDayException. Any other NewDayException
                // updates remaining attempts and emits an Error. Non-NewDayException failures
                // change nothing more.
                if (exception is Unknown) {
                    loadingState.postValue(true)
                } else if (exception is NewDayException) {
                    showRemainingAttempts(exception)
                    bioDialogState.value = BioDialogState.Error(exception)
                    showRemainingAttempts(exception)
                }
            }
        }
    }

    // reset passcode url
    fun resetPasscodeText(): String {
        // Mastercard uses "reset_passcode_mastercard". Every other card type, store card included,
        // uses "reset_passcode".
        val variantName: String = if (isMastercard()) {
            "reset_passcode_mastercard"
        } else {
            "reset_passcode"
        }

        return remoteConfig.getUrl(variantName)
    }

    fun submitPasswordForStoreCard() {
        // A null or empty password fires passwordEmptyEvent and sends no request.
        if (passwordText.value.isNullOrEmpty()) {
            passwordEmptyEvent.call()
        } else {
            viewModelScope.launch {
                withContext(dispatchers.io()) {
                    submitPasswordForStoreCardWork(this@LoginPSD2ViewModel)
                }
            }
        }
    }

    fun submitOTPDeliveryOption() {
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                submitOTPDeliveryOptionWork(this@LoginPSD2ViewModel)
            }
        }
    }

    fun showPasscodeScreen() {
        // The page switches first. The Success state then needs passcodeIndexes to be assigned, or
        // it throws.
        setPage(LoginPage.PasscodePage())
        passcodeInputState.value = PasscodeInputState.Success(
            passcodeIndexes,
            passcodeLength
        )
    }

    fun showCallDialerDialog() {
        // Uses setValue, so it must be called on the main thread.
        dialogType.value = DialogType.CallDialer
    }
}

/*
 * Drives the passcode and biometric sign-in screen and the step-up re-authentication that reuses
 * it, exposing each phase through LiveData states. getPasscodeDigits fetches a challenge and
 * stores its indexes and key. signInWithPasscode or signInWithBiometric then authenticates and
 * branches on the step-up flag. On sign-in success, customer details, push registration,
 * authentication state and chat are prepared. On step-up success the session is only re-marked
 * authenticated. onNavigateToAccountSummary later loads any pending card authorisation for the
 * summary screen, and setStepUpChallenge must run before the fetch and sign-in calls so that both
 * take the same branch.
 */
package uk.co.alviro.creditcard.ui.passcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.DeviceInfoProvider
import app.auth.model.PasscodeChallenge
import app.auth.model.PasscodePayload
import app.garderio.BrandRemoteConfig
import app.garderio.FeatureToggleStore
import app.resources2.Dispatchers as DispatcherProvider
import app.support.logException
import app.uimodels.PSD2TransactionPendingUIModel
import auth.CardTypeUseCase
import brand.BrandLogoResources
import account.PendingAuthorisationTransaction
import analytics.Analytics as AnalyticsTracker
import login.IncrementLoginCountUseCase
import app.account2.GetPendingAuthorisationTransactionsUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.chat.ChatManager as ChatManager2
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.LogOutUseCase
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase
import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase
import uk.co.alviro.creditcard.usecase.AnswerPasscodeChallengeStepUpUseCase
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase
import uk.co.alviro.creditcard.usecase.GetPasscodeDigitsUseCase
import uk.co.alviro.creditcard.usecase.GetPasscodeChallengeStepUpUseCase
import uk.co.alviro.creditcard.usecase.SignInBiometricUseCase
import uk.co.alviro.creditcard.usecase.SignInPasscodeUseCase
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor

/**
 * All collaborators are injected here, and several are held under names that differ from their
 * types. Each field is used only as its calls below show.
 */
class PasscodeViewModel(
    private val getDigitsUseCase: GetPasscodeDigitsUseCase,
    private val signInPasscodeUseCase: SignInPasscodeUseCase,
    private val signInBiometricUseCase: SignInBiometricUseCase,
    private val canShowBiometricPromptUseCase: BiometricAvailabilityUseCase,
    private val incrementBioCancelCountUseCase: ClearAppDataUseCase,
    private val resetBioStateUseCase: LogOutUseCase,
    private val getAccountDetailsUseCase: FetchAccountUseCase,
    internal val appState: AppState,
    internal val featureToggles: FeatureToggleStore,
    private val deviceBinder: DeviceInfoProvider,
    private val analytics: AnalyticsTracker,
    private val getPasscodeChallengeStepUpUseCase: GetPasscodeChallengeStepUpUseCase,
    private val answerPasscodeChallengeStepUpUseCase: AnswerPasscodeChallengeStepUpUseCase,
    private val getAccountCardTypeUseCase: CardTypeUseCase,
    private val incrementLoginCountUseCase: IncrementLoginCountUseCase,
    private val getAccountFullDetailsUseCase: AccountDetailsUseCase,
    private val storeBoundTokenWhenBioEnabledUseCase: MarkOnboardingCompleteUseCase,
    private val accountSummaryBannerAnimationUseCase: AppStateAccessor,
    private val alveRioBannerAnimationUseCase: AppPreferencesUseCase,
    private val getPendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
    private val cacheAccountDetailsUseCase: GetAccountDetailsUseCase,
    private val chatManager: ChatManager2,
    private val enablePushNotificationsUseCase: EnablePushNotificationsUseCase,
    private val brandLogoMapper: BrandLogoResources,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel() {

    // Must be assigned from outside before getResetPasscodeUrlForCard runs; reading it earlier
    // throws UninitializedPropertyAccessException.
    lateinit var remoteConfig: BrandRemoteConfig

    // Emitted by getPasscodeDigits in the order Loading(true), Loading(false), then Success or
    // Error. In Success, indexes is the same array stored in passcodeIndexes.
    sealed class PasscodeDigitsState {
        data class Success(
            val indexes: IntArray,
            val length: Int,
            val canShowBioOption: Boolean
        ) : PasscodeDigitsState()

        data class Error(val error: NewDayException) : PasscodeDigitsState()
        data class Loading(val isLoading: Boolean) : PasscodeDigitsState()
    }

    // Success.canShowBioDialog is true only when biometrics are available on the device and
    // featureToggles.isBiometrics is still false.
    sealed class SignInState {
        data class Success(val canShowBioDialog: Boolean) : SignInState()
        data class Error(val error: NewDayException) : SignInState()
        data class Loading(val isLoading: Boolean) : SignInState()
    }

    // Idle follows a completed step-up. Error is raised only for a NewDayException that is not one
    // of the three lock types, which go to appState instead.
    sealed class StepUpState {
        data class Loading(val isLoading: Boolean) : StepUpState()
        data class Error(val error: NewDayException) : StepUpState()
        object Idle : StepUpState()
    }

    // Empty means no pending authorisation is shown: the toggle is off, the fetch failed, or
    // nothing is pending.
    sealed class AccountSummaryState {
        data class Success(val pendingUIModel: PSD2TransactionPendingUIModel) :
            AccountSummaryState()
        object Empty : AccountSummaryState()
        data class Loading(val isLoading: Boolean) : AccountSummaryState()
    }

    // Set only through setStepUpChallenge. Every fetch and sign-in reads it when the call runs, so
    // it routes outcomes to the step-up or the sign-in handlers.
    private var isStepUpChallenge = false
    // Only the value 1002, together with isStepUpChallenge, switches the fetch and answer to the
    // step-up challenge use cases. Other codes use the normal passcode use cases but still report
    // through the step-up handlers.
    private var stepUpErrorCode = 0
    // Both are assigned on the main thread when getPasscodeDigits succeeds and are read by
    // signInWithPasscode to build the payload. A successful fetch has to come first.
    internal lateinit var passcodeIndexes: IntArray
    internal lateinit var passcodeKey: String

    val digitsState: MutableLiveData<PasscodeDigitsState> = MutableLiveData()
    val signInState: MutableLiveData<SignInState> = MutableLiveData()
    val stepUpState: MutableLiveData<StepUpState> = MutableLiveData()
    val accountSummaryState: MutableLiveData<AccountSummaryState> = MutableLiveData()
    var passcodeIndexValues: IntArray = intArrayOf()

    // Read once at construction, so a later change in appState is not reflected in digitsState or
    // isBiometricAllowed().
    private var isBiometricAllowed = appState.isBrandSupported()

    val biometricPromptVisible: MutableLiveData<Boolean> = MutableLiveData()

    fun switchUser() {
        viewModelScope.launch {
            // appState.switchUser runs on the IO dispatcher; no LiveData is updated when it
            // finishes.
            withContext(dispatchers.io()) {
                appState.switchUser()
            }
        }
    }

    // Called when the biometric prompt is cancelled. It only clears step-up loading and emits no
    // Error.
    private fun updateSCABiometricFailure() {
        viewModelScope.launch {
            stepUpState.value = StepUpState.Loading(false)
        }
    }

    // Failures are logged and swallowed so that a push registration error never fails sign-in.
    private suspend fun enablePushNotifications() {
        try {
            enablePushNotificationsUseCase.execute(true)
        } catch (e: Exception) {
            e.logException()
        }
    }

    // Both fetches share one try, so a throw from the first skips the second. Nothing is rethrown
    // to getCustomerDetails.
    private suspend fun getAccountDetails() {
        try {
            getAccountDetailsUseCase.invoke(true)
            getAccountFullDetailsUseCase.fetchAccountDetails(true)
        } catch (e: Exception) {
            e.logException()
        }
    }

    // Its helper calls swallow their own errors, so the catch here only receives failures from
    // resetSessionAnimation, setAuthenticated or the biometric check. Loading(false) is emitted
    // before setAuthenticated, and Success follows only once the biometric option is computed.
    private suspend fun getCustomerDetails() {
        try {
            getAccountDetails()
            enablePushNotifications()
            resetSessionAnimation()
            withContext(dispatchers.main()) {
                signInState.value = SignInState.Loading(false)
            }
            appState.setAuthenticated()

            val canShowBioOption =
                canShowBiometricPromptUseCase.invoke(Unit) && !featureToggles.isBiometrics

            withContext(dispatchers.main()) {
                signInState.value = SignInState.Success(canShowBioOption)
            }
        } catch (e: Exception) {
            onSignInFailed(e)
        }
    }

    private suspend fun getPendingAuthorisationTransaction(): PendingAuthorisationTransaction? {
        if (featureToggles.isPsd2AuthSpend.not()) {
            return null
        }
        // Returns null with no state change when the toggle is off. On success, Loading(true)
        // stays set until getPSD2TransactionPendingUIModel sets Loading(false). Only the failure
        // path clears it here.
        accountSummaryState.value = AccountSummaryState.Loading(true)
        // If the use case returns null without throwing, Loading(true) remains until
        // onNavigateToAccountSummary replaces it with Empty.
        try {
            val transactionDetails = getPendingAuthorisationTransactionsUseCase.invoke(Unit)
            return transactionDetails
        } catch (e: Exception) {
            e.logException()
        }
        accountSummaryState.value = AccountSummaryState.Loading(false)
        return null
    }

    // The logo comes from the cached account details and falls back to an empty string when they
    // or their logo are null. Loading(false) is set here just before the caller emits Success.
    private suspend fun getPSD2TransactionPendingUIModel(transactionDetails: PendingAuthorisationTransaction): PSD2TransactionPendingUIModel {
        val logo =
            cacheAccountDetailsUseCase.invoke(Unit)?.logo.orEmpty()
        val cardArtUIModel = CardArtUIModel(logo, brandLogoMapper = brandLogoMapper).apply {
            cardLastFourNumber = transactionDetails.cardLastDigits
            setState(CardArtUIModel.State.ACTIVE)
        }
        accountSummaryState.value = AccountSummaryState.Loading(false)
        return PSD2TransactionPendingUIModel(
            id = transactionDetails.transactionId,
            cardLastDigits = transactionDetails.cardLastDigits,
            merchantName = transactionDetails.merchantName,
            transactionValue = transactionDetails.transactionValue,
            transactionValueAsInteger = transactionDetails.transactionValueAsInteger,
            transactionCurrency = transactionDetails.transactionCurrency,
            transactionDate = transactionDetails.transactionDate,
            cardArtUIModel = cardArtUIModel
        )
    }

    // Unknown is tested first and sets the base loadingState instead of an Error. A locked
    // passcode or password also turns off the biometrics toggle before the Error is emitted. Any
    // exception that is neither only clears loading.
    private suspend fun onSignInFailed(exception: Exception) {
        withContext(dispatchers.main()) {
            signInState.value = SignInState.Loading(false)
            if (exception is Unknown) {
                loadingState.value = true
            } else if (exception is NewDayException) {
                when (exception) {
                    is AccountPasscodeLocked, is AccountPasswordLocked -> {
                        featureToggles.setBiometrics(false)
                    }
                }
                signInState.value = SignInState.Error(exception)
            }
        }
    }

    // getCustomerDetails catches everything itself, so the chat connect and reset run whether or
    // not it reported an error.
    private suspend fun onSignInSuccess() {
        getCustomerDetails()
        chatManager.connect()
        chatManager.reset()
    }

    // The three lock exceptions hand off to appState.accountLockedOnStepUP and emit no
    // StepUpState.Error. Any other NewDayException becomes Error, and non-NewDayException failures
    // other than Unknown only clear loading.
    private suspend fun onStepUpFailed(exception: Exception) {
        withContext(dispatchers.main()) {
            stepUpState.value = StepUpState.Loading(false)
            if (exception is Unknown) {
                loadingState.postValue(true)
            } else if (exception is NewDayException) {
                when (exception) {
                    is AccountLocked, is AccountPasscodeLocked, is AccountPasswordLocked -> {
                        appState.accountLockedOnStepUP()
                    }

                    else -> {
                        stepUpState.value = StepUpState.Error(exception)
                    }
                }
            }
        }
    }

    // If the account refresh or setAuthenticated throws, the error is only logged and Idle is
    // never emitted.
    private suspend fun onStepUpSuccess() {
        try {
            getAccountDetailsUseCase.invoke(true)
            appState.setAuthenticated()
            withContext(dispatchers.main()) {
                stepUpState.value = StepUpState.Idle
            }
        } catch (e: Exception) {
            e.logException()
        }
    }

    // Passes false to both banner flags on every successful sign-in.
    private suspend fun resetSessionAnimation() {
        accountSummaryBannerAnimationUseCase.saveFirstFlag(false)
        alveRioBannerAnimationUseCase.setAppEnabled(false)
    }

    /**
     * Store cards use their own reset key; the launch runs immediately on the main thread,
     * so the key is chosen before the lookup.
     */
    fun getResetPasscodeUrlForCard(): String {
        // Stays the key whenever the card-type lookup returns null or a type other than
        // CardType.storeCard.
        var key = "reset_passcode_mastercard"
        viewModelScope.launch {
            getAccountCardTypeUseCase.getCardType(Unit)?.let {
                if (it == CardType.storeCard) {
                    key = "reset_passcode"
                }
            }
        }

        return remoteConfig.getUrl(key)
    }

    // Each fetch posts Loading(true) first, so this turns false as soon as a new fetch starts.
    fun isDigitsStateSuccess(): Boolean {
        return (digitsState.value is PasscodeDigitsState.Success)
    }

    fun isBiometricAllowed() = isBiometricAllowed

    fun incrementBioCancelCount() {
        incrementBioCancelCountUseCase.invoke(Unit)
    }

    fun resetBioState() {
        resetBioStateUseCase.invoke(Unit)
    }

    // With no pending transaction, the login count is incremented and Empty is emitted. When a
    // pending authorisation is shown, the count is not incremented.
    fun onNavigateToAccountSummary() {
        viewModelScope.launch {
            val transactionDetails = getPendingAuthorisationTransaction()
            if (transactionDetails == null) {
                incrementLoginCountUseCase.invoke(Unit)
                accountSummaryState.value = AccountSummaryState.Empty
                return@launch
            }
            val model = getPSD2TransactionPendingUIModel(transactionDetails)
            accountSummaryState.value = AccountSummaryState.Success(model)
        }
    }

    // A successful biometric result starts the biometric sign-in, a cancellation clears step-up
    // loading, and any other result is ignored.
    fun onPasscodeResult(result: AuthResult) {
        when (result) {
            is AuthResult.Success -> {
                signInWithBiometric()
            }
            is AuthResult.Cancelled -> {
                updateSCABiometricFailure()
            }
            else -> {}
        }
    }

    fun storeBoundToken() {
        storeBoundTokenWhenBioEnabledUseCase.invoke(Unit)
    }

    // Call this before getPasscodeDigits and either sign-in method, since each reads both values
    // when it runs.
    fun setStepUpChallenge(stepUp: Boolean, errorCode:Int) {
        isStepUpChallenge = stepUp
        stepUpErrorCode = errorCode
    }

    // Posts Loading(true), then on success takes the step-up path or uploads device info before
    // the full sign-in. A throw from uploadDeviceInfo also lands in the catch and is reported as a
    // sign-in failure.
    private fun signInWithBiometric() {
        viewModelScope.launch {
            try {
                signInState.postValue(SignInState.Loading(true))
                signInBiometricUseCase.execute(Unit)

                if (isStepUpChallenge) {
                    onStepUpSuccess()
                } else {
                    deviceBinder.uploadDeviceInfo()
                    onSignInSuccess()
                }
            } catch (e: Exception) {
                if (isStepUpChallenge) {
                    onStepUpFailed(e)
                } else {
                    onSignInFailed(e)
                }
            }
        }
    }

    // The outcome is collected into success and ex first, then handled after the try. For example,
    // a 1002 step-up answer with success false, accountLocked false and remainingAttempts 2 throws
    // InvalidRequest(2), logs Passcode_Unsuccessful and goes to onStepUpFailed. With accountLocked
    // true, AccountLocked is raised instead.
    fun signInWithPasscode(answer: IntArray) {
        viewModelScope.launch {
            signInState.postValue(SignInState.Loading(true))
            // passcodeIndexes and passcodeKey come from the last successful getPasscodeDigits, so
            // the answer is matched to that challenge.
            val payload = PasscodePayload(passcodeIndexes, answer, passcodeKey)
            var success = false
            var ex: Exception? = null
            try {
                success = if (isStepUpChallenge && stepUpErrorCode == 1002) {
                    // A refused answer comes back as data; it is raised as the error it reports.
                    answerPasscodeChallengeStepUpUseCase.execute(payload).also {
                        if (!it.success) throw if (it.accountLocked) AccountLocked() else InvalidRequest(it.remainingAttempts)
                    }.success
                } else {
                    signInPasscodeUseCase.execute(payload)
                }
            } catch (e: Exception) {
                ex = e
            }
            if (success) {
                analytics.trackEvent("Passcode_Successful")
                chatManager.connect()
                chatManager.reset()
                // Chat is connected before branching, so a step-up success also reconnects chat
                // even though it skips the customer-details work.
                if (isStepUpChallenge) {
                    onStepUpSuccess()
                } else {
                    deviceBinder.loadDeviceInfo()
                    // When biometrics are enabled, the bound token is stored before the rest of
                    // the sign-in completes.
                    if (featureToggles.isBiometrics) {
                        storeBoundTokenWhenBioEnabledUseCase.invoke(Unit)
                    }
                    onSignInSuccess()
                }
            } else {
                ex?.let {
                    analytics.trackEvent("Passcode_Unsuccessful")
                    if (isStepUpChallenge) {
                        onStepUpFailed(it)
                    } else {
                        onSignInFailed(it)
                    }
                }
            }
        }
    }

    // Fetches the challenge, using the step-up endpoint only for code 1002. For example,
    // requiredIndexes [1, 3, 5] with metaInfo length 6 emits Success([1, 3, 5], 6,
    // isBiometricAllowed).
    fun getPasscodeDigits() {
        viewModelScope.launch {
            digitsState.postValue(PasscodeDigitsState.Loading(true))
            var response: PasscodeChallenge? = null
            var ex: Exception? = null
            try {
                response = if (isStepUpChallenge && stepUpErrorCode == 1002) {
                    getPasscodeChallengeStepUpUseCase.getPasscodeChallengeStepUp(Unit)
                } else {
                    getDigitsUseCase.getPasscodeDigits(Unit)
                }
            } catch (e: Exception) {
                ex = e
            }
            response?.let { challenge ->
                withContext(dispatchers.main()) {
                    // Stored on the main thread before Success is emitted, so an observer reacting
                    // to Success can call signInWithPasscode safely.
                    passcodeIndexes = challenge.passcodeMask.requiredIndexes
                    passcodeKey = challenge.metaInfo.passcodeIndexesKey
                    digitsState.value = PasscodeDigitsState.Loading(false)
                    digitsState.value = PasscodeDigitsState.Success(
                        passcodeIndexes,
                        challenge.metaInfo.length,
                        isBiometricAllowed
                    )
                }
            }
            ex?.let { error ->
                withContext(dispatchers.main()) {
                    digitsState.value = PasscodeDigitsState.Loading(false)
                    // Only a NewDayException becomes Error; other exceptions leave the state at
                    // Loading(false).
                    if (error is NewDayException) {
                        digitsState.value = PasscodeDigitsState.Error(error)
                    }
                }
            }
        }
    }


}

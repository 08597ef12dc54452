/*
 * Runs the second login step, either by passcode or by fingerprint, and publishes each outcome
 * through LiveData that the screen observes. On the passcode path, loadPasscodeChallenge must
 * finish before sendPasscodeChallenge, which reads the stored challenge. A correct passcode or a
 * successful fingerprint both lead to device creation. The shared signInPref field then decides
 * the next step: the passcode path saves the session and reports success, while the biometric path
 * sends a biometric login. Every Rx chain runs on the io scheduler, delivers on the main thread,
 * and is held in one CompositeDisposable that onCleared clears.
 */
package uk.co.alviro.creditcard.login.ui.secondstep

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.os.Build
import android.support.annotation.RequiresApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.security.InvalidParameterException
import javax.inject.Inject
import timber.log.Timber
import uk.co.alviro.creditcard.app.MissingSessionException
import uk.co.alviro.creditcard.app.config.BottomNavKey
import uk.co.alviro.creditcard.app.config.ConfigProvider
import uk.co.alviro.creditcard.app.config.LoginNavKey
import uk.co.alviro.creditcard.app.config.MenuItemConfig
import uk.co.alviro.creditcard.app.getHttpErrorBody
import uk.co.alviro.creditcard.app.isAccountPasscodeLockedException
import uk.co.alviro.creditcard.app.isBackendUnauthorizedException
import uk.co.alviro.creditcard.app.ui.AsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.ErrorAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.SuccessAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.commonErrors
import uk.co.alviro.creditcard.app.ui.commonLoginErrors
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor
import uk.co.alviro.creditcard.login.ClearSessionsInteractor
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor
import uk.co.alviro.creditcard.login.FirstStepSessionKeystoreInteractor
import uk.co.alviro.creditcard.login.GetPasscodeChallengeInteractor
import uk.co.alviro.creditcard.login.LoginCreateDeviceForBiometricInteractor
import uk.co.alviro.creditcard.login.LoginCreateDeviceForPasscodeInteractor
import uk.co.alviro.creditcard.login.LoginSecondStepInteractor
import uk.co.alviro.creditcard.login.LoginWithBiometricInteractor
import uk.co.alviro.creditcard.login.PasscodeChallenge
import uk.co.alviro.creditcard.login.PasscodeDigit
import uk.co.alviro.creditcard.login.Session
import uk.co.alviro.creditcard.login.fingerprint.FingerprintResult

/**
 * The ten interactors are supplied by injection or by the nested Factory, which passes them in the
 * same order.
 */
class LoginSecondStepViewModel @Inject constructor(
        private val getPasscodeChallengeInteractor: GetPasscodeChallengeInteractor,
        private val loginSecondStepInteractor: LoginSecondStepInteractor,
        private val fingerprintAuthenticationInteractor: FingerprintAuthenticationInteractor,
        private val loginWithBiometricInteractor: LoginWithBiometricInteractor,
        private val fingerprintSettingInteractor: FingerprintSettingInteractor,
        private val configProvider: ConfigProvider,
        private val clearSessionsInteractor: ClearSessionsInteractor,
        private val createDeviceForPasscodeInteractor: LoginCreateDeviceForPasscodeInteractor,
        private val createDeviceForBiometricInteractor: LoginCreateDeviceForBiometricInteractor,
        private val firstStepSessionKeystoreInteractor: FirstStepSessionKeystoreInteractor
) : ViewModel() {

    /**
     * This is public and set from outside; it is read only in
     * checkIfFingerprintDialogShouldBeShown, where true blocks the dialog whatever the other
     * settings are.
     */
    var isFingerprintCanceled = false

    /**
     * Every subscription made here is added so that onCleared can dispose it, which stops late
     * results from writing to LiveData after the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()

    val passcodeChallenge: LiveData<PasscodeChallenge>
        get() = _passcodeChallenge
    /**
     * Written only by resetPasscodeClicked and read only through the mapping that openWebView
     * builds.
     */
    private val webViewAction = MutableLiveData<LoginNavKey>()
    /**
     * Holds the last challenge loaded; sendPasscodeChallenge needs its meta info, so it must be
     * set before digits are sent.
     */
    private val _passcodeChallenge = MutableLiveData<PasscodeChallenge>()

    val loginOperationAsyncState: LiveData<AsyncOperationUiState>
        get() = _loginOperationAsyncState
    /**
     * Carries the passcode path's success and the errors of every path, including failed biometric
     * login and failed device creation.
     */
    private val _loginOperationAsyncState = MutableLiveData<AsyncOperationUiState>()

    val fingerprintAuthenticationAsyncState: LiveData<FingerprintResult>
        get() = _fingerprintAuthenticationAsyncState
    private val _fingerprintAuthenticationAsyncState = MutableLiveData<FingerprintResult>()

    val fingerprintShowDialogAsyncState: LiveData<FingerPrintAuth>
        get() = _fingerprintShowDialogAsyncState
    private val _fingerprintShowDialogAsyncState = MutableLiveData<FingerPrintAuth>()

    val loginWithBiometric: LiveData<AsyncOperationUiState>
        get() = _loginWithBiometric
    /**
     * Only ever receives SuccessAsyncOperationUiState; biometric failures are reported through
     * _loginOperationAsyncState instead.
     */
    private val _loginWithBiometric = MutableLiveData<AsyncOperationUiState>()

    val resetToFirstStepLogin: LiveData<Boolean>
        get() = _resetToFirstStepLogin
    /**
     * Only ever set to true, by resetToFirstStepLogin.
     */
    private val _resetToFirstStepLogin = MutableLiveData<Boolean>()

    /**
     * Set to BIOMETRIC on fingerprint success and back to PASSCODE when digits are sent;
     * handleCreateDeviceSuccess reads it to choose what follows device creation.
     */
    private var signInPref: SignInPref = SignInPref.PASSCODE

    /**
     * On success the challenge is stored; a MissingSessionException sends the user back to the
     * first step, and any other error is shown with retry enabled.
     */
    fun loadPasscodeChallenge() {
        disposables.add(getPasscodeChallengeInteractor.getPasscodeChallenge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleGetPasscodeChallengeSuccess(),
                        handleGetPasscodeChallengeError()))
    }

    fun sendPasscodeChallenge(passcodeDigits: List<PasscodeDigit>) {
        // Resetting the preference here makes device creation take the passcode branch even if an
        // earlier fingerprint success had set BIOMETRIC.
        signInPref = SignInPref.PASSCODE
        // The non-null assertion throws if loadPasscodeChallenge has not yet delivered a
        // challenge.
        val passcodeMetaInfo = passcodeChallenge.value!!.passcodeMetaInfo
        disposables.add(loginSecondStepInteractor
                .sendPasscodeChallenge(passcodeDigits, passcodeMetaInfo.passcodeIndexesKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSendPasscodeChallengeSuccess(),
                        handleSendPasscodeChallengeError()))
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun checkIfFingerprintDialogShouldBeShown() {
        // These three values are taken for logging; the decision below queries the interactors
        // again instead of reusing them.
        val fingerPrintAuthAvailable = fingerprintAuthenticationInteractor.isFingerPrintAuthAvailable()
        val userConfirmedFingerprintAuthentication = fingerprintSettingInteractor.checkIfUserConfirmedFingerprintAuthentication()
        val passcodeIsRequired = fingerprintSettingInteractor.checkIfPasscodeIsRequired()

        Timber.i("112 : isFingerprintCanceled = $isFingerprintCanceled")
        Timber.i("112 : isFingerPrintAuthAvailable = $fingerPrintAuthAvailable")
        Timber.i("112 : checkIfUserConfirmedFingerprintAuthentication = $userConfirmedFingerprintAuthentication")
        Timber.i("112 : checkIfPasscodeIsRequired = $passcodeIsRequired")

        // The dialog is shown only when all four conditions hold. For example, a user who
        // confirmed fingerprint use but whose settings now require the passcode gets false.
        val fingerPrintAuthAsyncState = !isFingerprintCanceled &&
                fingerprintAuthenticationInteractor.isFingerPrintAuthAvailable() &&
                fingerprintSettingInteractor.checkIfUserConfirmedFingerprintAuthentication() &&
                !fingerprintSettingInteractor.checkIfPasscodeIsRequired()

        Timber.i("112 : fingerprintShowDialogAsyncState = $fingerPrintAuthAsyncState")
        Timber.i("112 : ----------")
        // The result also carries whether the user confirmed fingerprint use and the stored cancel
        // counter, so the screen can act even when no dialog is shown.
        val fingerPrintAuth = FingerPrintAuth()
        fingerPrintAuth.showDialog = fingerPrintAuthAsyncState
        fingerPrintAuth.userAuthenticatedFingerPrint = userConfirmedFingerprintAuthentication
        fingerPrintAuth.cancelCounter = fingerprintSettingInteractor.getFingerPrintCancelCounter()
        _fingerprintShowDialogAsyncState.value = fingerPrintAuth
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun startFingerprintAuthentication() {
        // Each FingerprintResult the listener emits goes to handleFingerprintStatus on the main
        // thread; a stream error goes to handleFingerprintError.
        disposables.add(fingerprintAuthenticationInteractor.startListening()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleFingerprintStatus(),
                        handleFingerprintError()))
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun stopFingerprintAuthentication() {
        fingerprintAuthenticationInteractor.stopListening()
    }

    /**
     * Called only from handleCreateDeviceSuccess after a device was created on the biometric path.
     */
    private fun sendLoginWithBiometric() {
        disposables.add(loginWithBiometricInteractor.sendBiometricLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSendBiometricSuccess(),
                        handleApiErrors()))
    }

    private fun handleSendBiometricSuccess(): (Boolean) -> Unit = {
        if (it)
            _loginWithBiometric.value = SuccessAsyncOperationUiState
        else {
            // A false result is turned into a generic error by passing a fresh
            // InvalidParameterException to commonErrors, with no action attached.
            commonErrors(InvalidParameterException()).let { (titleKey, messageKey) ->
                _loginOperationAsyncState.value = ErrorAsyncOperationUiState(titleKey, messageKey)
            }
        }
    }

    /**
     * SUCCESS switches the preference to BIOMETRIC before device creation starts, because the
     * create-device success handler reads it, and then stops listening. LOCKOUT only stops
     * listening. Every result, including these two, is then forwarded to the observer.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun handleFingerprintStatus(): (FingerprintResult) -> Unit = {
        if (it == FingerprintResult.SUCCESS) {
            signInPref = SignInPref.BIOMETRIC
            createDeviceForBiometric()
            fingerprintAuthenticationInteractor.stopListening()
        } else if (it == FingerprintResult.LOCKOUT) {
            fingerprintAuthenticationInteractor.stopListening()
        }
        _fingerprintAuthenticationAsyncState.value = it
    }

    /**
     * A failing fingerprint stream hides the dialog, marks the fingerprint as not confirmed with a
     * cancel counter of -1, and resets the stored fingerprint settings.
     */
    private fun handleFingerprintError(): (Throwable) -> Unit = {
        Timber.i(it)
        val fingerPrintAuth = FingerPrintAuth()
        fingerPrintAuth.showDialog = false
        fingerPrintAuth.userAuthenticatedFingerPrint = false
        fingerPrintAuth.cancelCounter = -1
        _fingerprintShowDialogAsyncState.value = fingerPrintAuth
        fingerprintSettingInteractor.resetFingerprintSettings()
    }

    private fun handleGetPasscodeChallengeSuccess(): (PasscodeChallenge) -> Unit = {
        _passcodeChallenge.value = it
    }

    /**
     * Only this handler passes isRetryRequired as true, so failing to load the challenge offers a
     * retry.
     */
    private fun handleGetPasscodeChallengeError(): (Throwable) -> Unit = {
        val errorBody = getHttpErrorBody(it)
        when (it) {
            is MissingSessionException -> resetToFirstStepLogin()
            else -> showLoginError(errorBody, it, true)
        }
    }

    /**
     * The session is saved here and again in handleCreateDeviceSuccess once the device is created;
     * the account is marked unlocked before either step.
     */
    private fun handleSendPasscodeChallengeSuccess(): (Session) -> Unit = {
        fingerprintSettingInteractor.accountUnlocked()
        firstStepSessionKeystoreInteractor.saveSession()
        createDeviceForPasscode()
    }

    /**
     * When the backend rejects the passcode and the settings already require it, the error is
     * built with the fixed "AccountPasscodeLockedException" key instead of the response body; any
     * other case goes through showLoginError.
     */
    private fun handleSendPasscodeChallengeError(): (Throwable) -> Unit = {
        val errorBody = getHttpErrorBody(it)
        val loginOps = configProvider.get().loginNavItems
        if (isBackendUnauthorizedException(it, errorBody) &&
                fingerprintSettingInteractor.checkIfPasscodeIsRequired()) {
            commonLoginErrors(false, loginOps, it, "AccountPasscodeLockedException").let { (titleKey, messageKey, action) ->
                _loginOperationAsyncState.value = ErrorAsyncOperationUiState(titleKey, messageKey, action)
            }
        } else showLoginError(errorBody, it)
    }

    /**
     * Shared by biometric login and by both device-creation calls, so these failures never trigger
     * a retry.
     */
    private fun handleApiErrors(): (Throwable) -> Unit = {
        val errorBody = getHttpErrorBody(it)
        showLoginError(errorBody, it)
    }

    private fun showLoginError(errorBody: String, e: Throwable, isRetryRequired: Boolean = false) {
        // A body that marks the passcode as locked is recorded through accountLocked before the
        // error is published.
        if (isAccountPasscodeLockedException(errorBody)) {
            fingerprintSettingInteractor.accountLocked()
        }
        commonLoginErrors(false, configProvider.get().loginNavItems, e, errorBody, isRetryRequired)
                .let { (titleKey, messageKey, action) ->
                    _loginOperationAsyncState.value = ErrorAsyncOperationUiState(titleKey, messageKey, action)
                }
    }

    /**
     * Both device-creation methods share handleCreateDeviceSuccess and handleApiErrors; only the
     * interactor differs.
     */
    private fun createDeviceForBiometric() {
        disposables.add(createDeviceForBiometricInteractor.createDevice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleCreateDeviceSuccess(),
                        handleApiErrors()))
    }

    private fun createDeviceForPasscode() {
        disposables.add(createDeviceForPasscodeInteractor.createDevice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleCreateDeviceSuccess(),
                        handleApiErrors()))
    }

    /**
     * A true result on the passcode path saves the session and publishes success; on the biometric
     * path it starts sendLoginWithBiometric, whose success reaches _loginWithBiometric. A false
     * result publishes a generic error.
     */
    private fun handleCreateDeviceSuccess(): (Boolean) -> Unit = {
        if (it) {
            if (signInPref == SignInPref.PASSCODE) {
                firstStepSessionKeystoreInteractor.saveSession()
                _loginOperationAsyncState.value = SuccessAsyncOperationUiState
            } else {
                sendLoginWithBiometric()
            }
        } else {
            commonErrors(InvalidParameterException()).let { (titleKey, messageKey) ->
                _loginOperationAsyncState.value = ErrorAsyncOperationUiState(titleKey, messageKey)
            }
        }
    }

    fun resetPasscodeClicked() {
        // postValue lets this be called from any thread; the value reaches observers on the main
        // thread.
        webViewAction.postValue(LoginNavKey.RESET_PASSCODE)
    }

    /**
     * Each call returns a new mapped LiveData that looks up the posted key in loginNavItems. It
     * yields null when the config has no entry and emits only after a key has been posted and the
     * result is observed.
     */
    fun openWebView(): LiveData<MenuItemConfig?> {
        return Transformations.map(webViewAction) { key ->
            configProvider.get().loginNavItems[key]
        }
    }

    /**
     * Returns the HELP title resource with a null list when the config has no HELP items;
     * otherwise it returns the title with a filtered copy of them.
     */
    fun getHelpMenu():Pair<Int,ArrayList<MenuItemConfig>?>{
        val items = configProvider.get().bottomNavItems[BottomNavKey.HELP]
        return if (items==null){
            Pair(BottomNavKey.HELP.titleRes,null)
        }else{
            val list=items.toCollection(ArrayList())
            var newList= ArrayList<MenuItemConfig>()
            // Skip the log-out entry and keep only items without entitlement restrictions
            for (item in list){
                // The "Log out" entry is dropped, matched without regard to case.
                if (item.displayName.equals("Log out",true)){
                }else{
                    // An item is kept only when its first entitlement is "unrestricted" or empty;
                    // reading index 0 means each item must have at least one entitlement.
                    if ((item.entitlements[0] == "unrestricted" || (item.entitlements[0].equals("", true))))
                        newList.add(item)
                }
            }
            Pair(BottomNavKey.HELP.titleRes,newList)
        }
    }

    /**
     * Sessions and fingerprint settings are cleared before the flag is raised, so the first step
     * starts from no stored session.
     */
    fun resetToFirstStepLogin() {
        clearSessionsInteractor.clearLoginSessions()
        fingerprintSettingInteractor.resetFingerprintSettings()
        _resetToFirstStepLogin.value = true
    }

    override fun onCleared() {
        // Disposes every pending Rx chain so none of their callbacks run after the ViewModel is
        // cleared.
        disposables.clear()
        super.onCleared()
    }

    class Factory @Inject constructor(
            private val getPasscodeChallengeInteractor: GetPasscodeChallengeInteractor,
            private val loginSecondStepInteractor: LoginSecondStepInteractor,
            private val fingerprintInteractor: FingerprintAuthenticationInteractor,
            private val loginWithBiometricInteractor: LoginWithBiometricInteractor,
            private val fingerprintSettingInteractor: FingerprintSettingInteractor,
            private val configProvider: ConfigProvider,
            private val clearSessionsInteractor: ClearSessionsInteractor,
            private val createDeviceForPasscodeInteractor: LoginCreateDeviceForPasscodeInteractor,
            private val createDeviceForBiometricInteractor: LoginCreateDeviceForBiometricInteractor,
            private val firstStepSessionKeystoreInteractor: FirstStepSessionKeystoreInteractor
    ) : ViewModelProvider.Factory {
        /**
         * Builds a new LoginSecondStepViewModel from the injected dependencies whatever modelClass
         * is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginSecondStepViewModel(getPasscodeChallengeInteractor, loginSecondStepInteractor, fingerprintInteractor,
                    loginWithBiometricInteractor, fingerprintSettingInteractor, configProvider, clearSessionsInteractor, createDeviceForPasscodeInteractor, createDeviceForBiometricInteractor, firstStepSessionKeystoreInteractor) as T
        }
    }
}

/*
 * Drives a passcode sign-in screen and its step-up (modal) variant, leaving layout and final
 * navigation to subclasses through the abstract hooks. setupViewModel wires five PasscodeViewModel
 * streams to private handlers: digit fetch, passcode sign-in, step-up result, a plain error flag
 * and biometric prompt visibility. The digit fetch decides between the biometric prompt and
 * passcode entry, and biometric results are passed back into the view model. The fields modal,
 * mode and the lateinit helpers must be set before setupViewModel runs. The notification fields
 * are carried in the intent extras and are either forwarded to LoginPSD2Activity or cleared in
 * onResume.
 */
package uk.co.alviro.creditcard.ui.passcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.account.FingerprintHelper
import app.garderio.BrandRemoteConfig
import com.fd.accessplusecs.aqua.R
import app.ui.deeplink.DeeplinkRoutes
import app.logging.MultiLogger
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.isKeyboardHidden
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.utils.interstitials.LauncherManager

abstract class PasscodeActivityBase : BaseActivity() {

    protected val screenName = "Passcode"

    /**
     * True only when both notificationType and notificationUrl were found by
     * readNotificationExtras; cleared by clearPendingNotification.
     */
    protected var hasNotification = false
    protected var notificationType: String? = null
    protected var notificationUrl: String? = null

    /**
     * Passed with modal to setStepUpChallenge, so it must be set before setupViewModel.
     */
    protected var mode = 0
    /**
     * When true, onResume never navigates on its own, and finish uses the slide-down exit
     * animation.
     */
    protected var modal = false
    /**
     * Set in handleSuccessfulAuth and reused when a rescheduled prompt shows passcode entry.
     */
    private var biometricsEnabled = false

    protected lateinit var passcodeViewModel: PasscodeViewModel

    protected lateinit var biometricComponent: FingerprintHelper
    /**
     * Assigned only in showBiometricAuthPrompt; each prompt gets a new instance.
     */
    private lateinit var authenticator: Authenticator
    protected lateinit var remoteConfig: BrandRemoteConfig
    protected lateinit var launcherManager: LauncherManager

    /**
     * Subclass hooks that the private handlers below call for each view model state and each
     * account error type.
     */
    abstract fun navigateToNextScreen()
    abstract fun resetLoginState()
    abstract fun setLoading(isLoading: Boolean)
    abstract fun setBiometricLoading(isLoading: Boolean)
    abstract fun showPasscodeError()
    abstract fun setPasscodeDigits(indexes: IntArray, length: Int)
    abstract fun showPasscodeEntry(showEntry: Boolean)
    abstract fun dismissBiometricsDialog()
    abstract fun onPasscodeResult(isLoading: Boolean)
    abstract fun onBiometricsUnavailable()
    abstract fun onBiometricsLockout()
    abstract fun handleAccountLocked()
    abstract fun handleAccountNotFound()
    abstract fun handleAccountSuspended()
    abstract fun handleAccountBlocked()
    abstract fun handleAccountPasswordLocked()
    abstract fun handleInvalidRequest()

    override fun finish() {
        super.finish()
        if (modal) {
            // Applied after super.finish so it replaces the exit transition of this finish call.
            overridePendingTransition(R.anim.no_change, R.anim.slide_down)
        }
    }

    /**
     * Back goes through finish so a modal screen also closes with the slide-down animation.
     */
    override fun onBackPressed() = finish()

    override fun onNewIntent(intent: Intent) {
        // Without setIntent, later reads of intent in onResume and readNotificationExtras would
        // still see the extras of the first launch.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onPause() {
        // Closes the biometric dialog whenever the activity leaves the foreground.
        dismissBiometricsDialog()
        super.onPause()
    }

    override fun onResume() {
        analytics.trackScreen(screenName)
        super.onResume()

        if ((appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED || hasNotification) && !modal) {
            // Notification state is cleared unless the intent has authenticatedWhenReceived and no
            // notification is pending. With the extra absent it is cleared; with the extra present
            // and hasNotification true it is cleared; with the extra present and hasNotification
            // false the extras are kept.
            if (!intent.hasExtra("authenticatedWhenReceived") || intent.hasExtra("authenticatedWhenReceived") && hasNotification) {
                clearPendingNotification()
            }
            navigateToNextScreen()
        } else if (appState.isAuthenticationRequiredNotBound()) {
            // Reads the notification extras here so they are carried to the login screen rather
            // than lost.
            readNotificationExtras()
            val intent = Intent(this, LoginPSD2Activity::class.java)
            intent.putExtra("notificationType", notificationType)
            intent.putExtra("notificationUrl", notificationUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // With SINGLE_TOP, an existing login activity at the top is reused, and CLEAR_TOP
            // removes activities above an existing one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        // Runs on every resume, whichever branch above was taken.
        dismissBiometricsDialog()
    }

    protected fun setupViewModel() {
        // The provider returns the same view model instance across configuration changes, so
        // observers are attached anew each call.
        passcodeViewModel = ViewModelProvider(this, viewModelFactory).get(PasscodeViewModel::class.java)
        // Sends the current modal and mode before the digit fetch starts.
        passcodeViewModel.setStepUpChallenge(modal, mode)
        passcodeViewModel.getPasscodeDigits()

        passcodeViewModel.loadingState.observe(this) {
            showErrorIfNeeded(it)
        }

        passcodeViewModel.digitsState.observe(this) {
            handleSignInEvent(it)
        }

        passcodeViewModel.signInState.observe(this) {
            handleSubmitResult(it)
        }

        passcodeViewModel.stepUpState.observe(this) {
            handleBiometricsResult(it)
        }

        passcodeViewModel.biometricPromptVisible.observe(this) {
            onBiometricStateChanged(it)
        }
    }

    private fun handleSignInEvent(state: PasscodeViewModel.PasscodeDigitsState) {
        // Loading toggles the result hook; Error goes to handleAuthFailure; Success fills the
        // digit slots and picks biometrics or passcode entry.
        when (state) {
            is PasscodeViewModel.PasscodeDigitsState.Loading -> onPasscodeResult(state.isLoading)
            is PasscodeViewModel.PasscodeDigitsState.Error -> handleAuthFailure(state.error)
            is PasscodeViewModel.PasscodeDigitsState.Success -> handleSuccessfulAuth(state.indexes, state.length, state.canShowBioOption)
        }
    }

    private fun handleSubmitResult(state: PasscodeViewModel.SignInState) {
        // Sign-in and step-up share handlePasscodeError, so both map account errors the same way.
        when (state) {
            is PasscodeViewModel.SignInState.Loading -> setLoading(state.isLoading)
            is PasscodeViewModel.SignInState.Error -> handlePasscodeError(state.error)
            is PasscodeViewModel.SignInState.Success -> onSignInSuccess(state.canShowBioDialog)
        }
    }

    private fun handleBiometricsResult(state: PasscodeViewModel.StepUpState) {
        when (state) {
            is PasscodeViewModel.StepUpState.Loading -> setLoading(state.isLoading)
            is PasscodeViewModel.StepUpState.Error -> handlePasscodeError(state.error)
            is PasscodeViewModel.StepUpState.Idle -> finishSuccessfully()
        }
    }

    private fun onBiometricStateChanged(state: Boolean) {
        // Once the prompt reports visible, the loading indicator stops and the current
        // authenticator is cancelled.
        if (state) {
            setBiometricLoading(false)
            authenticator.cancel()
        }
    }

    private fun handleAuthFailure(error: NewDayException) {
        when (error) {
            is Connection -> showDialogNoInternetRetry()
            else -> showPasscodeError()
        }
    }

    private fun handleSuccessfulAuth(indexes: IntArray, length: Int, canShowBioOption: Boolean) {
        setPasscodeDigits(indexes, length)

        // Both device support and the view model flag are needed, so either one false shows
        // passcode entry.
        val bioAvailable = biometricComponent.isFingerprintAvailable(this) && canShowBioOption
        biometricsEnabled = bioAvailable

        if (bioAvailable) {
            showBiometricsDialog()
        } else {
            // Here bioAvailable is always false, so entry is shown with false.
            showPasscodeEntry(bioAvailable)
        }
    }

    private fun handlePasscodeError(error: NewDayException) {
        // Loading and login state are reset before branching, so error types not listed below get
        // only this reset.
        setLoading(false)
        resetLoginState()

        when (error) {
            is InvalidRequest -> handleInvalidRequest()
            is AccountBlocked -> handleAccountBlocked()
            is AccountLocked -> handleAccountLocked()
            is AccountNotFound -> handleAccountNotFound()
            is AccountPasswordLocked, is AccountPasscodeLocked -> handleAccountPasswordLocked()
            is AccountSuspended -> handleAccountSuspended()
            is Connection -> showNoInternetDialog()
        }
    }

    private fun showErrorIfNeeded(showError: Boolean) {
        if (showError) {
            showPasscodeError()
        }
    }

    private fun onSignInSuccess(enable: Boolean) {
        setLoading(false)

        // The enable offer needs both the view model's canShowBioDialog and device support;
        // otherwise navigation is immediate.
        if (enable && biometricComponent.isFingerprintAvailable(this)) {
            showAlertDialogText(
                getString(R.string.enable_biometrics_title),
                getString(R.string.enable_biometrics_message, getString(R.string.app_name)),
                R.string.label_ok, R.string.label_not_now,
                {
                    analytics.trackAction(screenName, "BiometricsEnable")
                    // Accepting creates the biometric key, then stores the bound token, then
                    // navigates.
                    biometricComponent.createKey()
                    passcodeViewModel.storeBoundToken()
                    navigateToNextScreen()
                },
                {
                    analytics.trackAction(screenName, "BiometricsDisable")
                    // Declining counts the refusal in the view model; both buttons end in
                    // navigateToNextScreen.
                    passcodeViewModel.incrementBioCancelCount()
                    navigateToNextScreen()
                }
            )
        } else {
            navigateToNextScreen()
        }
    }

    private fun finishSuccessfully() {
        setResult(Activity.RESULT_OK)
        // finish also applies the modal exit animation when modal is true.
        finish()
    }

    private fun clearPendingNotification() {
        hasNotification = false
        notificationType = null
        notificationUrl = null

        // Empties the extras so later readNotificationExtras calls and the
        // authenticatedWhenReceived check in onResume see nothing.
        intent.replaceExtras(Bundle())
    }

    private fun showNoInternetDialog() {
        showAlertDialogRes(
            titleRes = R.string.error_no_internet_title,
            messageRes = R.string.error_no_internet_description,
            posLabelRes = R.string.label_ok
        )
    }

    private fun showDialogNoInternetRetry() {
        MultiLogger.e("No internet")
        showAlertDialogRes(
            titleRes = R.string.error_no_internet_title,
            messageRes = R.string.error_no_internet_description,
            posLabelRes = R.string.label_retry,
            posButton = { passcodeViewModel.getPasscodeDigits() },
            cancelable = false
        )
    }

    private fun handleBiometricAuthResult(result: AuthResult) {
        // Cancelled results are submitted to the view model as well; Reset only schedules a new
        // prompt.
        when (result) {
            is AuthResult.Error -> handleBiometricError(result)
            is AuthResult.Reset -> scheduleBiometricPrompt()
            is AuthResult.Cancelled -> submitBiometricAuth(result)
            is AuthResult.Success -> {
                analytics.trackEvent("Biometrics_Successful")
                submitBiometricAuth(result)
                // After a successful submit the authenticator is cancelled so the prompt does not
                // stay open.
                cancelBiometricAuth()
            }
        }
    }

    private fun handleBiometricError(result: AuthResult.Error) {
        analytics.trackEvent("Biometrics_Unsuccessful")
        // Only codes 3, 7 and 9 are handled; any other code is tracked as unsuccessful and
        // otherwise ignored.
        when (result.code) {
            3 -> {
                scheduleBiometricPrompt()
            }
            7 -> {
                onBiometricsUnavailable()
            }
            9 -> {
                onBiometricsLockout()
            }
        }
    }

    private fun scheduleBiometricPrompt() {
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { showBiometricPromptIfActive() }
        // The prompt check runs on the main thread 400 ms later, not at once.
        handler.postDelayed(runnable, 400L)
    }

    private fun showBiometricPromptIfActive() {
        val isVisible = isKeyboardHidden()
        // Passcode entry is shown only when isKeyboardHidden returns true; otherwise this
        // scheduled call does nothing.
        if (isVisible) {
            showPasscodeEntry(biometricsEnabled)
        }
    }

    private fun submitBiometricAuth(result: AuthResult) {
        analytics.trackAction(screenName, "SubmitBiometrics")
        passcodeViewModel.onPasscodeResult(result)
    }

    protected fun showBiometricsDialog() {
        analytics.trackAction(screenName, "ShowBiometrics")
        dismissBiometricsDialog()

        // An invalidated key clears the biometric state in the view model and explains the change
        // instead of prompting.
        if (biometricComponent.isKeyInvalidated()) {
            passcodeViewModel.resetBioState()
            showDialogBiometricsHasChanged()
        } else {
            // The loading indicator stays on until the prompt reports visible or the changed
            // dialog is confirmed.
            setBiometricLoading(true)
            showBiometricAuthPrompt()
        }
    }

    private fun showBiometricAuthPrompt() {
        // Replaces any earlier authenticator; every result is routed through
        // handleBiometricAuthResult.
        authenticator = Authenticator(this, biometricComponent) { result ->
            handleBiometricAuthResult(result)
        }
        authenticator.authenticate()
    }

    protected fun cancelBiometricAuth() {
        // Guards against cancelling before any prompt has created an authenticator.
        if (::authenticator.isInitialized) {
            authenticator.cancel()
        }
    }

    private fun showDialogBiometricsHasChanged() {
        showAlertDialogRes(
            titleRes = R.string.error_biometrics_changed_title,
            messageRes = R.string.error_biometrics_changed_message,
            posLabelRes = R.string.label_ok,
            posButton = { setBiometricLoading(false) }
        )
    }

    protected fun openForgotPasscode() {
        analytics.trackAction(screenName, "ForgotPasscode")
        // The reset URL comes from the view model and opens inside the in-app web view.
        val resetPasscodeUrl = passcodeViewModel.getResetPasscodeUrlForCard()
        val title = getString(R.string.label_forgotten_passcode)
        WebViewActivity.start(this, resetPasscodeUrl, title, false)
    }

    /**
     * Opens the url in the app when it matches a known deep link route,
     * otherwise in an external browser with the given intent flags.
     */
    protected fun openDeeplinkOrBrowser(url: String, flags: List<Int>) {
        // Takes the first route whose third component is a substring of the url; with no match it
        // returns null and the browser path is used.
        val deeplink = DeeplinkRoutes.instance.routes.find {
            url.contains(it.third)
        }

        if (deeplink != null) {
            NewDayDeepLinkActivity.launch(this, url)
        } else {
            openExternalBrowser(url) {
                // Each given flag is added to the browser intent; an empty list adds none.
                flags.forEach { flag ->
                    addFlags(flag)
                }
            }
        }
    }

    protected fun readNotificationExtras() {
        // Missing or empty extras reset both values to null.
        if (intent.extras == null || intent.extras!!.isEmpty) {
            notificationType = null
            notificationUrl = null
        } else {
            notificationType = intent.extras!!.getString("notificationType")
            notificationUrl = intent.extras!!.getString("notificationUrl")
        }

        // Both values are needed, so a type without a URL leaves hasNotification false.
        hasNotification = notificationType != null && notificationUrl != null
    }

    protected fun openContactUs() {
        // The contact page URL is read from remote config under the key contact_us.
        WebViewActivity.start(this, remoteConfig.getUrl("contact_us"), getString(R.string.label_contact_us), false)
    }
}

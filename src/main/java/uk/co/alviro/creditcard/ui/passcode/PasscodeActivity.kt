/*
 * Runs the passcode sign-in screen on top of PasscodeActivityBase. onCreate reads the step-up flag
 * and the request code from the launching intent, inflates the binding and wires the buttons and
 * the passcode entry view to passcodeViewModel. The overridden base members then turn loading,
 * digit, error and account states into view changes and dialogs. Sign-in is a two-stage flow:
 * digits are requested first, then the entered code is submitted. Success ends in
 * navigateToNextScreen, which returns RESULT_OK to the caller started by start().
 */
package uk.co.alviro.creditcard.ui.passcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.fd.accessplusecs.aqua.R
import com.salesforce.marketingcloud.notifications.NotificationMessage
import app.ui.binding.PasscodeActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.core.utils.showKeyboard
import uk.co.alviro.creditcard.core.utils.showSnackBarWithMessage
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.ui.widgets.PasscodeEntryView

class PasscodeActivity : PasscodeActivityBase() {

    /**
     * Assigned in onCreate before setupViews, and every handler below reads it; touching it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PasscodeActivityBinding

    private fun openPasscodeHelp() {
        analytics.trackEvent(
            screenName,
            "PasscodeHelp",
        )
        MoreActivity.start(this)
    }

    /**
     * Stores the entered code in the view model before signing in, so that submitIfNotEmpty can
     * resend the same values later from the login button. The keyboard is then hidden through
     * dismissBiometricsDialog.
     */
    private fun submitPasscode(code: IntArray) {
        passcodeViewModel.passcodeIndexValues = code
        analytics.trackEvent(screenName, "Submit")
        passcodeViewModel.signInWithPasscode(code)
        dismissBiometricsDialog()
    }

    private fun openUnlockAccount() {
        // The URL comes from remote config under the unlock_account key, and the page title from
        // resources.
        WebViewActivity.start(this, remoteConfig.getUrl("unlock_account"), getString(R.string.login_psd2_warning_unlock_account), false)
    }

    /**
     * The stored values are empty before any code is entered and again after the retry action in
     * showPasscodeError resets them to intArrayOf(). In that case a warning snackbar is shown
     * instead of a sign-in call.
     */
    private fun submitIfNotEmpty() {
        if (passcodeViewModel.passcodeIndexValues.isEmpty()) {
            binding.contentLayout.showSnackBarWithMessage(SnackBarType.WARNING, getString(R.string.label_error_empty_passcode))
        } else {
            passcodeViewModel.signInWithPasscode(passcodeViewModel.passcodeIndexValues)
        }
    }

    /**
     * Called once from onCreate, after the binding and the view model are set up.
     */
    private fun setupViews() {
        binding.buttonPasscodeForgotCode.gravity = Gravity.END
        binding.buttonPasscodePsd2LogIn.setVisibility(View.VISIBLE)
        updateButtonVisibility()
        binding.buttonPasscodePsd2LogIn.setOnClickListener {
            // Two-stage button. While the digits state is not success, a tap asks the view model
            // for digits and relabels the button to continue. Once digits are loaded, the next tap
            // resubmits the stored code.
            if (passcodeViewModel.isDigitsStateSuccess()) {
                submitIfNotEmpty()
            } else {
                passcodeViewModel.getPasscodeDigits()
                binding.buttonPasscodePsd2LogIn.setText(R.string.label_continue)
            }
        }
        binding.imagePasscodeFingerprint.setOnClickListener {
            showBiometricsDialog()
        }
        binding.buttonPasscodeForgotCode.setOnClickListener {
            openForgotPasscode()
        }
        binding.buttonPasscodeSwitchUser.setOnClickListener {
            showSwitchUserDialog()
        }
        binding.buttonPasscodeHelp.setOnClickListener {
            openPasscodeHelp()
        }

        // Tapping any field cancels a running biometric prompt. A null code from the entry view
        // returns early, so nothing is submitted.
        binding.layoutPasscodeInput.setOnCodeEntryCompleteListener(object : PasscodeEntryView.PasscodeEntryCallback {
            override fun onFieldTapped(view: EditText?) {
                cancelBiometricAuth()
            }

            override fun onCodeEntered(code: IntArray?) {
                submitPasscode(code ?: return)
            }
        })
    }

    private fun showSwitchUserDialog() {
        showAlertDialogText(
            title = null,
            message = getString(R.string.message_switch_user_confirmation),
            posLabelRes = R.string.label_switch_user,
            negLabelRes = R.string.label_cancel,
            posButton = {
                analytics.trackEvent(screenName, "SwitchUser")
                passcodeViewModel.switchUser()
            },
        )
    }

    private fun updateButtonVisibility() {
        // In modal (step-up) mode, switch user, forgot code and help are hidden. The sign-in
        // spinner always starts hidden, whatever the mode.
        binding.buttonPasscodeSwitchUser.setVisibilityFromBoolean(!modal)
        binding.progressbarPasscodeSignin.setVisibilityFromBoolean(false)
        binding.buttonPasscodeForgotCode.setVisibilityFromBoolean(!modal)
        binding.buttonPasscodeHelp.setVisibilityFromBoolean(!modal)
    }

    /**
     * A true value shows the fingerprint icon and its label, and false hides both.
     * onBiometricsLockout passes false to remove the biometric option.
     */
    override fun setBiometricLoading(loading: Boolean) {
        binding.imagePasscodeFingerprint.setVisibilityFromBoolean(loading)
        binding.textviewPasscodeBiometrics.setVisibilityFromBoolean(loading)
    }

    override fun resetLoginState() {
        binding.layoutPasscodeInput.clearFields()
    }

    /**
     * The show flag only drives the biometric views; the keyboard is shown for the entry view in
     * both cases.
     */
    override fun showPasscodeEntry(show: Boolean) {
        setBiometricLoading(show)
        binding.layoutPasscodeInput.showKeyboard()
    }

    /**
     * The requested digit indexes and the request code are passed straight to the entry view,
     * which decides which fields to display.
     */
    override fun setPasscodeDigits(indexes: IntArray, requestCode: Int) {
        binding.layoutPasscodeInput.showFields(indexes, requestCode)
    }

    /**
     * The button label becomes retry even if the dialog is cancelled. Choosing retry in the dialog
     * clears the fields, empties the stored values and requests a fresh set of digits.
     */
    override fun showPasscodeError() {
        binding.buttonPasscodePsd2LogIn.setText(R.string.label_retry)
        showAlertDialogRes(
            titleRes = R.string.error_generic_message,
            messageRes = null,
            posLabelRes = R.string.label_retry,
            negLabelRes = R.string.label_cancel,
            posButton = {
                binding.layoutPasscodeInput.clearFields()
                passcodeViewModel.passcodeIndexValues = intArrayOf()
                passcodeViewModel.getPasscodeDigits()
            },
        )
    }

    override fun navigateToNextScreen() {
        setResult(Activity.RESULT_OK)
        // Notification extras are read before the checks below, so a notification takes priority
        // over the modal and non-modal paths.
        readNotificationExtras()
        if (hasNotification) {
            // OPEN_DIRECT messages open in a new task, and any other type reuses the existing
            // stack with CLEAR_TOP and SINGLE_TOP. When notificationUrl is null, neither branch
            // opens anything.
            if (notificationType == NotificationMessage.Type.OPEN_DIRECT.name) {
                notificationUrl?.let { openDeeplinkOrBrowser(it, listOf(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            } else {
                notificationUrl?.let { openDeeplinkOrBrowser(it, listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP)) }
            }
        } else if (!modal) {
            // finish() runs only after startNextScreenAfterPasscode returns inside the coroutine,
            // so the next screen is started before this one closes.
            lifecycleScope.launch(Dispatchers.Main) {
                launcherManager.startNextScreenAfterPasscode(this@PasscodeActivity)
                finish()
            }
        } else if (modal) {
            finish()
        }
    }

    /**
     * Here dismissing only hides the keyboard of the passcode entry view.
     */
    override fun dismissBiometricsDialog() {
        binding.layoutPasscodeInput.hideKeyboard()
    }

    /**
     * Blocked, suspended and not-found accounts all lead to openContactUs. Locked accounts open
     * the unlock web page instead.
     */
    override fun handleAccountBlocked() {
        showAlertDialogRes(
            titleRes = R.string.error_account_blocked_title,
            messageRes = R.string.error_account_blocked_message,
            posLabelRes = R.string.label_ok,
            negLabelRes = R.string.label_not_now,
            posButton = { openContactUs() },
        )
    }

    override fun handleAccountLocked() {
        showAlertDialogRes(
            titleRes = R.string.error_account_locked_title,
            messageRes = R.string.error_account_locked_message,
            posLabelRes = R.string.label_ok,
            negLabelRes = R.string.label_not_now,
            posButton = { openUnlockAccount() },
        )
    }

    /**
     * Has no negative button, so OK is the only action offered.
     */
    override fun handleAccountNotFound() {
        showAlertDialogRes(
            titleRes = R.string.error_account_closed_title,
            messageRes = R.string.error_account_closed_message,
            posLabelRes = R.string.label_ok,
            posButton = { openContactUs() },
        )
    }

    override fun handleAccountSuspended() {
        showAlertDialogRes(
            titleRes = R.string.error_account_suspended_title,
            messageRes = R.string.error_account_suspended_message,
            posLabelRes = R.string.label_ok,
            negLabelRes = R.string.label_not_now,
            posButton = { openContactUs() },
        )
    }

    override fun onBiometricsLockout() {
        setBiometricLoading(false)
    }

    /**
     * Informational only: there is a single OK button and no action attached to it.
     */
    override fun onBiometricsUnavailable() {
        showAlertDialogRes(
            titleRes = R.string.error_too_many_fingerprint_attemps_title,
            messageRes = R.string.error_too_many_fingerprint_attemps_message,
            posLabelRes = R.string.label_ok,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are read before super.onCreate so modal is set when
        // setTransparentStatusBar runs; the keys must match those written in start().
        modal = intent.getBooleanExtra("ARG_IS_STEP_UP", false)
        mode = intent.getIntExtra("REQUEST_CODE", 0)
        setTransparentStatusBar(!modal)
        super.onCreate(savedInstanceState)
        binding = PasscodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must be set up before setupViews, because the listeners that setupViews
        // attaches call into passcodeViewModel.
        setupViewModel()
        setupViews()
    }

    /**
     * While loading, the entry view gets null instead of a boolean, and the digits spinner and
     * touch interceptor are shown. When loading ends, the entry view is shown again.
     */
    override fun onPasscodeResult(loading: Boolean) {
        if (loading) {
            binding.layoutPasscodeInput.setVisibilityFromBoolean(null)
        } else {
            binding.layoutPasscodeInput.setVisibilityFromBoolean(true)
        }
        binding.progressbarPasscodeDigits.setVisibilityFromBoolean(loading)
        binding.viewPasscodeTouchInterceptor.setVisibilityFromBoolean(loading)
    }

    override fun handleInvalidRequest() {
        binding.contentLayout.showSnackBarWithMessage(SnackBarType.ERROR, getString(R.string.error_generic_message))
    }

    /**
     * While a sign-in request is in flight, the spinner and the touch interceptor are shown and
     * the fields are locked. Passing false reverses all three.
     */
    override fun setLoading(loading: Boolean) {
        binding.progressbarPasscodeSignin.setVisibilityFromBoolean(loading)
        binding.viewPasscodeTouchInterceptor.setVisibilityFromBoolean(loading)
        binding.layoutPasscodeInput.setFieldsLocked(loading)
    }

    override fun handleAccountPasswordLocked() {
        // Reuses the account-locked message under a password-locked title. Its positive action
        // opens the reset_passcode page and tracks ForgotPasscode.
        showAlertDialogRes(
            titleRes = R.string.error_password_locked_title,
            messageRes = R.string.error_account_locked_message,
            posLabelRes = R.string.label_ok,
            negLabelRes = R.string.label_not_now,
            posButton = {
                analytics.trackEvent(screenName, "ForgotPasscode")
                WebViewActivity.start(
                    this,
                    remoteConfig.getUrl("reset_passcode"),
                    getString(R.string.label_forgotten_passcode),
                    false,
                )
            },
        )
    }

    companion object {
        /**
         * The request code is sent twice: as an extra, which onCreate reads into mode, and as the
         * result request code. So the caller receives the RESULT_OK set in navigateToNextScreen
         * under that same code.
         */
        fun start(activity: Activity, requestCode: Int, isStepUp: Boolean) {
            val intent = Intent(activity, PasscodeActivity::class.java)
            intent.putExtra("ARG_IS_STEP_UP", isStepUp)
            intent.putExtra("REQUEST_CODE", requestCode)
            activity.startActivityForResult(intent, requestCode)
            // Step-up authentication slides in from the bottom; regular login slides in from the side
            if (isStepUp) {
                // overridePendingTransition is called right after startActivityForResult, so the
                // chosen animation applies to this launch.
                activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            } else {
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            }
        }
    }
}

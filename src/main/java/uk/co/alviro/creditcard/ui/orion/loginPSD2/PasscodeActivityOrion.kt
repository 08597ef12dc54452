/*
 * Runs a passcode sign-in screen that asks for selected passcode digits, submits them to the
 * shared PasscodeViewModel and routes the user onward depending on the outcome. Launcher starts it
 * for a result, passing a step-up flag and a request code that onCreate copies into modal and mode
 * before the base setup runs. Digits typed into PasscodeEntryView arrive in onDigitsInput and go
 * to signInWithPasscode. The overridden hooks handle loading, errors, account states and success.
 * On success, navigateToNextScreen opens a notification link, requests the account summary
 * (observed to open JaltaRixActivity or servicing), starts onboarding, or simply finishes in
 * step-up mode.
 */
package uk.co.alviro.creditcard.ui.orion.loginPSD2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.fd.accessplusecs.aqua.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.salesforce.marketingcloud.notifications.NotificationMessage
import app.ui.binding.LoginPasscodeBoundBinding
import app.uimodels.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.OnboardingConstants
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingActivity
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeEntryView
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeListener
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivityBase
import uk.co.alviro.creditcard.ui.passcode.PasscodeViewModel
import uk.co.alviro.creditcard.ui.psd2_spend_auth.JaltaRixActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

class PasscodeActivityOrion : PasscodeActivityBase(), PasscodeListener {
    /**
     * Holds only the check-your-codes dialog. It is dismissed before a new one is shown and is
     * cleared in onPause so it never outlives the visible screen. handleAccountLocked uses its own
     * local dialog instead of this field.
     */
    private var dialog: AlertDialog? = null

    /**
     * Set in onCreate and set back to null in onDestroy. Reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: LoginPasscodeBoundBinding? = null

    private val binding: LoginPasscodeBoundBinding
        get() = _binding!!

    /**
     * Assigned in onCreate from the inflated binding. Any hook that touches it earlier fails with
     * an uninitialized lateinit error.
     */
    private lateinit var passcodeEntry: PasscodeEntryView

    /**
     * True only when the brand is supported and the current Orion state is ACCOUNT_SUMMARY.
     * navigateToNextScreen uses it to choose between requesting the account summary and starting
     * onboarding.
     */
    private val isOnAccountSummary: Boolean
        get() {
            return appState.currentOrionState().let { state -> appState.isBrandSupported() && state == OrionState.ACCOUNT_SUMMARY }
        }

    companion object Launcher {
        /**
         * isStepUp is read back as modal and requestCode as mode. Step-up slides up from the
         * bottom; the normal flow slides in from the right.
         */
        fun launch(activity: Activity, requestCode: Int, isStepUp: Boolean) {
            val intent = Intent(activity, PasscodeActivityOrion::class.java)
            intent.putExtra("ARG_IS_STEP_UP", isStepUp)
            intent.putExtra("REQUEST_CODE", requestCode)
            // The transition override comes right after starting the activity so that it applies
            // to this launch.
            activity.startActivityForResult(intent, requestCode)
            if (isStepUp) {
                activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            } else {
                activity.overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                )
            }
        }
    }

    private fun startServicing() {
        val servicingIntent = Intent(this, OrionServicingActivity::class.java)
        startActivity(servicingIntent)
    }

    /**
     * urlName supplies only the page title. The URL always comes from the same remote-config key.
     * Cookies are cleared first so the web page opens without earlier cookies.
     */
    private fun openResetPasscodeWebView(urlName: Int) {
        CookieManager.getInstance().removeAllCookies(null)
        val webpage = remoteConfig.getUrl("reset_passcode_mastercard")
        val title = getString(urlName)
        WebViewActivity.start(
            this,
            webpage,
            title,
            authRequired = false,
            isOrionApp = true
        )
    }

    override fun handleAccountPasswordLocked() {
        handleAccountLocked()
    }

    /**
     * Starts servicing and then finishes, so Back from servicing does not return to the passcode
     * screen.
     */
    private fun finishAfterServicing() {
        startServicing()
        finish()
    }

    /**
     * Copies every pending-transaction field into extras for JaltaRixActivity, then finishes this
     * screen so it leaves the back stack.
     */
    private fun startJaltaRix(model: PSD2TransactionPendingUIModel) {
        val intent = Intent(this, JaltaRixActivity::class.java)
        intent.putExtras(
            bundleOf(
                "EXTRA_TRANSACTION_ID" to model.getId(),
                "EXTRA_MERCHANT_NAME" to model.getMerchantName(),
                "EXTRA_CARD_LAST_DIGITS" to model.getCardLastDigits(),
                "EXTRA_TRANSACTION_VALUE" to model.getTransactionValue(),
                "EXTRA_TRANSACTION_INT_VALUE" to model.getTransactionValueAsInteger(),
                "EXTRA_TRANSACTION_CURRENCY" to model.getTransactionCurrency(),
                "EXTRA_TRANSACTION_DATE" to model.getTransactionDate(),
                "EXTRA_CARD_ART_UI_MODEL" to model.getCardArtUIModel()
            )
        )
        startActivity(intent)
        finish()
    }

    /**
     * setupViewModel runs before accountSummaryState is observed. Loading drives the spinner,
     * Success opens the pending transaction, Empty falls back to servicing, and any other state is
     * ignored.
     */
    private fun observeViewModel() {
        setupViewModel()

        passcodeViewModel.accountSummaryState.observe(this) { state ->
            when (state) {
                is PasscodeViewModel.AccountSummaryState.Loading -> setLoading(state.isLoading)

                is PasscodeViewModel.AccountSummaryState.Success -> {
                    startJaltaRix(state.pendingUIModel)
                }

                PasscodeViewModel.AccountSummaryState.Empty -> {
                    finishAfterServicing()
                }

                else -> {
                }
            }
        }
    }

    private fun setupForgotButton() {
        val forgotButton = binding.btnForgotPasscode
        forgotButton.setGravity(Gravity.END)
        // The forgot button is hidden in step-up (modal) mode and shown in the normal login flow.
        forgotButton.setVisibilityFromBoolean(!modal)

        forgotButton.setOnClickListener {
            analytics.trackEvent(
                screenName,
                "ForgotPasscode"
            )
            openResetPasscodeWebView(R.string.login_psd2_warning_reset_passcode)
        }
    }

    private fun showCheckCodesError() {
        // Dismissing any visible dialog before building the new one keeps at most one error dialog
        // on screen.
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
        dialog = MaterialAlertDialogBuilder(this, R.style.OrionDialogRoundedCorner)
            .setView(R.layout.dialog_orion_login_error_check_your_codes_reenter)
            .show()
        val button = dialog?.findViewById<MaterialButton>(R.id.button_try_again)
        // Try again clears the entered digits, refocuses the first enabled digit and then drops
        // the dialog reference.
        button?.setOnClickListener {
            resetLoginState()
            passcodeEntry.focusFirstEnabled()
            if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * The spinner is shared by general loading and passcode results. true shows the verifying
     * message and false hides it.
     */
    private fun updateSpinner(loading: Boolean) {
        if (loading) {
            binding.loadingSpinnerView.showLoading(R.string.tag_verifying_otp)
        } else {
            binding.loadingSpinnerView.hideSpinner()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        updateSpinner(isLoading)
    }

    override fun onPasscodeResult(show: Boolean) {
        updateSpinner(show)
    }

    override fun handleInvalidRequest() {
        showCheckCodesError()
    }

    /**
     * Only a true value acts here, by hiding the keyboard. false leaves the screen unchanged.
     */
    override fun setBiometricLoading(loading: Boolean) {
        if (loading) {
            dismissBiometricsDialog()
        }
    }

    override fun resetLoginState() {
        passcodeEntry.clear()
    }

    /**
     * Whatever the value of show, this returns the user to manual entry by focusing the first
     * enabled digit.
     */
    override fun showPasscodeEntry(show: Boolean) {
        setBiometricLoading(false)
        passcodeEntry.focusFirstEnabled()
    }

    override fun setPasscodeDigits(displayIndexes: IntArray, displayDigits: Int) {
        // The listener is attached here, so onDigitsInput can only fire once the requested digit
        // positions have been enabled.
        passcodeEntry.setListener(this)
        passcodeEntry.enableDigits(displayIndexes)
    }

    override fun showPasscodeError() {
        showAlertDialogRes(
            R.string.error_generic_message,
            null,
            R.string.label_retry,
            null,
            posButton = fun() {
                // Retry empties both the entry and the stored index values before asking for
                // digits again, so a fresh set of positions is requested.
                passcodeEntry.clear()
                passcodeViewModel.passcodeIndexValues = intArrayOf()
                passcodeViewModel.getPasscodeDigits()
            }
        )
    }

    /**
     * The OK result is set before any branch, so the caller receives RESULT_OK whichever route is
     * taken.
     */
    override fun navigateToNextScreen() {
        this.setResult(Activity.RESULT_OK)
        readNotificationExtras()
        if (hasNotification) {
            // OPEN_DIRECT notifications open in a new task. Every other type reuses the existing
            // task with clear-top and single-top.
            if (notificationType == NotificationMessage.Type.OPEN_DIRECT.name) {
                notificationUrl?.let {
                    openDeeplinkOrBrowser(
                        it,
                        listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            } else {
                notificationUrl?.let {
                    openDeeplinkOrBrowser(
                        it,
                        listOf(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    )
                }
            }
        } else if (modal.not()) {

            // Account summary is requested through the view model, and its observed state decides
            // whether to go to JaltaRixActivity or servicing.
            if (isOnAccountSummary) {
                passcodeViewModel.onNavigateToAccountSummary()
            } else {
                startOnboarding()
                finish()
            }
        }

        // Example: step-up with no notification finishes straight away. A normal login with a
        // notification does not finish here, leaving the screen under the opened link.
        if (hasNotification.not() && modal) {
            finish()
        }
    }

    private fun startOnboarding() {
        val onboardingIntent = Intent(this, OnboardingActivity::class.java)
        // Marks the onboarding launch with the passcodeActivationScreen flag set to true.
        onboardingIntent.putExtra(OnboardingConstants.passcodeActivationScreen, true)
        startActivity(onboardingIntent)
    }

    /**
     * Dismissing the biometrics prompt here only hides the keyboard from the passcode entry.
     */
    override fun dismissBiometricsDialog() {
        this.passcodeEntry.hideKeyboard()
    }

    override fun handleAccountBlocked() {
        showAlertDialogRes(
            R.string.error_account_blocked_title,
            R.string.error_account_blocked_message,
            R.string.label_ok,
            R.string.label_not_now,
            posButton = { openContactUs() }
        )
    }

    /**
     * Uses a local dialog rather than the dialog field, so onPause does not dismiss it. Unlock
     * closes it and opens the reset page titled for unlocking.
     */
    override fun handleAccountLocked() {
        val dialog = MaterialAlertDialogBuilder(this, R.style.OrionDialogRoundedCorner)
            .setView(R.layout.dialog_orion_login_account_locked_unbound)
            .show()

        dialog.findViewById<MaterialButton>(R.id.btn_unlock)?.setOnClickListener {
            dialog.dismiss()
            openResetPasscodeWebView(R.string.login_psd2_warning_unlock_account)
        }
    }

    override fun handleAccountNotFound() {
        showAlertDialogRes(
            R.string.error_account_closed_title,
            R.string.error_account_closed_message,
            R.string.label_ok,
            posButton = { openContactUs() }
        )
    }

    override fun handleAccountSuspended() {
        showAlertDialogRes(
            R.string.error_account_suspended_title,
            R.string.error_account_suspended_message,
            R.string.label_ok,
            R.string.label_not_now,
            posButton = { openContactUs() }
        )
    }

    /**
     * A biometric lockout falls back to manual passcode entry.
     */
    override fun onBiometricsLockout() {
        resetPasscodeEntry()
    }

    fun resetPasscodeEntry() {
        passcodeEntry.focusFirstEnabled()
    }

    override fun onBiometricsUnavailable() {
        resetPasscodeEntry()
    }

    /**
     * The Submit event is tracked before the digits are sent for sign-in, and the keyboard is
     * hidden afterwards.
     */
    override fun onDigitsInput(digitsInput: IntArray) {
        analytics.trackEvent(screenName, "Submit")
        passcodeViewModel.signInWithPasscode(digitsInput)
        dismissBiometricsDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // modal and mode are read from the launch extras before super.onCreate, so they are set
        // before the base class's creation runs. Missing extras default to false and 0. The status
        // bar is transparent only in the normal, non-step-up flow.
        modal = intent.getBooleanExtra("ARG_IS_STEP_UP", false)
        mode = intent.getIntExtra("REQUEST_CODE", 0)
        setTransparentStatusBar(modal.not())

        super.onCreate(savedInstanceState)
        this._binding = LoginPasscodeBoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        passcodeEntry = binding.loginPasscodeBoundPasscodeEntry
        binding.scrollContent.requestFocus()

        observeViewModel()
        setupForgotButton()
    }

    override fun onDestroy() {
        // The binding is released before super.onDestroy, so binding must not be used from this
        // point on.
        _binding = null
        super.onDestroy()
    }

    override fun onPause() {
        // The error dialog is dismissed and its reference dropped whenever the screen pauses, so
        // it does not stay attached to a hidden window.
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
        dialog = null
        super.onPause()
    }
}

/*
 * Runs the one-time passcode step of onboarding. The user types a code, or brings one in from an
 * SMS, and the fragment forwards it to AMLOTPViewModel. It then reacts to that view model's
 * LiveData by toggling the spinner, the continue button, the resend button and the error dialogs.
 * A verified result shows a done state and, two seconds later, moves to the terms step. SMS codes
 * arrive through the SMS User Consent API: a receiver registered between onStart and onStop
 * launches the consent screen, and onActivityResult takes the six digits and submits them. Error
 * dialogs also report back through onActivityResult, and their request codes decide whether to
 * retry, resend or reset to WELCOME.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.error.ErrorDialogFragment
import app.logging.MultiLogger
import binding.PasscodeBinding2
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.fd.accessplusecs.aqua.R
import fennozo.SmsBroadcastReceiver
import uk.co.alviro.creditcard.core.OTPCodeExpiredFirst
import uk.co.alviro.creditcard.core.OTPCodeExpiredLast
import uk.co.alviro.creditcard.core.OTPCodeExpiredSecond
import uk.co.alviro.creditcard.core.OTPIncorrect
import uk.co.alviro.creditcard.core.OTPIncorrectSecondAttempt
import uk.co.alviro.creditcard.core.OTPIncorrectTooManyAttempts
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeListener
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AMLPennyDropViewModel
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler
import java.util.regex.Matcher
import java.util.regex.Pattern

class OtpVerificationFragment : BaseOnboardingFragment(), PasscodeListener {

    private var binding: PasscodeBinding2? = null

    private lateinit var otpViewModel: AMLOTPViewModel

    private lateinit var pennyDropViewModel: AMLPennyDropViewModel

    private val onboardingState = OrionState.AML_VERIFY_OTP

    private val screenName: String = "AMLApplicationOTP"

    private val successEventName: String = "AML_OTPCheck1Success"

    private val clock: TimeSource = SystemClockTimeSource()

    override val contentView: TextView get() = binding!!.statusText

    override val trackingSource: String get() = screenName

    override val trackingId: String get() = successEventName

    override val orionState: OrionState get() = onboardingState

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are scoped to the activity, so their state outlives this fragment and
        // is shared with other screens in the same activity; resetOtpState clears that shared
        // state.
        otpViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(AMLOTPViewModel::class.java)
        pennyDropViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(AMLPennyDropViewModel::class.java)
    }

    /**
     * Main-looper handler for the delayed resend button and the delayed navigation; onPause
     * removes everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Schedules the resend button for when the resend delay runs out, or shows it at once
    // if the delay has already passed while the button is still hidden.
    private fun updateResendVisibility(lastOtpSendMillis: Long) {
        val millis = clock.elapsedRealtime()
        val resendDelayMillis = lastOtpSendMillis + OtpResendDelay.getResendDelayMillis()

        val buttonHidden = binding!!.primaryButton.visibility != View.VISIBLE
        val timerExpired = (buttonHidden && resendDelayMillis < millis)

        // Example: a request at 10,000 ms with a 30,000 ms delay gives 40,000. At 25,000 the
        // button is scheduled to appear in 15,000 ms. At 50,000 with the button hidden, it is
        // shown at once. At 50,000 with the button already visible, nothing is posted.
        val show = millis < resendDelayMillis || timerExpired
        val delay = if (timerExpired) 0L else (resendDelayMillis - millis)
        MultiLogger.log("Should show resend button: $show at $resendDelayMillis millis in $delay millis")
        if (show) {
            // Each call posts a new runnable, and none is removed until onPause clears the
            // handler.
            handler.postDelayed(Runnable { showResendButton(this) }, delay)
        }
    }

    /**
     * Static helpers that take the fragment as an argument; the click listeners and LiveData
     * observers set up in onViewCreated and observeViewModel forward to them. Many dereference
     * binding with !!, so they must run only while the view exists.
     */
    companion object {
        /**
         * Distinct request codes that tell the consent screen and each error dialog apart in
         * onActivityResult; OTP_INCORRECT_DIALOG_REQUEST_CODE serves both incorrect-code cases.
         */
        private const val REQ_USER_CONSENT = 20210511
        private const val OTP_INCORRECT_DIALOG_REQUEST_CODE = 201911271
        private const val OTP_INCORRECT_TOO_MANY_ATTEMPTS = 201911272
        private const val OTP_CODE_EXPIRED_FIRST_DIALOG_REQUEST_CODE = 201911273
        private const val OTP_CODE_EXPIRED_SECOND_DIALOG_REQUEST_CODE = 201911274
        private const val OTP_CODE_EXPIRED_LAST_DIALOG_REQUEST_CODE = 201911275

        private fun showResendButton(fragment: OtpVerificationFragment) {
            fragment.binding!!.primaryButton.setVisible()
        }

        private fun proceedToTermsAndConditions(fragment: OtpVerificationFragment) {
            fragment.binding!!.loadingSpinner.hideSpinner()
            fragment.run { onboardingView?.switchToOnboardingState(OrionState.TERMS_AND_CONDITIONS_ONE) }
        }

        private fun onResendClicked(fragment: OtpVerificationFragment, view: View) {
            fragment.otpViewModel.resendOTP()
            fragment.analytics.trackButtonClick("IDChecks", "Resend")
            fragment.binding!!.primaryButton.setGone()
        }

        private fun onContinueClicked(fragment: OtpVerificationFragment, view: View) {
            view.hideKeyboard()
            fragment.analytics.trackButtonClick("IDChecks", "Continue")
            fragment.analytics.trackFormSubmit("IDChecks")
            fragment.otpViewModel.verifyOTP()
        }

        /**
         * The spinner is shared with onRequestingChanged, so whichever handler runs last decides
         * whether it is shown or hidden.
         */
        private fun onVerifyingChanged(fragment: OtpVerificationFragment, it: Boolean) {
            if (it) {
                fragment.binding!!.loadingSpinner.showLoading(R.string.aml_identification_verifying)
            } else {
                fragment.binding!!.loadingSpinner.hideSpinner()
            }
        }

        private fun onRequestingChanged(fragment: OtpVerificationFragment, it: Boolean) {
            if (it) {
                fragment.binding!!.loadingSpinner.showLoading(R.string.aml_identification_requesting)
            } else {
                fragment.binding!!.loadingSpinner.hideSpinner()
            }
        }

        private fun onCanVerifyChanged(fragment: OtpVerificationFragment, it: Boolean) {
            fragment.binding!!.secondaryButton.isEnabled = it
        }

        /**
         * Only an explicit true navigates; false and null leave the screen as it is.
         */
        private fun onVerifiedChanged(fragment: OtpVerificationFragment, it: Boolean?) {
            if (it == true) {
                fragment.showVerifiedThenContinue()
            }
        }

        private fun onResendTimerChanged(fragment: OtpVerificationFragment, it: Long?) {
            it?.let { fragment.updateResendVisibility(it) }
        }

        private fun onErrorChanged(fragment: OtpVerificationFragment, it: Throwable?) {
            it?.let { fragment.handleOtpError(it) }
        }

        private fun onPhoneNumberChanged(fragment: OtpVerificationFragment, it: String?) {
            fragment.binding!!.statusText.text =
                fragment.getString(R.string.aml_identification_otpentrydescription, it)
        }

        private fun onSmsListenerSuccess(v: Void?) {
            MultiLogger.log("LISTENING_SUCCESS")
        }

        private fun onSmsListenerFailure(it: Exception) {
            MultiLogger.log("LISTENING_FAILURE")
        }
    }

    /**
     * Kept as one instance so that showVerifiedThenContinue can remove an earlier post of it; a
     * fresh lambda on each call could not be matched by removeCallbacks.
     */
    private val proceedRunnable = Runnable { proceedToTermsAndConditions(this) }

    /**
     * Called both by the verified observer and by onResume, so removing first keeps a single
     * pending navigation. For example, if both fire as the screen returns, the move to the terms
     * step still happens once, 2000 ms after the last call.
     */
    private fun showVerifiedThenContinue() {
        binding!!.loadingSpinner.showDone(null)
        handler.removeCallbacks(proceedRunnable)
        handler.postDelayed(proceedRunnable, 2000L)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasscodeBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * After this point, binding!! in any helper throws, so posted runnables and observers must
     * already be stopped: onPause clears the handler, and the observers are tied to
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Drops the pending resend-button and navigation runnables, both of which dereference
        // binding. onResume schedules the resend button again from the last request time, and
        // posts the navigation again if the code is verified.
        handler.removeCallbacksAndMessages(null)
        // The listener is detached here and attached again in onResume, so passcode edits reach
        // the view model only while the fragment is resumed.
        binding!!.passcodeEntry.setListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val lastOtpSendMillis: Long? = otpViewModel.lastRequestTime.value
        // A null lastRequestTime means no code has been requested yet, so no resend button is
        // scheduled.
        if (lastOtpSendMillis != null) {
            updateResendVisibility(lastOtpSendMillis)
        }
        if (otpViewModel.verified.value == true) {
            showVerifiedThenContinue()
        }
        binding!!.passcodeEntry.setListener(this)
    }

    /**
     * Created anew in each onStart and unregistered in onStop, so one receiver is registered per
     * started period.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    private fun registerSmsReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver.setSmsListener(object : SmsBroadcastReceiver.SmsListener {

            // The consent intent is launched for a result under REQ_USER_CONSENT, which
            // onActivityResult handles; a null intent launches nothing.
            override fun onConsentIntentReceived(intent: Intent?) {
                view?.apply {
                    this.hideKeyboard()
                }
                intent?.let {
                    startActivityForResult(intent, REQ_USER_CONSENT)
                }
            }

        })
        val intentFilter =
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The SmsRetriever send permission limits delivery to broadcasts from a sender that holds
        // it. With no activity attached, nothing is registered, and the later unregister call
        // fails and is logged.
        activity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onStart() {
        super.onStart()
        registerSmsReceiver()
        // The receiver is registered before the listener starts, so the broadcast that follows the
        // consent request has somewhere to go.
        startSmsListener(context)
    }

    override fun onStop() {
        super.onStop()
        unregisterSmsReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.primaryButton.setOnClickListener { onResendClicked(this, it) }
        binding!!.secondaryButton.setOnClickListener {
            onContinueClicked(
                this,
                it
            )
        }
        observeViewModel()

        contentView.requestAccessibilityFocus()
    }

    private var passcodeEntered = false

    /**
     * trackFormStart fires only on the first edit in this fragment instance, while every edit,
     * partial ones included, is forwarded to the view model.
     */
    override fun passcodeUpdatedTo(passcode: String, index: Int) {
        if (!passcodeEntered) analytics.trackFormStart("IDChecks", "OneTimePasscodeEntry")
        passcodeEntered = true
        otpViewModel.setPasscode(passcode)
    }

    override fun passcodeComplete(entered: Boolean, index: Int) {
        // Reports whether the entry is complete; the continue button itself follows submitEnabled
        // from the view model.
        otpViewModel.setInputValid(entered)
    }

    private fun observeViewModel() {
        otpViewModel.apply {
            // All observers use viewLifecycleOwner, so they stop before onDestroyView clears
            // binding.
            verifyLoading.observe(viewLifecycleOwner) {
                onVerifyingChanged(this@OtpVerificationFragment, it)
            }
            resendLoading.observe(viewLifecycleOwner) {
                onRequestingChanged(this@OtpVerificationFragment, it)
            }
            submitEnabled.observe(viewLifecycleOwner) {
                onCanVerifyChanged(this@OtpVerificationFragment, it)
            }
            verified.observe(viewLifecycleOwner) {
                onVerifiedChanged(this@OtpVerificationFragment, it)
            }
            lastRequestTime.observe(viewLifecycleOwner) {
                onResendTimerChanged(this@OtpVerificationFragment, it)
            }
            otpError.observe(viewLifecycleOwner) {
                onErrorChanged(this@OtpVerificationFragment, it)
            }
            maskedPhoneNumber.observe(viewLifecycleOwner) {
                onPhoneNumberChanged(this@OtpVerificationFragment, it)
            }
            // These loads run after the observers are in place, so maskedPhoneNumber and
            // lastRequestTime updates reach the screen.
            loadPhoneNumber()
            refreshTimestampIfEmpty()
        }
    }

    private fun getBinding() = binding!!

    private fun handleOtpError(throwable: Throwable) {
        // Maps each known OTP failure to analytics events and to a dialog whose request code
        // selects the follow-up in onActivityResult. OTPIncorrect and OTPIncorrectSecondAttempt
        // get the same dialog and code, and only the two application-cancelling cases also record
        // a form abandon.
        val dialog = when (throwable) {
            is OTPIncorrect -> {
                analytics.trackEvent(
                    "AML_OTPFail_IncorrectCode",
                    "AMLApplicationOTP"
                )
                analytics.trackFormError(
                    "IDChecks",
                    "AML_OTPFail_IncorrectCode"
                )
                OtpErrorDialogs().createIncorrectCodeDialog(
                    this@OtpVerificationFragment,
                    OTP_INCORRECT_DIALOG_REQUEST_CODE
                )
            }
            is OTPIncorrectSecondAttempt -> {
                analytics.trackEvent(
                    "AML_OTPFail_IncorrectCode",
                    "AMLApplicationOTP"
                )
                analytics.trackFormError(
                    "IDChecks",
                    "AML_OTPFail_IncorrectCode"
                )
                OtpErrorDialogs().createIncorrectCodeDialog(
                    this@OtpVerificationFragment,
                    OTP_INCORRECT_DIALOG_REQUEST_CODE
                )
            }
            is OTPCodeExpiredFirst -> {
                analytics.trackEvent(
                    "AML_OTPFail_CodeExpired",
                    "AMLApplicationOTP"
                )
                analytics.trackFormError("IDChecks", "AML_OTPFail_CodeExpired")
                OtpErrorDialogs().createOtpResendDialog(
                    this@OtpVerificationFragment,
                    OTP_CODE_EXPIRED_FIRST_DIALOG_REQUEST_CODE
                )
            }
            is OTPCodeExpiredSecond -> {
                analytics.trackEvent(
                    "AML_OTPFail_CodeExpired",
                    "AMLApplicationOTP"
                )
                analytics.trackFormError("IDChecks", "AML_OTPFail_CodeExpired")
                OtpErrorDialogs().createExpiredCodeDialog(
                    this@OtpVerificationFragment,
                    OTP_CODE_EXPIRED_SECOND_DIALOG_REQUEST_CODE
                )
            }
            is OTPCodeExpiredLast -> {
                analytics.trackEvent(
                    "AML_OTPFail_CodeExpiredApplicationCancelled",
                    "AMLApplicationOTP"
                )
                analytics.trackFormError(
                    "IDChecks",
                    "AML_OTPFail_CodeExpiredApplicationCancelled"
                )
                analytics.trackFormAbandon("IDChecks", "OneTimePasscodeEntry")
                OtpErrorDialogs().createApplicationCancelledDialog(
                    this@OtpVerificationFragment,
                    OTP_CODE_EXPIRED_LAST_DIALOG_REQUEST_CODE
                )
            }
            is OTPIncorrectTooManyAttempts -> {
                analytics.trackEvent(
                    "AML_OTPFail_IncorrectCodeApplicationCancelled",
                    "AMLApplicationOTP"
                )
                analytics.trackFormError(
                    "IDChecks",
                    "AML_OTPFail_IncorrectCodeApplicationCancelled"
                )
                analytics.trackFormAbandon("IDChecks", "OneTimePasscodeEntry")
                OtpErrorDialogs().createTooManyAttemptsDialog(
                    this@OtpVerificationFragment,
                    OTP_INCORRECT_TOO_MANY_ATTEMPTS
                )
            }
            else -> null
        }
        if (dialog != null) {
            // Every OTP dialog, the AMLOTPErrorDialogFragment one included, is shown under
            // ErrorDialogFragment.FACTORY.tag.
            dialog.show(parentFragmentManager, ErrorDialogFragment.FACTORY.tag)
        } else {
            analytics.trackEvent(
                "AML_OTPFail_SomethingWentWrong",
                "AMLApplicationOTP"
            )
            analytics.trackFormError(
                "IDChecks",
                "SomethingWentWrong"
            )
            ErrorDialogHandler(this@OtpVerificationFragment).showError(throwable)
        }
    }

    /**
     * Clears the activity-scoped penny-drop and OTP view models before the return to WELCOME, so a
     * new attempt does not carry the old state.
     */
    private fun resetOtpState() {
        pennyDropViewModel.resetAll()
        otpViewModel.logoutOrion()
    }

    /**
     * Empties the code boxes and puts focus back on the first enabled one, ready for a retry or a
     * new code.
     */
    private fun resetPasscodeEntry() {
        binding!!.passcodeEntry.clear()
        binding!!.passcodeEntry.focusFirstEnabled()
    }

    private fun requestNewOtp() {
        otpViewModel.resendOTP()
    }

    private fun startSmsListener(context: Context?) {
        if (context != null) {
            // A null sender number means the consent request is not tied to one sender; a null
            // context skips the request entirely.
            SmsRetriever.getClient(context)
                .startSmsUserConsent(null)
                .addOnSuccessListener { onSmsListenerSuccess(it) }
                .addOnFailureListener { onSmsListenerFailure(it) }
        }
    }

    private fun unregisterSmsReceiver() {
        try {
            // Failures here, such as a receiver that was never registered, are logged and
            // swallowed so that onStop completes.
            activity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            MultiLogger.logError(
                "AMLVerifiyOTPFragment/unRegisterSmsReceiver(): Error in unregistering OTP Sms Retriever API:  %s".format(e.message),
                e
            )
        }
    }

    // Takes the first six-digit run from the SMS text, or an empty string if there is none
    private fun extractOtpCode(message: String?): String {
        // Example: "Code 1234567" yields "123456", the first six digits of the longer run, while
        // "Code 12345" and a null message both yield "".
        var code = ""
        message?.let {
            val pattern: Pattern = Pattern.compile("(\\d{6})")
            val matcher: Matcher = pattern.matcher(message)

            code = if (matcher.find())
                matcher.group(0)
            else
                code
        }
        return code
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a declined consent screen or any other result code leaves
        // the state untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_USER_CONSENT -> {
                    data?.let {
                        val message: String? =
                            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        // An SMS with no six-digit run still sets an empty passcode.
                        otpViewModel.setPasscode(extractOtpCode(message))
                        // With a view present, clicking continue runs onContinueClicked, which
                        // also hides the keyboard and records the submit; without a view, the code
                        // is verified directly and that tracking is skipped.
                        binding?.let{
                            it.secondaryButton.requestFocus()
                            it.secondaryButton.hideKeyboard()
                            it.secondaryButton.callOnClick()
                        } ?: otpViewModel.verifyOTP()
                    }
                }
                // Try again only clears the entry; no new code is requested.
                OTP_INCORRECT_DIALOG_REQUEST_CODE -> {
                    analytics.trackButtonClick("EnterOTPCode", "TryAgain")
                    resetPasscodeEntry()
                }
                OTP_CODE_EXPIRED_FIRST_DIALOG_REQUEST_CODE -> {
                    analytics.trackButtonClick("EnterOTPCode", "Resend")
                    resetPasscodeEntry()
                    requestNewOtp()
                }
                OTP_CODE_EXPIRED_SECOND_DIALOG_REQUEST_CODE -> {
                    analytics.trackButtonClick("EnterOTPCode", "Resend")
                    resetPasscodeEntry()
                    requestNewOtp()
                }
                // Both application-ending cases wipe the shared onboarding state and restart at
                // WELCOME.
                OTP_INCORRECT_TOO_MANY_ATTEMPTS -> {
                    analytics.trackButtonClick("EnterOTPCode", "Close")
                    resetOtpState()
                    onboardingView?.switchToOnboardingState(OrionState.WELCOME)
                }
                OTP_CODE_EXPIRED_LAST_DIALOG_REQUEST_CODE -> {
                    analytics.trackButtonClick("EnterOTPCode", "Close")
                    resetOtpState()
                    onboardingView?.switchToOnboardingState(OrionState.WELCOME)
                }
            }
        }
    }
}

/*
 * Drives the one-time-code screen of the login flow. While the fragment is resumed it listens for
 * an SMS through the SMS User Consent API. An approved message is cut down to six digits, stored
 * in the shared view model and submitted by clicking the activity's log-in button. Digits typed by
 * hand reach the view model through onDigitsInput instead. A ten-second timer hides the resend
 * button after each send, and cancelling it in onDestroyView keeps it from touching a released
 * binding.
 */
package uk.co.alviro.creditcard.ui.orion.loginPSD2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.LoginEnterOtpBinding
import app.logging.MultiLogger
import fennozo.SmsBroadcastReceiver
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingActivity
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeListener
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class LoginPSD2EnterCodeFragment2 : BaseFragment(), PasscodeListener {

    /**
     * Scoped to the activity in onAttach, so every fragment that asks the same activity for
     * LoginPSD2ViewModel shares this instance and its entered code.
     */
    private lateinit var viewModel: LoginPSD2ViewModel
    /**
     * Replaced with a new receiver on every onResume, so the one unregistered in onPause is always
     * the most recent.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    private var _binding: LoginEnterOtpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: LoginEnterOtpBinding
        get() = _binding!!
    private val resendTimer = ResendCountDownTimer()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let { viewModel = ViewModelProvider(it, viewModelFactory)[LoginPSD2ViewModel::class.java] }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginEnterOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before the binding is cleared, because onFinish reads the binding and would
        // throw if it fired after this point.
        resendTimer.cancel()
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Registration and unregistration are paired with onResume and onPause, so the receiver is
        // live only while the screen is in the foreground.
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerSmsReceiver()
        startSmsListener(context)
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        setupBackButton()
        setupNewNumberButton()
        setupResendButton()
        showOtpTitle()
        setupOtpInput()
        // Starting the timer here hides resend for the first ten seconds after the code is first
        // requested.
        startResendTimer()
    }

    override fun initViews() {
        observeViewModel()
    }

    /**
     * Called by the digit entry view once input is given; the digits replace whatever code the
     * view model held, including one filled from an SMS.
     */
    override fun onDigitsInput(digitsInput: IntArray) {
        viewModel.enteredCode = digitsInput
        view?.hideKeyboard()
    }

    private fun setupBackButton() {
        binding.buttonBack.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun setupNewNumberButton() {
        binding.btnNewPhone.setOnClickListener { onNewNumberClicked(it) }
    }

    private fun onNewNumberClicked(view: View) {
        showNewNumberDialog()
    }

    private fun setupResendButton() {
        binding.btnResend.setOnClickListener { onResendClicked(it) }
    }

    /**
     * The button stays unclickable and hidden until the timer's onFinish restores it, which stops
     * repeated resends within the ten seconds.
     */
    private fun onResendClicked(view: View) {
        resendOtp()
        // Despite its name, showLoading only clears the digits already entered.
        showLoading()
        view.isClickable = false
        startResendTimer()
        view.hideKeyboard()
    }


    private fun observeViewModel() {
        viewModel.bioDialogState.observe(this, ::onStateChanged)
    }

    private fun onStateChanged(state: LoginPSD2ViewModel.BioDialogState?) {
        (state as? LoginPSD2ViewModel.BioDialogState.Error)?.let {
            showLoading()
        }
    }

    // Takes the first six-digit code from the SMS text and splits it into digits
    private fun parseOtpFromSms(otpMessage: String?): IntArray {
        // Returns an empty array when the message is null or has no run of six digits. For "code
        // 1234567" the regex matches "123456", giving [1, 2, 3, 4, 5, 6].
        val digits = "(\\d{6})".toRegex().find(otpMessage ?: "")?.value ?: ""
        return digits.toCharArray().map { (it - '0') }.toIntArray()
    }

    private fun registerSmsReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            smsBroadcastReceiverListener = (object : SmsBroadcastReceiver.SmsListener {
                override fun onConsentIntentReceived(intent: Intent?) {
                    view?.hideKeyboard()
                    // The intent opens the system consent prompt, and its result comes back to
                    // onActivityResult under SMS_CONSENT_REQUEST.
                    intent?.let { startActivityForResult(it, SMS_CONSENT_REQUEST) }
                }
            })
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that hold that
        // permission.
        activity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun resendOtp() {
        analytics.trackEvent("LoginPSD2OTP", "Resend")
        viewModel.onOtpResendRequested()
    }

    private fun showLoading() {
        binding.digitsEntryView.clear()
    }

    private fun showOtpTitle() {
        val configurableValue = viewModel.usernameValue
        binding.title.text =
            getString(R.string.login_psd2_orion_title_otp_fragment, configurableValue)
    }

    private fun setupOtpInput() {
        binding.digitsEntryView.apply {
            setListener(this@LoginPSD2EnterCodeFragment2)
            enableAll()
        }
    }

    private fun startResendTimer() {
        binding.btnResend.visibility = View.INVISIBLE
        resendTimer.start()
    }

    private fun showNewNumberDialog() {
        // Child views are looked up only after show(), since the dialog's content is inflated when
        // it is shown.
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.OrionDialogRoundedCorner)
            .setView(R.layout.dialog_orion_login_i_have_new_number)
            .show()

        val button = dialog.findViewById<MaterialButton>(R.id.button_new_number_call_support)
        val closeView = dialog.findViewById<TextView>(R.id.textview_new_number_close)

        button?.setOnClickListener { onCallSupportClicked(dialog, it) }
        closeView?.setOnClickListener { onCloseDialogClicked(dialog, it) }
    }

    private fun onCallSupportClicked(dialog: AlertDialog, view: View) {
        viewModel.showCallDialerDialog()
        dialog.dismiss()
    }

    private fun onCloseDialogClicked(dialog: AlertDialog, view: View) {
        // Closing the dialog does more than dismiss it: the session is logged out and the
        // onboarding activity is started.
        viewModel.logoutOrion()
        startActivity(Intent(context, OnboardingActivity::class.java))
        dialog.dismiss()
    }

    private fun startSmsListener(context: Context?) {
        context?.let {
            // A null sender asks for consent on a message from any sender; success and failure are
            // only logged.
            SmsRetriever.getClient(it).startSmsUserConsent(null)
                .addOnSuccessListener { onSmsListenerSuccess(it) }
                .addOnFailureListener { onSmsListenerFailure(it) }
        }
    }

    private fun onSmsListenerSuccess(it: Void?) {
        MultiLogger.debug("LISTENING_SUCCESS")
    }

    private fun onSmsListenerFailure(it: Exception) {
        MultiLogger.debug("LISTENING_FAILURE")
    }

    private fun unregisterSmsReceiver() {
        // Any exception from unregistering, for example when the receiver was never registered, is
        // logged instead of being thrown.
        try {
            activity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (error: Exception) {
            MultiLogger.error(
                "LoginPSD2EnterCodeFragmentOrion/unRegisterSmsReceiver(): Error in unregistering OTP Sms Retriever API:  %s",
                error.message
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SMS_CONSENT_REQUEST) {
            // A refused consent or a missing intent leaves the entered code unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                viewModel.enteredCode = parseOtpFromSms(message)
                activity?.let {
                    // The log-in button is looked up in the activity, outside this fragment's
                    // binding. Clicking it submits the code without any user action, and nothing
                    // happens if the button is absent.
                    it.findViewById<ButtonPrimary>(R.id.button_login_psd2_log_in)?.apply {
                        requestFocus()
                        hideKeyboard()
                        callOnClick()
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Runs for 10 * 1000 = 10000 ms with ticks every second; onTick does nothing, so only the end
     * matters.
     */
    private inner class ResendCountDownTimer : CountDownTimer(10 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            binding.btnResend.visibility = View.VISIBLE
            binding.btnResend.isClickable = true
        }
    }

    companion object {
        private const val SMS_CONSENT_REQUEST = 100
    }
}

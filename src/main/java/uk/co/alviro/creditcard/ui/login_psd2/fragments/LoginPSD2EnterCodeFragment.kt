/*
 * Fragment that collects a six-digit one-time code, either typed into six single-digit fields or
 * filled from an SMS through the SMS User Consent API. The ordered otpInputs list drives both
 * focus movement and the position of each digit. collectOtpDigits turns the fields into an
 * IntArray, and codeInvalid records whether any field failed. setupBackHandling must build
 * otpInputs before any listener or SMS fill can work. The SMS receiver is registered in onStart
 * and unregistered in onStop. The consent result arrives in onActivityResult, which stores the
 * digits in the view model and clicks the activity's log-in button.
 */
package uk.co.alviro.creditcard.ui.login_psd2.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import binding.LoginPsd2EnterCodeBinding
import com.fd.accessplusecs.aqua.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import app.logging.MultiLogger
import fennozo.SmsBroadcastReceiver
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setOnTextChangedListener
import uk.co.alviro.creditcard.core.utils.showKeyboard
import uk.co.alviro.creditcard.feature_acquisition.utils.isSingleDigit
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class LoginPSD2EnterCodeFragment : BaseFragment() {

    companion object {}

    /**
     * Set in onCreateView and nulled in onDestroyView, so timer and listener callbacks reach views
     * only through ?.
     */
    private var binding: LoginPsd2EnterCodeBinding? = null

    /**
     * Assigned only in registerSmsReceiver. An unregister before that throws, and
     * unregisterSmsReceiver's catch handles it.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver
    /**
     * Countdown Timer to enable Resend button after 10 seconds
     */
    private var timer: CountDownTimer? = null
    private lateinit var viewModel: LoginPSD2ViewModel

    /**
     * Set by collectOtpDigits and never cleared there. Each caller must reset it after checking
     * it, or later valid codes would be rejected.
     */
    private var codeInvalid = false

    /**
     * Pairs in field order 1 to 6. The list index is both the digit's position and the focus
     * order.
     */
    private val otpInputs = mutableListOf<Pair<TextInputLayout, EditText>>()

    /**
     * Takes the first run of six digits, so "Code 123456 expires" gives "123456", and a longer
     * digit run gives its first six. With no match the result is "", which fillOtpFields ignores
     * because the length differs.
     */
    private fun extractOtpFromSms(sms: String): String{
        // Regex for 6 digit code
        val otpMatch = Regex("(\\d{6})").find(sms)
        return otpMatch?.value ?: ""
    }

    /**
     * A field that is not a single digit leaves 0 at its index and sets codeInvalid. For example,
     * "1","2","","4","5","6" gives [1,2,0,4,5,6] with the flag set.
     */
    private fun collectOtpDigits(): IntArray {
        val digits = IntArray(otpInputs.size)

        for(index in 0 until otpInputs.size) {
            val text = otpInputs[index].second.text.toString()
            if(text.isSingleDigit())
                digits[index] = text.toInt()
            else codeInvalid = true
        }
        return digits
    }

    private fun fillOtpFields(otp: String?){
        // Fills the fields only when the code length equals the field count. Null or any other
        // length changes nothing.
        otp?.takeIf { it.length == otpInputs.size }?.let { code ->
            for (input in otpInputs) {
                val index = otpInputs.indexOf(input)
                input.second.setText(code[index].toString())
            }}
    }

    private fun registerSmsReceiver(){
        smsBroadcastReceiver = SmsBroadcastReceiver()
        // The listener launches the consent screen with request code 100, and onActivityResult
        // answers it.
        smsBroadcastReceiver.smsBroadcastReceiverListener = (object :SmsBroadcastReceiver.SmsListener {

            override fun onConsentIntentReceived(intent: Intent?) {
                binding?.layoutOtpCode?.hideKeyboard()
                intent?.let { startActivityForResult(it, 100) }
            }
        })
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Passing SmsRetriever.SEND_PERMISSION means only broadcasts from senders holding that
        // permission reach the receiver.
        activity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun clearOtpFields(){
        for(otpInput in otpInputs){ otpInput.second.text.clear() }
    }

    private fun startResendTimer() {
        // Cancelling first keeps only one timer running. The resend link stays hidden for 10000
        // ms, with a tick every 1000 ms, and becomes clickable again in onFinish.
        timer?.cancel()
        timer = object : CountDownTimer(10000, 1000) {
            override fun onFinish() {
                binding?.textviewResendCode?.visibility = View.VISIBLE
                binding?.textviewResendCode?.isClickable = true
            }
            override fun onTick(millisUntilFinished: Long) {
                binding?.textviewResendCode?.visibility = View.INVISIBLE
            }
        }
        timer?.start()
    }

    // Handle backspace by moving focus to the previous field
    private fun handleOtpKey(inputPair: Pair<TextInputLayout, EditText>, view: View, keyCode: Int, event: KeyEvent?): Boolean {
        // Only a DEL key-down in an empty field moves focus back, and the first field has nowhere
        // to go. Returning false lets the EditText still handle the key.
        if ((keyCode == KeyEvent.KEYCODE_DEL) && event?.action == KeyEvent.ACTION_DOWN) {
            if (((view as EditText).text.length == 0)) {
                val index = otpInputs.indexOf(inputPair)
                if(index != 0){ otpInputs[index - 1].first.requestFocus() }
            }
        }
        return false
    }

    private fun onOtpFocusChanged(view: View, focused: Boolean) {
        // Clearing on focus means a newly typed digit replaces the old one instead of appending to
        // it.
        if (focused) {
            (view as EditText).text.clear()
        }
    }

    /**
     * The click is disabled here and the view model is asked to resend. The timer restarts only
     * when usernameState reports Success, and its onFinish makes the link clickable again.
     */
    private fun onResendClicked(view: View) {
        viewModel.setLoadingVisible(true)
        viewModel.numberTypeState.postValue(LoginPSD2ViewModel.NumberType.Resend())
        analytics.trackEvent("LoginPSD2OTP", "Resend")
        viewModel.onOtpResendRequested()
        startSmsListening(context)
        clearOtpFields()
        view.isClickable = false
    }

    private fun onClearEvent(state: LoginPSD2ViewModel.BioDialogState?){
        if(state is LoginPSD2ViewModel.BioDialogState.Error) clearOtpFields()
    }

    private fun onCountdownStateChanged(state: LoginPSD2ViewModel.UsernameState?){
        // A successful username state restarts the resend countdown and returns input to the first
        // field.
        if(state is LoginPSD2ViewModel.UsernameState.Success){
            startResendTimer()
            binding?.edittextOtpCode1?.requestFocus()
            binding?.edittextOtpCode1?.showKeyboard()
        }
    }

    /**
     * Starts listening for an incoming SMS with a verification code, using the
     * provided SMS user consent API
     */
    private fun startSmsListening(context: Context?) {
        context?.let {
            // A null context skips listening. A null sender lets the consent API accept a message
            // from any number.
            SmsRetriever.getClient(it).startSmsUserConsent(null).addOnSuccessListener { onSmsListenSuccess(it) }
                                                                .addOnFailureListener { exception ->  onSmsListenFailure(exception) }
        }
    }

    private fun onSmsListenSuccess(aVoid: Void?){
        MultiLogger.log("LISTENING_SUCCESS")
    }

    private fun onSmsListenFailure(exception: Exception){
        MultiLogger.log("LISTENING_FAILURE")
    }

    private fun unregisterSmsReceiver(){
        try{ activity?.unregisterReceiver(smsBroadcastReceiver) }
        catch (x: Exception){ MultiLogger.logError("LoginPSD2EnterCodeFragment/unRegisterSmsReceiver(): Error in unregistering OTP Sms Retriever API", x)}
    }

    /**
     * Request code 100 matches the startActivityForResult call in registerSmsReceiver. Any other
     * code goes to super, while a cancelled or empty result for 100 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 100){
            if(resultCode == Activity.RESULT_OK && data != null){
                val extractedOtpString = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")?.let { extractOtpFromSms(it) }
                fillOtpFields(extractedOtpString)
                val digits = collectOtpDigits()
                // An invalid code resets the flag and stops, leaving the filled fields for the
                // user to correct.
                if(codeInvalid){
                    codeInvalid = false
                    return
                }
                viewModel.enteredCode = digits
                val buttonSubmit = activity?.findViewById<ButtonPrimary>(R.id.button_login_psd2_log_in)
                buttonSubmit?.requestFocus()
                buttonSubmit?.hideKeyboard()
                // Clicking the activity's log-in button submits the code with no tap from the
                // user.
                buttonSubmit?.callOnClick()
            }
        }
        else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to the host activity, so fragments of the same activity share
        // its state.
        activity?.let { viewModel = ViewModelProvider(it, viewModelFactory).get(LoginPSD2ViewModel::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginPsd2EnterCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        timer?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Registering the receiver and starting to listen here pairs with the unregister in
        // onStop.
        registerSmsReceiver()
        startSmsListening(context)
    }

    override fun onStop() {
        super.onStop()
        unregisterSmsReceiver()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        // The countdown starts before the fields are wired, so the resend link begins hidden.
        startResendTimer()

        binding?.let{
            it.edittextOtpCode1.requestFocus()
            it.edittextOtpCode1.showKeyboard()
            otpInputs.add(Pair(it.inputlayoutOtpCode1, it.edittextOtpCode1))
            otpInputs.add(Pair(it.inputlayoutOtpCode2, it.edittextOtpCode2))
            otpInputs.add(Pair(it.inputlayoutOtpCode3, it.edittextOtpCode3))
            otpInputs.add(Pair(it.inputlayoutOtpCode4, it.edittextOtpCode4))
            otpInputs.add(Pair(it.inputlayoutOtpCode5, it.edittextOtpCode5))
            otpInputs.add(Pair(it.inputlayoutOtpCode6, it.edittextOtpCode6))
        }

        for(otpInput in otpInputs){
            // A non-empty field moves focus to the next field. On the last field the digits are
            // collected: an invalid set returns focus to field 1, which its focus listener clears,
            // and a valid set is stored in enteredCode.
            otpInput.second.setOnTextChangedListener { text ->
                if(text.isNotEmpty()){
                    val index = otpInputs.indexOf(otpInput)
                    if(otpInputs.size - 1 == index){
                        val digits = collectOtpDigits()
                        if(codeInvalid){
                            codeInvalid = false
                            binding?.edittextOtpCode1?.requestFocus()
                            binding?.edittextOtpCode1?.showKeyboard()
                        }
                        else {
                            viewModel.enteredCode = digits
                            binding?.layoutOtpCode?.hideKeyboard()
                        }
                    }
                    else { otpInputs[index + 1].first.requestFocus() }
                }
            }
            // Handle backspace by moving focus to the previous field
            otpInput.second.setOnKeyListener { view, keyCode, event -> handleOtpKey(otpInput, view, keyCode, event) }
            otpInput.second.onFocusChangeListener = View.OnFocusChangeListener { view, state-> onOtpFocusChanged(view, state) }
        }

        // Handle resend
        binding?.textviewResendCode?.setOnClickListener { view -> onResendClicked(view) }

        // The screen view is tracked only when isServiceAvailable is true.
        if(isServiceAvailable()) analytics.trackScreen("Login", "LoginEnterOTP")
    }

    override fun initViews() {
        // Both observers use the fragment as lifecycle owner, so they stop delivering once it is
        // destroyed.
        viewModel.bioDialogState.observe(this, { onClearEvent(it) })
        viewModel.usernameState.observe(this, {onCountdownStateChanged(it)})
    }

}

/*
 * Shows one of several login warnings, chosen by the warningState of the activity-shared
 * LoginPSD2ViewModel. initViews observes warningState, which sets the title, section visibility
 * and an analytics event for each warning type. It also observes remainingAttempts, which fills
 * the attempt counter only for WrongPasscode. On each onResume, setupBackHandling rewrites the
 * main subtitle with a body text holding the customer service number in bold, except for
 * WrongPasscode, whose subtitle showIncorrectDataWarning sets.
 */
package uk.co.alviro.creditcard.ui.login_psd2.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.LoginPsd2WarningBinding
import com.fd.accessplusecs.aqua.R
import java.util.Locale
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel

class LoginPSD2WarningFragment : BaseFragment() {

    private var binding: LoginPsd2WarningBinding? = null
    private fun getBinding() = binding!!

    private lateinit var viewModel: LoginPSD2ViewModel

    companion object {}

    override fun initViews() {
        viewModel.run {
            warningState.observe(this@LoginPSD2WarningFragment) { updateViewsByLoginState(it) }
            remainingAttempts.observe(this@LoginPSD2WarningFragment) { updateRemaining(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.let { viewModel = ViewModelProvider(it, viewModelFactory).get(LoginPSD2ViewModel::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginPsd2WarningBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        setupBackHandling()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()

        // Returning early keeps the wrong-credential subtitle set by showIncorrectDataWarning from
        // being replaced by the call-centre body.
        if (viewModel.warningState.value is LoginPSD2ViewModel.WarningType.WrongPasscode) return

        val phoneNumber = getString(R.string.customer_service_phone_number)
        val text = getString(
            if (viewModel.warningState.value is LoginPSD2ViewModel.WarningType.OtpLimit) {
                R.string.login_psd2_warning_resend_otp_body
            } else {
                R.string.login_psd2_warning_call_centre_to_update_account_details
            },
            phoneNumber
        )

        // Bold the customer service number inside the body text
        val spannable = SpannableStringBuilder()
        // The span covers the last match of the trimmed, lower-cased number in the formatted body,
        // so the number must appear there in that form; a 13-character number found at index 40
        // gives the bold range 40 to 53, end exclusive.
        val start = text.lastIndexOf(phoneNumber.lowercase(Locale.ROOT).trim())
        val end = start + phoneNumber.lowercase(Locale.ROOT).trim().length
        val paragraph = SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannable.append(paragraph)

        getBinding().mainSubtitle.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Null or other types change nothing. Each branch sets only the views it needs, so
     * visibilities left by an earlier warning stay unless a later branch resets them; NoPhone and
     * UpdateRequired change the title alone.
     */
    private fun updateViewsByLoginState(state: LoginPSD2ViewModel.WarningType?) {
        with(state) {
            when (this) {
                is LoginPSD2ViewModel.WarningType.NoPhone -> {
                    getBinding().titleText.text = getString(R.string.login_psd2_warning_no_contact_number_registered_with_us)
                    analytics.trackEvent("LoginPSD2NoPhone")
                }
                is LoginPSD2ViewModel.WarningType.UpdateRequired -> {
                    getBinding().titleText.text = getString(R.string.login_psd2_update_number)
                    analytics.trackEvent("LoginPSD2Update")
                }
                is LoginPSD2ViewModel.WarningType.AccountLocked -> {
                    showAccountLockedWarning()
                    analytics.trackEvent("LoginPSD2Locked")
                }
                is LoginPSD2ViewModel.WarningType.WrongPasscode -> {
                    showIncorrectDataWarning()
                    analytics.trackEvent("LoginPSD2Wrong")
                }
                is LoginPSD2ViewModel.WarningType.OtpLimit -> {
                    getBinding().titleText.text = getString(R.string.login_psd2_warning_resend_otp_title)
                    getBinding().secondSubtitle.visibility = View.GONE
                    analytics.trackEvent("LoginPSD2OTPLimit")
                }
                else -> {}
            }
        }
    }

    /**
     * A locked account shows only the title and the second subtitle; the main subtitle, footer and
     * attempt counter are hidden.
     */
    private fun showAccountLockedWarning() {
        getBinding().titleText.text = getString(R.string.login_psd2_warning_title_account_locked)
        getBinding().secondSubtitle.visibility = View.VISIBLE
        getBinding().mainSubtitle.visibility = View.GONE
        getBinding().footerCallInfo.visibility = View.GONE
        getBinding().wrongEffortsCount.visibility = View.GONE
    }

    /**
     * Makes the attempt counter visible; its text comes from updateRemaining.
     */
    private fun showIncorrectDataWarning() {
        getBinding().titleText.text = getString(R.string.login_psd2_warning_title_incorrectly_data)
        getBinding().secondSubtitle.visibility = View.GONE
        getBinding().wrongEffortsCount.visibility = View.VISIBLE
        getBinding().mainSubtitle.text = getString(R.string.login_psd2_warning_wrong_credential_subtitle)
        getBinding().footerCallInfo.visibility = View.GONE
    }

    /**
     * The singular word is used only for exactly 1, so 1 gives "attempt" while 0 or 3 give
     * "attempts". The counter is written only while warningState is WrongPasscode, so a count
     * emitted before that state is set is not shown until remainingAttempts emits again.
     */
    private fun updateRemaining(remainingAttempts: Int?) {
        val text = if ((remainingAttempts == 1)) "attempt" else "attempts"

        if (viewModel.warningState.value is LoginPSD2ViewModel.WarningType.WrongPasscode) {
            getBinding().wrongEffortsCount.text = getString(
                R.string.login_psd2_warning_efforts_remaining_second_subtitle,
                remainingAttempts.toString(),
                text
            )
        }
    }
}

/*
 * Runs the passcode step of the PSD2 login on the activity-scoped LoginPSD2ViewModel, which it
 * shares with the other login fragments. Digits typed into PasscodeEntryView are written to the
 * view model's passcodeMapping. Three LiveData streams drive the screen: passcode input success
 * shows the requested fields and the keyboard, a page change clears the fields and toggles the
 * switch-user button, and a biometric-dialog error clears the fields. The forgot and switch-user
 * clicks record analytics, then open a web page or ask for confirmation.
 */
package uk.co.alviro.creditcard.ui.login_psd2.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentLoginPsd2PasscodeBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.showKeyboard
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.BioDialogState
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.LoginPage
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.NumberType
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.PasscodeInputState
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.ui.widgets.PasscodeEntryView

internal class LoginPSD2PasscodeFragment : BaseFragment() {

    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; outside that
     * window _binding is null and the !! throws.
     */
    private val binding: FragmentLoginPsd2PasscodeBinding get() = _binding!!
    private var _binding: FragmentLoginPsd2PasscodeBinding? = null
    private lateinit var viewModel: LoginPSD2ViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // The activity is the owner, so every fragment of that activity gets this same view
            // model instance and its state.
            viewModel = ViewModelProvider(it, viewModelFactory)[LoginPSD2ViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginPsd2PasscodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment does not keep the old view hierarchy after its view is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun setupUI() {
        super.setupUI()
        dispatchViewState()
        if (isServiceAvailable()) {
            analytics.trackScreen("Login", "LoginEnterPasscode")
        }
        binding.passcodeEntry.setOnCodeEntryCompleteListener(object :
            PasscodeEntryView.PasscodeEntryCallback {
            override fun onFieldTapped(field: EditText?) {
                // Tapping any field throws away an earlier entry, and the mapping stays empty
                // until a full code arrives again.
                viewModel.passcodeMapping = IntArray(0)
            }

            override fun onCodeEntered(code: IntArray?) {
                // A null code returns early, so the previous mapping is kept and the keyboard
                // stays up.
                viewModel.passcodeMapping = code ?: return
                binding.passcodeEntry.hideKeyboard()
            }
        })
        binding.forgotPasscodeButton.setOnClickListener(::onForgotClick)
        binding.switchUserButton.setOnClickListener(::onSwitchUserClick)
    }

    override fun initViews() {
        viewModel.passcodeInputState.observe(this, ::onPasscodeEntryChanged)
        viewModel.pageState.observe(this, ::onContinueStateChanged)
        viewModel.bioDialogState.observe(this, ::onErrorStateChanged)
    }

    private fun showPasscode(codes: IntArray, index: Int) {
        binding.passcodeEntry.showFields(codes, index)
        binding.passcodeEntry.showKeyboard()
    }

    // Picks the number type from the view model's two flags
    private fun dispatchViewState() {
        // Example: mobile and landline both present gives Ready, mobile only gives Incomplete, and
        // landline only or neither gives Disabled.
        val numberType = when {
            viewModel.hasMobileNumber() && viewModel.hasLandlineNumber() -> NumberType.Ready()
            viewModel.hasMobileNumber() && !viewModel.hasLandlineNumber() -> NumberType.Incomplete()
            else -> NumberType.Disabled()
        }
        viewModel.setNumberType(numberType)
    }

    private fun onForgotClick(view: View) {
        when {
            isServiceAvailable() -> analytics.trackEvent("LoginForm", "Forgot")
            else -> analytics.trackEvent("LoginPSD2Passcode", "Forgot")
        }
        // With no context the click returns here and no page opens, although the analytics event
        // above has already been sent.
        WebViewActivity.start(
            context = context ?: return,
            url = viewModel.resetPasscodeText(),
            displayName = getString(R.string.label_forgotten_passcode),
            authRequired = false
        )
    }

    private fun onSwitchUserClick(view: View) {
        // Tracking and switchUser run only from the positive button; cancelling leaves everything
        // as it was.
        showAlertDialog(
            title = null,
            message = getString(R.string.message_switch_user_confirmation),
            positiveRes = R.string.label_switch_user,
            negativeRes = R.string.label_cancel,
            posButton = {
                analytics.trackEvent("LoginPSD2Passcode", "Switch")
                viewModel.switchUser()
            })
    }

    private fun onPasscodeEntryChanged(state: PasscodeInputState) {
        when (state) {
            is PasscodeInputState.Success -> {
                // The state's length goes in as showPasscode's index argument; every non-success
                // state leaves the fields untouched.
                showPasscode(state.indexes, state.length)
            }
            else -> {}
        }
    }

    private fun onContinueStateChanged(state: LoginPage) {
        when (state) {
            is LoginPage.PasscodePage -> {
                // Coming back to the passcode page wipes any digits shown before; switch user is
                // clickable only while this page is current.
                binding.passcodeEntry.clearFields()
                binding.switchUserButton.isClickable = true
            }
            else -> {
                binding.switchUserButton.isClickable = false
            }
        }
    }

    private fun onErrorStateChanged(result: BioDialogState) {
        when (result) {
            is BioDialogState.Error -> {
                // A biometric dialog error clears the fields, so the passcode has to be entered
                // again.
                binding.passcodeEntry.clearFields()
            }
            else -> {}
        }
    }

    companion object {
    }

}

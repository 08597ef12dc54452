/*
 * Drives the passcode step of the same login flow, sharing the activity-scoped LoginPSD2ViewModel.
 * The view model decides which digit positions may be entered. A Success state passes those
 * indexes to the entry view, and each input comes back through onDigitsInput into passcodeMapping.
 * Any warning state clears the entry, and being shown again after hiding resets both the view and
 * the stored mapping. The forgot button clears web cookies, opens a web page and finishes the
 * activity.
 */
package uk.co.alviro.creditcard.ui.orion.loginPSD2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import app.ui.binding.LoginPasscodeBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeListener
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

class LoginPSD2PasscodeFragment2 : BaseFragment(), PasscodeListener {

    private lateinit var viewModel: LoginPSD2ViewModel

    companion object;

    private var _binding: LoginPasscodeBinding? = null
    private val binding: LoginPasscodeBinding
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the activity as owner, so this is the same view model instance as the code-entry
        // fragment's when both share an activity.
        activity?.let { viewModel = ViewModelProvider(it, viewModelFactory)[LoginPSD2ViewModel::class.java] }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LoginPasscodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        setupForgotButton()
        setupBackButton()
    }

    override fun initViews() {
        observeViewModel()
        observeLockEvent()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Clearing both the view and the stored mapping keeps a stale passcode from being
        // submitted after the fragment returns to view.
        if (!hidden) {
            binding.passcodeEntry.clear()
            viewModel.passcodeMapping = intArrayOf()
        }
    }


    override fun onDigitsInput(digitsInput: IntArray) {
        viewModel.passcodeMapping = digitsInput
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun setupForgotButton() {
        binding.forgotPasscodeButton.setOnClickListener { onForgotClicked(it) }
    }

    private fun onForgotClicked(view: View) {
        analytics.trackEvent("LoginPSD2Passcode", "Forgot")
        openResetPasscodeWebView()
    }

    private fun observeViewModel() {
        viewModel.passcodeInputState.observe(this, ::onStateChanged)
    }

    private fun onStateChanged(state: LoginPSD2ViewModel.PasscodeInputState?) {
        (state as? LoginPSD2ViewModel.PasscodeInputState.Success)?.let {
            setDigitsInput(it.indexes)
        }
    }

    private fun observeLockEvent() {
        viewModel.warningState.observe(this, ::onLocked)
    }

    /**
     * The warning value is not read; every emission clears the passcode entry.
     */
    private fun onLocked(state: LoginPSD2ViewModel.WarningType?) {
        binding.passcodeEntry.clear()
    }

    private fun openResetPasscodeWebView() {
        // All cookies are removed before the reset page opens, so the page starts without any
        // earlier web session.
        CookieManager.getInstance().removeAllCookies(null)
        WebViewActivity.start(
            context = requireContext(),
            url  = remoteConfig.getUrl("reset_passcode_mastercard"),
            displayName = getString(R.string.login_psd2_warning_reset_passcode),
            authRequired = false,
            isOrionApp = true
        )
        // Finishing the activity ends the login flow, so returning from the web page does not land
        // back on this screen.
        requireActivity().finish()
    }

    private fun setDigitsInput(digits: IntArray) {
        binding.passcodeEntry.apply {
            setListener(this@LoginPSD2PasscodeFragment2)
            enableDigits(digits)
        }
    }
}

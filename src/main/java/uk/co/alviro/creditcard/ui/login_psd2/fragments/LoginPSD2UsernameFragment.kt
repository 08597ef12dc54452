/*
 * Shows the PSD2 login username step on the activity-scoped LoginPSD2ViewModel, which it shares
 * with the other login fragments and binds to its layout. The description text opens the
 * retrieve-username page, whose URL comes from remote config. The done action on the username
 * field hides the keyboard and asks the host LoginPSD2Activity to submit. Setup also sets the
 * number type to Ready, whatever numbers the view model holds.
 */
package uk.co.alviro.creditcard.ui.login_psd2.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.LoginPsd2UsernameBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setOnDoneActionListener
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.NumberType
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

internal class LoginPSD2UsernameFragment : BaseFragment() {

    private val binding: LoginPsd2UsernameBinding get() = _binding!!
    private var _binding: LoginPsd2UsernameBinding? = null
    private lateinit var viewModel: LoginPSD2ViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.let {
            // The activity is the owner, so this is the same view model instance the passcode and
            // password steps read.
            viewModel = ViewModelProvider(it, viewModelFactory).get(LoginPSD2ViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // viewModel is set by onAttach before this runs, as the binding needs it just below.
        _binding = LoginPsd2UsernameBinding.inflate(inflater, container, false)

        // Connect the binding to the ViewModel
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupUI() {
        super.setupUI()
        if (isServiceAvailable()) {
            analytics.trackScreen("Login", "LoginEnterUsername")
        }
        binding.descriptionText.setOnClickListener(::onForgotClick)
        binding.usernameInput.setOnDoneActionListener { view ->
            view.hideKeyboard()
            // Both branches log a Continue event; only the category name changes with
            // isServiceAvailable.
            when {
                isServiceAvailable() -> analytics.trackEvent("LoginForm", "Continue")
                else -> analytics.trackEvent("LoginPSD2Username", "Continue")
            }
            (activity as LoginPSD2Activity).submitUsername()
        }
        // The passcode step works the type out from the mobile and landline flags, but this step
        // always sets Ready.
        viewModel.setNumberType(NumberType.Ready())
    }

    override fun initViews() {
    }

    private fun onForgotClick(view: View) {
        when {
            isServiceAvailable() -> analytics.trackEvent("LoginForm", "ForgotUsername")
            else -> analytics.trackEvent("LoginPSD2Username", "Forgot")
        }

        // requireContext throws if the fragment is no longer attached when the click arrives.
        WebViewActivity.start(
            context = requireContext(),
            url = remoteConfig.getUrl("retrieve_username"),
            displayName = getString(R.string.label_forgotten_username),
            authRequired = false
        )
    }

    companion object {
    }
}

/*
 * Shows the PSD2 login password step on the activity-scoped LoginPSD2ViewModel, which the layout
 * is bound to. Tapping the message text records analytics and opens the password-reset page whose
 * URL comes from remote config. The keyboard's done action on the password field records
 * analytics, hides the keyboard and passes submission to the host activity.
 */
package uk.co.alviro.creditcard.ui.login_psd2.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentLoginPsd2StoreCardPasswordBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.disableClipboardActions
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setOnDoneActionListener
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

internal class LoginPSD2StoreCardPasswordFragment : BaseFragment() {

    private val binding: FragmentLoginPsd2StoreCardPasswordBinding get() = _binding!!
    private var _binding: FragmentLoginPsd2StoreCardPasswordBinding? = null
    private lateinit var viewModel: LoginPSD2ViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.let {
            // Taking the activity as owner returns the same view model instance that the other
            // login fragments use.
            viewModel = ViewModelProvider(it, viewModelFactory).get(LoginPSD2ViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // viewModel must already be set by onAttach, which runs before onCreateView, because it is
        // handed to the binding just below.
        _binding = FragmentLoginPsd2StoreCardPasswordBinding.inflate(inflater, container, false)

        // Connect the binding to the ViewModel
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupUI() {
        binding.messageText.setOnClickListener { view ->
            analytics.trackEvent("LoginPSD2Password", "Forgot")
            WebViewActivity.start(
                context = requireContext(),
                url = remoteConfig.getUrl("reset_password"),
                displayName = getString(R.string.label_forgotten_password),
                authRequired = false
            )
        }

        // The cast below throws if the host is not a LoginPSD2Activity; the keyboard is hidden
        // before submitPassword runs.
        binding.passwordInput.setOnDoneActionListener { view ->
            analytics.trackEvent("LoginPSD2Password", "Continue")
            view.hideKeyboard()
            (activity as LoginPSD2Activity).submitPassword()
        }

        binding.passwordInput.disableClipboardActions()
    }

    override fun initViews() {
    }

    companion object {
    }
}

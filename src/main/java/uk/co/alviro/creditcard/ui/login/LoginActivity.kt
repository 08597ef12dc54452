/*
 * Runs the login screen. Typed credentials go to LoginViewModel, which checks them as they change
 * and performs the sign-in. The activity observes the view model's three LiveData streams to
 * toggle the button, show progress, route failures to snackbars or dialogs, and open the passcode
 * screen on success. onCreate inflates the binding, then builds the view model and its observers,
 * then wires the listeners, because the listeners call into the lateinit view model. Help,
 * registration and recovery links open web pages whose URLs come from remoteConfig, and the
 * passcode screen's return closes this activity.
 */
package uk.co.alviro.creditcard.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.garderio.BrandRemoteConfig
import app.ui.binding.LoginBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.disableClipboardActions
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.setOnDoneActionListener
import uk.co.alviro.creditcard.core.utils.setOnTextChangedListener
import uk.co.alviro.creditcard.core.utils.showSnackBar
import uk.co.alviro.creditcard.core.utils.showSnackBarWithMessage
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

class LoginActivity : BaseActivity() {

    /**
     * Passed to PasscodeActivity.start and matched again in onActivityResult, so both places rely
     * on this one value.
     */
    private val requestCode = 1002
    /**
     * Sent with every analytics screen view and event this activity records.
     */
    private val screenName = "Login"

    /**
     * Read by each link handler; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: BrandRemoteConfig

    private var binding: LoginBinding? = null
    /**
     * Throws a NullPointerException if called after onDestroy has cleared binding.
     */
    private fun getBinding(): LoginBinding = binding!!

    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)

        setContentView(getBinding().root)
        observeViewModel()
        setupUi()
    }

    override fun onDestroy() {
        // Releases the activity's reference to the inflated view tree before the base class tears
        // down.
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so coming back from a web page or the help screen
        // records another screen view.
        analytics.trackScreen(screenName)
        unregisterAuthEvents()
    }

    private fun submitLogin() {
        analytics.trackEvent(screenName, "Submit")
        // Sends the raw field text; trimming happens inside the view model.
        loginViewModel.login(
            getBinding().usernameInput.text.toString(),
            getBinding().passwordInput.text.toString()
        )
    }

    private fun setLoading(isLoading: Boolean) {
        val binding = getBinding()
        // true shows the button's processing look and makes touchInterceptor visible to take taps;
        // false enables the button again and removes the overlay.
        when (isLoading) {
            true -> {
                binding.loginButton.showProcessing()
                binding.touchInterceptor.visibility = View.VISIBLE
            }

            false -> {
                binding.loginButton.isEnabled = true
                binding.touchInterceptor.visibility = View.GONE
            }
        }
    }

    private fun handleLoginError(error: NewDayException) {
        // A refused login gives the button back, whichever loading states reached the screen.
        setLoading(false)
        // Account-state failures show a dialog whose positive action leads to help. Blocked,
        // locked, closed and suspended accounts go to the contact page. A password lock clicks
        // forgotPasswordText, so the reset link opens and its analytics event fires too.
        // Connection retries by resubmitting whatever the fields hold now. The closed-account and
        // connection dialogs have no negative button, and InvalidRequest and any other
        // NewDayException get a snackbar instead.
        when (error) {
            is InvalidRequest -> getBinding().root.showSnackBar(
                SnackBarType.ERROR,
                R.string.error_invalid_credentials
            )

            is AccountBlocked -> showAlertDialogRes(
                titleRes = R.string.error_account_blocked_title,
                messageRes = R.string.error_account_blocked_message,
                posLabelRes = R.string.label_ok,
                negLabelRes = R.string.label_not_now,
                posButton = { openContactUs() }
            )

            is AccountLocked -> showAlertDialogRes(
                titleRes = R.string.error_account_locked_title,
                messageRes = R.string.error_account_locked_message,
                posLabelRes = R.string.label_ok,
                negLabelRes = R.string.label_not_now,
                posButton = { openContactUs() }
            )

            is AccountNotFound -> showAlertDialogRes(
                titleRes = R.string.error_account_closed_title,
                messageRes = R.string.error_account_closed_message,
                posLabelRes = R.string.label_ok,
                posButton = { openContactUs() }
            )

            is AccountPasswordLocked -> showAlertDialogRes(
                titleRes = R.string.error_password_locked_title,
                messageRes = R.string.error_password_locked_message,
                posLabelRes = R.string.label_ok,
                negLabelRes = R.string.label_not_now,
                posButton = { getBinding().forgotPasswordText.performClick() }
            )

            is AccountSuspended -> showAlertDialogRes(
                titleRes = R.string.error_account_suspended_title,
                messageRes = R.string.error_account_suspended_message,
                posLabelRes = R.string.label_ok,
                negLabelRes = R.string.label_not_now,
                posButton = { openContactUs() }
            )

            is Connection -> showAlertDialogRes(
                titleRes = R.string.error_no_internet_title,
                messageRes = R.string.error_no_internet_description,
                posLabelRes = R.string.label_retry,
                posButton = { submitLogin() }
            )

            else -> getBinding().root.showSnackBarWithMessage(
                SnackBarType.ERROR,
                getString(R.string.error_generic_message)
            )
        }
    }

    private fun openPasscode() {
        // Started with requestCode so that its return reaches onActivityResult, which then
        // finishes this screen.
        PasscodeActivity.start(this, requestCode, false)
    }

    private fun openContactUs() {
        WebViewActivity.start(
            this,
            remoteConfig.getUrl("contact_us"),
            getString(R.string.label_contact_us),
            false
        )
    }

    private fun setupUi() {
        val binding = getBinding()

        // Each edit re-checks the field in the view model, which sends the combined result back
        // through loginEnabled to handleLoginEnabled.
        binding.usernameInput.setOnTextChangedListener {
            loginViewModel.onUsernameChanged(it)
        }
        binding.passwordInput.setOnTextChangedListener {
            loginViewModel.onPasswordChanged(it)
        }
        binding.passwordInput.disableClipboardActions()
        // The keyboard's done key on the password field hides the keyboard and then submits, the
        // same as tapping the button.
        binding.passwordInput.setOnDoneActionListener {
            it.hideKeyboard()
            submitLogin()
        }
        binding.loginButton.setOnClickListener {
            submitLogin()
        }

        binding.root.findViewById<View>(R.id.button_login_forgot_username).setOnClickListener {
            analytics.trackEvent(screenName, "ForgotUsername")
            WebViewActivity.start(
                this,
                remoteConfig.getUrl("retrieve_username"),
                getString(R.string.label_forgotten_username),
                false
            )
        }

        // This is also the target of the password-locked dialog's positive button.
        binding.forgotPasswordText.setOnClickListener {
            analytics.trackEvent(screenName, "ForgotPassword")
            WebViewActivity.start(
                this,
                remoteConfig.getUrl("reset_password"),
                getString(R.string.label_forgotten_password),
                false
            )
        }

        binding.helpImage.setOnClickListener {
            analytics.trackEvent(screenName, "Help")
            MoreActivity.start(this)
        }

        binding.registerAccountText.setOnClickListener {
            analytics.trackEvent(screenName, "Register")
            WebViewActivity.start(
                this,
                remoteConfig.getUrl("register"),
                getString(R.string.label_register),
                false
            )
        }
    }

    private fun observeViewModel() {
        // ViewModelProvider returns the same instance across configuration changes, so the
        // observers below reattach to its existing values.
        loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)

        loginViewModel.state.observe(
            this,
            ::handleUiState
        )

        // loadingState carries a generic-failure flag rather than progress: true shows the generic
        // snackbar, and false shows nothing.
        loginViewModel.loadingState.observe(
            this,
            ::handleGenericError
        )

        loginViewModel.loginEnabled.observe(
            this,
            ::handleLoginEnabled
        )
    }

    /**
     * null, the view model's initial value, falls to the no-op branch.
     */
    private fun handleUiState(state: LoginViewModel.UiState?) {
        when (state) {
            is LoginViewModel.UiState.Loading -> setLoading(state.isLoading)
            is LoginViewModel.UiState.Error -> handleLoginError(state.error)
            is LoginViewModel.UiState.NavigateToPasscode -> openPasscode()

            else -> {
                // No-op
            }
        }
    }

    private fun handleGenericError(showError: Boolean) {
        if (showError) {
            getBinding().root.showSnackBar(
                SnackBarType.ERROR,
                R.string.error_generic_message
            )
        }
    }

    private fun handleLoginEnabled(enabled: Boolean) {
        // Driven by loginEnabled; setLoading(false) also enables the button on its own.
        getBinding().loginButton.isEnabled = enabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result for the passcode request closes the login screen, whatever resultCode
            // says; other codes go to the base class.
            this.requestCode -> finish()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

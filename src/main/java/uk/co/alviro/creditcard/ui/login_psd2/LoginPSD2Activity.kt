/*
 * Runs a multi-step sign-in screen whose current step comes from LoginPSD2ViewModel.pageState; the
 * activity turns each page value into a fragment shown in one container, and turns the other
 * LiveData states into dialogs, snackbars, spinners and button text. One shared log-in button
 * serves every page, and onSubmitClicked routes each tap to the submit call for the current page.
 * Each page fragment is added once under its tag and then only hidden or shown, with
 * lastFragmentTag naming the one last shown. After a successful code check, goToNextScreen opens a
 * notification URL from the intent, the servicing activity or the launcher manager's next screen.
 * onResume sends a session that is already logged in to a passcode activity.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.FingerprintHelper
import com.fd.accessplusecs.aqua.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.salesforce.marketingcloud.notifications.NotificationMessage
import app.garderio.BrandRemoteConfig
import app.ui.binding.ActivityLoginPsd2Binding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.deeplink.DeeplinkRoutes
import tracking.AttemptCounter
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.chat.unauthenticated_chat.UnAuthenticatedChatFragment
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.UserDeregistered
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.SnackBarType
import uk.co.alviro.creditcard.core.utils.animateIn
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.showSnackBar
import uk.co.alviro.creditcard.core.utils.showSnackBarWithMessage
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2EnterCodeFragment
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2PasscodeFragment
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2PhoneSelectFragment
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2StoreCardPasswordFragment
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2UsernameFragment
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2WarningFragment
import uk.co.alviro.creditcard.ui.main.more.MoreActivity
import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2EnterCodeFragment2
import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2PasscodeFragment2
import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2UsernameFragmentOrion
import uk.co.alviro.creditcard.ui.orion.loginPSD2.PasscodeActivityOrion
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity
import uk.co.alviro.creditcard.utils.interstitials.LauncherManager

/**
 * Fields here last as long as the activity; the view binding is only usable between onCreate and
 * onDestroy, and the viewModel only after setupViewModel.
 */
class LoginPSD2Activity : BaseActivity() {

    /**
     * Tags under which the fragment manager files the non-brand pages; the brand-supported pages
     * use inline string tags, so lookups by these constants never find those fragments.
     */
    companion object {
        private const val USERNAME_TAG = "LoginPSD2UsernameFragment"
        private const val PASSWORD_TAG = "LoginPSD2StoreCardPasswordFragment"
        private const val PASSCODE_TAG = "LoginPSD2PasscodeFragment"
        private const val WARNING_TAG = "LoginPSD2WarningFragment"
        private const val CHOOSE_NUMBER_TAG = "LoginPSD2ChooseNumberFragment"
        private const val ENTER_CODE_TAG = "LoginPSD2EnterCodeFragment"
        /**
         * Boolean intent extra; when true, setupUI opens the account-locked dialog as soon as the
         * screen is built.
         */
        private const val ACCOUNT_LOCKED_ERROR = "accountLocked"
    }

    /**
     * True only when readIntentExtras found both a notificationType and a notificationUrl;
     * onResume and goToNextScreen branch on it.
     */
    private var hasNotification = false
    private var notificationType: String? = null
    private var notificationUrl: String? = null

    /**
     * Tag passed to the latest showFragment call; replaceFragment and resolveFragment hide the
     * fragment under it. While it is null no hide happens, as for the very first page.
     */
    private var lastFragmentTag: String? = null
    /**
     * The custom-layout dialog on screen, if any; onPause dismisses and drops it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Counts InvalidRequest code errors seen by this activity instance; updateNeedHelpVisibility
     * asks it whether its limit is reached.
     */
    private val attemptCounter = AttemptCounter()
    private var _binding: ActivityLoginPsd2Binding? = null
    /**
     * Throws once onDestroy has nulled _binding; observers registered with this activity as owner
     * are removed on destroy, so they never reach it after that.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var biometricComponent: FingerprintHelper

    @Inject
    lateinit var remoteConfig: BrandRemoteConfig

    @Inject
    lateinit var launcherManager: LauncherManager

    @Inject
    lateinit var sessionManager: ApiService

    /**
     * Set in setupViewModel; setupUI, every observer and the click handlers read it, so onCreate
     * must run setupViewModel first.
     */
    internal lateinit var viewModel: LoginPSD2ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before setupViewModel because several observers write to its views
        // when LiveData delivers a current value.
        _binding = ActivityLoginPsd2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewModel()
        setupUI()
    }

    /**
     * Gets the view model from the activity-scoped provider, so the same instance survives a
     * configuration change, then registers every observer. On that reattach each observer receives
     * the current value again, so page and error handling can run a second time.
     */
    fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            LoginPSD2ViewModel::class.java
        )

        // Outcome of the username check; Success lets resetOtpScreen pick the next page by card
        // type and phone numbers.
        viewModel.loginState.observe(this) { state ->
            when (state) {
                is LoginPSD2ViewModel.LoginState.Loading -> setLoadingState(state.isLoading)
                is LoginPSD2ViewModel.LoginState.Error -> onLoginError(state.error)
                is LoginPSD2ViewModel.LoginState.Success -> resetOtpScreen()
                else -> {}
            }
        }

        // Outcome of the phone selection; Success moves to the OTP page unless the number type
        // marks a resend.
        viewModel.usernameState.observe(this) { state ->
            when (state) {
                is LoginPSD2ViewModel.UsernameState.Loading -> setLoadingState(state.isLoading)
                is LoginPSD2ViewModel.UsernameState.Error -> onChooseError(state.error)
                is LoginPSD2ViewModel.UsernameState.Success -> onChooseReset()
                else -> {}
            }
        }

        // Outcome of the code check; Success carries whether the biometric offer may appear.
        viewModel.bioDialogState.observe(this) { state ->
            when (state) {
                is LoginPSD2ViewModel.BioDialogState.Loading -> setLoadingState(state.isLoading)
                is LoginPSD2ViewModel.BioDialogState.Error -> onOTPError(state.error)
                is LoginPSD2ViewModel.BioDialogState.Success -> onOTPSuccess(state.canShowBioDialog)
            }
        }

        // Only CallDialer has an effect; other dialog types are ignored here.
        viewModel.dialogType.observe(this) {
            when (it) {
                LoginPSD2ViewModel.DialogType.CallDialer -> dialCustomerService()
                else -> {}
            }
        }

        // The entrance animation runs only when the button becomes visible, and the icon switches
        // to the unread variant when messages are waiting.
        viewModel.chatButtonVisibility.observe(this) {
            binding.chatButton.visibility = if (it.isVisible) View.VISIBLE else View.GONE

            if (binding.chatButton.visibility == View.VISIBLE) {
                binding.chatButton.animateIn()
            }

            val icon = if (it.hasUnreadMessages) R.drawable.ic_chat_bubble_new_unread else R.drawable.ic_chat_bubble_new
            binding.chatButton.setImageResource(icon)
        }

        // Every page change first restores the Continue text and hides the back button, so a page
        // branch only has to override what differs.
        viewModel.pageState.observe(this) { page ->
            setButtonText(getString(R.string.button_continue))
            binding.backButton.visibility = View.GONE

            // Each branch yields a fragment and its tag. The brand-supported warning page yields
            // null, so no fragment is shown for it; on that path handleOtpAccountLocked and
            // handleInvalidRequest open dialogs.
            val (fragment, tag) = when (page) {
                is LoginPSD2ViewModel.LoginPage.UsernamePage -> {
                    if (viewModel.isBrandSupported()) {
                        LoginPSD2UsernameFragmentOrion() to "LoginPSD2UsernameFragmentOrion"
                    } else {
                        LoginPSD2UsernameFragment() to USERNAME_TAG
                    }
                }
                is LoginPSD2ViewModel.LoginPage.PasswordPage -> {
                    LoginPSD2StoreCardPasswordFragment() to PASSWORD_TAG
                }
                is LoginPSD2ViewModel.LoginPage.PasscodePage -> {
                    // For a store card, an enter-code fragment left from an earlier page is
                    // removed in its own commit before the passcode fragment is placed.
                    if (viewModel.cardType == CardType.storeCard) {
                        supportFragmentManager.findFragmentByTag(ENTER_CODE_TAG)?.let {
                            supportFragmentManager.beginTransaction()
                                .remove(it)
                                .commit()
                        }
                    }
                    if (viewModel.isBrandSupported()) {
                        LoginPSD2PasscodeFragment2() to "LoginPSD2PasscodeFragmentOrion"
                    } else {
                        LoginPSD2PasscodeFragment() to PASSCODE_TAG
                    }
                }
                is LoginPSD2ViewModel.LoginPage.AuthPage -> {
                    LoginPSD2PhoneSelectFragment() to CHOOSE_NUMBER_TAG
                }
                is LoginPSD2ViewModel.LoginPage.OtpPage -> {
                    if (viewModel.isBrandSupported()) {
                        LoginPSD2EnterCodeFragment2() to "LoginPSD2EnterCodeFragmentOrion"
                    } else {
                        // The non-brand enter-code page swaps the text set a few lines above for a
                        // different Continue string.
                        setButtonText(getString(R.string.label_continue))
                        LoginPSD2EnterCodeFragment() to ENTER_CODE_TAG
                    }
                }
                is LoginPSD2ViewModel.LoginPage.WarningPage -> {
                    if (!viewModel.isBrandSupported()) {
                        // The back button, which returns to the OTP page, appears only when the
                        // number type is Disabled and the customer has a mobile number.
                        setButtonText(getString(R.string.login_psd2_warning_label_call_us))

                        if (viewModel.numberTypeState.value is LoginPSD2ViewModel.NumberType.Disabled &&
                            viewModel.hasMobileNumber()) {
                            binding.backButton.visibility = View.VISIBLE
                        }
                        LoginPSD2WarningFragment() to WARNING_TAG
                    } else {
                        null to ""
                    }
                }
            }

            // The last login result decides how a page appears. No error: track and slide in
            // forwards. Error with InvalidRequest: track and slide in backwards. Any other error:
            // the page value changes but nothing is tracked or shown. Since loginState keeps its
            // value, an earlier InvalidRequest keeps later pages sliding backwards until
            // loginState changes.
            if (fragment != null) {
                val lastState = viewModel.loginState.value
                if (lastState is LoginPSD2ViewModel.LoginState.Error) {
                    if (lastState.error is InvalidRequest) {
                        viewModel.trackPageView(page)
                        showFragment(fragment, true, tag)
                    }
                } else {
                    viewModel.trackPageView(page)
                    showFragment(fragment, false, tag)
                }
            }
        }
        // A true value shows the generic error snackbar; false does nothing.
        viewModel.loadingState.observe(this) { state ->
            if (state) {
                binding.rootLayout.showSnackBar(
                    SnackBarType.ERROR,
                    R.string.error_generic_message)
            }
        }
        viewModel.loadingVisible.observe(this) { state ->
            binding.touchInterceptor.visibility = if (!state) View.GONE else View.VISIBLE
            binding.loadingSpinnerView.visibility = if (state) View.VISIBLE else View.GONE
            // The end of a code request gives the button back, whichever loading states reached it.
            if (!state) setLoadingState(false)
        }
        // The username check ends by enabling sign-in, whichever loading states reached the screen.
        viewModel.signInEnabled.observe(this) { if (it) setLoadingState(false) }
        // Only a true value opens the forgotten-email dialog.
        viewModel.forgotUsernameEvent.observe(this) { status ->
            if (status) {
                showForgottenEmailDialog()
            }
        }
        // Each event opens either in the external browser or in the in-app WebView titled with the
        // register label, without auth.
        viewModel.urlToOpen.observe(this) { event ->
            if (event.shouldOpenExternalBrowser) {
                openExternalBrowser(event.url)
            } else {
                val title = getString(R.string.label_register)
                WebViewActivity.start(
                    this, event.url, title,
                    authRequired = false, isOrionApp = false
                )
            }
        }
        viewModel.wrongUsername.observe(this) {
            // The error is cleared before the dialog appears; the positive action is
            // SetupViewModelWrongUsernameAction bound to this activity.
            viewModel.clearUsernameError()
            showAlertDialogRes(
                R.string.login_psd2_wrong_username_popup_title,
                R.string.login_psd2_wrong_username_popup_message,
                R.string.more_unauthenticated_chat_button_text,
                R.string.generic_error_try_again,
                SetupViewModelWrongUsernameAction(this)
            )
        }
        viewModel.passcodeEmptyEvent.observe(this) {
            binding.rootLayout.showSnackBarWithMessage(
                SnackBarType.WARNING,
                "Please enter your username")
        }
        // Shows a warning snackbar with a fixed English message.
        viewModel.passwordEmptyEvent.observe(this) {
            binding.rootLayout.showSnackBarWithMessage(
                SnackBarType.WARNING,
                "Please enter your password")
        }
    }

    /**
     * For brand-supported builds the sign-up, help and resend controls are hidden and the log-in
     * button gets a rounded fill drawable, black text and no forced capitals. The 48f corner
     * radius is in pixels, as GradientDrawable takes it.
     */
    fun setupUI() {
        if (viewModel.isBrandSupported()) {
            binding.createAccountText.visibility = View.GONE
            binding.createAccountGroup.visibility = View.GONE
            binding.resendCodeTouchInterceptor.visibility = View.GONE
            binding.helpButton.visibility = View.GONE
            binding.createAccountLink.visibility = View.GONE
            // Custom color + corner radius for Orion
            val orionDrawable = GradientDrawable()
            orionDrawable.cornerRadius = 48f
            orionDrawable.setColor(Color.parseColor("#9BFF00"))
            binding.logInButton.setTextColor(Color.BLACK)
            binding.logInButton.setBackgroundColor(Color.WHITE)
            binding.logInButton.background = orionDrawable
            binding.logInButton.setTextAllCaps(false)
        }
        // The keyboard always closes, but a disabled button submits nothing.
        binding.logInButton.setOnClickListener {
            it.hideKeyboard()
            if (it.isEnabled) {
                onSubmitClicked()
            }
        }

        // Records the help tap before opening the more screen without an engagement attribute.
        binding.helpButton.setOnClickListener {
            viewModel.trackMoreHelp()
            showMoreScreen()
        }
        binding.createAccountLink.setOnClickListener { viewModel.openSignup() }
        // Shown only from the warning page; sends the flow back to a fresh OTP page.
        binding.backButton.setOnClickListener {
            viewModel.setPage(LoginPSD2ViewModel.LoginPage.OtpPage())
        }
        // Opens the more screen with the need-help chat engagement attribute after tracking the
        // tap.
        binding.needHelpButton.setOnClickListener {
            viewModel.trackHelpChatNow()
            showMoreScreen(getString(R.string.more_unauthenticated_chat_need_help_engagement_attribute))
        }
        binding.chatButton.setOnClickListener { showChatWindow() }

        // Locked-account entry point: OK opens the unlock or reset page, Not now only closes.
        if (intent.getBooleanExtra(ACCOUNT_LOCKED_ERROR, false)) {
            showAlertDialogRes(
                R.string.error_account_locked_title,
                R.string.error_account_locked_message,
                R.string.label_ok,
                R.string.label_not_now,
                { openUnlockOrResetWebView() }
            )
        }
    }

    /**
     * The continue event is tracked before dispatch, even when the page is null and nothing is
     * submitted.
     */
    private fun onSubmitClicked() {
        viewModel.trackPageContinue()
        when (viewModel.pageState.value) {
            is LoginPSD2ViewModel.LoginPage.UsernamePage -> submitUsername()
            is LoginPSD2ViewModel.LoginPage.PasscodePage -> submitPasscode()
            is LoginPSD2ViewModel.LoginPage.AuthPage -> submitPhoneSelection()
            is LoginPSD2ViewModel.LoginPage.OtpPage -> submitOtp()
            is LoginPSD2ViewModel.LoginPage.PasswordPage -> submitPassword()
            is LoginPSD2ViewModel.LoginPage.WarningPage -> submitWarning()
            else -> {}
        }
    }

    /**
     * The biometric offer appears only when the view model allows it and the device reports
     * fingerprint support; otherwise the flow goes straight on. Both buttons end in
     * goToNextScreen. OK also creates the key and stores the bound token, and Not now records the
     * refusal through incrementBioCancelCount.
     */
    private fun onOTPSuccess(showBiometricDialog: Boolean) {
        if (showBiometricDialog && biometricComponent.isFingerprintAvailable(this)) {
            showAlertDialogText(
                getString(R.string.enable_biometrics_title),
                getString(R.string.enable_biometrics_message, getString(R.string.app_name)),
                R.string.label_ok,
                R.string.label_not_now,
                {
                    // A fresh key replaces the stored one before biometrics are enabled again.
                    biometricComponent.createKey()
                    viewModel.storeBoundTokenWhenBioEnabled()
                    goToNextScreen()
                },
                {
                    viewModel.incrementBioCancelCount()
                    goToNextScreen()
                }
            )
        } else {
            goToNextScreen()
        }
    }

    /**
     * Maps a failed code check to a dialog or snackbar. AccountLocked and AccountPasscodeLocked
     * share one handler, and a Connection retry submits the same code again.
     */
    private fun onOTPError(error: NewDayException) {
        when (error) {
            is AccountSuspended -> {
                showAlertDialogRes(
                    R.string.error_account_suspended_title,
                    R.string.error_account_suspended_message,
                    R.string.label_button_contact_us,
                    R.string.label_not_now,
                    { openContactUs() },
                    { switchUser() }
                )
            }
            is AccountLocked -> handleOtpAccountLocked()
            is AccountBlocked -> showAccountBlockedDialog()
            is AccountPasscodeLocked -> handleOtpAccountLocked()
            is InvalidRequest -> handleInvalidRequest()
            is Connection -> {
                showAlertDialogRes(
                    R.string.error_no_internet_title,
                    R.string.error_no_internet_description,
                    R.string.label_retry,
                    posButton = { submitOtp() }
                )
            }
            else -> {
                binding.rootLayout.showSnackBar(
                    SnackBarType.ERROR,
                    R.string.error_generic_message
                )
            }
        }
    }

    /**
     * The warning state is set first so that a later button tap reaches openUnlockOrResetWebView
     * through submitWarning. Non-brand builds relabel the button by card type; a card that is
     * neither type keeps its current text.
     */
    private fun handleOtpAccountLocked() {
        viewModel.showWarning(LoginPSD2ViewModel.WarningType.AccountLocked())
        if (viewModel.isBrandSupported()) {
            showAccountLockedDialog()
        } else {
            if (viewModel.isMastercard()) {
                setButtonText(getString(R.string.login_psd2_warning_unlock_account))
            } else if (viewModel.isStoreCard()) {
                setButtonText(getString(R.string.login_psd2_warning_reset_passcode))
            }
        }
    }

    /**
     * The counter grows on every call, store cards included, before the branch. Brand-supported
     * builds show the remaining-attempts dialog; the non-brand isMastercard() path moves to the
     * wrong-passcode warning and rechecks the need-help button; store cards only get a snackbar.
     */
    private fun handleInvalidRequest() {
        attemptCounter.increment()
        if (viewModel.isBrandSupported()) {
            viewModel.showWarning(LoginPSD2ViewModel.WarningType.WrongPasscode())
            showAttemptsRemainingDialog()
        } else {
            if (viewModel.isMastercard()) {
                viewModel.showWarning(LoginPSD2ViewModel.WarningType.WrongPasscode())
                setButtonText(getString(R.string.login_psd2_warning_label_review_details))
                updateNeedHelpVisibility()
            } else if (viewModel.isStoreCard()) {
                binding.rootLayout.showSnackBar(
                    SnackBarType.ERROR,
                    R.string.login_psd2_store_card_wrong_passcode
                )
            }
        }
    }

    /**
     * A Connection error offers a retry that resubmits the chosen phone; anything else shows the
     * generic snackbar.
     */
    private fun onChooseError(error: NewDayException) {
        if (error is Connection) {
            showAlertDialogRes(
                R.string.error_no_internet_title,
                R.string.error_no_internet_description,
                R.string.label_retry,
                posButton = { submitPhoneSelection() }
            )
        } else {
            binding.rootLayout.showSnackBar(
                SnackBarType.ERROR,
                R.string.error_generic_message
            )
        }
    }

    private fun onChooseReset() {
        // After a resend the code page stays. Any other type, the landline's Disabled too, moves
        // on to the OTP page.
        if (viewModel.numberTypeState.value !is LoginPSD2ViewModel.NumberType.Resend) {
            viewModel.setPage(LoginPSD2ViewModel.LoginPage.OtpPage())
        }
    }

    private fun onLoginError(error: NewDayException) {
        // A refused check gives the button back, whichever loading states reached the screen.
        setLoadingState(false)
        // Maps each failure of the username or password check to a dialog; each dialog's positive
        // action names the follow-up screen.
        when (error) {
            is AccountBlocked -> showAlertDialogRes(
                R.string.error_account_blocked_title,
                R.string.error_account_blocked_message,
                R.string.label_ok,
                R.string.label_not_now,
                { openContactUs() }
            )
            is AccountLocked -> {
                handleAccountLocked()
            }
            is AccountNotFound -> showAlertDialogRes(
                R.string.error_account_closed_title,
                R.string.error_account_closed_message,
                R.string.label_ok,
                posButton = { openUnlockOrResetWebView() }
            )
            is AccountSuspended -> showAlertDialogRes(
                R.string.error_account_suspended_title,
                R.string.error_account_suspended_message,
                R.string.label_button_contact_us,
                R.string.label_not_now,
                { openContactUs() },
                { switchUser() }
            )
            is AccountPasswordLocked -> showAlertDialogRes(
                R.string.error_password_locked_title,
                R.string.error_account_locked_message,
                R.string.label_ok,
                R.string.label_not_now,
                { openResetPassword() }
            )
            is AccountPasscodeLocked -> showAlertDialogRes(
                R.string.error_password_locked_title,
                R.string.error_account_locked_message,
                R.string.label_ok,
                R.string.label_not_now,
                { openUnlockOrResetWebView() }
            )
            is InvalidRequest -> {
                // Login-stage InvalidRequest goes to processInvalidRequestException, not
                // handleInvalidRequest, so attemptCounter is untouched here.
                processInvalidRequestException()
            }
            is Connection -> {
                // The retry resubmits the username whichever page raised the error.
                showAlertDialogRes(
                    R.string.error_no_internet_title,
                    R.string.error_no_internet_description,
                    R.string.label_retry,
                    posButton = { submitUsername() }
                )
            }
            is UserDeregistered -> showAlertDialogRes(
                R.string.deregistered_popup_title,
                R.string.deregistered_popup_message,
                R.string.deregistered_popup_cta,
                posButton = { viewModel.switchUser() }
            )
            else -> {
                binding.rootLayout.showSnackBar(
                    SnackBarType.ERROR,
                    R.string.error_generic_message
                )
            }
        }
    }

    /**
     * Brand-supported builds show or hide the verifying spinner. Otherwise nothing changes while
     * the number type is Disabled; else the resend progress bar follows the state, true puts the
     * button into processing and false re-enables it.
     */
    private fun setLoadingState(state: Boolean) {
        if (viewModel.isBrandSupported()) {
            if (state) {
                binding.loadingSpinnerView.showLoading(R.string.tag_verifying_otp)
            } else {
                binding.loadingSpinnerView.hideSpinner()
            }
        } else {
            if (viewModel.numberTypeState.value !is LoginPSD2ViewModel.NumberType.Disabled) {
                binding.resendCodeProgressBar.visibility =
                    if (state) View.VISIBLE else View.GONE
                if (state) {
                    binding.logInButton.showProcessing()
                } else {
                    binding.logInButton.isEnabled = true
                }
            }
        }
    }

    /**
     * Brand-supported builds show the custom locked dialog; others show the standard dialog whose
     * OK opens the unlock or reset page.
     */
    private fun handleAccountLocked() {
        if (viewModel.isBrandSupported()) {
            showAccountLockedDialog()
        } else {
            showAlertDialogRes(
                R.string.error_account_locked_title,
                R.string.error_account_locked_message,
                R.string.label_ok,
                R.string.label_not_now,
                { openUnlockOrResetWebView() }
            )
        }
    }

    /**
     * The number type is reset to Incomplete, then the extras are read again so a URL delivered
     * through onNewIntent is seen. For example, extras with notificationType equal to
     * OPEN_DIRECT's name and a URL open it with NEW_TASK; any other type uses CLEAR_TOP with
     * SINGLE_TOP. The URL cannot be null here, because hasNotification needs both extras. The
     * notification paths leave this activity open; the other two finish it.
     */
    private fun goToNextScreen() {
        viewModel.setNumberType(LoginPSD2ViewModel.NumberType.Incomplete())
        readIntentExtras()

        if (hasNotification) {
            val openDirectType = NotificationMessage.Type.OPEN_DIRECT.name
            if (notificationType == openDirectType) {
                notificationUrl?.let {
                    openDeeplinkOrBrowser(it, listOf(Intent.FLAG_ACTIVITY_NEW_TASK))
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
        } else if (viewModel.isBrandSupported()) {
            // The brand path clears the API session, starts the servicing activity and finishes
            // this one.
            sessionManager.clearSession()
            val intent = Intent(this, OrionServicingActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // Runs in lifecycleScope on the main thread; finish follows once
            // startNextScreenAfterPasscode returns, and the job is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                launcherManager.startNextScreenAfterPasscode(this@LoginPSD2Activity)
                finish()
            }
        }
    }

    /**
     * On the username page back pops an added fragment if more than one is stacked, else closes;
     * the warning page ignores back; any other page asks before closing.
     */
    override fun onBackPressed() {
        when (viewModel.pageState.value) {
            is LoginPSD2ViewModel.LoginPage.UsernamePage -> {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }

            is LoginPSD2ViewModel.LoginPage.WarningPage -> {}

            else -> {
                showAlertDialogRes(
                    null,
                    R.string.label_close_app_prompt,
                    R.string.label_continue,
                    R.string.label_not_now,
                    { finish() }
                )
            }
        }
    }

    /**
     * The content description is built from the same text so accessibility services read the
     * current label.
     */
    private fun setButtonText(message: String) {
        binding.logInButton.setText(message)
        binding.logInButton.contentDescription = getString(
            R.string.content_desc_button,
            message
        )
    }

    /**
     * The dialog is kept in the dialog field so onPause can dismiss it. The text link switches
     * user and leaves the dialog open; the button dismisses it before opening the dialer.
     */
    private fun showForgottenEmailDialog() {
        dialog = MaterialAlertDialogBuilder(this, R.style.OrionDialogRoundedCorner)
            .setView(R.layout.dialog_orion_login_forgotten_email_unbound).show()

        val forgottenEmailButton = dialog?.findViewById<MaterialButton>(R.id.btn_forgotten_email)
        dialog?.findViewById<TextView>(R.id.textview_login_psd2_orion_login_forgotten_email_unbound)
            ?.setOnClickListener { switchUser() }

        forgottenEmailButton?.setOnClickListener {
            dialog?.let { if (it.isShowing) it.dismiss() }
            dialCustomerService()
        }
    }

    /**
     * Both actions cancel the dialog and drop the reference; the unblock button opens the dialer
     * first.
     */
    private fun showAccountBlockedDialog() {
        dialog = MaterialAlertDialogBuilder(this, R.style.OrionDialogRoundedCorner)
            .setView(R.layout.dialog_orion_login_account_blocked_bound).show()

        val unblockButton = dialog?.findViewById<MaterialButton>(R.id.btn_unblock)
        val dismissView = dialog?.findViewById<TextView>(R.id.textview_login_psd2_orion_login_bound_blcoked)

        unblockButton?.setOnClickListener {
            dialCustomerService()
            dialog?.cancel()
            dialog = null
        }

        dismissView?.setOnClickListener {
            dialog?.cancel()
            dialog = null
        }
    }

    /**
     * The layout depends on whether a bound token exists; only the unlock button is wired, and it
     * closes the dialog before opening the unlock or reset page.
     */
    private fun showAccountLockedDialog() {
        dialog = MaterialAlertDialogBuilder(this, R.style.OrionDialogRoundedCorner)
            .setView(
                if (viewModel.hasBoundToken())
                    R.layout.dialog_orion_login_account_locked_unbound
                else R.layout.dialog_orion_login_account_locked_unbound_no_token
            ).show()

        dialog?.findViewById<MaterialButton>(R.id.btn_unlock)?.setOnClickListener {
            dialog?.let { if (it.isShowing) it.dismiss() }
            openUnlockOrResetWebView()
        }
    }

    /**
     * The third line is formatted with the view model's current remainingAttempts value as text;
     * try again resets the passcode entry and closes the dialog.
     */
    private fun showAttemptsRemainingDialog() {
        dialog = MaterialAlertDialogBuilder(this, R.style.OrionDialogRoundedCorner)
            .setView(R.layout.dialog_orion_login_error_attempts_remaining).show()

        val tryAgainButton = dialog?.findViewById<MaterialButton>(R.id.btnInvalidAttemptsTryAgain)

        dialog?.findViewById<TextView>(R.id.text_3)?.text = getString(
            R.string.login_psd2_warning_dialog_orion_unbound_invalid_request_line_3,
            viewModel.remainingAttempts.value.toString()
        )

        tryAgainButton?.setOnClickListener {
            viewModel.resetPasscodeEntry()
            dialog?.let { if (it.isShowing) it.dismiss() }
            dialog = null
        }
    }

    /**
     * Dismisses any custom dialog before the activity pauses, so none is left attached when it
     * returns.
     */
    override fun onPause() {
        dialog?.dismiss()
        dialog = null
        super.onPause()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    /**
     * setIntent makes later readIntentExtras calls, in onResume and goToNextScreen, see the new
     * extras.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Unauthenticated with no pending notification: a live session goes to the passcode activity
     * for the brand, carrying the notification extras, and this activity stays open; without a
     * session nothing happens. Otherwise the extras are cleared before goToNextScreen. For
     * example, hasNotification true from an earlier read leads here, the clear empties the bundle,
     * and goToNextScreen then reads no extras and takes a non-notification route.
     */
    override fun onResume() {
        super.onResume()
        if (appState.getAuthState() != AppNavigator.AuthState.AUTHENTICATED && !hasNotification) {
            if (sessionManager.isLoggedIn()) {
                readIntentExtras()
                val passcodeActivity = if (viewModel.isBrandSupported()) {
                    PasscodeActivityOrion::class.java
                } else {
                    PasscodeActivity::class.java
                }

                val intent = Intent(this@LoginPSD2Activity, passcodeActivity).apply {
                    putExtra("notificationType", notificationType)
                    putExtra("notificationUrl", notificationUrl)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
        } else {
            clearNotificationExtras()
            goToNextScreen()
        }
    }

    /**
     * Shown only when the attempt limit is reached and the user may use unauthenticated chat.
     */
    private fun updateNeedHelpVisibility() {
        binding.needHelpButton.visibility =
            if (attemptCounter.hasReachedLimit() && userPermissions.isUnauthenticatedChat()) {
                View.VISIBLE
            } else View.GONE
    }

    private fun showMoreScreen(engagementAttribute: String? = null) {
        MoreActivity.start(this, engagementAttribute)
    }

    /**
     * Shows the chat as a dialog fragment under this activity's tag, passing any engagement
     * attribute on.
     */
    internal fun showChatWindow(engagementAttribute: String? = null) {
        val chat = UnAuthenticatedChatFragment.newInstance(engagementAttribute)
        chat.show(supportFragmentManager, "LoginPSD2Activity")
    }

    /**
     * A missing or empty bundle clears both values. Both must be present for hasNotification:
     * extras holding only notificationUrl leave notificationType null and hasNotification false.
     */
    private fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null && !extras.isEmpty) {
            notificationType = extras.getString("notificationType")
            notificationUrl = extras.getString("notificationUrl")
        } else {
            notificationType = null
            notificationUrl = null
        }
        hasNotification = !(notificationType == null || notificationUrl == null)
    }

    /**
     * Replacing the extras with an empty bundle makes later readIntentExtras calls find nothing.
     */
    private fun clearNotificationExtras() {
        hasNotification = false
        notificationType = null
        notificationUrl = null
        intent.replaceExtras(Bundle())
    }

    /**
     * The first route whose third element occurs anywhere in the URL sends it to the deep-link
     * activity; otherwise it opens in the external browser and the given flags are applied there
     * only.
     */
    private fun openDeeplinkOrBrowser(url: String, flags: List<Int>) {
        val hasRoute = DeeplinkRoutes.instance.routes
        val match = hasRoute.firstOrNull { url.contains(it.third) }
        if (match != null) {
            NewDayDeepLinkActivity.launch(this, url)
        } else {
            openExternalBrowser(url) { OpenDeeplinkFlagsConsumer(flags)(this) }
        }
    }

    /**
     * Public so the dialog actions and the forgotten-email link can switch the user.
     */
    fun switchUser() {
        viewModel.switchUser()
    }

    fun submitUsername() {
        viewModel.verifyUsernameLoginPSD2()
    }

    fun submitPassword() {
        viewModel.submitPasswordForStoreCard()
    }

    private fun submitOtp() {
        viewModel.submitOTPCodeForMastercard()
    }

    /**
     * An empty passcode mapping only warns; otherwise the view model decides the next step by card
     * type.
     */
    private fun submitPasscode() {
        if (viewModel.passcodeMapping.isEmpty()) {
            binding.rootLayout.showSnackBarWithMessage(
                SnackBarType.WARNING,
                "Please enter your passcode")
        } else {
            viewModel.proceedByCardType()
        }
    }

    /**
     * Without a selected phone type only a warning appears; the delivery request is never sent.
     */
    private fun submitPhoneSelection() {
        if (viewModel.phoneType == null) {
            binding.rootLayout.showSnackBarWithMessage(
                SnackBarType.WARNING,
                "Please select a valid phone")
        } else {
            viewModel.submitOTPDeliveryOption()
        }
    }

    /**
     * The tap is tracked first; each warning type picks its action, and an unknown or null warning
     * does nothing.
     */
    private fun submitWarning() {
        viewModel.trackWarningAction()
        when (viewModel.warningState.value) {
            is LoginPSD2ViewModel.WarningType.WrongPasscode -> viewModel.resetPasscodeEntry()
            is LoginPSD2ViewModel.WarningType.AccountLocked -> openUnlockOrResetWebView()
            is LoginPSD2ViewModel.WarningType.UpdateRequired -> dialCustomerService()
            is LoginPSD2ViewModel.WarningType.OtpLimit -> dialCustomerService()
            is LoginPSD2ViewModel.WarningType.NoPhone -> dialCustomerService()
            else -> {}
        }
    }

    /**
     * A store card on the password page gets a dialog whose OK clears the password, slides back
     * from the password fragment to the username fragment and sets UsernamePage. The page observer
     * then runs too; with InvalidRequest still the last login state it swaps towards USERNAME_TAG
     * backwards. Any other case only shows the invalid-credentials snackbar.
     */
    private fun processInvalidRequestException() {
        if (viewModel.isStoreCard() &&
            viewModel.pageState.value is LoginPSD2ViewModel.LoginPage.PasswordPage) {
            showAlertDialogRes(
                R.string.error_title,
                R.string.error_login_psd2_storecard_invalid_credentials,
                R.string.label_ok,
                null,
                {
                    val usernameFragment = supportFragmentManager.findFragmentByTag(USERNAME_TAG)
                    val passwordFragment = supportFragmentManager.findFragmentByTag(PASSWORD_TAG)
                    viewModel.passwordText.value = ""
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_left,
                            R.anim.exit_to_right,
                            R.anim.enter_from_right,
                            R.anim.exit_to_left
                        )
                        .hide(passwordFragment!!)
                        .show(usernameFragment!!)
                        .commit()
                    viewModel.setPage(LoginPSD2ViewModel.LoginPage.UsernamePage())
                }
            )
            return
        }
        binding.rootLayout.showSnackBar(
            SnackBarType.ERROR,
            R.string.error_login_psd2_storecard_invalid_credentials
        )
    }

    /**
     * Runs after a successful username check: store cards go to the password page, customers with
     * a mobile or landline to the passcode screen, and anyone without a phone to the NoPhone
     * warning.
     */
    private fun resetOtpScreen() {
        binding.createAccountGroup.visibility = View.GONE
        if (viewModel.isStoreCard()) {
            viewModel.setPage(LoginPSD2ViewModel.LoginPage.PasswordPage())
        } else if (viewModel.hasMobileNumber() || viewModel.hasLandlineNumber()) {
            viewModel.showPasscodeScreen()
        } else {
            viewModel.showWarning(LoginPSD2ViewModel.WarningType.NoPhone())
        }
    }

    /**
     * The contact-us URL comes from remote config and opens in the in-app WebView without auth.
     */
    private fun openContactUs() {
        val url = remoteConfig.getUrl("contact_us")
        val title = getString(R.string.label_contact_us)
        WebViewActivity.start(
            this, url, title,
            authRequired = false, isOrionApp = false
        )
    }

    /**
     * Four cases. Brand-supported with a bound token: WebView cookies are cleared, the
     * reset-passcode page opens in brand mode and this activity finishes. Brand-supported without
     * a token: unlock page, then finish. Otherwise store cards open the reset-passcode page and
     * others the unlock page, and this activity stays open.
     */
    internal fun openUnlockOrResetWebView() {
        if (viewModel.isBrandSupported() && viewModel.hasBoundToken()) {
            CookieManager.getInstance().removeAllCookies(null)
            val remoteKey = "reset_passcode_mastercard"
            val remoteUrl = remoteConfig.getUrl(remoteKey)
            val title = getString(R.string.login_psd2_warning_unlock_account)
            WebViewActivity.start(
                this,
                remoteUrl,
                title,
                authRequired = false, isOrionApp = true
            )
            finish()
            return
        }

        if (viewModel.isBrandSupported() && !viewModel.hasBoundToken()) {
            val remoteKey = "unlock_account"
            val remoteUrl = remoteConfig.getUrl(remoteKey)
            val title = getString(R.string.login_psd2_warning_unlock_account)
            WebViewActivity.start(
                this,
                remoteUrl,
                title,
                authRequired = false, isOrionApp = false
            )
            finish()
            return
        }

        if (viewModel.isStoreCard()) {
            val remoteKey = "reset_passcode"
            val remoteUrl = remoteConfig.getUrl(remoteKey)
            val title = getString(R.string.login_psd2_warning_reset_passcode)
            WebViewActivity.start(
                this,
                remoteUrl,
                title,
                authRequired = false, isOrionApp = false
            )
        } else {
            val remoteKey = "unlock_account"
            val remoteUrl = remoteConfig.getUrl(remoteKey)
            val title = getString(R.string.login_psd2_warning_unlock_account)
            WebViewActivity.start(
                this,
                remoteUrl,
                title,
                authRequired = false, isOrionApp = false
            )
        }
    }

    /**
     * Opens the remote-config reset-password page in the in-app WebView.
     */
    private fun openResetPassword() {
        val remoteKey = "reset_password"
        val remoteUrl = remoteConfig.getUrl(remoteKey)
        val title = getString(R.string.login_psd2_warning_reset_password)
        WebViewActivity.start(
            this, remoteUrl, title,
            authRequired = false, isOrionApp = false
        )
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the number string resource
     * depends on the brand. If starting the dialer throws, an error snackbar appears instead.
     */
    private fun dialCustomerService() {
        try {
            // orion
            val number = when {
                viewModel.isBrandSupported() ->
                    getString(R.string.login_psd2_warning_dialog_orion_account_blocked_call_centre)
                else -> getString(R.string.customer_service_phone_number)
            }
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:${number}")
            )
            startActivity(intent)
        } catch (throwable: Exception) {
            binding.root.showSnackBar(
                SnackBarType.ERROR,
                R.string.error_unable_to_init_call
            )
        }
    }

    /**
     * Forward moves enter from the right and exit to the left; backward moves mirror that. An
     * unseen tag is added, a known tag is swapped in, and lastFragmentTag is updated in both
     * cases, even when the swap changed nothing.
     */
    private fun showFragment(
        fragment: Fragment,
        backwardsTransition: Boolean,
        tag: String
    ) {
        val enterTransition = if (backwardsTransition) R.anim.enter_from_left else R.anim.enter_from_right
        val exitTransition = if (backwardsTransition) R.anim.exit_to_right else R.anim.exit_to_left
        val popEnterTransition = if (backwardsTransition) R.anim.enter_from_right else R.anim.enter_from_left
        val popExitTransition = if (backwardsTransition) R.anim.exit_to_left else R.anim.exit_to_right

        val targetFragment = supportFragmentManager.findFragmentByTag(tag)
        if (targetFragment == null) {
            replaceFragment(
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                fragment,
                tag
            )
        } else {
            swapFragments(
                backwardsTransition,
                tag,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition
            )
        }
        lastFragmentTag = tag
    }

    /**
     * Adds rather than replaces: the last fragment is hidden in one commit and the new one added
     * in a second. Only the add joins the back stack, named by the tag, so popping it removes the
     * fragment without re-showing the hidden one.
     */
    private fun replaceFragment(
        enterTransition: Int,
        exitTransition: Int,
        popEnterTransition: Int,
        popExitTransition: Int,
        fragment: Fragment,
        tag: String
    ) {
        val lastFragment = findFragmentByTag(lastFragmentTag)
        if (lastFragment != null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    enterTransition,
                    exitTransition,
                    popEnterTransition,
                    popExitTransition
                )
                .hide(lastFragment)
                .commit()
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition
            )
            .add(R.id.login_psd2_fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun findFragmentByTag(tag: String?): Fragment? {
        return if (tag != null) {
            supportFragmentManager.findFragmentByTag(tag)
        } else null
    }

    /**
     * Hide and show happen in one commit, and only when both the fragment to hide and the target
     * exist; otherwise nothing changes.
     */
    private fun swapFragments(
        backwardsTransition: Boolean,
        tag: String,
        enterTransition: Int,
        exitTransition: Int,
        popEnterTransition: Int,
        popExitTransition: Int
    ) {
        val lastFragment = resolveFragment(backwardsTransition)
        val targetFragment = findFragmentByTag(tag)
        if (lastFragment != null && targetFragment != null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    enterTransition,
                    exitTransition,
                    popEnterTransition,
                    popExitTransition
                )
                .hide(lastFragment)
                .show(targetFragment)
                .commit()
        }
    }

    // Picks the fragment to hide when an already added page is shown again
    private fun resolveFragment(backwardsTransition: Boolean): Fragment? {
        // By default the fragment to hide is the one last shown; brand-supported builds always
        // keep that choice.
        var targetFragment = findFragmentByTag(lastFragmentTag)
        if (!viewModel.isBrandSupported()) {
            if (!backwardsTransition) {
                // A forward move onto an already added password page hides the username fragment
                // and empties the password. For example, after a wrong password sent the user
                // back, the next PasswordPage finds PASSWORD_TAG added and shows it with an empty
                // field.
                if (viewModel.pageState.value is LoginPSD2ViewModel.LoginPage.PasswordPage) {
                    viewModel.passwordText.value = ""
                    targetFragment = findFragmentByTag(USERNAME_TAG)
                }
            }
            // On a wrong code, leaving the warning page hides the warning fragment. The enter-code
            // and choose-number fragments are hidden together in their own commit, and only when
            // both exist.
            if (viewModel.warningState.value is LoginPSD2ViewModel.WarningType.WrongPasscode &&
                lastFragmentTag == WARNING_TAG) {
                targetFragment = findFragmentByTag(WARNING_TAG)
                val call = findFragmentByTag(ENTER_CODE_TAG)
                val select = findFragmentByTag(CHOOSE_NUMBER_TAG)
                if (call != null && select != null) {
                    supportFragmentManager.beginTransaction()
                        .hide(call)
                        .hide(select)
                        .commit()
                }
            }
        }
        // Can be null when no fragment is under the chosen tag, and swapFragments then does
        // nothing.
        return targetFragment
    }
}

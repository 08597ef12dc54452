/*
 * Runs the first login screen. It takes a username and password, keeps the login button
 * unclickable until both fields hold text, and passes the credentials to LoginFirstStepViewModel.
 * The view model's login state LiveData drives the loading dialog and the error display, and on
 * success LoginFirstStepNavigator moves on to the second step. Its openWebView LiveData opens
 * WebViewActivity for the reset, retrieve and register links. Dagger supplies the factory, the
 * session clearer and the navigator, so injection must come first in onCreate.
 */
package uk.co.alviro.creditcard.login.ui.firststep

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.config.MenuItemConfig
import uk.co.alviro.creditcard.app.ui.AsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.ErrorAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.LoadingAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.LoadingDialogFragment
import uk.co.alviro.creditcard.app.ui.SuccessAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.showError
import uk.co.alviro.creditcard.help.ui.HelpActivity
import uk.co.alviro.creditcard.login.ClearSessionsInteractor
import uk.co.alviro.creditcard.webview.WebViewActivity

class LoginFirstStepActivity : AppCompatActivity() {

    companion object {

        /**
         * With clearTask true, NEW_TASK plus CLEAR_TASK removes every activity already in the
         * target task, so this screen becomes its root. A null context starts nothing.
         */
        fun start(context: Context?, clearTask: Boolean = false) {
            val intent = Intent(context, LoginFirstStepActivity::class.java)
            if (clearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context?.startActivity(intent)
        }
    }

    @Inject
    lateinit var loginFirstStepViewModelFactory: LoginFirstStepViewModel.Factory

    @Inject
    lateinit var clearSessionsInteractor: ClearSessionsInteractor

    @Inject
    lateinit var loginFirstStepNavigator: LoginFirstStepNavigator

    private lateinit var loginFirstStepViewModel: LoginFirstStepViewModel

    private lateinit var loadingDialogFragment: LoadingDialogFragment

    /**
     * The watcher is built at construction, but it only looks up views when text changes. That
     * happens after setContentView, so the lookups find the inflated layout.
     */
    private val textWatcher = createTextWatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before restored
        // fragments or lifecycle callbacks can reach them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        Timber.i("57 LoginFirstStepActivity.onCreate()")
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        // Set layout view.
        setContentView(R.layout.activity_login_first_step)

        // Existing login sessions are cleared every time the screen is created, before any widget
        // or observer is wired.
        clearSessionsInteractor.clearLoginSessions()
        setUpWidgets()
        // This must run before setupOpenWebViewObserver, which reads loginFirstStepViewModel at
        // once; the lateinit would throw if it were unset. The click listeners set up earlier only
        // read it when tapped.
        setUpViewModel()
        setupResetPassword()
        setupRetrieveUsername()
        setupRegisterAccount()
        setupOpenWebViewObserver()
        setupHelp()
    }

    /**
     * None of the three link handlers navigates by itself. The view model answers by emitting a
     * MenuItemConfig on openWebView(), and the observer below turns that into WebViewActivity.
     */
    private fun setupRegisterAccount() {
        findViewById<RelativeLayout>(R.id.layoutRegisterAccount).setOnClickListener {
            loginFirstStepViewModel.registerAccountClicked()
        }
    }

    private fun setupRetrieveUsername() {
        findViewById<TextView>(R.id.txtRetrieveUsername).setOnClickListener {
            loginFirstStepViewModel.retrieveUsernameClicked()
        }
    }

    private fun setupResetPassword() {
        findViewById<TextView>(R.id.txtResetPassword).setOnClickListener {
            loginFirstStepViewModel.resetPasswordClicked()
        }
    }

    private fun setupHelp() {
        findViewById<ImageView>(R.id.imgHelp).setOnClickListener {
            HelpActivity.start(this@LoginFirstStepActivity,
                loginFirstStepViewModel.getHelpMenu().first,
                loginFirstStepViewModel.getHelpMenu().second)
        }
    }

    private fun setupOpenWebViewObserver() {
        // The observer is bound to this activity's lifecycle, so it only delivers while the
        // activity is at least started. A null emission would throw at the !!.
        loginFirstStepViewModel.openWebView().observe(this, Observer { config ->
            openWebView(config!!)
        })
    }

    private fun openWebView(type: MenuItemConfig) {
        WebViewActivity.start(this, type)
    }

    private fun setUpWidgets() {
        findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener { logIn() }
        findViewById<AppCompatEditText>(R.id.txtPassword).addTextChangedListener(textWatcher)
        findViewById<AppCompatEditText>(R.id.txtUsername).addTextChangedListener(textWatcher)
        // Passing true gives the disabled look and makes the button unclickable, which suits the
        // empty fields on first show.
        setVisibility(true)
        findViewById<AppCompatEditText>(R.id.txtPassword).setOnClickListener {
            // Tapping the password field after a failed login wipes the old password. In any other
            // state the tap leaves the text alone.
            if (loginFirstStepViewModel.loginOperationAsyncState.value is ErrorAsyncOperationUiState) {
                findViewById<AppCompatEditText>(R.id.txtPassword).text?.clear()
            }
        }

        val loadingText = resources.getString(R.string.loginLoading)
        // This one dialog instance is reused by every logIn call and dismissed in
        // handleLoginStateUpdate.
        loadingDialogFragment = LoadingDialogFragment.newInstance(loadingText)

        // Both text fields get the delegate that hides the class name and hint and disables long
        // click for accessibility services.
        findViewById<AppCompatEditText>(R.id.txtUsername).accessibilityDelegate = getTextAccessibilityDelegateNoClass()
        findViewById<AppCompatEditText>(R.id.txtPassword).accessibilityDelegate = getTextAccessibilityDelegateNoClass()

        val imgLogo = findViewById<ImageView>(R.id.imgLogo)
        // The logo's description is the brand name and the logo string, joined by a single space.
        imgLogo.contentDescription = resources.getString(R.string.brand_name_human) + " " + resources.getString(R.string.logo)
        findViewById<ImageView>(R.id.imgHelp).accessibilityDelegate = getAccessibilityDelegateNoClass()
    }

    private fun setUpViewModel() {
        loginFirstStepViewModel = ViewModelProviders.of(this, loginFirstStepViewModelFactory)[LoginFirstStepViewModel::class.java]
        loginFirstStepViewModel.loginOperationAsyncState.observe(this, Observer<AsyncOperationUiState> { asyncOperationUiState -> handleLoginStateUpdate(asyncOperationUiState!!) })
    }

    private fun logIn() {
        // The dialog is shown before the request starts so it is already up when the Loading state
        // arrives.
        loadingDialogFragment.show(supportFragmentManager)
        val username = findViewById<AppCompatEditText>(R.id.txtUsername).text.toString()
        val password = findViewById<AppCompatEditText>(R.id.txtPassword).text.toString()
        loginFirstStepViewModel.startLogin(username, password)
    }

    /**
     * Example: Loading keeps the dialog up and does nothing else. Success dismisses it and moves
     * to the second step. An Error dismisses it and shows the error. Any other state only
     * dismisses the dialog.
     */
    private fun handleLoginStateUpdate(asyncOperationUiState: AsyncOperationUiState) {
        Timber.i("136 LoginFirstStepActivity.handleLoginStateUpdate() asyncOperationUiState = " + asyncOperationUiState + " and LoadingAsyncOperationUiState = " + LoadingAsyncOperationUiState + " and SuccessAsyncOperationUiState = " + SuccessAsyncOperationUiState)
        if (asyncOperationUiState != LoadingAsyncOperationUiState) {
            loadingDialogFragment.dismiss()
        }
        if (asyncOperationUiState == SuccessAsyncOperationUiState) {
            loginFirstStepNavigator.navigateToLoginSecondStep()
        } else if (asyncOperationUiState is ErrorAsyncOperationUiState) {
            showError(asyncOperationUiState, supportFragmentManager)
        }
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {  }

            override fun afterTextChanged(s: Editable?) {
                // Both fields share this watcher, so s is ignored and both fields are re-read.
                // Example: username "a" with an empty password calls setVisibility(true), and the
                // button stays unclickable. Typing one password character then calls
                // setVisibility(false).
                if (findViewById<AppCompatEditText>(R.id.txtPassword).text.toString().isNotEmpty() && findViewById<AppCompatEditText>(R.id.txtUsername).text.toString().isNotEmpty()) {
                    setVisibility(false)
                } else {
                    setVisibility(true)
                }
            }
        }
    }

    /**
     * True applies the disabled drawable, the login_disabled_alpha opacity and no clicks. False
     * applies the normal drawable, login_enabled_alpha and clicks. The text colour is the same
     * either way.
     */
    private fun setVisibility(visible: Boolean) {
        val value = TypedValue()
        if (visible) {
            findViewById<AppCompatButton>(R.id.btnLogin).setBackgroundResource(R.drawable.rounded_shape_disabled)
            val color = ContextCompat.getColor(this, R.color.textOnSecondary)
            findViewById<AppCompatButton>(R.id.btnLogin).setTextColor(color)
            // The alpha is kept as a dimension resource, so it is read through TypedValue with
            // references resolved and then taken as a float.
            resources.getValue(R.dimen.login_disabled_alpha, value, true)
            findViewById<AppCompatButton>(R.id.btnLogin).alpha = value.float
            findViewById<AppCompatButton>(R.id.btnLogin).isClickable = false
        } else {
            findViewById<AppCompatButton>(R.id.btnLogin).setBackgroundResource(R.drawable.rounded_shape)
            val color = ContextCompat.getColor(this, R.color.textOnSecondary)
            findViewById<AppCompatButton>(R.id.btnLogin).setTextColor(color)
            resources.getValue(R.dimen.login_enabled_alpha, value, true)
            findViewById<AppCompatButton>(R.id.btnLogin).alpha = value.float
            findViewById<AppCompatButton>(R.id.btnLogin).isClickable = true
        }
    }

    private fun getTextAccessibilityDelegateNoClass(): View.AccessibilityDelegate {
        return object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                // Blanking the class name keeps accessibility services from being told the widget
                // type.
                info.className = ""
                // hintText exists only from API 26, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.hintText = ""
                }
                val text = resources.getText(R.string.edittext_trailing_accessibility_speech)
                val action = AccessibilityNodeInfo.AccessibilityAction(16, text)
                // This adds an action labelled with the edittext_trailing_accessibility_speech
                // string.
                info.addAction(action)

                // Long click is flagged off and also removed as an action, so it is not offered
                // through accessibility.
                info.isLongClickable = false
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK)
            }
        }
    }

    private fun getAccessibilityDelegateNoClass(): View.AccessibilityDelegate {
        return object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                info.className = ""
            }
        }
    }

    override fun onPause() {
        // The splash overlay covers the fields whenever the activity pauses.
        findViewById<FrameLayout>(R.id.activity_login_first_step_splash).visibility = View.VISIBLE
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The overlay is hidden in both onStart and onResume, so it clears whether the activity
        // returns from being stopped or only paused.
        findViewById<FrameLayout>(R.id.activity_login_first_step_splash).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        findViewById<FrameLayout>(R.id.activity_login_first_step_splash).visibility = View.GONE
    }
}

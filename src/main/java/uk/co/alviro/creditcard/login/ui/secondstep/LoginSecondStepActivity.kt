/*
 * Runs the second login step, in which the user types only the passcode digits that a challenge
 * asks for, with fingerprint login offered on API 23 and above. onCreate injects dependencies and
 * subscribes to the view model's LiveData before it requests a challenge, and each challenge
 * rebuilds the active digit fields. A shared TextWatcher moves focus forward as digits arrive and
 * calls sendPasscode once every active field is filled. The login state that comes back then
 * either navigates away or shows an error and clears the fields. activeDigitEntryFields and
 * requiredPasscodeIndexes are parallel lists, and fingerprintLocked is set by a lockout result and
 * cleared by a success or by the lockout-reset broadcast.
 */
package uk.co.alviro.creditcard.login.ui.secondstep

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import dagger.android.AndroidInjection

import java.security.InvalidParameterException

import javax.inject.Inject

import timber.log.Timber

import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.config.ConfigProvider
import uk.co.alviro.creditcard.app.ui.AsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.DialogFragmentDismissListener
import uk.co.alviro.creditcard.app.ui.ErrorAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.LoadingAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.LoadingDialogFragment
import uk.co.alviro.creditcard.app.ui.SuccessAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.showError
import uk.co.alviro.creditcard.dashboard.ui.FingerprintCancelDismissListener
import uk.co.alviro.creditcard.help.ui.HelpActivity
import uk.co.alviro.creditcard.login.PasscodeChallenge
import uk.co.alviro.creditcard.login.PasscodeDigit
import uk.co.alviro.creditcard.login.fingerprint.FingerprintResult
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepActivity
import uk.co.alviro.creditcard.webview.WebViewActivity

/**
 * Intent extra read by isLockScreen; when it is true, Back opens the device home screen and a
 * successful login finishes through the navigator instead of opening the dashboard.
 */
private const val EXTRA_IS_LOCK_SCREEN = "EXTRA_IS_LOCK_SCREEN"
/**
 * Bundle key that carries the view model's fingerprint-cancel flag through onSaveInstanceState and
 * onRestoreInstanceState.
 */
private const val FINGERPRINT_CANCEL_CLICKED = "FINGERPRINT_CANCEL_CLICKED"
/**
 * A challenge whose passcodeMetaInfo length equals this hides the sixth digit field; any other
 * length leaves it as laid out.
 */
private const val PASSCODE_LENGTH_SHORT = 5

/**
 * Passed as both listeners of the fingerprint dialog and as the last argument of showError, so the
 * dismiss, retry, continue and cancel overrides below receive those dialogs' events.
 */
class LoginSecondStepActivity : AppCompatActivity(),
        DialogFragmentDismissListener,
        FingerprintCancelDismissListener {

    /**
     * Set by AndroidInjection.inject, which onCreate calls before super.onCreate, so these fields
     * are ready before any other lifecycle code runs.
     */
    @Inject
    internal lateinit var loginSecondStepViewModelFactory: LoginSecondStepViewModel.Factory
    @Inject
    internal lateinit var loginSecondStepNavigator: LoginSecondStepNavigator
    @Inject
    lateinit var configProvider: ConfigProvider

    private lateinit var loginSecondStepViewModel: LoginSecondStepViewModel

    /**
     * Element i is the field for requiredPasscodeIndexes[i]. The list is empty until the first
     * challenge arrives, which is why the keyboard helpers and clearAllPasscodeFields check for
     * emptiness first.
     */
    private var activeDigitEntryFields: List<EditText> = emptyList()
    /**
     * Read only in sendPasscode, which is reached through the watcher on active fields, and those
     * exist only after handleGetPasscodeUpdate has assigned this.
     */
    private lateinit var requiredPasscodeIndexes: IntArray

    /**
     * Kept so that handleSendPasscodeUpdate can dismiss it once the login state leaves loading.
     */
    private var loadingDialogFragment: LoadingDialogFragment? = null

    /**
     * One watcher instance serves every active field, so afterTextChanged cannot tell which field
     * changed and scans them all.
     */
    private val textWatcher = createTextWatcher()

    /**
     * Replaced by a new instance on each showFingerprintDialog call, so the result handlers and
     * dismiss calls reach only the latest dialog.
     */
    private var fingerprintDialogFragment: FingerprintAuthenticationDialog? = null

    /**
     * While this is true, showFingerprintDialog shows only the locked view for 2000 ms and starts
     * no authentication.
     */
    private var fingerprintLocked = false
    var lockoutReceiverIntent:Intent? = null

    /**
     * Calls setUpWidgets before setUpViewModel, which works because the widget click lambdas read
     * loginSecondStepViewModel only when clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_second_step)
        // FLAG_SECURE blocks screenshots of the passcode screen and its display on non-secure
        // screens.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setUpWidgets()
        setUpViewModel()
    }

    /**
     * Keeps the cancel flag across recreation of the activity. onRestoreInstanceState runs after
     * onCreate, so the view model is already assigned when the flag is read back.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.let {
            it.putBoolean(FINGERPRINT_CANCEL_CLICKED, loginSecondStepViewModel.isFingerprintCanceled)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        loginSecondStepViewModel.isFingerprintCanceled = savedInstanceState.getBoolean(FINGERPRINT_CANCEL_CLICKED)
    }

    /**
     * Reacts to fingerprintShowDialogAsyncState: it either opens the dialog and reveals the
     * fingerprint option, or dismisses any dialog and brings up the keyboard.
     */
    private fun handleFingerprintDialogVisibility(auth : FingerPrintAuth) {
        if(auth.showDialog) {
            showFingerprintDialog()
            val txtFingerprintOption = findViewById<TextView>(R.id.txtFingerprintOption)
            txtFingerprintOption.visibility = View.VISIBLE
        } else {
            fingerprintDialogFragment?.dismiss()
            showKeyboard()
        }

        // The listener is replaced on each emission, so a click uses userAuthenticatedFingerPrint
        // from the most recent state.
        val txtFingerprintOption = findViewById<TextView>(R.id.txtFingerprintOption)
        txtFingerprintOption.setOnClickListener {
            if(auth.userAuthenticatedFingerPrint) {
                showFingerprintDialog()
            }
        }
    }

    /**
     * Has three outcomes. When unlocked on API 23 and above, it hides the keyboard, shows the
     * dialog and starts authentication in the view model. When locked, on any API, it shows the
     * locked view and dismisses it after 2000 ms. When unlocked below API 23, it does nothing.
     */
    private fun showFingerprintDialog() {
        if(!fingerprintLocked && Build.VERSION.SDK_INT >= 23) {
            closeKeyboard()
            fingerprintDialogFragment = FingerprintAuthenticationDialog()
            fingerprintDialogFragment?.dismissListener = this
            fingerprintDialogFragment?.cancelDismissListener = this
            fingerprintDialogFragment?.show(this)
            loginSecondStepViewModel.startFingerprintAuthentication()
        } else if (fingerprintLocked) {
            fingerprintDialogFragment = FingerprintAuthenticationDialog()
            fingerprintDialogFragment?.shouldShowLockedViewOnStartup = true
            fingerprintDialogFragment?.dismissListener = this
            fingerprintDialogFragment?.cancelDismissListener = this
            fingerprintDialogFragment?.show(this)
            // The posted lambda reads fingerprintDialogFragment when it runs, 2000 ms later, not
            // when it is posted.
            val h = Handler()
            h.postDelayed({
                fingerprintDialogFragment?.dismiss()
            },2000)
        }
    }

    private fun setUpWidgets() {
        val txtResetPasscode = findViewById<TextView>(R.id.txtResetPasscode)
        txtResetPasscode.setOnClickListener {
            loginSecondStepViewModel.resetPasscodeClicked()
        }
        val imgHelp = findViewById<ImageView>(R.id.imgHelp)
        // The delegate blanks the reported class name, so accessibility services describe the help
        // icon without its widget type.
        imgHelp.accessibilityDelegate = accessibilityDelegateNoClass
        imgHelp.setOnClickListener {
            HelpActivity.start(this,
                    loginSecondStepViewModel.getHelpMenu().first,
                    loginSecondStepViewModel.getHelpMenu().second)
        }
    }

    /**
     * Every observer unwraps with !!, so a null emission throws. passcodeChallenge is observed
     * before loadPasscodeChallenge runs, so the result reaches handleGetPasscodeUpdate.
     */
    private fun setUpViewModel() {
        loginSecondStepViewModel = ViewModelProviders.of(this, loginSecondStepViewModelFactory)
                .get(LoginSecondStepViewModel::class.java)
        loginSecondStepViewModel.passcodeChallenge.observe(this, Observer { passcodeChallenge ->
            handleGetPasscodeUpdate(passcodeChallenge!!)
        })
        loginSecondStepViewModel.loginOperationAsyncState.observe(this, Observer { handleSendPasscodeUpdate(it!!) })
        loginSecondStepViewModel.openWebView().observe(this, Observer { WebViewActivity.start(this, it!!) })
        loginSecondStepViewModel.fingerprintAuthenticationAsyncState.observe(this, Observer { handleFingerprintAuthentication(it!!) })
        loginSecondStepViewModel.loginWithBiometric.observe(this, Observer { handleLoginWithBiometricUpdate(it!!) })
        loginSecondStepViewModel.fingerprintShowDialogAsyncState.observe(this, Observer { handleFingerprintDialogVisibility(it!!) })

        loginSecondStepViewModel.loadPasscodeChallenge()

        loginSecondStepViewModel.resetToFirstStepLogin.observe(this, Observer {
            // finishAffinity closes this activity and the ones beneath it in the task before the
            // first step is started from the application context.
            finishAffinity()
            LoginFirstStepActivity.start(applicationContext, true)
        })
    }

    /**
     * Returns false when the extra is absent, for example when the activity is launched without
     * start.
     */
    private fun isLockScreen() = intent.getBooleanExtra(EXTRA_IS_LOCK_SCREEN, false)

    companion object {
        // When context is null, the intent is built but nothing is started.
        fun start(context: Context?, isLockScreen: Boolean = false) {
            val intent = Intent(context, LoginSecondStepActivity::class.java)
            intent.putExtra(EXTRA_IS_LOCK_SCREEN, isLockScreen)
            context?.startActivity(intent)
        }
    }

    /**
     * Hides the splash cover that onPause shows. On API 23 and above, the view model decides
     * whether the fingerprint dialog should appear, and its answer arrives through
     * handleFingerprintDialogVisibility. Below that, the keyboard is simply shown.
     */
    override fun onResume() {
        val splashLayout = findViewById<FrameLayout>(R.id.activity_login_second_step_splash)
        splashLayout.visibility = View.GONE
        if (Build.VERSION.SDK_INT >= 23) {
            loginSecondStepViewModel.checkIfFingerprintDialogShouldBeShown()
            // Registered only here, and unregistered under the same API check in onPause, so
            // registration spans exactly the resumed period.
            lockoutReceiverIntent = registerReceiver(mLockoutReceiver,IntentFilter(ACTION_LOCKOUT_RESET))
        } else {
            showKeyboard()
        }

        super.onResume()
    }

    /**
     * Stops fingerprint work and hides the keyboard, then shows the splash layout so the passcode
     * screen is covered while the activity is not in the foreground.
     */
    override fun onPause() {
        resetFingerprintAuthentication()
        closeKeyboard()
        val splashLayout = findViewById<FrameLayout>(R.id.activity_login_second_step_splash)
        splashLayout.visibility = View.VISIBLE
        // The receiver is only registered on API 23+ in onResume
        if (Build.VERSION.SDK_INT >= 23) {
            unregisterReceiver(mLockoutReceiver)
        }
        super.onPause()
    }

    override fun onBackPressed() {
        // In lock-screen mode, Back opens the home screen instead of finishing, so the activity
        // beneath is not revealed.
        if(isLockScreen()) { goToDeviceHomeScreen() } else { super.onBackPressed() }
    }

    private fun goToDeviceHomeScreen() {
        val home = Intent(Intent.ACTION_MAIN)
        home.addCategory(Intent.CATEGORY_HOME)
        startActivity(home)
    }

    /**
     * Skipped once the passcode login has succeeded, so a pause caused by navigating away leaves
     * fingerprint state untouched.
     */
    private fun resetFingerprintAuthentication() {
        if (loginSecondStepViewModel.loginOperationAsyncState.value != SuccessAsyncOperationUiState) {
            fingerprintDialogFragment?.dismiss()
            stopFingerprintAuthentication()
        }
    }

    private fun stopFingerprintAuthentication() {
        if(Build.VERSION.SDK_INT >= 23) {
            // Requires fingerprintShowDialogAsyncState to hold a value, because !! throws on null.
            // Authentication is stopped in the view model only when the dialog was requested.
            if(loginSecondStepViewModel.fingerprintShowDialogAsyncState.value!!.showDialog) {
                loginSecondStepViewModel.stopFingerprintAuthentication()
            }
        }
    }

    /**
     * Shows the loading dialog, then pairs each field with its required index. For example,
     * indexes [2, 4, 5] and fields holding "7", "1", "9" become ("2","7"), ("4","1"), ("5","9").
     */
    private fun sendPasscode() {
        closeKeyboard()
        val message = getString(R.string.passcodeLoading)
        loadingDialogFragment = LoadingDialogFragment.newInstance(message)
        loadingDialogFragment?.show(supportFragmentManager)
        val passcodeDigits = ArrayList<PasscodeDigit>()
        for (i in activeDigitEntryFields.indices) {
            val index = requiredPasscodeIndexes[i].toString()
            val value = activeDigitEntryFields[i].text.toString()
            passcodeDigits.add(PasscodeDigit(index, value))
        }
        loginSecondStepViewModel.sendPasscodeChallenge(passcodeDigits)
    }

    /**
     * Rebuilds the entry UI for a new challenge. The required indexes are 1-based positions, so
     * [1, 3, 6] activates the first, third and sixth fields, and the first of those takes focus.
     */
    private fun handleGetPasscodeUpdate(passcodeChallenge: PasscodeChallenge) {
        if(passcodeChallenge.passcodeMetaInfo.length == PASSCODE_LENGTH_SHORT) {
            val txtSixthPasscode = findViewById<AppCompatEditText>(R.id.txtSixthPasscode)
            // Hidden only for five-digit challenges; nothing in this file makes the sixth field
            // visible again.
            txtSixthPasscode.visibility = View.GONE
        }

        // Clears and locks positions 1 to length before the required ones are reactivated, so only
        // the challenged positions accept input; a length above 6 throws in getDigitEntryField.
        resetPasscodeFields(passcodeChallenge.passcodeMetaInfo.length)
        requiredPasscodeIndexes = passcodeChallenge.passcodeMaskChallenge.requiredPasscodeIndexes
        activeDigitEntryFields = requiredPasscodeIndexes.map { setUpDigitEntryField(getDigitEntryField(it)) }
        activateDigitEntryField(activeDigitEntryFields.first())
        val fingerprintDialogState = loginSecondStepViewModel.fingerprintShowDialogAsyncState.value
        // The keyboard is held back while the fingerprint dialog is requested, so it does not open
        // underneath that dialog.
        if (fingerprintDialogState == null || !fingerprintDialogState.showDialog) {
            showKeyboard()
        }
    }

    private fun resetPasscodeFields(passcodeLength: Int) {
        for (digit in 1..passcodeLength) {
            clearDigitEntryField(getDigitEntryField(digit))
            deactivateDigitEntryField(getDigitEntryField(digit))
        }
    }

    /**
     * Dismisses the loading dialog on any state other than loading. Success then finishes the
     * activity in lock-screen mode or opens the dashboard otherwise, and an error goes to
     * handleLoginError.
     */
    private fun handleSendPasscodeUpdate(asyncOperationUiState: AsyncOperationUiState) {
        if (asyncOperationUiState != LoadingAsyncOperationUiState && loadingDialogFragment != null) {
            loadingDialogFragment?.dismiss()
        }

        when(asyncOperationUiState) {
            is SuccessAsyncOperationUiState -> {
                if(isLockScreen()) {
                    loginSecondStepNavigator.finishActivity()
                } else {
                    loginSecondStepNavigator.navigateToDashboardActivity()
                }
            }
            is ErrorAsyncOperationUiState -> {
                handleLoginError(asyncOperationUiState)
            }
            else -> Unit
        }
    }

    /**
     * SUCCESS clears the lock and shows the success view, and ERROR shows the fail view. LOCKOUT
     * sets fingerprintLocked until a success or the reset broadcast, and closes the dialog after
     * 2000 ms.
     */
    private fun handleFingerprintAuthentication(fingerprintResult: FingerprintResult) {
        when(fingerprintResult) {
            FingerprintResult.SUCCESS -> {
                fingerprintLocked = false
                fingerprintDialogFragment?.showSuccessView()
            }
            FingerprintResult.ERROR -> {
                fingerprintDialogFragment?.showFailView()
            }
            FingerprintResult.LOCKOUT -> {
                fingerprintDialogFragment?.showLockedViewRetryInThirtySeconds()
                fingerprintLocked = true
                val h = Handler()
                h.postDelayed({
                    fingerprintDialogFragment?.dismiss()
                },2000)
            }
        }
    }

    /**
     * Only success acts; every other biometric login state is ignored here.
     */
    private fun handleLoginWithBiometricUpdate(asyncOperationUiState: AsyncOperationUiState) {
        if(asyncOperationUiState == SuccessAsyncOperationUiState) {
            fingerprintDialogFragment?.dismiss()
            loginSecondStepNavigator.navigateToDashboardActivity()
        }
    }

    /**
     * Closes any fingerprint dialog, shows the error with this activity as its listener, and
     * empties the fields so the user starts again at the first active one.
     */
    private fun handleLoginError(asyncOperationUiState: ErrorAsyncOperationUiState) {
        fingerprintDialogFragment?.dismiss()
        showError(asyncOperationUiState, supportFragmentManager, this)
        clearAllPasscodeFields()
    }

    /**
     * Does nothing before the first challenge, when the list is still empty. Each cleared field
     * fires the watcher, but no send happens because the fields are now empty.
     */
    private fun clearAllPasscodeFields() {
        if(!activeDigitEntryFields.isEmpty()) {
            for(field in activeDigitEntryFields) { clearDigitEntryField(field) }
            activateDigitEntryField(activeDigitEntryFields[0])
        }
    }

    /**
     * Maps positions 1 to 6 onto the six layout fields; any other value throws
     * InvalidParameterException.
     */
    private fun getDigitEntryField(position: Int) = when (position) {
        1 -> findViewById<AppCompatEditText>(R.id.txtFirstPasscode)
        2 -> findViewById<AppCompatEditText>(R.id.txtSecondPasscode)
        3 -> findViewById<AppCompatEditText>(R.id.txtThirdPasscode)
        4 -> findViewById<AppCompatEditText>(R.id.txtFourthPasscode)
        5 -> findViewById<AppCompatEditText>(R.id.txtFifthPasscode)
        6 -> findViewById<AppCompatEditText>(R.id.txtSixthPasscode)
        else -> throw InvalidParameterException()
    }

    /**
     * Focusability is what stops the user from tapping into a position the challenge did not ask
     * for, so only activated fields can take input.
     */
    private fun activateDigitEntryField(editText: EditText) {
        with(editText) {
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    private fun deactivateDigitEntryField(editText: EditText) {
        with(editText) {
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
            clearFocus()
        }
    }

    /**
     * Returns the same field so it can be used inside map. Removing the watcher before adding it
     * means repeated challenges never attach it twice to one field.
     */
    private fun setUpDigitEntryField(editText: EditText): EditText {
        with(editText) {
            hint = getHintText(editText)
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
            setBackspaceButtonListener(this)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            accessibilityDelegate = getTextAccessibilityDelegate(getHintText(editText))
        }
        return editText
    }

    /**
     * Makes screen readers announce "Passcode <hint> digit ,edit required" and blanks the class
     * name and, on API 26 and above, the hint, so only that text is read.
     */
    private fun getTextAccessibilityDelegate(position: String) = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = "Passcode $position digit ,edit required"
            info.className = ""
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                info.hintText = ""
            }
        }
    }

    /**
     * Setting empty text fires the shared watcher's afterTextChanged.
     */
    private fun clearDigitEntryField(editText: EditText) = editText.setText("")

    /**
     * Matches by comparing the given view with each looked-up field. Any view that is not one of
     * the six throws.
     */
    private fun getHintText(editText: EditText) = when (editText) {
        findViewById<AppCompatEditText>(R.id.txtFirstPasscode) -> resources.getString(R.string.passcodeFirstCharacter)
        findViewById<AppCompatEditText>(R.id.txtSecondPasscode) -> resources.getString(R.string.passcodeSecondCharacter)
        findViewById<AppCompatEditText>(R.id.txtThirdPasscode) -> resources.getString(R.string.passcodeThirdCharacter)
        findViewById<AppCompatEditText>(R.id.txtFourthPasscode) -> resources.getString(R.string.passcodeFourthCharacter)
        findViewById<AppCompatEditText>(R.id.txtFifthPasscode) -> resources.getString(R.string.passcodeFifthCharacter)
        findViewById<AppCompatEditText>(R.id.txtSixthPasscode) -> resources.getString(R.string.passcodeSixthCharacter)
        else -> throw InvalidParameterException()
    }

    private fun createTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        // The editable is ignored. Any focused, non-empty active field passes focus to the next
        // active field, and the last one keeps focus. Once every active field holds text, the
        // passcode is sent, so typing the third of three digits submits.
        override fun afterTextChanged(editable: Editable?) {
            activeDigitEntryFields
                    .filter { it.isFocused && it.text.toString().isNotEmpty() }
                    .forEach {
                        if (activeDigitEntryFields.indexOf(it) + 1 < activeDigitEntryFields.size) {
                            activateDigitEntryField(activeDigitEntryFields[activeDigitEntryFields.indexOf(it) + 1])
                        }
                    }

            if (activeDigitEntryFields.all { it.text.toString().isNotEmpty() }) {
                closeKeyboard()
                sendPasscode()
            }
        }
    }

    /**
     * Below API 23, an InputFilter treats an empty replacement (end == 0) or a replaced range
     * (dstart < dend) as a delete and returns source, so the edit still applies. From API 23, a
     * key listener handles KEYCODE_DEL, and returning false lets the field perform its own
     * deletion too.
     */
    private fun setBackspaceButtonListener(editText: EditText) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                if (editText.isFocused && (end == 0 || dstart < dend)) { lollipopClearPasscodeDigit(editText) }
                source
            })
        } else {
            editText.setOnKeyListener(View.OnKeyListener { _, i, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL && editText.isFocused) {
                    clearPasscodeDigit(editText)
                }
                return@OnKeyListener false
            })
        }
    }

    /**
     * Moves focus back one active field without clearing it; on the first field it does nothing.
     */
    private fun lollipopClearPasscodeDigit(editText: EditText) {
        val index = activeDigitEntryFields.indexOf(editText) - 1
        if (index >= 0) { activateDigitEntryField(activeDigitEntryFields[index]) }
    }

    /**
     * When the focused field is already empty, it is locked and the previous field is cleared and
     * focused. For fields [A, B, C] with C empty, a delete locks C and clears and focuses B. When
     * the field holds a digit, only that digit is cleared.
     */
    private fun clearPasscodeDigit(editText: EditText) {
        val currentIndex = activeDigitEntryFields.indexOf(editText)
        val previousIndex = currentIndex - 1

        if (editText.text.isEmpty()) {
            deactivateDigitEntryField(editText)
            if (previousIndex >= 0) {
                activeDigitEntryFields[previousIndex].text.clear()
                activateDigitEntryField(activeDigitEntryFields[previousIndex])
            } else {
                // The first field is locked by the line above, so it is reactivated here to keep
                // focus on it.
                activateDigitEntryField(activeDigitEntryFields[currentIndex])
            }
        } else {
            activeDigitEntryFields[currentIndex].text.clear()
        }
    }

    /**
     * Does nothing until a challenge has loaded. It clears focus, then after 100 ms focuses the
     * first active field and forces the soft keyboard, targeting the field that was focused
     * before.
     */
    private fun showKeyboard() {
        if(loginSecondStepViewModel.passcodeChallenge.value != null && !activeDigitEntryFields.isEmpty()) {
            val editText = currentFocus as? EditText ?: activeDigitEntryFields.first()
            editText.clearFocus()
            editText.postDelayed({
                activeDigitEntryFields.first().requestFocus()
                val inputMethodManager = this@LoginSecondStepActivity.
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }, 100)
        }

    }

    /**
     * Every field shares the window, so the first field's token is enough to hide the keyboard.
     */
    private fun closeKeyboard() {
        if(loginSecondStepViewModel.passcodeChallenge.value != null && !activeDigitEntryFields.isEmpty()) {
            val inputMethodManager = this@LoginSecondStepActivity.
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activeDigitEntryFields.first().windowToken, 0)
        }
    }

    /**
     * After a successful fingerprint, the keyboard is not reopened, because navigation follows
     * from handleLoginWithBiometricUpdate.
     */
    override fun onDialogDismissed() {
        if (loginSecondStepViewModel.fingerprintAuthenticationAsyncState.value != FingerprintResult.SUCCESS) {
            showKeyboard()
            stopFingerprintAuthentication()
        }
    }

    /**
     * Requests a new challenge, and its observer rebuilds the fields.
     */
    override fun onRetryAgainClicked() {
        loginSecondStepViewModel.loadPasscodeChallenge()
    }

    /**
     * The view model then emits on resetToFirstStepLogin, whose observer closes this task and
     * opens the first step.
     */
    override fun onContinueClick() {
        loginSecondStepViewModel.resetToFirstStepLogin()
    }

    /**
     * Recorded in the view model and kept across recreation through onSaveInstanceState.
     */
    override fun onCancelClicked() {
        loginSecondStepViewModel.isFingerprintCanceled = true
    }

    /**
     * The getter builds a new delegate on every access.
     */
    private val accessibilityDelegateNoClass : View.AccessibilityDelegate
        get() = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = ""
            }
        }

    /**
     * Runs before onResume, so digits typed before the app left the foreground are cleared and
     * focus returns to the first active field.
     */
    override fun onStart() {
        super.onStart()
        val splashLayout = findViewById<FrameLayout>(R.id.activity_login_second_step_splash)
        splashLayout.visibility = View.GONE
        clearAllPasscodeFields()
    }

    /***
     * Fingerprint Lockout Reset Broadcast Receiver
     */
    val ACTION_LOCKOUT_RESET = "com.android.server.fingerprint.ACTION_LOCKOUT_RESET"
    /**
     * Receives broadcasts only between onResume and onPause on API 23 and above, and it reacts
     * only to the lockout-reset action.
     */
    val mLockoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == ACTION_LOCKOUT_RESET) {
                Timber.i("Fingerprint lockout was reset")
                fingerprintLocked = false
            }
        }
    }
}

/*
 * Collects a UK bank account number and sort code for a penny-drop identity check, then hands them
 * to a shared AMLPennyDropViewModel and reacts to what it reports. Text watchers filter and format
 * each field, keep the last accepted value in a field of the fragment, and validate it. The send
 * button is enabled only when both fields are complete and free of errors. The view model's
 * LiveData streams drive the loading spinner, prefilled details, navigation to code entry and
 * error dialogs. Error and help dialogs report back through onActivityResult, keyed by the request
 * codes in the companion object, to reset the form, exit to the welcome state or open the FAQs.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop

import com.fd.accessplusecs.aqua.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.error.ErrorDialogFragment
import binding.TwoSectionBinding
import com.google.android.material.textfield.TextInputEditText
import uk.co.alviro.creditcard.core.model.data.PennyDropAccount
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment
import uk.co.alviro.creditcard.core.utils.buttonClickedKey
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.isViewAlive
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.CustomErrorDialog
import uk.co.alviro.creditcard.feature_acquisition.utils.TextChangeWatcher

class AMLGetPennyDropAccountFragment : BaseOnboardingFragment() {

    companion object {

        /**
         * Each code is distinct, so onActivityResult can tell which dialog returned; every code
         * given to a dialog here has a matching branch there.
         */
        private const val accountDetailsMismatchRequestCode = 20191110
        private const val tooManyPenniesRequestCode = 20191111
        private const val tooManyAccountsRequestCode = 20191112
        private const val noMoreRequestsAllowedRequestCode = 20191113
        private const val failedToCompleteRequestCode = 20191114
        private const val codeStillActiveRequestCode = 20191115
        private const val learnMoreRequestCode = 20191116
        private const val HELP_DIALOG_TAG = "AMLGetPennyDropAccountHelpDialog"
    }

    override val orionState: OrionState = OrionState.AML_GET_ACCOUNT_DETAILS
    override val trackingSource = "AMLApplicationPennyDrop"
    override val trackingId = "AML_IDCheck1"

    private var viewBinding: TwoSectionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because viewBinding is null
     * outside that window.
     */
    private val binding get() = viewBinding!!

    private lateinit var viewModel: AMLPennyDropViewModel

    /**
     * Last accepted account number; the watcher compares against it to drop repeat events and to
     * restore it after rejected input.
     */
    private var accountNumber: String = ""
    /**
     * Name of the last field reported by trackField, so consecutive edits to one field are logged
     * once.
     */
    private var lastTrackedValue: String? = null
    /**
     * Last accepted sort code, stored in its dashed display form, for example "12-34-56".
     */
    private var sortCode: String = ""
    private var helpFragment: WebDialogFragment? = null

    /**
     * Target for accessibility focus when the view is created and when the account form is shown.
     */
    override val contentView: TextView
        get() = binding.topSection.messageText

    /**
     * Account number lives in firstNameInput; its error is shown on emailLayout.
     */
    private val accountNumberWatcher: TextChangeWatcher = TextChangeWatcher { text ->
        val newValue = text.toString()

        // Writing the restored value back into the field fires this watcher again, and this check
        // stops that second pass.
        if (newValue == accountNumber) {
            return@TextChangeWatcher
        }
        // Accepts up to 8 digits: "1234567" is stored and flagged as too short, while "123456789"
        // or "12a" is rejected and the previous value is put back.
        if (TextUtils.isDigitsOnly(newValue) && newValue.length <= 8) {
            accountNumber = newValue
            trackField("AMLAccountNumber")
            validateAccountNumber(newValue)
        } else {
            binding.bodySection.firstNameInput.setText(accountNumber)
        }
    }

    // Inserts a dash after each pair of digits, e.g. "123456" -> "12-34-56"
    private fun formatSortCode(str: String): String {
        // Dashes depend on length: "123" stays as is, "1234" becomes "12-34", and "12345" becomes
        // "12-34-5", since the chunk list ["12","34","5"] gets dashes at indexes 1 and 3.
        val formattedString: String
        when {
            str.length < 3 -> formattedString = str
            str.length < 5 -> {
                val array = str.chunked(2).toMutableList().also { it.add(1, "-") }
                formattedString = array.joinToString("")
            }
            else -> {
                val array =
                    str.chunked(2).toMutableList()
                        .also { it.add(1, "-"); it.add(3, "-") }
                formattedString = array.joinToString("")
            }
        }
        return formattedString
    }

    /**
     * Sort code lives in lastNameInput; its error is shown on passwordLayout.
     */
    private val sortCodeWatcher: TextChangeWatcher = TextChangeWatcher { text ->
        val timedValue = text.toString()
        // After this watcher writes the formatted text back, the field equals sortCode and the
        // re-entrant call stops here.
        if (timedValue == sortCode) {
            return@TextChangeWatcher
        }
        trackField("AMLSortCode")

        // A cleared field is stored as is and validated as empty, which shows the sort code error
        // because its length 0 is under 6.
        if (timedValue.isBlank()) {
            sortCode = timedValue
            validateSortCode("")
        } else {
            // Dashes are stripped before checking, so "12-34-5" is read as "12345", five digits,
            // and is accepted but flagged incomplete.
            val newValue = timedValue.replace("-", "")
            if (TextUtils.isDigitsOnly(newValue) && newValue.length <= 6) {
                sortCode = formatSortCode(newValue)
                validateSortCode(newValue)
                binding.bodySection.lastNameInput.setText(sortCode)
                // Puts the cursor after the inserted dashes so typing continues at the end.
                binding.bodySection.lastNameInput.setSelection(sortCode.length)
            } else {
                binding.bodySection.lastNameInput.setText(sortCode)
                binding.bodySection.lastNameInput.setSelection(sortCode.length)
            }
        }
    }

    /**
     * Tells the view model to close the application before moving to the welcome state.
     */
    private fun exitToWelcome() {
        viewModel.closeApplication()
        onboardingView?.switchToOnboardingState(OrionState.WELCOME)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so any other fragment that asks the same activity for
        // AMLPennyDropViewModel gets this instance and its state.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(AMLPennyDropViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = TwoSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The help dialog is dismissed while the fragment still has its manager; the binding is
        // released afterwards.
        helpFragment?.let { dismissDialog(it) }
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bodySection.titleText.apply {
            text = getString(R.string.enterUkBankExceptions).toSpanned()
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Observers need viewLifecycleOwner, which exists only once the view has been created.
        observeViewModel()
        contentView.requestAccessibilityFocus()
    }

    override fun onContentReady() {
        // Listeners and watchers are wired only when the base class reports content ready.
        binding.topSection.actionButton.setOnClickListener { onContinueClick(it) }
        binding.bodySection.continueButton.setOnClickListener { onSendPennyClick(it) }
        attachWatcher(binding.bodySection.firstNameInput, accountNumberWatcher)
        attachWatcher(binding.bodySection.lastNameInput, sortCodeWatcher)
        binding.bodySection.titleText.setOnClickListener { onLearnMoreClick(it) }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a dialog cancelled with back, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                accountDetailsMismatchRequestCode -> {
                    analytics.trackEvent("AMLPennyDropAccountDetailsMismatch", "TryAnotherBankAccount")
                    resetForm()
                }
                tooManyPenniesRequestCode -> {
                    analytics.trackEvent("AMLPennyDropTooManyPenniesSent", "TryAnotherBankAccount")
                    resetForm()
                }
                tooManyAccountsRequestCode -> {
                    analytics.trackEvent("AMLPennyDropTooManyAccountsUsed", "Close")
                    exitToWelcome()
                }
                noMoreRequestsAllowedRequestCode -> {
                    analytics.trackEvent("AMLPennyDropNoMoreAttemptsAllowed", "Close")
                    exitToWelcome()
                }
                failedToCompleteRequestCode -> {
                    analytics.trackEvent("AMLPennyDropFailedToComplete", "TryAnotherBankAccount")
                    resetForm()
                }
                codeStillActiveRequestCode -> {
                    analytics.trackEvent("AMLPennyDropCodeStillActive", "Close")
                    // Entering the code opens only when the dialog reports the enter-code button;
                    // any other button just closes it.
                    if (data?.getIntExtra(buttonClickedKey, -1) == R.string.enterCodeButtonId) {
                        openTransactionCodeEntry()
                    }
                }
                learnMoreRequestCode -> showFaqs()
            }
        }
    }

    /**
     * Under 8 digits shows the error; exactly 8 clears it and may enable sending.
     */
    private fun validateAccountNumber(value: String) {
        if (value.length < 8) {
            showAccountNumberError()
        } else {
            checkAccountNumberComplete()
        }
    }

    private fun validateSortCode(value: String) {
        if (value.length < 6) {
            showSortCodeError()
        } else {
            checkSortCodeComplete()
        }
    }

    /**
     * Skipped once the view is gone, because every step touches the binding.
     */
    private fun resetForm() {
        if (!isViewAlive()) {
            return
        }
        // Watchers are detached first so clearing the text does not run tracking or validation and
        // show errors on the empty fields.
        binding.bodySection.firstNameInput.removeTextChangedListener(accountNumberWatcher)
        binding.bodySection.lastNameInput.removeTextChangedListener(sortCodeWatcher)
        binding.bodySection.firstNameInput.setText(null)
        binding.bodySection.lastNameInput.setText(null)
        // Stored values are reset while the watchers are off, so the next keystroke is compared
        // against empty strings.
        accountNumber = ""
        sortCode = ""
        attachWatcher(binding.bodySection.firstNameInput, accountNumberWatcher)
        attachWatcher(binding.bodySection.lastNameInput, sortCodeWatcher)
        binding.bodySection.emailLayout.error = null
        binding.bodySection.passwordLayout.error = null
        setSendPennyEnabled(false)
        binding.bodySection.firstNameInput.requestFocus()
    }

    /**
     * Looks the dialog up by tag in the parent fragment manager and dismisses it only if it is
     * still added.
     */
    private fun dismissDialog(dialogFragment: DialogFragment) {
        (parentFragmentManager.findFragmentByTag(dialogFragment.tag) as? DialogFragment)?.let {
            if (it.isAdded) {
                it.dismiss()
            }
        }
    }

    private fun setFormEnabled(enabled: Boolean) {
        if (!isViewAlive()) {
            return
        }
        binding.bodySection.firstNameInput.isEnabled = enabled
        binding.bodySection.lastNameInput.isEnabled = enabled
    }

    /**
     * Used by the view model observer; unlike setSendPennyButtonState it leaves isClickable
     * untouched.
     */
    private fun setSendPennyEnabled(enabled: Boolean) {
        binding.bodySection.continueButton.isEnabled = enabled
        val opacity = if (enabled) 1f else 0.5f
        binding.bodySection.continueButton.alpha = opacity
    }

    /**
     * Clears the account number error, then enables sending only if the sort code has no error and
     * is not blank.
     */
    private fun checkAccountNumberComplete() {
        binding.bodySection.emailLayout.error = null
        if (binding.bodySection.passwordLayout.error != null) {
            return
        }
        if (binding.bodySection.lastNameInput.text.isNullOrBlank()) {
            return
        }
        setSendPennyButtonState(true)
    }

    /**
     * Clears the sort code error, then enables sending only if the account number has no error and
     * is not blank.
     */
    private fun checkSortCodeComplete() {
        binding.bodySection.passwordLayout.error = null
        if (binding.bodySection.emailLayout.error != null) {
            return
        }
        if (binding.bodySection.firstNameInput.text.isNullOrBlank()) {
            return
        }
        setSendPennyButtonState(true)
    }

    private fun showBankAccountDetails() {
        // Hides the intro section and shows the account entry form in its place.
        binding.topSection.root.visibility = View.GONE
        binding.bodySection.root.visibility = View.VISIBLE
        analytics.trackScreen("AML_BankAccountDetails", trackingSource)
        contentView.requestAccessibilityFocus()
    }

    private fun openTransactionCodeEntry() {
        // Errors are cleared before leaving so they are not shown again when this screen is
        // returned to.
        viewModel.clearErrors()
        onboardingView?.switchToOnboardingState(OrionState.AML_ENTER_TRANSACTION_CODE)
    }

    private fun attachWatcher(
        editText: TextInputEditText,
        watcher: TextWatcher?
    ) {
        if (watcher != null) {
            editText.apply {
                // Removing first keeps the watcher from being registered twice when onContentReady
                // or resetForm runs again.
                removeTextChangedListener(watcher)
                addTextChangedListener(watcher)
            }
        }
    }

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        analytics.trackClick("IDChecks", "Continue")
        analytics.trackEvent("IDChecks", "Continue")
        showBankAccountDetails()
    }

    private fun onSendPennyClick(view: View) {
        view.hideKeyboard()
        analytics.trackEvent("IDChecks", "SendMeAPenny")
        // Sends the raw field text; the sort code still contains its dashes at this point.
        viewModel.submitAccountDetails(
            binding.bodySection.firstNameInput.text.toString(),
            binding.bodySection.lastNameInput.text.toString()
        )
    }

    private fun onLearnMoreClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showLearnMoreDialog()
    }

    private fun observeViewModel() {
        // Spinner shows while the view model reports a penny being sent and hides otherwise.
        viewModel.sendingPenny.observe(viewLifecycleOwner, { showLoading ->
            if (showLoading) {
                binding.spinner.showLoading(R.string.loadingMessage)
                return@observe
            }
            binding.spinner.hideSpinner()
        })

        viewModel.codeInputVisible.observe(viewLifecycleOwner, { canContinue ->
            setSendPennyEnabled(canContinue)
        })

        // When the view model reports true, the account form is shown, just as a Continue tap
        // would show it.
        viewModel.accountSelectionEnabled.observe(viewLifecycleOwner, { wasPennyDropped ->
            if (wasPennyDropped) {
                analytics.trackClick("IDChecks", "Continue")
                showBankAccountDetails()
            }
        })

        // A prefilled account locks both fields; null clears them and leaves them editable.
        viewModel.pennyDropAccount.observe(viewLifecycleOwner, { account ->
            showAccountDetails(account)
        })

        viewModel.codeLimitReached.observe(viewLifecycleOwner, { enabled ->
            setFormEnabled(enabled)
        })

        viewModel.verifying.observe(viewLifecycleOwner, { pennySent ->
            if (pennySent) {
                openTransactionCodeEntry()
            }
        })

        viewModel.errors.observe(viewLifecycleOwner, { error ->
            showErrorForType(error)
        })

        // Called after every observer is registered, so the results it produces reach them.
        viewModel.loadAccountDetails()
    }

    private fun showAccountNumberError() {
        binding.bodySection.emailLayout.error = getString(R.string.accountNumberError)
        setSendPennyButtonState(false)
    }

    private fun showAccountDetails(account: PennyDropAccount?) {
        binding.bodySection.firstNameInput.setText(account?.accountNumber)
        binding.bodySection.lastNameInput.setText(account?.sortCode)
        // Editable only when no account is supplied.
        binding.bodySection.firstNameInput.isEnabled = account == null
        binding.bodySection.lastNameInput.isEnabled = account == null
    }

    @Suppress("DEPRECATION")
    private fun showErrorDialog(dialogFragment: DialogFragment) {
        // Without a tag, one is built from the class name and request code, such as
        // "ClassName:20191110", so repeats of one dialog share a tag.
        val tag = dialogFragment.tag
            ?: "${dialogFragment.javaClass.name}:${dialogFragment.targetRequestCode}"
        (parentFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.let {
            // An existing dialog with the same tag is dismissed first, so only one copy is shown
            // at a time.
            if (it.isAdded) {
                it.dismiss()
            }
        }
        dialogFragment.show(parentFragmentManager, tag)
    }

    private fun showErrorForType(errorType: ErrorType?) {
        // Null errors are ignored, which covers the view model clearing its error state.
        if (errorType == null) {
            return
        }
        // Each known type gets a dialog with its own request code, and onActivityResult uses that
        // code to decide what happens next.
        when (errorType) {
            ErrorType.VERIFICATION_ACCOUNT_DETAILS_MISMATCH -> {
                analytics.trackErrorEvent("AMLPennyDropAccountDetailsMismatch")
                showErrorDialog(ErrorDialogFragment.FACTORY.accountDetailsMismatch(this, accountDetailsMismatchRequestCode))
            }
            ErrorType.VERIFICATION_CODE_STILL_ACTIVE -> {
                analytics.trackErrorEvent("AMLPennyDropTooManyAccountsUsed")
                showErrorDialog(ErrorDialogFragment.FACTORY.codeStillActive(this, codeStillActiveRequestCode))
            }
            ErrorType.VERIFICATION_PENNY_SENT_BUT_FAILURE -> {
                analytics.trackErrorEvent("AMLPennyDropTooManyAccountsUsed")
                showErrorDialog(ErrorDialogFragment.FACTORY.pennySentButFailure(this, failedToCompleteRequestCode))
            }
            ErrorType.VERIFICATION_NO_MORE_REQUESTS_ALLOWED -> {
                analytics.trackErrorEvent("AMLPennyDropTooManyAccountsUsed")
                showErrorDialog(ErrorDialogFragment.FACTORY.tooManyAccounts(this, noMoreRequestsAllowedRequestCode))
            }
            ErrorType.VERIFICATION_TOO_MANY_ACCOUNTS -> {
                analytics.trackErrorEvent("AMLPennyDropTooManyAccountsUsed")
                showErrorDialog(ErrorDialogFragment.FACTORY.tooManyAccounts(this, tooManyAccountsRequestCode))
            }
            ErrorType.VERIFICATION_TOO_MANY_PENNIES -> {
                analytics.trackErrorEvent("AMLPennyDropTooManyPenniesSent")
                showErrorDialog(ErrorDialogFragment.FACTORY.tooManyPennies(this, tooManyPenniesRequestCode))
            }
            else -> {
                // Unlisted types get a generic dialog with no request code, so nothing is handled
                // on its return.
                showErrorDialog(CustomErrorDialog())
            }
        }
    }

    private fun showLearnMoreDialog() {
        showErrorDialog(LearnMoreDialogFragment.newInstance(this, learnMoreRequestCode))
    }

    private fun showFaqs() {
        // Waits until the fragment is resumed, because showFaqs runs from onActivityResult, which
        // can be called before the fragment resumes.
        lifecycle.coroutineScope.launchWhenResumed {
            // Any earlier help dialog is dismissed before the new one replaces it in helpFragment.
            helpFragment?.let { dismissDialog(it) }
            helpFragment = WebDialogFragment.newInstance(
                "https://www.card-provider.example/help/getting-started/#faqs",
                true, getString(R.string.faqsTitle), false, false
            ).also { dialog ->
                dialog.setListener(this@AMLGetPennyDropAccountFragment)
                parentFragmentManager.beginTransaction().let {
                    // Added to the back stack under HELP_DIALOG_TAG, so back can pop the help
                    // dialog.
                    it.addToBackStack(HELP_DIALOG_TAG)
                    dialog.show(it, HELP_DIALOG_TAG)
                }
            }
        }
    }

    private fun showSortCodeError() {
        binding.bodySection.passwordLayout.error = getString(R.string.sortCodeError)
        setSendPennyButtonState(false)
    }

    /**
     * Sets alpha, clickability and enabled state together; the faded value 0.5 marks the button as
     * disabled.
     */
    private fun setSendPennyButtonState(enabled: Boolean) {
        binding.bodySection.continueButton.apply {
            alpha = if (enabled) 1f else 0.5f
            isClickable = enabled
            isEnabled = enabled
        }
    }

    private fun trackField(field: String) {
        // Case-sensitive match against the previous field; null on the first call never matches,
        // so the first edit is always logged.
        if (lastTrackedValue.equals(field, false)) {
            return
        }
        lastTrackedValue = field
        analytics.trackInput("IDChecks", field)
    }
}

/*
 * Runs the screen where the user types the transaction code sent with a small payment, linking a
 * passcode entry, three buttons and several dialogs to an activity-scoped AMLPennyDropViewModel.
 * User input goes into the view model through setPasscode, codeEntered and submitTransactionCode.
 * The fragment reacts only through LiveData observers that toggle the spinner, the buttons and the
 * error dialogs. Choices made in dialogs come back through onActivityResult with a companion
 * request code, which decides whether to clear the entry, resend, restart at account details or
 * close the application. A successful check shows a done state, and after a delay on a main-thread
 * handler the onboarding state switches to AML_REQUEST_OTP.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import binding.SpinnerSectionBinding
import com.google.android.material.textview.MaterialTextView
import app.entitlements.GardeRio
import app.error.ErrorDialogFragment
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponseSubState
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeListener
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.CustomErrorDialog

class AmlPennyDropFragment : BaseOnboardingFragment(), PasscodeListener {

    lateinit var gardeRio: GardeRio

    private lateinit var viewModel: AMLPennyDropViewModel
    private var binding: SpinnerSectionBinding? = null
    private var helpDialog: WebDialogFragment? = null
    /**
     * Makes the analytics input event fire only on the first passcode change for this fragment
     * instance; clearing or re-entering the code does not reset it.
     */
    private var hasReportedCodeEntry: Boolean = false
    /**
     * Backs orionState and is never reassigned in this class, so the reported state stays
     * AML_ENTER_TRANSACTION_CODE.
     */
    private var currentState = OrionState.AML_ENTER_TRANSACTION_CODE
    override val trackingSource: String = "AMLApplicationPennyDrop"
    override val trackingId: String = "AML_EnterTransactionCode"
    override val contentView: MaterialTextView get() = getBinding().headerSection.stepLabel
    override val orionState: OrionState get() = currentState
    /**
     * Posts the delayed success navigation; onStop removes every pending callback from it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Throws if called before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private fun getBinding(): SpinnerSectionBinding = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val owner = requireActivity()
        // Fetched from the activity's provider, so the code, account details and lastSubState
        // outlive this fragment, and any other fragment asking the same provider gets the same
        // instance.
        viewModel = ViewModelProvider(owner, viewModelFactory).get(AMLPennyDropViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SpinnerSectionBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Dismisses the help dialog before the binding is dropped, so it does not stay open over a
        // destroyed view.
        helpDialog?.let { dismissSafely(it) }
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // While paused, passcode changes no longer reach the view model; onResume attaches the
        // listener again.
        getBinding().headerSection.passcodeEntry.setListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        getBinding().headerSection.passcodeEntry.setListener(this)
    }

    override fun onStop() {
        // Cancels a pending navigateToRequestOtp, so it never runs while the fragment is stopped.
        mainHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().headerSection.helpButton.run {
            // The text becomes spanned and gets LinkMovementMethod, so links inside it respond to
            // taps.
            this.text = getString(R.string.i_can_not_find_the_code).toSpanned()
            this.movementMethod = LinkMovementMethod.getInstance()
        }
        observeViewModel()
        contentView.requestAccessibilityFocus()
    }

    override fun passcodeComplete(isComplete: Boolean, digit: Int) {
        // Only records whether the code is complete; the Continue button changes only when
        // codeEnteredState emits.
        viewModel.codeEntered = isComplete
    }

    override fun passcodeUpdatedTo(passcode: String, digit: Int) {
        viewModel.setPasscode(passcode)
        // Later calls still update the passcode above but skip the analytics event.
        if (hasReportedCodeEntry) return
        hasReportedCodeEntry = true
        analytics.trackInput("IDChecks", "PennyDropCodeField")
    }

    /**
     * The buttons have no click handlers until this callback runs.
     */
    override fun onContentReady() {
        getBinding().headerSection.primaryButton.setOnClickListener { onContinueClick(it) }
        getBinding().headerSection.secondaryButton.setOnClickListener { onResendClick(it) }
        getBinding().headerSection.helpButton.setOnClickListener { onCannotFindCodeClick(it) }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed with the view and each new
     * view registers them once.
     */
    private fun observeViewModel() {
        viewModel.submitting.observe(viewLifecycleOwner) { handleLoadingChanged(it) }
        viewModel.sendingPenny.observe(viewLifecycleOwner) { handleSendingPennyChanged(it) }
        viewModel.codeEnteredState.observe(viewLifecycleOwner) { handleCanRequestChanged(it) }
        viewModel.authenticated.observe(viewLifecycleOwner) { handleVerifiedCodeChanged(it) }
        viewModel.errors.observe(viewLifecycleOwner) { handleErrorChanged(it) }
        viewModel.canSubmitCode.observe(viewLifecycleOwner) { handleCanShowChanged(it) }
        // Makes the view model compute canSubmitCode, so the resend button visibility is set as
        // soon as the observers are attached.
        viewModel.updateCanSubmitCode()
    }

    /**
     * submitting and sendingPenny share one spinner, so a false from either hides it even while
     * the other is still true.
     */
    private fun handleLoadingChanged(submitting: Boolean) {
        if (submitting)
            getBinding().spinner.showLoading(R.string.verifying_code)
        else
            getBinding().spinner.hideSpinner()
    }

    private fun handleSendingPennyChanged(sendingPenny: Boolean) {
        if (sendingPenny)
            getBinding().spinner.showLoading(R.string.sending_penny)
        else
            getBinding().spinner.hideSpinner()
    }

    private fun handleCanRequestChanged(codeEntered: Boolean) {
        setRequestEnabled(codeEntered)
    }

    private fun handleVerifiedCodeChanged(authenticated: Boolean) {
        if (authenticated) scheduleNavigateToRequestOtp()
    }

    private fun handleErrorChanged(type: ErrorType?) {
        handleErrorType(type)
    }

    private fun handleCanShowChanged(canShow: Boolean) {
        // The secondary button is the resend action, and GONE also removes its space from the
        // layout.
        getBinding().headerSection.secondaryButton.visibility = if (canShow) View.VISIBLE else View.GONE
    }

    private fun onContinueClick(view: View) {
        view.hideKeyboard()
        analytics.trackClick("IDChecks", "Continue")
        viewModel.submitTransactionCode()
    }

    private fun onResendClick(view: View) {
        view.hideKeyboard()
        handleDidNotGetPenny()
    }

    private fun onCannotFindCodeClick(view: View) {
        view.hideKeyboard()
        analytics.trackClick("IDChecks", "ICanNotFindCode")
        analytics.trackEvent("AMLPennyDropCanNotFindCode", trackingSource)
        showHelpWebDialog()
    }

    private fun setRequestEnabled(enabled: Boolean) {
        getBinding().headerSection.primaryButton.isEnabled = enabled
        // The button is dimmed to half opacity while disabled.
        getBinding().headerSection.primaryButton.alpha = if (enabled) 1.0f else 0.5f
    }

    private fun scheduleNavigateToRequestOtp() {
        // Shows the done state now; SUCCESS_ANIMATION_DURATION (2,000 ms) later,
        // navigateToRequestOtp hides the spinner and switches state.
        getBinding().spinner.showDone(null)
        mainHandler.postDelayed({
            navigateToRequestOtp() }, SUCCESS_ANIMATION_DURATION
        )
    }

    private fun navigateToRequestOtp() {
        getBinding().spinner.hideSpinner()
        onboardingView?.switchToOnboardingState(OrionState.AML_REQUEST_OTP)
    }

    private fun handleDidNotGetPenny() {
        analytics.trackClick("IDChecks", "IDidNotGetPenny")
        analytics.trackEvent("AMLPennyDropDidNotGetPenny", trackingSource)
        // NO_MORE_CODES offers only an account change (REQUEST_CHANGE_ACCOUNT), and
        // NO_MORE_ACCOUNTS offers only a resend (REQUEST_RESEND_PENNY). Any other value, null
        // included, offers both through the did-not-get request codes, which onActivityResult
        // handles the same way as their expired-code counterparts.
        when (viewModel.lastSubState) {
            SendPennyDropCodeResponseSubState.NO_MORE_CODES -> showChangeAccountDialog()
            SendPennyDropCodeResponseSubState.NO_MORE_ACCOUNTS -> showResendPennyDialog()
            else -> showCodeDialog(REQUEST_DID_NOT_GET_RESEND, REQUEST_DID_NOT_GET_CHANGE_ACCOUNT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK does nothing; the choice is carried by requestCode alone and
        // data is never read.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_INCORRECT_CODE -> {
                analytics.trackClick("IDChecks", "TryAgain")
                clearPasscodeEntry()
            }
            REQUEST_DID_NOT_GET_RESEND -> {
                analytics.trackClick("IDChecks", "Resend")
                // A resend needs stored account details; without them the flow restarts from
                // account entry instead.
                if (viewModel.hasAccountDetails()) resendCode() else restartVerification()
            }
            REQUEST_DID_NOT_GET_CHANGE_ACCOUNT -> {
                analytics.trackClick("IDChecks", "TryAnotherBankAccount")
                restartVerification()
            }
            REQUEST_RESEND_PENNY -> {
                analytics.trackClick("IDChecks", "Resend")
                if (viewModel.hasAccountDetails()) resendCode() else restartVerification()
            }
            REQUEST_CHANGE_ACCOUNT -> {
                analytics.trackClick("IDChecks", "TryAnotherBankAccount")
                restartVerification()
            }
            REQUEST_TOO_MANY_ACCOUNTS -> {
                analytics.trackClick("IDChecks", "Close")
                // Closes the application in the view model and returns to the welcome state.
                navigateToWelcome()
            }
        }
    }

    private fun clearPasscodeEntry() {
        // isVisible is false once the view is gone, so this does not reach getBinding after
        // onDestroyView.
        if (isVisible) {
            getBinding().headerSection.passcodeEntry.clear()
            getBinding().headerSection.passcodeEntry.focusFirstEnabled()
        }
    }

    private fun handleErrorType(errorType: ErrorType?) {
        // A null error returns at once and shows nothing; types not listed fall back to a generic
        // CustomErrorDialog.
        when (errorType ?: return) {
            ErrorType.VERIFICATION_INCORRECT_CODE -> showIncorrectCodeDialog()

            ErrorType.VERIFICATION_CODE_EXPIRED_RESEND_PENNY_ONLY -> {
                analytics.trackEvent("AMLPennyDropCodeExpired", trackingSource)
                showResendPennyDialog()
            }

            ErrorType.VERIFICATION_CODE_EXPIRED_CHANGE_ACCOUNT_ONLY -> {
                analytics.trackEvent("AMLPennyDropCodeExpired", trackingSource)
                showChangeAccountDialog()
            }

            ErrorType.VERIFICATION_CODE_EXPIRED_RESEND_PENNY_OR_CHANGE_ACCOUNT -> {
                analytics.trackEvent("AMLPennyDropCodeExpired", trackingSource)
                showCodeDialog(REQUEST_RESEND_PENNY, REQUEST_CHANGE_ACCOUNT)
            }

            ErrorType.VERIFICATION_CODE_EXPIRED_CLOSE_APPLICATION -> {
                analytics.trackEvent("AMLPennyDropCodeExpired", trackingSource)
                // Only this closing case also records a screen state before the dialog.
                analytics.trackState("IDChecks", "EnterTransactionCode")
                showCloseApplicationDialog()
            }

            else -> showDialog(CustomErrorDialog())
        }
    }

    private fun showHelpWebDialog() {
        // Any earlier help dialog is dismissed first; the transaction goes on the back stack, so
        // Back removes the dialog.
        helpDialog?.let { dismissSafely(it) }
        val fragment = WebDialogFragment.newInstance(
            "https://www.lender.example/help/getting-started/#faqs",
            true,
            getString(R.string.help_title),
            openUrlsInExternalBrowser = false,
            authRequired = false
        )
        fragment.setListener(this)
        val transaction = parentFragmentManager.beginTransaction()
        transaction.addToBackStack(HELP_DIALOG_TAG)
        fragment.show(transaction, HELP_DIALOG_TAG)
        // Kept so that onDestroyView and the next call here can dismiss it.
        helpDialog = fragment
    }

    private fun showIncorrectCodeDialog() {
        analytics.trackEvent("AMLPennyDropCodeWrong", trackingSource)
        val dialog = ErrorDialogFragment.newIncorrectCodeDialog(this, REQUEST_INCORRECT_CODE)
        showDialog(dialog)
    }

    private fun showChangeAccountDialog() {
        val dialog = PennyDropActionFragment.newInstance(
            this, REQUEST_CHANGE_ACCOUNT,
            R.string.change_account_title, R.string.change_account_message
        )
        showDialog(dialog)
    }

    private fun showResendPennyDialog() {
        val dialog = PennyDropActionFragment.newInstance(
            this, REQUEST_RESEND_PENNY,
            R.string.resend_penny_title, R.string.resend_penny_message
        )
        showDialog(dialog)
    }

    private fun showCodeDialog(resendActionId: Int, changeAccountActionId: Int) {
        val dialog = PennyDropChoiceFragment.newInstance(this, resendActionId, changeAccountActionId)
        showDialog(dialog)
    }

    private fun showCloseApplicationDialog() {
        analytics.trackScreen("AMLPennyDropTooManyAccountsUsed")
        val dialog = ErrorDialogFragment.tooManyAccounts(this, REQUEST_TOO_MANY_ACCOUNTS)
        showDialog(dialog)
    }

    private fun showDialog(dialog: DialogFragment) {
        // The class name is used as the tag, so a dialog of the same class that is still added is
        // dismissed before the new one is shown.
        val tag = dialog.javaClass.name
        (parentFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.isAdded }?.dismiss()
        dialog.show(parentFragmentManager, tag)
    }

    // Dismisses a dialog already shown under the same tag, if it is still added
    private fun dismissSafely(dialog: DialogFragment) {
        val existing = parentFragmentManager.findFragmentByTag(dialog.tag) as? DialogFragment
        existing?.takeIf { it.isAdded }?.dismiss()
    }

    private fun restartVerification() {
        clearPasscodeEntry()
        // Account details and verification state are cleared before returning to
        // AML_GET_ACCOUNT_DETAILS, so the next account starts from scratch.
        viewModel.clearAccountDetails()
        viewModel.resetVerification()
        onboardingView?.switchToOnboardingState(OrionState.AML_GET_ACCOUNT_DETAILS, null, true)
    }

    private fun resendCode() {
        clearPasscodeEntry()
        viewModel.sendPenny()
    }

    private fun navigateToWelcome() {
        // Closes the application in the view model before switching the onboarding state to
        // WELCOME.
        viewModel.closeApplication()
        onboardingView?.switchToOnboardingState(OrionState.WELCOME)
    }

    companion object {
        /**
         * Delay in milliseconds between showDone and navigation, here 2 seconds.
         */
        private const val SUCCESS_ANIMATION_DURATION = 2_000L
        private const val HELP_DIALOG_TAG = "AmlPennyDropHelpDialog"
        /**
         * Request codes route dialog results in onActivityResult, and each value must be distinct
         * for its branch to be chosen.
         */
        private const val REQUEST_INCORRECT_CODE = 20190001
        private const val REQUEST_DID_NOT_GET_RESEND = 20190004
        private const val REQUEST_DID_NOT_GET_CHANGE_ACCOUNT = 20190005
        private const val REQUEST_RESEND_PENNY = 20190006
        private const val REQUEST_CHANGE_ACCOUNT = 20190007
        private const val REQUEST_TOO_MANY_ACCOUNTS = 20191112
    }
}

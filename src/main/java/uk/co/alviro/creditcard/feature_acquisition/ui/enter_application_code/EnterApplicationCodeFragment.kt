/*
 * Screen where the user enters a mobile number and a passcode to retrieve an existing application.
 * A text watcher and the passcode-listener callbacks copy the inputs into
 * EnterApplicationCodeViewModel, and the validate button starts retrieveApplication. LiveData
 * observers then drive the spinner, the submit button, navigation and error dialogs. Error dialogs
 * report back through onActivityResult, where the request code selects the follow-up. The view
 * model must exist before onViewCreated observes it, so it is created in onAttach. The binding
 * exists only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.enter_application_code

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import binding.PasscodeBinding

import app.error.ErrorDialogFragment

import com.fd.accessplusecs.aqua.R

import uk.co.alviro.creditcard.core.ApplicationDetailsIncorrect
import uk.co.alviro.creditcard.core.ApplicationExpired
import uk.co.alviro.creditcard.core.ApplicationIncorrectTooManyAttempts
import uk.co.alviro.creditcard.core.ForgottenPasscodeError
import uk.co.alviro.creditcard.core.PasscodeIncorrectFirstAttempt
import uk.co.alviro.creditcard.core.PasscodeIncorrectSecondAttempt
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.buttonClickedKey
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeListener
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler
import uk.co.alviro.creditcard.feature_acquisition.utils.normalizeMobileNumber

class EnterApplicationCodeFragment : BaseOnboardingFragment(), PasscodeListener {

  companion object {
    private const val enterPasscodeScreenName = "RetrieveApplicationEnterPasscode"
    private const val continueScreenName = "ContinueApplication"

    /**
     * These codes tell onActivityResult which dialog finished. RC_ERROR_DIALOG has no branch
     * there, so closing those dialogs leaves the user on this screen.
     */
    private const val RC_TOO_MANY_ATTEMPTS_ERROR_DIALOG = 201911221
    private const val RC_ERROR_DIALOG = 201911222
    private const val RC_FORGOTTEN_PASSCODE_ERROR_DIALOG = 201911223
  }

  /**
   * Nothing in this class reassigns this, so orionState always reports ENTER_APPLICATION_CODE.
   */
  private var currentState = OrionState.ENTER_APPLICATION_CODE

  override val orionState get() = currentState

  /**
   * Keeps the mobile-number field normalized. prefix holds the last accepted text and starts as
   * "07".
   */
  private inner class MobileNumberTextWatcher : TextWatcher {
    private var prefix = "07"
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
      val number = editable.toString()
      // Text equal to the last accepted value, such as the initial "07", is neither tracked nor
      // stored in the view model.
      if (number == prefix) {
        return
      }
      trackInputField("MobileNumber")
      binding?.let {
        val normalizedMobileNumber = number.normalizeMobileNumber()
        if (number != normalizedMobileNumber) {
          // setText re-enters afterTextChanged with the normalized text. Only that nested pass, if
          // normalizing leaves the text unchanged, stores the number in the view model.
          it.passcodeInput.setText(normalizedMobileNumber)
          // The nested pass may already have updated prefix, so the cursor follows whichever value
          // prefix holds now.
          it.passcodeInput.setSelection(prefix.length)
          prefix = normalizedMobileNumber
          return
        } else {
          prefix = number
          viewModel.mobileNumber = prefix
          it.passcodeInput.setSelection(prefix.length)
        }
      }
    }

  }

  /**
   * A single instance is kept so that onDestroyView can remove the same listener it added.
   */
  private val mobileNumberWatcher = MobileNumberTextWatcher()
  override val contentView: View? get() = binding?.errorText

  override val trackingId: String
    get() = enterPasscodeScreenName

  override val trackingSource: String
    get() = continueScreenName

  /**
   * Non-null only while the view exists. Every access uses a safe call, so late callbacks do
   * nothing.
   */
  private var binding: PasscodeBinding? = null
  /**
   * Set in onAttach. Any access before that throws UninitializedPropertyAccessException.
   */
  private lateinit var viewModel: EnterApplicationCodeViewModel

  private fun navigateToActivationChecklist() {
    onboardingView?.switchToOnboardingState(OrionState.ACTIVATION_CHECKLIST)
  }

  /**
   * Observers are bound to viewLifecycleOwner, so they are dropped with the view and registered
   * again on the next onViewCreated. The update check starts only after they are in place.
   */
  private fun observeViewModel() {
    viewModel.loading.observe(viewLifecycleOwner) {
      binding?.spinner?.let { spinner ->
        when (it) {
          true -> spinner.showLoading(R.string.progress_retrieve_application_code)
          false -> spinner.hideSpinner()
        }
      }
    }
    // The emitted value is ignored. Acceptance always leads to the activation checklist.
    viewModel.acceptedState.observe(viewLifecycleOwner) {
      analytics.trackPageEnd("RetrieveApplication")
      navigateToActivationChecklist()
    }
    viewModel.declinedState.observe(viewLifecycleOwner) {
      analytics.trackPageEnd("RetrieveApplication")
      navigateTo(it)
    }
    viewModel.error.observe(viewLifecycleOwner, ::showError)
    viewModel.submitEnabled.observe(viewLifecycleOwner) {
      binding?.validateButton?.isEnabled = it
    }
    viewModel.checkForAppUpdate()
  }

  /**
   * Deduplicates input tracking by field name. Typing three passcode digits logs "Passcode" once.
   * Editing the number then logs "MobileNumber", and returning to the passcode logs "Passcode"
   * again. The initial null never equals a name, so the first call always logs.
   */
  private var lastLoggedValue: String? = null
  private fun trackInputField(value: String) {
    if (lastLoggedValue.equals(value)) return
    lastLoggedValue = value
    analytics.trackInput("RetrieveApplication", value)
  }

  /**
   * The two states below receive a Bundle whose ARG_REFERRAL_CODE comes from
   * viewModel.eligibilityReason. Every other state switches without arguments.
   */
  private fun navigateTo(orionState: OrionState) {
    when (orionState) {
      OrionState.ELIGIBILITY_TECHNICAL_ISSUE -> Bundle().apply {
        putString("ARG_REFERRAL_CODE", viewModel.eligibilityReason)
      }.let { onboardingView?.switchToOnboardingState(OrionState.ELIGIBILITY_TECHNICAL_ISSUE, it) }
      OrionState.DECLINED_COMPLEX -> Bundle().apply {
        putString("ARG_REFERRAL_CODE", viewModel.eligibilityReason)
      }.let { onboardingView?.switchToOnboardingState(OrionState.DECLINED_COMPLEX, it) }
      else -> onboardingView?.switchToOnboardingState(orionState)
    }
  }

  override fun onDigitChanged(index: Int, digit: String?, validChars: Int) {
    super.onDigitChanged(index, digit, validChars)
    trackInputField("Passcode")
  }

  /**
   * Only RESULT_OK is handled. A missing button extra reads as -1, which counts as "Close". The
   * expired dialog also uses the too-many-attempts code, so either dialog sends the user to
   * WELCOME.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        RC_FORGOTTEN_PASSCODE_ERROR_DIALOG -> {
          val buttonId = data?.getIntExtra(buttonClickedKey, -1)
          if (buttonId == R.string.error_button_review_application) {

            analytics.trackAction("RetrieveApplication", "StartNewApplication")
            onboardingView?.switchToOnboardingState(OrionState.WELCOME)

          }
          else {

            analytics.trackAction("RetrieveApplication", "Close")

          }

        }
        RC_TOO_MANY_ATTEMPTS_ERROR_DIALOG -> {
          onboardingView?.switchToOnboardingState(OrionState.WELCOME)
        }
      }
    }
  }


  /**
   * The completion flag is stored in viewModel.consentGiven, and count is unused.
   */
  override fun passcodeComplete(isComplete: Boolean, count: Int) {
    viewModel.consentGiven = isComplete
  }

  override fun passcodeUpdatedTo(passcode: String, validChars: Int) {
    viewModel.passcode = passcode
  }

  /**
   * Maps each known error type to a dialog and a request code, and logs the same notification
   * event for every type. The first and second incorrect-passcode attempts get the same dialog.
   * Any other throwable falls through to ErrorDialogHandler.
   */
  fun showError(throwable: Throwable) {
    val dialog = when (throwable) {
      is ApplicationExpired -> {
        analytics.trackEvent("Notification_RetrieveApplicationNotFound", "ContinueApplication")
        ApplicationCodeDialogFactory().newExpiredDialog(this, RC_TOO_MANY_ATTEMPTS_ERROR_DIALOG)

      }
      is ApplicationDetailsIncorrect -> {
        analytics.trackEvent("Notification_RetrieveApplicationNotFound", "ContinueApplication")
        ApplicationCodeDialogFactory().newApplicationDetailsIncorrectDialog(this, RC_ERROR_DIALOG)

      }
      is PasscodeIncorrectFirstAttempt -> {
        analytics.trackEvent("Notification_RetrieveApplicationNotFound", "ContinueApplication")
        ApplicationCodeDialogFactory().newPasscodeIncorrectDialog(this, RC_ERROR_DIALOG)

      }
      is PasscodeIncorrectSecondAttempt -> {
        analytics.trackEvent("Notification_RetrieveApplicationNotFound", "ContinueApplication")
        ApplicationCodeDialogFactory().newPasscodeIncorrectDialog(this, RC_ERROR_DIALOG)

      }
      is ApplicationIncorrectTooManyAttempts -> {
        analytics.trackEvent("Notification_RetrieveApplicationNotFound", "ContinueApplication")
        ApplicationCodeDialogFactory().newTooManyAttemptsDialog(this, RC_TOO_MANY_ATTEMPTS_ERROR_DIALOG)

      }
      is ForgottenPasscodeError -> {
        analytics.trackEvent("Notification_RetrieveApplicationNotFound", "ContinueApplication")
        ApplicationCodeDialogFactory().newForgottenPasscodeDialog(this, RC_FORGOTTEN_PASSCODE_ERROR_DIALOG)
      }
      else -> null // Handle generic error by other means.
    }
    if (dialog != null) dialog.show(parentFragmentManager, ErrorDialogFragment.TAG)
    else ErrorDialogHandler(this).showError(throwable)
  }

  /**
   * The view model is scoped to this fragment through ViewModelProvider(this, …), so it is ready
   * before the view is created.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    viewModel =
        ViewModelProvider(this, viewModelFactory).get(EnterApplicationCodeViewModel::class.java)

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {

      }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = PasscodeBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    // The watcher is removed while the binding is still reachable, before the binding is cleared.
    binding?.passcodeInput?.removeTextChangedListener(mobileNumberWatcher)
    binding = null
    super.onDestroyView()
  }

  override fun onPause() {
    // The passcode listener is attached only while the fragment is resumed. Digit callbacks
    // therefore stop while it is paused.
    binding?.passcodeEntry?.setListener(null)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    binding?.passcodeEntry?.setListener(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeViewModel()
    binding?.let {
      it.backButton.requestAccessibilityFocus()
      it.backButton.setOnClickListener { onboardingView?.switchToOnboardingState(OrionState.WELCOME) }

      val mobileNumberEdittext = it.passcodeInput
      val mobileNumber = mobileNumberEdittext.text
      // Places the cursor after any existing text, or at 0 when the text is null, before the
      // watcher starts listening.
      mobileNumberEdittext.setSelection(mobileNumber?.length ?: 0)
      mobileNumberEdittext.addTextChangedListener(mobileNumberWatcher)

      it.validateButton.setOnClickListener { v ->
        v.hideKeyboard()
        // The outcome arrives through the loading, accepted, declined and error observers, not
        // from this call.
        viewModel.retrieveApplication()
        analytics.trackAction("RetrieveApplication", getString(R.string.button_continue_application))

      }

      it.continueButton.setOnClickListener { v ->
        v.hideKeyboard()
        analytics.trackAction("RetrieveApplication", getString(R.string.button_forgotten_passcode))
        // Makes no request. It reuses showError to display the forgotten-passcode dialog directly.
        showError(ForgottenPasscodeError())
      }
    }
  }
}

/*
 * Runs a multi-step credit eligibility form inside one fragment. Seven step containers share one
 * layout binding, and showStep hides all of them except the step the view model reports. Text
 * watchers, radio groups and click listeners pass user input to ApplyForCreditViewModel, which
 * owns validation and the current step. Its LiveData outputs come back through observeViewModel to
 * show steps, field errors, address views, dialogs, loading and the next onboarding state.
 * Watchers are built in onResume and removed in onPause, where the whole form is also cached
 * unless a navigation away has set isLeavingScreen.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import binding.AcquisitionFormBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import app.address.AddressPickerBottomSheet
import app.error.ErrorDialogFragment
import app.logging.MultiLogger
import com.fd.accessplusecs.aqua.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uk.co.alviro.android.dataclasses.AddressSummary
import uk.co.alviro.creditcard.core.model.data.ApplicantAddress
import uk.co.alviro.creditcard.core.model.data.PartialApplicant
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.buttonClickedKey
import uk.co.alviro.creditcard.core.utils.formatApplicantAddress
import uk.co.alviro.creditcard.core.utils.gone
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.reformatDate
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.core.utils.visible
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.data.AcquisitionStepType
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view.ConstraintRadioGroup
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.CustomErrorDialog
import uk.co.alviro.creditcard.feature_acquisition.utils.TextChangeWatcher
import uk.co.alviro.creditcard.feature_acquisition.utils.formatMobileNumber
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

/**
 * Implements ConstraintRadioGroup.OnSelectionChangedListener so that one onCheckedChanged callback
 * serves all six radio groups registered in setupViews.
 */
class ApplyForCreditFragment : BaseOnboardingFragment(), ConstraintRadioGroup.OnSelectionChangedListener {

    override val orionState: OrionState = OrionState.APPLICATION
    override val trackingId = ""
    override val trackingSource = "ApplyForCredit"
    /**
     * Page name last sent by trackScreen. A repeat call for the same page is dropped, so showing a
     * step again sends no second screen view.
     */
    private var currentPageName = ""

    /**
     * Holds whichever address picker was shown last, for either the current or the previous
     * address. Both selection callbacks dismiss through this field, so a selection that arrives
     * before any picker has been shown throws UninitializedPropertyAccessException.
     */
    private lateinit var postcodePickerSheet: AddressPickerBottomSheet
    /**
     * Set by every navigate-away method and by abandonApplication, so that onPause skips
     * cacheFormState once the screen is being replaced.
     */
    private var isLeavingScreen = false
    /**
     * Name of the field most recently reported to analytics. It drops consecutive repeats and is
     * also sent as the last field on completion or abandon.
     */
    private var lastTrackedField: String? = null
    /**
     * Guards trackFormCompleted so that completion is reported at most once for this fragment
     * instance.
     */
    private var formCompletionTracked = false
    /**
     * True from the moment showErrorDialog starts building a dialog until that dialog's OK button
     * is pressed. Submission errors that arrive in the meantime are ignored.
     */
    private var isErrorDialogShowing = false

    /**
     * These watchers are rebuilt on every onResume and removed and nulled on every onPause, so all
     * of these fields are null while the fragment is paused. The phone and income-format watchers
     * are plain TextWatchers; the others are TextChangeWatcher lambdas.
     */
    private var dobWatcher: TextChangeWatcher? = null
    private var currentAddressNumberWatcher: TextChangeWatcher? = null
    private var previousAddressNumberWatcher: TextChangeWatcher? = null
    private var currentAddressTownWatcher: TextChangeWatcher? = null
    private var previousAddressTownWatcher: TextChangeWatcher? = null
    private var currentManualPostcodeWatcher: TextChangeWatcher? = null
    private var previousManualPostcodeWatcher: TextChangeWatcher? = null
    private var currentAddressStreetWatcher: TextChangeWatcher? = null
    private var previousAddressStreetWatcher: TextChangeWatcher? = null
    private var currentAddressCountyWatcher: TextChangeWatcher? = null
    private var previousAddressCountyWatcher: TextChangeWatcher? = null
    private var currentAddressPostcodeWatcher: TextChangeWatcher? = null
    private var previousAddressPostcodeWatcher: TextChangeWatcher? = null
    private var financialSelfIncomeWatcher: TextChangeWatcher? = null
    private var financialPartnerIncomeWatcher: TextChangeWatcher? = null
    private var contactDetailsPhoneWatcher: TextWatcher? = null
    private var currentAddressYearsLivedFieldWatcher: TextChangeWatcher? = null
    private var currentAddressMonthsLivedFieldWatcher: TextChangeWatcher? = null
    private var previousAddressYearsLivedFieldWatcher: TextChangeWatcher? = null
    private var previousAddressMonthsLivedFieldWatcher: TextChangeWatcher? = null
    private var firstNameFieldWatcher: TextChangeWatcher? = null
    private var lastNameFieldWatcher: TextChangeWatcher? = null
    private var emailFieldWatcher: TextChangeWatcher? = null
    private var selfIncomeFormatWatcher: TextWatcher? = null
    private var partnerIncomeFormatWatcher: TextWatcher? = null

    /**
     * Kept so that onSaveInstanceState can dismiss a picker that is still on screen. It keeps
     * pointing at the last picker built, even after that picker has closed.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    private lateinit var viewModel: ApplyForCreditViewModel
    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws a NullPointerException from the !! operator.
     */
    private var _binding: AcquisitionFormBinding? = null
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so the view model exists before any view callback runs. It is scoped
        // to this fragment through the base class's viewModelFactory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ApplyForCreditViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AcquisitionFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews shows step one before the observers are attached. A step already held in
        // stepData replaces it once LiveData delivers that value.
        setupViews()
        observeViewModel()
        // Screen readers start on the back button in the header.
        binding.header.buttonBack.requestAccessibilityFocus()
    }

    override fun onResume() {
        super.onResume()
        // Watchers are attached before the applicant is published, so any text populateForm writes
        // into the fields also runs the watchers. trackFieldChange checks isValidationEnabled,
        // which is only switched on afterwards, so watcher callbacks made before enableValidation
        // send no field analytics.
        setupTextWatchers()
        viewModel.publishCurrentApplicant()
        viewModel.enableValidation()
    }

    override fun onPause() {
        // Copies every step's values into the view model while the user is staying on this screen.
        // This runs before validation is disabled and the watchers are detached, and it is skipped
        // once a navigation away has begun.
        if (!isLeavingScreen) {
            cacheFormState()
        }
        viewModel.disableValidation()
        // Pairs with setupTextWatchers in onResume. Without this removal, the next resume would
        // add fresh watchers while the old ones were still attached and firing.
        removeTextWatchers()
        super.onPause()
    }

    override fun onDestroyView() {
        // Releases the binding so the destroyed view hierarchy is not retained while the fragment
        // lives on. Nothing may read binding after this point.
        _binding = null
        super.onDestroyView()
    }

    // A visible date picker is dismissed before the state is saved
    override fun onSaveInstanceState(outState: Bundle) {
        datePicker?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for showExitDialog's request code are handled here. The dialog reports the
        // tapped button as a string resource id under buttonClickedKey. Only the confirm button's
        // id leads to abandoning; cancel, a missing extra (read as -1) or a result other than OK
        // leave the form as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 20200618) {
            if (data?.getIntExtra(buttonClickedKey, -1) == R.string.dialog_exit_confirm) {
                // The screen is actually left in the abandonData observer, which calls
                // abandonApplication when the value is true.
                viewModel.abandonApplication()
            }
        }
    }

    /**
     * Gives the base class the header title view as this screen's content view.
     */
    override val contentView: MaterialTextView get() = binding.header.headerTitle

    /**
     * A host-level dismiss uses the same step-aware back logic, so on step one it asks the user to
     * confirm exit instead of closing.
     */
    override fun dismissHost() {
        navigateBack()
    }

    /**
     * Click and checkbox listeners are attached here, once the base class reports content ready,
     * not in setupViews. Address buttons ending in 1 act on the current address and buttons ending
     * in 2 act on the previous address.
     */
    override fun onContentReady() {
        binding.header.buttonBack.setOnClickListener { navigateBack() }
        // Continue runs the current step's save and then updateFooter. The visible step changes
        // only when stepData emits.
        binding.footer.buttonContinue.setOnClickListener {
            analytics.trackClick("CheckEligibility", "Continue")
            navigateNext()
        }
        binding.footer.buttonPrivacy.setOnClickListener {
            analytics.trackClick("CheckEligibility", "PrivacyNotice")
            requireContext().openExternalBrowser(PRIVACY_URL)
        }
        binding.footer.buttonTerms.setOnClickListener {
            analytics.trackClick("CheckEligibility", "Terms")
            requireContext().openExternalBrowser(TERMS_URL)
        }
        // Both enter-manually and edit switch the current address to its manual form. The edit
        // fields are filled when currentAddressDisplayData emits a display that is neither static
        // nor search and that carries an address.
        binding.containerStep3.buttonEnterManually1.setOnClickListener {
            viewModel.selectManualCurrentAddress()
            analytics.trackClick("CheckEligibility", "EnterAddressManually")
        }
        binding.containerStep3.buttonEditAddress1.setOnClickListener {
            viewModel.selectManualCurrentAddress()
            analytics.trackClick("CheckEligibility", "EditAddress")
        }
        binding.containerStep3.buttonFindAddress1.setOnClickListener {
            analytics.trackClick("CheckEligibility", "FindAddress")
            // Searches with the postcode text exactly as typed. The results are handled by the
            // currentPostcodeInvalid and currentAddressesData observers, and the latter opens the
            // picker.
            viewModel.searchCurrentPostcode(binding.containerStep3.fieldPostcode1.text.toString())
        }
        binding.containerStep3.buttonSaveAddress1.setOnClickListener {
            // Validates the manual fields. Any field errors come back through
            // currentAddressErrorData.
            saveCurrentAddress()
            analytics.trackClick("CheckEligibility", "SaveAddress")
        }
        binding.containerStep3.buttonNewSearch1.setOnClickListener {
            analytics.trackClick("CheckEligibility", "NewPostcodeSearch")
            viewModel.useSearchCurrentAddress()
        }
        binding.containerStep3.buttonEnterManually2.setOnClickListener {
            viewModel.selectManualPreviousAddress()
            analytics.trackClick("CheckEligibility", "EnterAddressManually")
        }
        binding.containerStep3.buttonEditAddress2.setOnClickListener {
            viewModel.selectManualPreviousAddress()
            analytics.trackClick("CheckEligibility", "EditAddress")
        }
        binding.containerStep3.buttonFindAddress2.setOnClickListener {
            analytics.trackClick("CheckEligibility", "FindAddress")
            viewModel.searchPreviousPostcode(binding.containerStep3.fieldPostcode2.text.toString())
        }
        binding.containerStep3.buttonSaveAddress2.setOnClickListener {
            savePreviousAddress()
            analytics.trackClick("CheckEligibility", "SaveAddress")
        }
        binding.containerStep3.buttonNewSearch2.setOnClickListener {
            analytics.trackClick("CheckEligibility", "NewPostcodeSearch")
            viewModel.useSearchPreviousAddress()
        }
        // All six consent boxes report to the view model under the same analytics name,
        // MarketingConsent, so toggling several in a row logs a single interaction. The consent
        // observers set isChecked back on these boxes. CompoundButton calls this listener only
        // when the state really changes, so an echoed equal value does not loop.
        binding.containerStep5.consentPushCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onPushConsentChanged(isChecked)
            trackFieldChange("MarketingConsent")
        }
        binding.containerStep5.consentEmailCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onEmailConsentChanged(isChecked)
            trackFieldChange("MarketingConsent")
        }
        binding.containerStep5.consentPostCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onPostConsentChanged(isChecked)
            trackFieldChange("MarketingConsent")
        }
        binding.containerStep5.consentTextmessageCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onSmsConsentChanged(isChecked)
            trackFieldChange("MarketingConsent")
        }
        binding.containerStep5.consentPhoneCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onPhoneConsentChanged(isChecked)
            trackFieldChange("MarketingConsent")
        }
        // The master box's value comes back through marketingConsentAllData into setAllConsents,
        // which ticks every individual box when the value is true.
        binding.containerStep5.consentMasterCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAllMarketingConsentChanged(isChecked)
            trackFieldChange("MarketingConsent")
        }
    }

    /**
     * Any selection in a group clears that group's error styling by passing a null message. Groups
     * are matched by view id, and an unknown id does nothing.
     */
    override fun onCheckedChanged(group: ConstraintRadioGroup, checkedId: Int) {
        when (group.id) {
            R.id.radio_group_title -> {
                showRadioError(RadioErrorType.TITLE, null)
                trackFieldChange("Title")
            }
            R.id.radio_group_marital -> {
                showRadioError(RadioErrorType.MARITAL, null)
                trackFieldChange("MaritalStatus")
            }
            R.id.radio_group_residential -> {
                showRadioError(RadioErrorType.RESIDENTIAL, null)
                trackFieldChange("ResidentialStatus")
            }
            R.id.radio_group_employment -> {
                showRadioError(RadioErrorType.EMPLOYMENT, null)
                trackFieldChange("EmploymentStatus")
            }
            R.id.radio_group_financial -> {
                showRadioError(RadioErrorType.FINANCIAL, null)
                trackFieldChange("FinancialChangeExpected")
            }
            R.id.radio_group_dependants -> {
                showRadioError(RadioErrorType.FINANCIAL_DEPENDENTS, null)
                trackFieldChange("FinancialDependents")
            }
        }
    }

    private fun setupViews() {
        // The logo and step one, with its title, are shown before the view model has emitted
        // anything.
        binding.header.headerLogo.visibility = View.VISIBLE
        showStep(AcquisitionStepType.FIRST)
        // The date-of-birth field opens the picker when tapped.
        binding.containerStep1.fieldDob.setOnClickListener { showDatePicker() }
        // Underlines the six link-style address buttons by setting their paint flags to the
        // underline flag.
        binding.containerStep3.buttonEditAddress1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.containerStep3.buttonEnterManually1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.containerStep3.buttonNewSearch1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.containerStep3.buttonEditAddress2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.containerStep3.buttonEnterManually2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.containerStep3.buttonNewSearch2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // When no spoken-feedback service is running, the name fields are also validated when they
        // lose focus. With a screen reader on, only the text watchers validate, so moving focus
        // never raises a name error.
        if (!isAccessibilityServiceEnabled(requireContext())) {
            binding.containerStep1.fieldFirstName.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.isValidFirstName(binding.containerStep1.fieldFirstName.text.toString())
                }
            }
            binding.containerStep1.fieldLastName.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.isValidLastName(binding.containerStep1.fieldLastName.text.toString())
                }
            }
        }
        // Registering this fragment as the listener routes all six groups to onCheckedChanged.
        binding.containerStep1.radioGroupTitle.setOnCheckedChangeListener(this)
        binding.containerStep1.radioGroupMarital.setOnCheckedChangeListener(this)
        binding.containerStep3.radioGroupResidential.setOnCheckedChangeListener(this)
        binding.containerStep4.radioGroupEmployment.setOnCheckedChangeListener(this)
        binding.containerStep4b.radioGroupFinancial.setOnCheckedChangeListener(this)
        binding.containerStep4b.radioGroupDependants.setOnCheckedChangeListener(this)
        // Both links are inserted into the terms string as format arguments. The string is then
        // turned into spans, and LinkMovementMethod makes the links tappable.
        val termsText = getString(R.string.terms_and_privacy_text, TERMS_URL, PRIVACY_URL)
        binding.containerStep6.textTerms.text = termsText.toSpanned()
        binding.containerStep6.textTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeViewModel() {
        // The view model owns the current step, and every emission redraws the step and hides the
        // keyboard. The footer is not refreshed here; it is refreshed only after navigateBack,
        // navigateNext and the confirm action of the blacklist dialog.
        viewModel.stepData.observe(viewLifecycleOwner) { currentStep ->
            showStep(currentStep)
            dismissKeyboard()
        }
        // Null emissions are ignored, so the fields keep their current contents.
        viewModel.partialApplicantLiveData.observe(viewLifecycleOwner) { partialApplicant ->
            partialApplicant?.let { populateForm(it) }
        }
        // The name, date-of-birth, contact and postcode observers all follow one pattern. On true
        // or a non-null id, accessibility focus moves to the field first and then the wrapper's
        // error is set; false or null clears the error.
        viewModel.firstNameValidData.observe(viewLifecycleOwner) { showError ->
            if (showError) {
                binding.containerStep1.fieldFirstName.requestAccessibilityFocus()
            }
            binding.containerStep1.firstNameWrapper.error =
                if (showError) getString(R.string.error_first_name) else null
        }
        viewModel.lastNameValidData.observe(viewLifecycleOwner) { showError ->
            if (showError) {
                binding.containerStep1.lastNameWrapper.requestAccessibilityFocus()
            }
            binding.containerStep1.lastNameWrapper.error =
                if (showError) getString(R.string.error_last_name) else null
        }
        viewModel.tooYoung.observe(viewLifecycleOwner) { showError ->
            if (showError) {
                binding.containerStep1.dateOfBirthWrapper.requestAccessibilityFocus()
            }
            binding.containerStep1.dateOfBirthWrapper.error =
                if (showError) getString(R.string.error_date_of_birth) else null
        }
        // mobileError and emailError carry a string resource id instead of a flag, so the view
        // model, or the confirm action in showErrorFor, chooses the message text.
        viewModel.mobileError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                binding.containerStep2.fieldMobile.requestAccessibilityFocus()
            }
            binding.containerStep2.mobileWrapper.error = if (error != null) getString(error) else null
        }
        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                binding.containerStep2.fieldEmail.requestAccessibilityFocus()
            }
            binding.containerStep2.emailWrapper.error = if (error != null) getString(error) else null
        }
        viewModel.currentAddressesData.observe(viewLifecycleOwner) { addresses ->
            showCurrentPostcodePicker(addresses)
        }
        // STATIC shows the formatted summary and SEARCH shows the postcode search. Any other type
        // shows the edit form, but only when the display carries an address; with a null address
        // the containers are left unchanged.
        viewModel.currentAddressDisplayData.observe(viewLifecycleOwner) { display ->
            when (display.displayType) {
                AddressDisplayType.STATIC -> showCurrentStaticAddress(display.summary)
                AddressDisplayType.SEARCH -> showCurrentPostcodeSearch()
                else -> display.address?.let { showCurrentAddressEdit(it) }
            }
        }
        viewModel.previousAddressDisplayData.observe(viewLifecycleOwner) { display ->
            when (display.displayType) {
                AddressDisplayType.STATIC -> showPreviousStaticAddress(display.summary)
                AddressDisplayType.SEARCH -> showPreviousPostcodeSearch()
                else -> display.address?.let { showPreviousAddressEdit(it) }
            }
        }
        // NONE is filtered out here, so this observer never reaches the NONE branch of
        // showCurrentAddressError. Existing errors stay on screen until the address watchers clear
        // them.
        viewModel.currentAddressErrorData.observe(viewLifecycleOwner) { pair ->
            if (pair.first != AddressErrorType.NONE) {
                showCurrentAddressError(pair.first, pair.second)
            }
        }
        viewModel.previousAddressesData.observe(viewLifecycleOwner) { addresses ->
            showPreviousPostcodePicker(addresses)
        }
        // True opens the previous-address section, reset to its postcode search. False hides every
        // part of the section, including the time-lived fields.
        viewModel.currentUnderThreeYearsData.observe(viewLifecycleOwner) { showPreviousAddress ->
            if (showPreviousAddress) {
                showPreviousAddressSection()
            } else {
                hidePreviousAddressSection()
            }
        }
        viewModel.previousAddressErrorData.observe(viewLifecycleOwner) { pair ->
            if (pair.first != AddressErrorType.NONE) {
                showPreviousAddressError(pair.first, pair.second)
            }
        }
        viewModel.currentPostcodeInvalid.observe(viewLifecycleOwner) { showError ->
            if (showError) {
                binding.containerStep3.fieldPostcode1.requestAccessibilityFocus()
            }
            binding.containerStep3.postcode1Wrapper.error =
                if (showError) getString(R.string.error_postcode) else null
        }
        viewModel.previousPostcodeInvalid.observe(viewLifecycleOwner) { showError ->
            if (showError) {
                binding.containerStep3.fieldPostcode2.requestAccessibilityFocus()
            }
            binding.containerStep3.postcode2Wrapper.error =
                if (showError) getString(R.string.error_postcode) else null
        }
        // Time-lived errors use a separate message view; showCurrentTimeLivedError explains the
        // styling.
        viewModel.currentOccupancyValidData.observe(viewLifecycleOwner) { showError ->
            showCurrentTimeLivedError(showError)
        }
        viewModel.previousOccupancyValidData.observe(viewLifecycleOwner) { showError ->
            showPreviousTimeLivedError(showError)
        }
        // A missing income sets the wrapper's error, while an invalid income goes through
        // setWarning with a separate warning string. onIncomeChanged clears the error before each
        // revalidation, so the error reappears only if the view model sets it again.
        viewModel.incomeMissingData.observe(viewLifecycleOwner) { showError ->
            binding.containerStep4.selfIncomeWrapper.error =
                if (showError) getString(R.string.error_income) else null
        }
        viewModel.incomeInvalidData.observe(viewLifecycleOwner) { showWarning ->
            val warning = if (showWarning) getString(R.string.warning_income) else null
            binding.containerStep4.selfIncomeWrapper.setWarning(warning)
        }
        viewModel.partnerIncomeMissingData.observe(viewLifecycleOwner) { showError ->
            binding.containerStep4.partnerIncomeWrapper.error =
                if (showError) getString(R.string.error_partner_income) else null
        }
        viewModel.partnerIncomeInvalidData.observe(viewLifecycleOwner) { showWarning ->
            val warning = if (showWarning) getString(R.string.warning_partner_income) else null
            binding.containerStep4.partnerIncomeWrapper.setWarning(warning)
        }
        // Submission errors arrive as string resource ids. showErrorDialog ignores any that arrive
        // while an earlier error dialog is still open.
        viewModel.submissionErrorIdData.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let { showErrorDialog(it) }
        }
        // A non-null id shows the loading view with that message, and null hides the spinner.
        viewModel.loadingIdData.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                showLoading(message)
            } else {
                hideLoading()
            }
        }
        // Only the four eligibility outcomes cause navigation. Every other state, including this
        // screen's own APPLICATION state, is ignored. Each navigation method sets isLeavingScreen
        // first.
        viewModel.orionStateData.observe(viewLifecycleOwner) { state ->
            when (state) {
                OrionState.ELIGIBILITY_DECLINE -> navigateToDecline()
                OrionState.ELIGIBILITY_DECLINE_EXISTING_CUSTOMER -> navigateToDeclineExistingCustomer()
                OrionState.ELIGIBILITY_DOWNSELL -> navigateToDownsell()
                OrionState.ELIGIBILITY_ACCEPTED -> navigateToAccepted()
                else -> Unit
            }
        }
        // A non-null referral code opens the technical-issue state and passes the code in its
        // arguments.
        viewModel.technicalReferralData.observe(viewLifecycleOwner) { referralCode ->
            referralCode?.let { navigateToTechnicalIssue(it) }
        }
        // The pair carries the radio group and a message id. A null message clears that group's
        // error.
        viewModel.radioErrorData.observe(viewLifecycleOwner) { pair ->
            pair?.let { showRadioError(it.first, it.second) }
        }
        // The explicit comparison with true treats any other value, null included, as no abandon.
        viewModel.abandonData.observe(viewLifecycleOwner) { didAbandonApplication ->
            if (didAbandonApplication == true) {
                abandonApplication()
            }
        }
        // The partner income field is shown only while the view model reports it as required.
        viewModel.partnerIncomeRequiredData.observe(viewLifecycleOwner) { show ->
            binding.containerStep4.partnerIncomeContainer.setVisibleOrGone(show)
        }
        // Blocked contact details arrive as two flags. showErrorFor opens a dialog unless both
        // flags allow the detail.
        viewModel.validationResultData.observe(viewLifecycleOwner) { result ->
            showErrorFor(result.areEmailsValid, result.arePhonesValid)
        }
        // As setAllConsents shows, a true value ticks every individual box, while false unticks
        // only the master box.
        viewModel.marketingConsentAllData.observe(viewLifecycleOwner) { isChecked ->
            setAllConsents(isChecked)
        }
        // Each individual consent value is mirrored onto its checkbox.
        viewModel.pushConsentData.observe(viewLifecycleOwner) { isChecked ->
            binding.containerStep5.consentPushCheckbox.isChecked = isChecked
        }
        viewModel.emailConsentData.observe(viewLifecycleOwner) { isChecked ->
            binding.containerStep5.consentEmailCheckbox.isChecked = isChecked
        }
        viewModel.phoneConsentData.observe(viewLifecycleOwner) { isChecked ->
            binding.containerStep5.consentPhoneCheckbox.isChecked = isChecked
        }
        viewModel.postConsentData.observe(viewLifecycleOwner) { isChecked ->
            binding.containerStep5.consentPostCheckbox.isChecked = isChecked
        }
        viewModel.smsConsentData.observe(viewLifecycleOwner) { isChecked ->
            binding.containerStep5.consentTextmessageCheckbox.isChecked = isChecked
        }
    }

    /**
     * Builds a two-button confirmation whose result reaches onActivityResult through the request
     * code passed here. That code must stay equal to the one checked in onActivityResult. The
     * confirm label's string id also serves as the button identifier read back from the result.
     */
    private fun showExitDialog() {
        ErrorDialogFragment.newInstance(
            this,
            20200618,
            R.string.dialog_exit_title,
            R.string.dialog_exit_message,
            null,
            R.string.dialog_exit_cancel,
            "EXTRA_TWO_BUTTON_STYLE",
            R.string.dialog_exit_confirm
        ).show(parentFragmentManager, ErrorDialogFragment.tag)
    }

    private fun showDatePicker() {
        // Does nothing once the fragment has lost its context.
        if (context != null) {
            var date: Date? = null
            // Preselects the date already in the field. Text that ukDateFormat cannot parse, such
            // as an empty field, is logged, and the picker then opens with no selection.
            try {
                date = ApplyForCreditViewModel.ukDateFormat.parse(binding.containerStep1.fieldDob.text.toString())
            } catch (e: ParseException) {
                MultiLogger.error("Couldn't parse date :" + binding.containerStep1.fieldDob.text)
            }
            // Text input mode opens the picker for typed entry, and
            // DateValidatorPointBackward.now() rejects any date after the current moment.
            val builder = MaterialDatePicker.Builder.datePicker()
                .setTheme(R.style.date_picker)
                .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
                .setCalendarConstraints(
                    CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now()).build()
                )
            if (date != null) {
                builder.setSelection(date.time)
            }
            val picker = builder.build()
            // The positive button passes the selection to onDateSelected as epoch milliseconds.
            picker.addOnPositiveButtonClickListener { onDateSelected(it) }
            // Stored so that onSaveInstanceState can dismiss it.
            datePicker = picker
            // Shown through the child fragment manager, so the picker belongs to this fragment.
            picker.show(childFragmentManager, "datepicker")
        }
    }

    private fun onDateSelected(selection: Long) {
        // Formats the picker's millisecond value as day/month/year. For example, a selection of 0
        // formats as 01/01/1970 when the device time zone is UTC.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(selection)
        // Setting the text runs dobWatcher, which clears the too-young error and tracks
        // DateOfBirth. With validation on, the trackFieldChange call below is then dropped as a
        // repeat.
        binding.containerStep1.fieldDob.setText(date)
        trackFieldChange("DateOfBirth")
    }

    private fun onPartnerIncomeChanged() {
        // Clears the missing-income error before revalidating, so the error returns only if the
        // view model sets it again.
        binding.containerStep4.partnerIncomeWrapper.error = null
        // Commas are stripped before parsing, so 12,500 becomes 12500. Empty text, non-digits, or
        // a number above Int.MAX_VALUE all give null, and validatePartnerIncome receives that
        // null.
        val income = try {
            binding.containerStep4.fieldIncomePartner.text.toString().replace(",", "").toInt()
        } catch (e: NumberFormatException) {
            null
        }
        viewModel.validatePartnerIncome(income)
    }

    private fun onIncomeChanged() {
        // Uses the same parse as onPartnerIncomeChanged for the applicant's own income.
        // financialSelfIncomeWatcher calls it on every edit.
        binding.containerStep4.selfIncomeWrapper.error = null
        val income = try {
            binding.containerStep4.fieldIncomeSelf.text.toString().replace(",", "").toInt()
        } catch (e: NumberFormatException) {
            null
        }
        viewModel.validateIncome(income)
    }

    private fun showErrorDialog(error: Int) {
        // Only one error dialog is shown at a time. The flag stays set until OK resets it, and
        // since the dialog cannot be cancelled, pressing OK is the only way to reset it.
        if (isErrorDialogShowing) {
            return
        }
        isErrorDialogShowing = true
        val message = getString(error)
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.dialog_error_title))
            .setMessage(message)
            .setPositiveButton(getString(R.string.button_ok)) { _, _ -> isErrorDialogShowing = false }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Picks the message and a confirm action from the two flags: both blocked, only email blocked,
     * or only phone blocked. When both are allowed, it returns before any dialog is built.
     */
    private fun showErrorFor(isEmailAllowed: Boolean, isPhoneAllowed: Boolean) {
        val message: String
        val onConfirmed: () -> Unit
        if (!isEmailAllowed && !isPhoneAllowed) {
            message = getString(R.string.error_email_and_phone_blacklisted)
            // Confirming writes the blacklist errors straight into the view model's error
            // LiveData. The email and mobile observers then show those errors and move focus, and
            // the contact step is shown. updateFooter reads the view model's step, which this
            // action does not change itself.
            onConfirmed = {
                viewModel.emailError.value = R.string.error_email_blacklisted
                viewModel.mobileError.value = R.string.error_phone_blacklisted
                showStep(AcquisitionStepType.SECOND)
                updateFooter()
            }
        } else if (!isEmailAllowed) {
            message = getString(R.string.error_email_blacklisted)
            onConfirmed = {
                viewModel.emailError.value = R.string.error_email_blacklisted
                showStep(AcquisitionStepType.SECOND)
                updateFooter()
            }
        } else {
            if (isPhoneAllowed) {
                return
            }
            message = getString(R.string.error_phone_blacklisted)
            onConfirmed = {
                viewModel.mobileError.value = R.string.error_phone_blacklisted
                showStep(AcquisitionStepType.SECOND)
                updateFooter()
            }
        }
        // Any earlier dialog with the same tag is removed in the same transaction that shows the
        // new one, so repeated results never stack two dialogs. Adding the transaction to the back
        // stack lets back dismiss the dialog, and show(transaction, tag) commits it.
        val transaction = parentFragmentManager.beginTransaction()
        val previousDialog = parentFragmentManager.findFragmentByTag("CustomErrorDialog")
        if (previousDialog != null) {
            transaction.remove(previousDialog)
        }
        transaction.addToBackStack(null)
        val dialog = CustomErrorDialog()
        dialog.errorMessage = message
        dialog.positiveButtonListener = onConfirmed
        // Not cancelable, so the confirm action is the only way to close the dialog and it always
        // runs.
        dialog.isCancelable = false
        dialog.show(transaction, "CustomErrorDialog")
    }

    /**
     * Turning all consents on ticks every box, and each box's own listener runs if its state
     * changes. Turning all off unticks only the master box and leaves the individual choices in
     * place.
     */
    private fun setAllConsents(isChecked: Boolean) {
        if (isChecked) {
            binding.containerStep5.consentPushCheckbox.isChecked = isChecked
            binding.containerStep5.consentEmailCheckbox.isChecked = isChecked
            binding.containerStep5.consentPostCheckbox.isChecked = isChecked
            binding.containerStep5.consentTextmessageCheckbox.isChecked = isChecked
            binding.containerStep5.consentPhoneCheckbox.isChecked = isChecked
        }
        binding.containerStep5.consentMasterCheckbox.isChecked = isChecked
    }

    /**
     * Maps each step to its header title. The when is exhaustive over AcquisitionStepType, so a
     * new step type will not compile until it has a title here.
     */
    private fun getStepTitle(step: AcquisitionStepType): String {
        val stringId = when (step) {
            AcquisitionStepType.FIRST -> R.string.step_title_1
            AcquisitionStepType.SECOND -> R.string.step_title_2
            AcquisitionStepType.THIRD -> R.string.step_title_3
            AcquisitionStepType.FOURTH -> R.string.step_title_4
            AcquisitionStepType.FOURTH_B -> R.string.step_title_4b
            AcquisitionStepType.FIFTH -> R.string.step_title_5
            AcquisitionStepType.SIXTH -> R.string.step_title_6
        }
        return getString(stringId)
    }

    /**
     * Back moves one step. Step one asks to exit, and steps two and six call explicit move
     * methods. Steps three to five call the previous step's submit method with all values null and
     * the last flag set to true, whereas the save methods pass false. Analytics records the
     * destination step, so going back from step three logs Step2.
     */
    private fun navigateBack() {
        when (viewModel.currentStep()) {
            AcquisitionStepType.FIRST -> showExitDialog()
            AcquisitionStepType.SECOND -> {
                viewModel.moveToFirstStep()
                analytics.trackClick("CheckEligibility", "Step1")
            }
            AcquisitionStepType.THIRD -> {
                viewModel.submitPersonalDetails(null, null, null, null, null, true)
                analytics.trackClick("CheckEligibility", "Step2")
            }
            AcquisitionStepType.FOURTH -> {
                viewModel.submitContactDetails(null, null, true)
                analytics.trackClick("CheckEligibility", "Step3")
            }
            AcquisitionStepType.FOURTH_B -> {
                viewModel.submitResidentialStatus(null, true)
                analytics.trackClick("CheckEligibility", "Step4")
            }
            AcquisitionStepType.FIFTH -> {
                viewModel.submitEmployment(null, null, null, true)
                analytics.trackClick("CheckEligibility", "Step5")
            }
            AcquisitionStepType.SIXTH -> {
                viewModel.moveToFifthStep()
                analytics.trackClick("CheckEligibility", "Step6")
            }
        }
        // Refreshed from the view model's step straight after the call above.
        updateFooter()
    }

    private fun navigateNext() {
        // Scrolls to the top for the next step, unless a screen reader is running.
        if (!isAccessibilityServiceEnabled(requireContext())) {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }
        // Each step saves its own fields, and the view model reports any step change through
        // stepData. The analytics click name is the step being moved to.
        when (viewModel.currentStep()) {
            AcquisitionStepType.FIRST -> {
                saveForm1()
                analytics.trackClick("CheckEligibility", "Step2")
            }
            AcquisitionStepType.SECOND -> {
                saveForm2()
                analytics.trackClick("CheckEligibility", "Step3")
            }
            AcquisitionStepType.THIRD -> {
                saveForm3()
                analytics.trackClick("CheckEligibility", "Step4")
            }
            AcquisitionStepType.FOURTH -> {
                saveForm4()
                analytics.trackClick("CheckEligibility", "Step5")
            }
            AcquisitionStepType.FOURTH_B -> {
                saveForm4B()
                analytics.trackClick("CheckEligibility", "Step6")
            }
            AcquisitionStepType.FIFTH -> {
                saveForm5()
                analytics.trackClick("CheckEligibility", "FinalStep")
            }
            AcquisitionStepType.SIXTH -> {
                // The final step reports completion once, tracks the form submit and calls
                // endEditing. The fragment then reacts to the outcome only through its observers.
                trackFormCompleted()
                analytics.trackClick("CheckEligibility", "CheckMyEligibility")
                analytics.trackFormSubmit("CheckEligibility")
                viewModel.endEditing()
            }
        }
        updateFooter()
    }

    private fun setupTextWatchers() {
        // Each TextChangeWatcher lambda receives the new text. Most of them clear their field's
        // error and report the field to analytics; the date, postcode, income, time-lived, name
        // and email watchers also call the view model.
        dobWatcher = TextChangeWatcher {
            viewModel.tooYoung.value = false
            trackFieldChange("DateOfBirth")
        }
        // One watcher instance serves the flat number, house number and house name fields. It
        // clears all three errors at once because a single address error can mark two of them, as
        // MISSING_HOUSE_NAME_OR_NUMBER does.
        currentAddressNumberWatcher = TextChangeWatcher {
            binding.containerStep3.flatNumber1Wrapper.error = null
            binding.containerStep3.houseNumber1Wrapper.error = null
            binding.containerStep3.houseName1Wrapper.error = null
            trackFieldChange("CurrentAddress")
        }
        previousAddressNumberWatcher = TextChangeWatcher {
            binding.containerStep3.flatNumber2Wrapper.error = null
            binding.containerStep3.houseNumber2Wrapper.error = null
            binding.containerStep3.houseName2Wrapper.error = null
            trackFieldChange("PreviousAddress")
        }
        currentAddressTownWatcher = TextChangeWatcher {
            binding.containerStep3.town1Wrapper.error = null
            trackFieldChange("CurrentAddress")
        }
        previousAddressTownWatcher = TextChangeWatcher {
            binding.containerStep3.town2Wrapper.error = null
            trackFieldChange("PreviousAddress")
        }
        currentManualPostcodeWatcher = TextChangeWatcher {
            binding.containerStep3.manualPostcode1Wrapper.error = null
            trackFieldChange("CurrentAddress")
        }
        previousManualPostcodeWatcher = TextChangeWatcher {
            binding.containerStep3.manualPostcode2Wrapper.error = null
            trackFieldChange("PreviousAddress")
        }
        currentAddressStreetWatcher = TextChangeWatcher {
            binding.containerStep3.street1Wrapper.error = null
            trackFieldChange("CurrentAddress")
        }
        previousAddressStreetWatcher = TextChangeWatcher {
            binding.containerStep3.street2Wrapper.error = null
            trackFieldChange("PreviousAddress")
        }
        currentAddressCountyWatcher = TextChangeWatcher {
            binding.containerStep3.county1Wrapper.error = null
            trackFieldChange("CurrentAddress")
        }
        previousAddressCountyWatcher = TextChangeWatcher {
            binding.containerStep3.county2Wrapper.error = null
            trackFieldChange("PreviousAddress")
        }
        // The search postcode error is held as a LiveData flag, so it is reset in the view model
        // and the observer clears the wrapper.
        currentAddressPostcodeWatcher = TextChangeWatcher {
            viewModel.currentPostcodeInvalid.value = false
            trackFieldChange("CurrentAddress")
        }
        previousAddressPostcodeWatcher = TextChangeWatcher {
            viewModel.previousPostcodeInvalid.value = false
            trackFieldChange("PreviousAddress")
        }
        financialSelfIncomeWatcher = TextChangeWatcher {
            onIncomeChanged()
            trackFieldChange("SelfIncome")
        }
        financialPartnerIncomeWatcher = TextChangeWatcher {
            onPartnerIncomeChanged()
            trackFieldChange("PartnerIncome")
        }
        // Formats the mobile number in two passes. The user's edit reaches afterTextChanged with
        // isFormatting false, so the text is formatted and written back with setText, which calls
        // afterTextChanged again synchronously. That nested call sees isFormatting true: it clears
        // the flag, moves the cursor to the end and validates the formatted text. Validation
        // therefore runs once per edit, always on formatted input.
        contactDetailsPhoneWatcher = object : TextWatcher {
            // Set while the watcher writes the formatted number back into the field
            private var isFormatting = false

            private fun format(editable: Editable?): String {
                // A null editable formats as an empty string.
                if (editable == null) {
                    return ""
                }
                return editable.toString().formatMobileNumber()
            }

            override fun afterTextChanged(editable: Editable?) {
                if (isFormatting) {
                    isFormatting = false
                    // setText resets the cursor, so it is moved after the last character. A null
                    // editable gives position 0.
                    binding.containerStep2.fieldMobile.setSelection(editable?.length ?: 0)
                    viewModel.validateMobile(editable.toString())
                    return
                }
                val formatted = format(editable)
                isFormatting = true
                binding.containerStep2.fieldMobile.setText(formatted)
                // Runs after the nested pass has already validated, because setText above returns
                // only once that pass is finished.
                trackFieldChange("MobileNumber")
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        // A years field that is empty or not a number counts as 0 years, whereas a months field
        // that cannot be parsed is passed as null. Validation runs in both cases, so the error
        // follows every keystroke.
        currentAddressYearsLivedFieldWatcher = TextChangeWatcher {
            try {
                viewModel.setCurrentYears(it.toString().toInt())
                viewModel.validateCurrentOccupancy()
            } catch (e: NumberFormatException) {
                viewModel.setCurrentYears(0)
                viewModel.validateCurrentOccupancy()
            }
            trackFieldChange("CurrentAddressYearsLived")
        }
        currentAddressMonthsLivedFieldWatcher = TextChangeWatcher {
            try {
                viewModel.setCurrentMonths(it.toString().toInt())
                viewModel.validateCurrentOccupancy()
            } catch (e: NumberFormatException) {
                viewModel.setCurrentMonths(null)
                viewModel.validateCurrentOccupancy()
            }
            trackFieldChange("CurrentAddresMonthsLived")
        }
        // Applies the same rules as the current-address watchers, to the previous address.
        previousAddressYearsLivedFieldWatcher = TextChangeWatcher {
            try {
                viewModel.setPreviousYears(it.toString().toInt())
                viewModel.validatePreviousOccupancy()
            } catch (e: NumberFormatException) {
                viewModel.setPreviousYears(0)
                viewModel.validatePreviousOccupancy()
            }
            trackFieldChange("PreviousAddressYearsLived")
        }
        previousAddressMonthsLivedFieldWatcher = TextChangeWatcher {
            try {
                viewModel.setPreviousMonths(it.toString().toInt())
                viewModel.validatePreviousOccupancy()
            } catch (e: NumberFormatException) {
                viewModel.setPreviousMonths(null)
                viewModel.validatePreviousOccupancy()
            }
            trackFieldChange("PreviousAddressMonthsLived")
        }
        // The comma-formatting watchers are registered on the income fields before the parsing
        // watchers below. TextView notifies watchers in the order they were added, and the parsers
        // strip commas either way.
        partnerIncomeFormatWatcher = CommaFormattingTextWatcher(binding.containerStep4.fieldIncomePartner)
        selfIncomeFormatWatcher = CommaFormattingTextWatcher(binding.containerStep4.fieldIncomeSelf)
        // Names are validated on every edit, in addition to the focus-loss check that setupViews
        // adds when no screen reader is running.
        firstNameFieldWatcher = TextChangeWatcher {
            viewModel.isValidFirstName(binding.containerStep1.fieldFirstName.text.toString())
            trackFieldChange("FirstName")
        }
        lastNameFieldWatcher = TextChangeWatcher {
            viewModel.isValidLastName(binding.containerStep1.fieldLastName.text.toString())
            trackFieldChange("LastName")
        }
        emailFieldWatcher = TextChangeWatcher {
            viewModel.validateEmail(it.toString())
            trackFieldChange("EmailAddress")
        }

        // Each ?.let skips only a null watcher, and none is null right after being built above.
        firstNameFieldWatcher?.let { addWatcher(binding.containerStep1.fieldFirstName, it) }
        lastNameFieldWatcher?.let { addWatcher(binding.containerStep1.fieldLastName, it) }
        dobWatcher?.let { addWatcher(binding.containerStep1.fieldDob, it) }
        emailFieldWatcher?.let { addWatcher(binding.containerStep2.fieldEmail, it) }
        currentAddressNumberWatcher?.let {
            addWatcher(binding.containerStep3.fieldFlatNumber1, it)
            addWatcher(binding.containerStep3.fieldHouseNumber1, it)
            addWatcher(binding.containerStep3.fieldHouseName1, it)
        }
        previousAddressNumberWatcher?.let {
            addWatcher(binding.containerStep3.fieldFlatNumber2, it)
            addWatcher(binding.containerStep3.fieldHouseNumber2, it)
            addWatcher(binding.containerStep3.fieldHouseName2, it)
        }
        currentAddressTownWatcher?.let { addWatcher(binding.containerStep3.fieldTown1, it) }
        previousAddressTownWatcher?.let { addWatcher(binding.containerStep3.fieldTown2, it) }
        currentAddressStreetWatcher?.let { addWatcher(binding.containerStep3.fieldStreet1, it) }
        previousAddressStreetWatcher?.let { addWatcher(binding.containerStep3.fieldStreet2, it) }
        currentAddressCountyWatcher?.let { addWatcher(binding.containerStep3.fieldCounty1, it) }
        previousAddressCountyWatcher?.let { addWatcher(binding.containerStep3.fieldCounty2, it) }
        currentManualPostcodeWatcher?.let { addWatcher(binding.containerStep3.fieldManualPostcode1, it) }
        previousManualPostcodeWatcher?.let { addWatcher(binding.containerStep3.fieldManualPostcode2, it) }
        currentAddressPostcodeWatcher?.let { addWatcher(binding.containerStep3.fieldPostcode1, it) }
        previousAddressPostcodeWatcher?.let { addWatcher(binding.containerStep3.fieldPostcode2, it) }
        contactDetailsPhoneWatcher?.let { addWatcher(binding.containerStep2.fieldMobile, it) }
        currentAddressYearsLivedFieldWatcher?.let { addWatcher(binding.containerStep3.fieldYearsLived1, it) }
        currentAddressMonthsLivedFieldWatcher?.let { addWatcher(binding.containerStep3.fieldMonthsLived1, it) }
        previousAddressYearsLivedFieldWatcher?.let { addWatcher(binding.containerStep3.fieldYearsLived2, it) }
        previousAddressMonthsLivedFieldWatcher?.let { addWatcher(binding.containerStep3.fieldMonthsLived2, it) }
        selfIncomeFormatWatcher?.let { addWatcher(binding.containerStep4.fieldIncomeSelf, it) }
        financialSelfIncomeWatcher?.let { addWatcher(binding.containerStep4.fieldIncomeSelf, it) }
        partnerIncomeFormatWatcher?.let { addWatcher(binding.containerStep4.fieldIncomePartner, it) }
        financialPartnerIncomeWatcher?.let { addWatcher(binding.containerStep4.fieldIncomePartner, it) }
    }

    /**
     * Removing before adding stops the same watcher instance from being registered twice on one
     * field. Removing an instance that is not registered does nothing.
     */
    private fun addWatcher(field: TextInputEditText, watcher: TextWatcher) {
        field.removeTextChangedListener(watcher)
        field.addTextChangedListener(watcher)
    }

    /**
     * Undoes every registration made in setupTextWatchers, including the shared number watchers on
     * three fields each and both watchers on each income field. The fields are then nulled. This
     * must run while binding is still valid, which onPause ensures.
     */
    private fun removeTextWatchers() {
        binding.containerStep1.fieldFirstName.removeTextChangedListener(firstNameFieldWatcher)
        firstNameFieldWatcher = null
        binding.containerStep1.fieldLastName.removeTextChangedListener(lastNameFieldWatcher)
        lastNameFieldWatcher = null
        binding.containerStep1.fieldDob.removeTextChangedListener(dobWatcher)
        dobWatcher = null
        binding.containerStep2.fieldEmail.removeTextChangedListener(emailFieldWatcher)
        emailFieldWatcher = null
        binding.containerStep3.fieldFlatNumber1.removeTextChangedListener(currentAddressNumberWatcher)
        binding.containerStep3.fieldHouseNumber1.removeTextChangedListener(currentAddressNumberWatcher)
        binding.containerStep3.fieldHouseName1.removeTextChangedListener(currentAddressNumberWatcher)
        currentAddressNumberWatcher = null
        binding.containerStep3.fieldFlatNumber2.removeTextChangedListener(previousAddressNumberWatcher)
        binding.containerStep3.fieldHouseNumber2.removeTextChangedListener(previousAddressNumberWatcher)
        binding.containerStep3.fieldHouseName2.removeTextChangedListener(previousAddressNumberWatcher)
        previousAddressNumberWatcher = null
        binding.containerStep3.fieldTown1.removeTextChangedListener(currentAddressTownWatcher)
        currentAddressTownWatcher = null
        binding.containerStep3.fieldTown2.removeTextChangedListener(previousAddressTownWatcher)
        previousAddressTownWatcher = null
        binding.containerStep3.fieldStreet1.removeTextChangedListener(currentAddressStreetWatcher)
        currentAddressStreetWatcher = null
        binding.containerStep3.fieldStreet2.removeTextChangedListener(previousAddressStreetWatcher)
        previousAddressStreetWatcher = null
        binding.containerStep3.fieldCounty1.removeTextChangedListener(currentAddressCountyWatcher)
        currentAddressCountyWatcher = null
        binding.containerStep3.fieldCounty2.removeTextChangedListener(previousAddressCountyWatcher)
        previousAddressCountyWatcher = null
        binding.containerStep3.fieldManualPostcode1.removeTextChangedListener(currentManualPostcodeWatcher)
        currentManualPostcodeWatcher = null
        binding.containerStep3.fieldManualPostcode2.removeTextChangedListener(previousManualPostcodeWatcher)
        previousManualPostcodeWatcher = null
        binding.containerStep3.fieldPostcode1.removeTextChangedListener(currentAddressPostcodeWatcher)
        currentAddressPostcodeWatcher = null
        binding.containerStep3.fieldPostcode2.removeTextChangedListener(previousAddressPostcodeWatcher)
        previousAddressPostcodeWatcher = null
        binding.containerStep2.fieldMobile.removeTextChangedListener(contactDetailsPhoneWatcher)
        contactDetailsPhoneWatcher = null
        binding.containerStep3.fieldYearsLived1.removeTextChangedListener(currentAddressYearsLivedFieldWatcher)
        currentAddressYearsLivedFieldWatcher = null
        binding.containerStep3.fieldMonthsLived1.removeTextChangedListener(currentAddressMonthsLivedFieldWatcher)
        currentAddressMonthsLivedFieldWatcher = null
        binding.containerStep3.fieldYearsLived2.removeTextChangedListener(previousAddressYearsLivedFieldWatcher)
        previousAddressYearsLivedFieldWatcher = null
        binding.containerStep3.fieldMonthsLived2.removeTextChangedListener(previousAddressMonthsLivedFieldWatcher)
        previousAddressMonthsLivedFieldWatcher = null
        binding.containerStep4.fieldIncomeSelf.removeTextChangedListener(selfIncomeFormatWatcher)
        selfIncomeFormatWatcher = null
        binding.containerStep4.fieldIncomeSelf.removeTextChangedListener(financialSelfIncomeWatcher)
        financialSelfIncomeWatcher = null
        binding.containerStep4.fieldIncomePartner.removeTextChangedListener(partnerIncomeFormatWatcher)
        partnerIncomeFormatWatcher = null
        binding.containerStep4.fieldIncomePartner.removeTextChangedListener(financialPartnerIncomeWatcher)
        financialPartnerIncomeWatcher = null
    }

    /**
     * Builds a new sheet for each list of search results. A selection goes to
     * onCurrentAddressSelected, which reports it to the view model and dismisses the sheet held in
     * postcodePickerSheet.
     */
    private fun showCurrentPostcodePicker(addresses: List<AddressSummary>) {
        postcodePickerSheet = AddressPickerBottomSheet(addresses, ::onCurrentAddressSelected)
        postcodePickerSheet.show(parentFragmentManager, postcodePickerSheet.tag)
    }

    private fun showPreviousPostcodePicker(addresses: List<AddressSummary>) {
        postcodePickerSheet = AddressPickerBottomSheet(addresses, ::onPreviousAddressSelected)
        postcodePickerSheet.show(parentFragmentManager, postcodePickerSheet.tag)
    }

    /**
     * Public so it can be passed to the bottom sheet as a function reference.
     */
    fun onCurrentAddressSelected(summary: AddressSummary) {
        viewModel.didSelectCurrentAddressSummary(summary)
        postcodePickerSheet.dismiss()
    }

    fun onPreviousAddressSelected(summary: AddressSummary) {
        viewModel.didSelectPreviousAddressSummary(summary)
        postcodePickerSheet.dismiss()
    }

    /**
     * Sends step one to the view model. The title uses the localized button strings, so the stored
     * value depends on the app language, while marital status uses fixed codes. A group with no
     * selection gives null.
     */
    private fun saveForm1() {
        val title = when (binding.containerStep1.radioGroupTitle.checkedRadioButtonId) {
            R.id.radio_mr -> getString(R.string.radio_button_mr)
            R.id.radio_mrs -> getString(R.string.radio_button_mrs)
            R.id.radio_ms -> getString(R.string.radio_button_ms)
            R.id.radio_miss -> getString(R.string.radio_button_miss)
            R.id.radio_dr -> getString(R.string.radio_button_dr)
            else -> null
        }
        val maritalStatus = when (binding.containerStep1.radioGroupMarital.checkedRadioButtonId) {
            R.id.radio_married -> "Married"
            R.id.radio_single -> "Single"
            R.id.radio_divorced -> "Divorced"
            R.id.radio_widowed -> "Widowed"
            R.id.radio_living_together -> "LivingTogether"
            R.id.radio_separated -> "Separated"
            else -> null
        }
        viewModel.submitPersonalDetails(
            title,
            binding.containerStep1.fieldFirstName.text.toString(),
            binding.containerStep1.fieldLastName.text.toString(),
            binding.containerStep1.fieldDob.text.toString(),
            maritalStatus,
            false
        )
        // Moves screen-reader focus back to the header after each save, whatever the outcome.
        binding.header.buttonBack.requestAccessibilityFocus()
    }

    private fun saveForm2() {
        viewModel.submitContactDetails(
            binding.containerStep2.fieldEmail.text.toString(),
            binding.containerStep2.fieldMobile.text.toString(),
            false
        )
        binding.header.buttonBack.requestAccessibilityFocus()
    }

    private fun saveForm3() {
        // Fixed codes that populateForm maps back onto the same buttons.
        val residentialStatus = when (binding.containerStep3.radioGroupResidential.checkedRadioButtonId) {
            R.id.radio_home_owner -> "Homeowner"
            R.id.radio_private_tenant -> "PrivateTenant"
            R.id.radio_council_tenant -> "CouncilHousingAssociationTenant"
            R.id.radio_living_with_parents -> "LivingWithParents"
            R.id.radio_other_residential -> "Other"
            else -> null
        }
        // Manual address forms are validated before the residential status is submitted. An
        // address picked from a search is not read back from the fields here.
        if (viewModel.isCurrentAddressManual()) {
            saveCurrentAddress()
        }
        if (viewModel.isPreviousAddressManual()) {
            savePreviousAddress()
        }
        viewModel.submitResidentialStatus(residentialStatus, false)
        binding.header.buttonBack.requestAccessibilityFocus()
    }

    private fun saveForm4() {
        val employmentStatus = when (binding.containerStep4.radioGroupEmployment.checkedRadioButtonId) {
            R.id.radio_full_time -> "FullTime"
            R.id.radio_self_employed -> "SelfEmployed"
            R.id.radio_part_time -> "PartTime"
            R.id.radio_homemaker -> "HomeMaker"
            R.id.radio_retired -> "Retired"
            R.id.radio_unemployed -> "Unemployed"
            R.id.radio_student -> "Student"
            R.id.radio_other_employment -> "Other"
            else -> null
        }
        // Uses the same comma-stripping parse as the watchers: 30,000 becomes 30000, and blank
        // text becomes null. A hidden partner field still sends whatever text it holds.
        val selfIncome = try {
            binding.containerStep4.fieldIncomeSelf.text.toString().replace(",", "").toInt()
        } catch (e: NumberFormatException) {
            null
        }
        val partnerIncome = try {
            binding.containerStep4.fieldIncomePartner.text.toString().replace(",", "").toInt()
        } catch (e: NumberFormatException) {
            null
        }
        viewModel.submitEmployment(employmentStatus, selfIncome, partnerIncome, false)
        binding.header.buttonBack.requestAccessibilityFocus()
    }

    private fun saveForm4B() {
        val financialSituation = when (binding.containerStep4b.radioGroupFinancial.checkedRadioButtonId) {
            R.id.radio_finance_better -> "Improve"
            R.id.radio_finance_same -> "Same"
            R.id.radio_finance_worse -> "Decline"
            else -> null
        }
        val financialDependents = when (binding.containerStep4b.radioGroupDependants.checkedRadioButtonId) {
            // The zero-dependants button is stored as NotGiven, and populateForm maps NotGiven
            // back to that button.
            R.id.radio_dependants_0 -> "NotGiven"
            R.id.radio_dependants_1 -> "One"
            R.id.radio_dependants_2 -> "Two"
            R.id.radio_dependants_3 -> "Three"
            else -> null
        }
        viewModel.submitFinancialDetails(financialSituation, financialDependents)
        binding.header.buttonBack.requestAccessibilityFocus()
    }

    private fun saveForm5() {
        // The checkbox listeners have already passed the marketing choices to the view model, so
        // step five only moves on.
        viewModel.moveToSixthStep()
        binding.header.buttonBack.requestAccessibilityFocus()
    }

    /**
     * Collects every step's values, whichever step is showing, and passes them to
     * saveApplicantChanges so the whole form can be restored later. These mappings must stay
     * identical to those in the saveForm methods and to the reverse mappings in populateForm, or a
     * cached value will not reselect its button. Addresses are not included; they reach the view
     * model through validateAddress and the search callbacks.
     */
    private fun cacheFormState() {
        val title = when (binding.containerStep1.radioGroupTitle.checkedRadioButtonId) {
            R.id.radio_mr -> getString(R.string.radio_button_mr)
            R.id.radio_mrs -> getString(R.string.radio_button_mrs)
            R.id.radio_ms -> getString(R.string.radio_button_ms)
            R.id.radio_miss -> getString(R.string.radio_button_miss)
            R.id.radio_dr -> getString(R.string.radio_button_dr)
            else -> null
        }
        val maritalStatus = when (binding.containerStep1.radioGroupMarital.checkedRadioButtonId) {
            R.id.radio_married -> "Married"
            R.id.radio_single -> "Single"
            R.id.radio_divorced -> "Divorced"
            R.id.radio_widowed -> "Widowed"
            R.id.radio_living_together -> "LivingTogether"
            R.id.radio_separated -> "Separated"
            else -> null
        }
        val residentialStatus = when (binding.containerStep3.radioGroupResidential.checkedRadioButtonId) {
            R.id.radio_home_owner -> "Homeowner"
            R.id.radio_private_tenant -> "PrivateTenant"
            R.id.radio_council_tenant -> "CouncilHousingAssociationTenant"
            R.id.radio_living_with_parents -> "LivingWithParents"
            R.id.radio_other_residential -> "Other"
            else -> null
        }
        val employmentStatus = when (binding.containerStep4.radioGroupEmployment.checkedRadioButtonId) {
            R.id.radio_full_time -> "FullTime"
            R.id.radio_self_employed -> "SelfEmployed"
            R.id.radio_part_time -> "PartTime"
            R.id.radio_homemaker -> "HomeMaker"
            R.id.radio_retired -> "Retired"
            R.id.radio_unemployed -> "Unemployed"
            R.id.radio_student -> "Student"
            R.id.radio_other_employment -> "Other"
            else -> null
        }
        val selfIncome = try {
            binding.containerStep4.fieldIncomeSelf.text.toString().replace(",", "").toInt()
        } catch (e: NumberFormatException) {
            null
        }
        val partnerIncome = try {
            binding.containerStep4.fieldIncomePartner.text.toString().replace(",", "").toInt()
        } catch (e: NumberFormatException) {
            null
        }
        val financialSituation = when (binding.containerStep4b.radioGroupFinancial.checkedRadioButtonId) {
            R.id.radio_finance_better -> "Improve"
            R.id.radio_finance_same -> "Same"
            R.id.radio_finance_worse -> "Decline"
            else -> null
        }
        val financialDependents = when (binding.containerStep4b.radioGroupDependants.checkedRadioButtonId) {
            R.id.radio_dependants_0 -> "NotGiven"
            R.id.radio_dependants_1 -> "One"
            R.id.radio_dependants_2 -> "Two"
            R.id.radio_dependants_3 -> "Three"
            else -> null
        }
        viewModel.saveApplicantChanges(
            title,
            binding.containerStep1.fieldFirstName.text.toString(),
            binding.containerStep1.fieldLastName.text.toString(),
            binding.containerStep1.fieldDob.text.toString(),
            maritalStatus,
            binding.containerStep2.fieldEmail.text.toString(),
            binding.containerStep2.fieldMobile.text.toString(),
            residentialStatus,
            employmentStatus,
            selfIncome,
            partnerIncome,
            financialSituation,
            financialDependents
        )
    }

    /**
     * Blank optional parts become null. Town and manual postcode are always passed as text, so an
     * empty field reaches the view model as an empty string. The last argument is true here and
     * false in savePreviousAddress.
     */
    private fun saveCurrentAddress() {
        val flatNumber = binding.containerStep3.fieldFlatNumber1.text.toString()
        val houseNumber = binding.containerStep3.fieldHouseNumber1.text.toString()
        val houseName = binding.containerStep3.fieldHouseName1.text.toString()
        val street = binding.containerStep3.fieldStreet1.text.toString()
        val county = binding.containerStep3.fieldCounty1.text.toString()
        viewModel.validateAddress(
            flatNumber.takeIf { it.isNotBlank() },
            houseNumber.takeIf { it.isNotBlank() },
            houseName.takeIf { it.isNotBlank() },
            street.takeIf { it.isNotBlank() },
            binding.containerStep3.fieldTown1.text.toString(),
            county.takeIf { it.isNotBlank() },
            binding.containerStep3.fieldManualPostcode1.text.toString(),
            true
        )
    }

    private fun savePreviousAddress() {
        val flatNumber = binding.containerStep3.fieldFlatNumber2.text.toString()
        val houseNumber = binding.containerStep3.fieldHouseNumber2.text.toString()
        val houseName = binding.containerStep3.fieldHouseName2.text.toString()
        val street = binding.containerStep3.fieldStreet2.text.toString()
        val county = binding.containerStep3.fieldCounty2.text.toString()
        viewModel.validateAddress(
            flatNumber.takeIf { it.isNotBlank() },
            houseNumber.takeIf { it.isNotBlank() },
            houseName.takeIf { it.isNotBlank() },
            street.takeIf { it.isNotBlank() },
            binding.containerStep3.fieldTown2.text.toString(),
            county.takeIf { it.isNotBlank() },
            binding.containerStep3.fieldManualPostcode2.text.toString(),
            false
        )
    }

    /**
     * Exactly one of the three current-address containers is visible at a time: search, static
     * summary or edit form.
     */
    private fun showCurrentPostcodeSearch() {
        binding.containerStep3.postcodeContainer1.visible()
        binding.containerStep3.staticAddressContainer1.gone()
        binding.containerStep3.editAddressContainer1.gone()
    }

    private fun showCurrentStaticAddress(address: String?) {
        binding.containerStep3.postcodeContainer1.gone()
        binding.containerStep3.staticAddressContainer1.visible()
        binding.containerStep3.editAddressContainer1.gone()
        binding.containerStep3.staticAddress1.text = address
    }

    /**
     * Filling the edit fields runs the address watchers, which clear the matching errors.
     */
    private fun showCurrentAddressEdit(address: ApplicantAddress) {
        binding.containerStep3.postcodeContainer1.gone()
        binding.containerStep3.staticAddressContainer1.gone()
        binding.containerStep3.editAddressContainer1.visible()
        binding.containerStep3.fieldFlatNumber1.setText(address.flatNumber)
        binding.containerStep3.fieldHouseNumber1.setText(address.houseNumber)
        binding.containerStep3.fieldHouseName1.setText(address.houseName)
        binding.containerStep3.fieldStreet1.setText(address.street)
        binding.containerStep3.fieldTown1.setText(address.town)
        binding.containerStep3.fieldCounty1.setText(address.county)
        binding.containerStep3.fieldManualPostcode1.setText(address.postcode)
    }

    /**
     * The previous-address heading switches between its search wording and its standard wording.
     */
    private fun showPreviousPostcodeSearch() {
        binding.containerStep3.tagPreviousAddress.text = getString(R.string.tag_previous_address_search)
        binding.containerStep3.postcodeContainer2.visible()
        binding.containerStep3.staticAddressContainer2.gone()
        binding.containerStep3.editAddressContainer2.gone()
    }

    private fun showPreviousStaticAddress(address: String?) {
        binding.containerStep3.tagPreviousAddress.text = getString(R.string.tag_previous_address)
        binding.containerStep3.postcodeContainer2.gone()
        binding.containerStep3.staticAddressContainer2.visible()
        binding.containerStep3.editAddressContainer2.gone()
        binding.containerStep3.staticAddress2.text = address
    }

    private fun showPreviousAddressEdit(address: ApplicantAddress) {
        binding.containerStep3.tagPreviousAddress.text = getString(R.string.tag_previous_address)
        binding.containerStep3.postcodeContainer2.gone()
        binding.containerStep3.staticAddressContainer2.gone()
        binding.containerStep3.editAddressContainer2.visible()
        binding.containerStep3.fieldFlatNumber2.setText(address.flatNumber)
        binding.containerStep3.fieldHouseNumber2.setText(address.houseNumber)
        binding.containerStep3.fieldHouseName2.setText(address.houseName)
        binding.containerStep3.fieldStreet2.setText(address.street)
        binding.containerStep3.fieldTown2.setText(address.town)
        binding.containerStep3.fieldCounty2.setText(address.county)
        binding.containerStep3.fieldManualPostcode2.setText(address.postcode)
    }

    /**
     * Opening the section always starts at the postcode search and hides any static or edit view
     * left from before. populateForm calls showPreviousStaticAddress afterwards when a saved
     * address exists.
     */
    private fun showPreviousAddressSection() {
        binding.containerStep3.tagPreviousAddressQuestion.visible()
        binding.containerStep3.tagPreviousAddress.visible()
        binding.containerStep3.postcodeContainer2.visible()
        binding.containerStep3.staticAddressContainer2.gone()
        binding.containerStep3.editAddressContainer2.gone()
        binding.containerStep3.tagTimeLived2.visible()
        binding.containerStep3.yearsLived2Wrapper.visible()
        binding.containerStep3.monthsLived2Wrapper.visible()
    }

    /**
     * Hides every previous-address view, including the time-lived fields. The field contents are
     * left unchanged.
     */
    private fun hidePreviousAddressSection() {
        binding.containerStep3.tagPreviousAddressQuestion.gone()
        binding.containerStep3.tagPreviousAddress.gone()
        binding.containerStep3.postcodeContainer2.gone()
        binding.containerStep3.staticAddressContainer2.gone()
        binding.containerStep3.editAddressContainer2.gone()
        binding.containerStep3.tagTimeLived2.gone()
        binding.containerStep3.yearsLived2Wrapper.gone()
        binding.containerStep3.monthsLived2Wrapper.gone()
    }

    /**
     * A single-space error puts both wrappers into their error state without any text beneath
     * them, and the error icon is removed. The explanatory text goes into tagErrorTimeLived1
     * instead.
     */
    private fun showCurrentTimeLivedError(showError: Boolean) {
        if (showError) {
            binding.containerStep3.tagErrorTimeLived1.visible()
            binding.containerStep3.tagErrorTimeLived1.text = getString(R.string.time_lived_error)
            binding.containerStep3.yearsLived1Wrapper.error = " "
            binding.containerStep3.yearsLived1Wrapper.errorIconDrawable = null
            binding.containerStep3.monthsLived1Wrapper.error = " "
            binding.containerStep3.monthsLived1Wrapper.errorIconDrawable = null
        } else {
            binding.containerStep3.tagErrorTimeLived1.gone()
            binding.containerStep3.yearsLived1Wrapper.error = null
            binding.containerStep3.monthsLived1Wrapper.error = null
        }
    }

    private fun showPreviousTimeLivedError(showError: Boolean) {
        if (showError) {
            binding.containerStep3.tagErrorTimeLived2.visible()
            binding.containerStep3.tagErrorTimeLived2.text = getString(R.string.time_lived_error)
            binding.containerStep3.yearsLived2Wrapper.error = " "
            binding.containerStep3.yearsLived2Wrapper.errorIconDrawable = null
            binding.containerStep3.monthsLived2Wrapper.error = " "
            binding.containerStep3.monthsLived2Wrapper.errorIconDrawable = null
        } else {
            binding.containerStep3.tagErrorTimeLived2.gone()
            binding.containerStep3.yearsLived2Wrapper.error = null
            binding.containerStep3.monthsLived2Wrapper.error = null
        }
    }

    /**
     * For the four house name and number types, message only switches the error on: each field's
     * text is fixed, and a null message clears all three wrappers. MISSING_HOUSE_NAME_OR_NUMBER
     * marks both the number and name wrappers. Street, town, county and postcode show the given
     * message and change only their own wrapper.
     */
    private fun showCurrentAddressError(type: AddressErrorType, message: Int?) {
        with(binding.containerStep3) {
            when (type) {
                AddressErrorType.NONE -> {
                    flatNumber1Wrapper.error = null
                    houseNumber1Wrapper.error = null
                    houseName1Wrapper.error = null
                }
                AddressErrorType.INVALID_FLAT_NAME -> if (message != null) {
                    flatNumber1Wrapper.error = getString(R.string.error_invalid_flat_number)
                    houseNumber1Wrapper.error = null
                    houseName1Wrapper.error = null
                } else {
                    flatNumber1Wrapper.error = null
                    houseNumber1Wrapper.error = null
                    houseName1Wrapper.error = null
                }
                AddressErrorType.INVALID_HOUSE_NAME -> if (message != null) {
                    flatNumber1Wrapper.error = null
                    houseNumber1Wrapper.error = null
                    houseName1Wrapper.error = getString(R.string.error_invalid_house_name)
                } else {
                    flatNumber1Wrapper.error = null
                    houseNumber1Wrapper.error = null
                    houseName1Wrapper.error = null
                }
                AddressErrorType.INVALID_HOUSE_NUMBER -> if (message != null) {
                    flatNumber1Wrapper.error = null
                    houseNumber1Wrapper.error = getString(R.string.error_invalid_house_number)
                    houseName1Wrapper.error = null
                } else {
                    flatNumber1Wrapper.error = null
                    houseNumber1Wrapper.error = null
                    houseName1Wrapper.error = null
                }
                AddressErrorType.MISSING_HOUSE_NAME_OR_NUMBER -> if (message != null) {
                    flatNumber1Wrapper.error = null
                    houseNumber1Wrapper.error = getString(R.string.error_invalid_house_number)
                    houseName1Wrapper.error = getString(R.string.error_invalid_house_name)
                } else {
                    flatNumber1Wrapper.error = null
                    houseNumber1Wrapper.error = null
                    houseName1Wrapper.error = null
                }
                AddressErrorType.STREET -> street1Wrapper.error = message?.let { getString(it) }
                AddressErrorType.TOWN -> town1Wrapper.error = message?.let { getString(it) }
                AddressErrorType.COUNTY -> county1Wrapper.error = message?.let { getString(it) }
                AddressErrorType.POSTCODE -> manualPostcode1Wrapper.error = message?.let { getString(it) }
            }
        }
    }

    /**
     * Does the same as showCurrentAddressError for the previous-address wrappers.
     */
    private fun showPreviousAddressError(type: AddressErrorType, message: Int?) {
        with(binding.containerStep3) {
            when (type) {
                AddressErrorType.NONE -> {
                    flatNumber2Wrapper.error = null
                    houseNumber2Wrapper.error = null
                    houseName2Wrapper.error = null
                }
                AddressErrorType.INVALID_FLAT_NAME -> if (message != null) {
                    flatNumber2Wrapper.error = getString(R.string.error_invalid_flat_number)
                    houseNumber2Wrapper.error = null
                    houseName2Wrapper.error = null
                } else {
                    flatNumber2Wrapper.error = null
                    houseNumber2Wrapper.error = null
                    houseName2Wrapper.error = null
                }
                AddressErrorType.INVALID_HOUSE_NAME -> if (message != null) {
                    flatNumber2Wrapper.error = null
                    houseNumber2Wrapper.error = null
                    houseName2Wrapper.error = getString(R.string.error_invalid_house_name)
                } else {
                    flatNumber2Wrapper.error = null
                    houseNumber2Wrapper.error = null
                    houseName2Wrapper.error = null
                }
                AddressErrorType.INVALID_HOUSE_NUMBER -> if (message != null) {
                    flatNumber2Wrapper.error = null
                    houseNumber2Wrapper.error = getString(R.string.error_invalid_house_number)
                    houseName2Wrapper.error = null
                } else {
                    flatNumber2Wrapper.error = null
                    houseNumber2Wrapper.error = null
                    houseName2Wrapper.error = null
                }
                AddressErrorType.MISSING_HOUSE_NAME_OR_NUMBER -> if (message != null) {
                    flatNumber2Wrapper.error = null
                    houseNumber2Wrapper.error = getString(R.string.error_invalid_house_number)
                    houseName2Wrapper.error = getString(R.string.error_invalid_house_name)
                } else {
                    flatNumber2Wrapper.error = null
                    houseNumber2Wrapper.error = null
                    houseName2Wrapper.error = null
                }
                AddressErrorType.STREET -> street2Wrapper.error = message?.let { getString(it) }
                AddressErrorType.TOWN -> town2Wrapper.error = message?.let { getString(it) }
                AddressErrorType.COUNTY -> county2Wrapper.error = message?.let { getString(it) }
                AddressErrorType.POSTCODE -> manualPostcode2Wrapper.error = message?.let { getString(it) }
            }
        }
    }

    private fun showRadioError(type: RadioErrorType, message: Int?) {
        when (type) {
            RadioErrorType.TITLE -> with(binding.containerStep1) {
                showRadioGroupError(tagErrorTitle, message, radioMr, radioMrs, radioMiss, radioMs, radioDr)
            }
            RadioErrorType.MARITAL -> with(binding.containerStep1) {
                showRadioGroupError(
                    tagErrorMarital, message,
                    radioMarried, radioSingle, radioDivorced, radioWidowed, radioLivingTogether, radioSeparated
                )
            }
            RadioErrorType.RESIDENTIAL -> with(binding.containerStep3) {
                showRadioGroupError(
                    tagErrorResidential, message,
                    radioHomeOwner, radioPrivateTenant, radioCouncilTenant, radioLivingWithParents, radioOtherResidential
                )
            }
            RadioErrorType.EMPLOYMENT -> with(binding.containerStep4) {
                showRadioGroupError(
                    tagErrorEmployment, message,
                    radioFullTime, radioSelfEmployed, radioPartTime, radioHomemaker,
                    radioRetired, radioUnemployed, radioStudent, radioOtherEmployment
                )
            }
            RadioErrorType.FINANCIAL -> with(binding.containerStep4b) {
                showRadioGroupError(tagErrorFinancial, message, radioFinanceBetter, radioFinanceSame, radioFinanceWorse)
            }
            RadioErrorType.FINANCIAL_DEPENDENTS -> with(binding.containerStep4b) {
                showRadioGroupError(
                    tagErrorFinancialDependants, message,
                    radioDependants0, radioDependants1, radioDependants2, radioDependants3
                )
            }
        }
    }

    /**
     * With a message, every button in the group gets error styling, the message is announced and
     * shown, and requestAccessibilityFocus is called on the first button with 2000L. With null,
     * the buttons return to default styling, the selected one keeps its checked colour, and the
     * message view is hidden. buttons must hold at least one entry when message is not null.
     */
    private fun showRadioGroupError(errorView: TextView, message: Int?, vararg buttons: RadioButton) {
        if (message != null) {
            highlightRadioButtonsError(buttons.asList())
            errorView.visible()
            view?.announceForAccessibility(resources.getString(message))
            errorView.setText(message)
            buttons[0].requestAccessibilityFocus(2000L)
        } else {
            resetRadioButtons(buttons.asList())
            errorView.gone()
        }
    }

    private fun highlightRadioButtonsError(buttons: List<RadioButton>) {
        for (button in buttons) {
            button.setBackgroundResource(R.drawable.radio_button_error)
            // If the fragment has lost its context, the background is still changed but the text
            // colour is skipped.
            val context = context ?: continue
            button.setTextColor(context.getColor(R.color.radio_text_error))
        }
    }

    private fun resetRadioButtons(buttons: List<RadioButton>) {
        for (button in buttons) {
            button.setBackgroundResource(R.drawable.radio_button_default)
            val context = context ?: continue
            // A checked button gets the checked text colour instead of the default.
            if (button.isChecked) {
                button.setTextColor(context.getColor(R.color.radio_text_checked))
                continue
            }
            button.setTextColor(context.getColor(R.color.radio_text_default))
        }
    }

    private fun showLoading(message: Int) {
        binding.loadingView.showLoading(message)
    }

    private fun hideLoading() {
        binding.loadingView.hideSpinner()
    }

    /**
     * Hides all seven containers before showing the requested one, so exactly one step is visible.
     * SOFT_QUOTE_START is reported every time step one is shown, while trackScreen drops repeats
     * of the same page.
     */
    private fun showStep(step: AcquisitionStepType) {
        binding.containerStep1.root.gone()
        binding.containerStep2.root.gone()
        binding.containerStep3.root.gone()
        binding.containerStep4.root.gone()
        binding.containerStep4b.root.gone()
        binding.containerStep5.root.gone()
        binding.containerStep6.root.gone()
        when (step) {
            AcquisitionStepType.FIRST -> {
                eventTracker.track(OnboardingEventTracker.Event.SOFT_QUOTE_START)
                trackScreen("YourNameAndDetails", "AboutYou")
                binding.containerStep1.root.visible()
            }
            AcquisitionStepType.SECOND -> {
                trackScreen("WhatAreYourContactDetails", "ContactDetails")
                binding.containerStep2.root.visible()
            }
            AcquisitionStepType.THIRD -> {
                trackScreen("YourAddressAndDetails", "WhatsYourAddress")
                binding.containerStep3.root.visible()
            }
            AcquisitionStepType.FOURTH -> {
                trackScreen("EmploymentAndIncome", "EmploymentAndSpending")
                binding.containerStep4.root.visible()
            }
            AcquisitionStepType.FOURTH_B -> {
                trackScreen("Dependents", "DependentsAndFinance")
                binding.containerStep4b.root.visible()
            }
            AcquisitionStepType.FIFTH -> {
                trackScreen("MarketingPreferences", "MarketingPreferences")
                binding.containerStep5.root.visible()
            }
            AcquisitionStepType.SIXTH -> {
                trackScreen("ReadyToCheckEligibility", "PreCheckEligibility")
                binding.containerStep6.root.visible()
            }
        }
        binding.header.headerTitle.text = getStepTitle(step)
    }

    /**
     * Privacy is shown on steps five and six and terms on step six only. On step six the continue
     * label switches to the eligibility check.
     */
    private fun updateFooter() {
        binding.footer.buttonPrivacy.setVisibleOrGone(
            viewModel.currentStep() == AcquisitionStepType.FIFTH ||
                viewModel.currentStep() == AcquisitionStepType.SIXTH
        )
        binding.footer.buttonTerms.setVisibleOrGone(viewModel.currentStep() == AcquisitionStepType.SIXTH)
        binding.footer.buttonContinue.text = if (viewModel.currentStep() == AcquisitionStepType.SIXTH) {
            getString(R.string.button_check_eligibility)
        } else {
            getString(R.string.button_continue)
        }
    }

    private fun dismissKeyboard() {
        view?.hideKeyboard()
    }

    /**
     * Reports only while validation is enabled, and drops consecutive reports for the same field.
     * For example, FirstName, FirstName, LastName, FirstName sends three events.
     */
    private fun trackFieldChange(field: String) {
        if (viewModel.isValidationEnabled() && lastTrackedField != field) {
            lastTrackedField = field
            analytics.trackFieldInteraction("CheckEligibility", field)
        }
    }

    /**
     * Sends the last field the user touched along with completion.
     */
    private fun trackFormCompleted() {
        if (formCompletionTracked) {
            return
        }
        formCompletionTracked = true
        analytics.trackFormCompleted("CheckEligibility", lastTrackedField)
    }

    private fun trackScreen(screenName: String, pageName: String) {
        if (currentPageName == pageName) {
            return
        }
        analytics.trackScreenView(screenName, pageName)
        currentPageName = pageName
    }

    private fun populateForm(partialApplicant: PartialApplicant) {
        val data = partialApplicant.applicant
        // Titles are compared in lower case, using the UK locale, against the same localized
        // strings that saveForm1 stores, so Mr and MR select the same button. An unknown title
        // leaves the group unchanged.
        val title = data.title?.lowercase(Locale.UK)
        when (title) {
            getString(R.string.radio_button_mr).lowercase(Locale.UK) ->
                binding.containerStep1.radioGroupTitle.check(binding.containerStep1.radioMr.id)
            getString(R.string.radio_button_mrs).lowercase(Locale.UK) ->
                binding.containerStep1.radioGroupTitle.check(binding.containerStep1.radioMrs.id)
            getString(R.string.radio_button_miss).lowercase(Locale.UK) ->
                binding.containerStep1.radioGroupTitle.check(binding.containerStep1.radioMiss.id)
            getString(R.string.radio_button_ms).lowercase(Locale.UK) ->
                binding.containerStep1.radioGroupTitle.check(binding.containerStep1.radioMs.id)
            getString(R.string.radio_button_dr).lowercase(Locale.UK) ->
                binding.containerStep1.radioGroupTitle.check(binding.containerStep1.radioDr.id)
        }
        binding.containerStep1.fieldFirstName.setText(data.firstName)
        binding.containerStep1.fieldLastName.setText(data.lastName)
        // A date such as 1990-04-23 is shown as 23/04/1990. On a ParseException the raw value is
        // written unchanged.
        try {
            val dateOfBirth = data.dateOfBirth
            if (dateOfBirth != null) {
                // Only reformat dates that match the server format
                ApplyForCreditViewModel.isoDateFormat.parse(dateOfBirth)
                binding.containerStep1.fieldDob.setText(dateOfBirth.reformatDate("yyyy-MM-dd", "dd/MM/yyyy"))
            }
        } catch (e: ParseException) {
            binding.containerStep1.fieldDob.setText(data.dateOfBirth)
        }
        when (data.maritalStatus) {
            "Single" -> binding.containerStep1.radioGroupMarital.check(binding.containerStep1.radioSingle.id)
            "Married" -> binding.containerStep1.radioGroupMarital.check(binding.containerStep1.radioMarried.id)
            "Widowed" -> binding.containerStep1.radioGroupMarital.check(binding.containerStep1.radioWidowed.id)
            "LivingTogether" -> binding.containerStep1.radioGroupMarital.check(binding.containerStep1.radioLivingTogether.id)
            "Separated" -> binding.containerStep1.radioGroupMarital.check(binding.containerStep1.radioSeparated.id)
            "Divorced" -> binding.containerStep1.radioGroupMarital.check(binding.containerStep1.radioDivorced.id)
        }
        binding.containerStep2.fieldEmail.setText(data.email)
        // A missing mobile number is prefilled with 07, and writing it also runs the phone
        // formatting watcher.
        binding.containerStep2.fieldMobile.setText(data.mobile ?: "07")
        when (data.residentialStatus) {
            "Homeowner" -> binding.containerStep3.radioGroupResidential.check(binding.containerStep3.radioHomeOwner.id)
            "Other" -> binding.containerStep3.radioGroupResidential.check(binding.containerStep3.radioOtherResidential.id)
            "CouncilHousingAssociationTenant" ->
                binding.containerStep3.radioGroupResidential.check(binding.containerStep3.radioCouncilTenant.id)
            "PrivateTenant" -> binding.containerStep3.radioGroupResidential.check(binding.containerStep3.radioPrivateTenant.id)
            "LivingWithParents" ->
                binding.containerStep3.radioGroupResidential.check(binding.containerStep3.radioLivingWithParents.id)
        }

        // The first non-empty address is the current one. Its occupancy in months is split into
        // years and months for the fields and the view model, so 27 months becomes 2 years and 3
        // months. An address held for 12 months or less counts as recent.
        val addresses = data.addresses
        var isRecentAddress = false
        if (addresses != null) {
            val currentAddress = addresses.firstOrNull { it.toApplicantAddress() != ApplyForCreditViewModel.emptyAddress }
            if (currentAddress != null) {
                val addressText = currentAddress.toApplicantAddress().formatApplicantAddress()
                binding.containerStep3.staticAddress1.text = addressText
                val years = currentAddress.occupancyMonths / 12
                binding.containerStep3.fieldYearsLived1.setText(years.toString())
                viewModel.setCurrentYears(years)
                val months = currentAddress.occupancyMonths % 12
                binding.containerStep3.fieldMonthsLived1.setText(months.toString())
                viewModel.setCurrentMonths(months)
                showCurrentStaticAddress(addressText)
                isRecentAddress = currentAddress.occupancyMonths < 13
            }
        }
        // The second list entry is treated as the previous address, and its fields are filled
        // whenever it is non-empty. Its section is opened only when the current address is recent.
        // An empty second entry opens the section with just the empty search.
        if ((addresses?.size ?: 0) >= 2 && addresses != null) {
            addresses[1]?.let { previousAddress ->
                if (previousAddress.toApplicantAddress() != ApplyForCreditViewModel.emptyAddress) {
                    val addressText = previousAddress.toApplicantAddress().formatApplicantAddress()
                    binding.containerStep3.staticAddress2.text = addressText
                    binding.containerStep3.fieldYearsLived2.setText((previousAddress.occupancyMonths / 12).toString())
                    binding.containerStep3.fieldMonthsLived2.setText((previousAddress.occupancyMonths % 12).toString())
                    if (isRecentAddress) {
                        showPreviousAddressSection()
                        showPreviousStaticAddress(addressText)
                    }
                } else if (isRecentAddress) {
                    showPreviousAddressSection()
                }
            }
        }

        when (data.employmentStatus) {
            "Retired" -> binding.containerStep4.radioGroupEmployment.check(binding.containerStep4.radioRetired.id)
            "SelfEmployed" -> binding.containerStep4.radioGroupEmployment.check(binding.containerStep4.radioSelfEmployed.id)
            "Student" -> binding.containerStep4.radioGroupEmployment.check(binding.containerStep4.radioStudent.id)
            "HomeMaker" -> binding.containerStep4.radioGroupEmployment.check(binding.containerStep4.radioHomemaker.id)
            "Other" -> binding.containerStep4.radioGroupEmployment.check(binding.containerStep4.radioOtherEmployment.id)
            "Unemployed" -> binding.containerStep4.radioGroupEmployment.check(binding.containerStep4.radioUnemployed.id)
            "PartTime" -> binding.containerStep4.radioGroupEmployment.check(binding.containerStep4.radioPartTime.id)
            "FullTime" -> binding.containerStep4.radioGroupEmployment.check(binding.containerStep4.radioFullTime.id)
        }
        // Incomes are converted with toInt before display, so the fields hold whole numbers, which
        // the income watchers then parse and validate.
        data.income?.let {
            binding.containerStep4.fieldIncomeSelf.setText(it.toInt().toString())
        }
        data.partnersIncome?.let {
            binding.containerStep4.fieldIncomePartner.setText(it.toInt().toString())
        }
        when (data.financialSituation) {
            "Same" -> binding.containerStep4b.radioGroupFinancial.check(binding.containerStep4b.radioFinanceSame.id)
            "Improve" -> binding.containerStep4b.radioGroupFinancial.check(binding.containerStep4b.radioFinanceBetter.id)
            "Decline" -> binding.containerStep4b.radioGroupFinancial.check(binding.containerStep4b.radioFinanceWorse.id)
        }
        when (data.financialDependents) {
            "One" -> binding.containerStep4b.radioGroupDependants.check(R.id.radio_dependants_1)
            "Two" -> binding.containerStep4b.radioGroupDependants.check(R.id.radio_dependants_2)
            "Three" -> binding.containerStep4b.radioGroupDependants.check(R.id.radio_dependants_3)
            "NotGiven" -> binding.containerStep4b.radioGroupDependants.check(R.id.radio_dependants_0)
        }

        // A null consent flag counts as not given. The master box and the view model's
        // all-consents state are set only when all five flags are true.
        val consent = data.consent
        val isPushAllowed = consent.push ?: false
        val isEmailAllowed = consent.email ?: false
        val isPostAllowed = consent.post ?: false
        val isSmsAllowed = consent.sms ?: false
        val isPhoneAllowed = consent.phone ?: false
        binding.containerStep5.consentPushCheckbox.isChecked = isPushAllowed
        binding.containerStep5.consentEmailCheckbox.isChecked = isEmailAllowed
        binding.containerStep5.consentPostCheckbox.isChecked = isPostAllowed
        binding.containerStep5.consentTextmessageCheckbox.isChecked = isSmsAllowed
        binding.containerStep5.consentPhoneCheckbox.isChecked = isPhoneAllowed
        if (isPushAllowed && isEmailAllowed && isPostAllowed && isSmsAllowed && isPhoneAllowed) {
            viewModel.onAllMarketingConsentChanged(true)
            binding.containerStep5.consentMasterCheckbox.isChecked = true
        }
    }

    /**
     * True only when accessibility is on and at least one spoken-feedback service is enabled.
     * Other kinds of service do not count.
     */
    private fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (manager.isEnabled) {
            val serviceInfoList = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            if (serviceInfoList.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Each navigation sets isLeavingScreen before switching state, so the onPause that follows
     * skips caching the form.
     */
    private fun navigateToDownsell() {
        isLeavingScreen = true
        onboardingView?.switchToOnboardingState(OrionState.ELIGIBILITY_DOWNSELL)
    }

    private fun navigateToAccepted() {
        isLeavingScreen = true
        onboardingView?.switchToOnboardingState(OrionState.ELIGIBILITY_ACCEPTED)
    }

    private fun navigateToDecline() {
        isLeavingScreen = true
        onboardingView?.switchToOnboardingState(OrionState.ELIGIBILITY_DECLINE)
    }

    private fun navigateToDeclineExistingCustomer() {
        isLeavingScreen = true
        onboardingView?.switchToOnboardingState(OrionState.ELIGIBILITY_DECLINE_EXISTING_CUSTOMER)
    }

    /**
     * The referral code is passed in the new state's arguments under ARG_REFERRAL_CODE.
     */
    private fun navigateToTechnicalIssue(referralCode: String) {
        isLeavingScreen = true
        val bundle = Bundle()
        bundle.putString("ARG_REFERRAL_CODE", referralCode)
        onboardingView?.switchToOnboardingState(OrionState.ELIGIBILITY_TECHNICAL_ISSUE, bundle)
    }

    /**
     * Records the abandon along with the last field touched, then returns to the welcome state.
     */
    private fun abandonApplication() {
        isLeavingScreen = true
        analytics.trackFormAbandon("CheckEligibility", lastTrackedField)
        onboardingView?.switchToOnboardingState(OrionState.WELCOME)
    }

    /**
     * Links used by the footer buttons and by the terms text built in setupViews.
     */
    companion object {
        private const val TERMS_URL = "https://portal.example/bip/terms-and-conditions"
        private const val PRIVACY_URL = "https://portal.example/bip/privacy-policy"
    }
}

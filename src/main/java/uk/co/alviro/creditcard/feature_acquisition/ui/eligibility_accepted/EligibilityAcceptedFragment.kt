/*
 * Shows the eligibility outcome screen after a soft check, plus a panel that lists the applicant's
 * saved answers for review. The view model is made in onAttach. onCreateView inflates the layout
 * and binds the view model to its reviewDetails part. onViewCreated wires the buttons, the scroll
 * divider and the accessibility headings, then starts observing. Each completedApplicant emission
 * fills the summary through the four populate helpers. The other LiveData streams move the flow to
 * another OrionState through onboardingView. The downsell constructor flag sets both the reported
 * orionState and the title and body text.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import binding.EligibilityAcceptedBinding
import binding.EligibilityReviewBinding
import javax.inject.Inject
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.android.dataclasses.CompletedApplicantData
import uk.co.alviro.android.dataclasses.toEmploymentStatus
import uk.co.alviro.android.dataclasses.toFinancialChangeExpected
import uk.co.alviro.android.dataclasses.toMaritalStatus
import uk.co.alviro.android.dataclasses.toResidentialStatus
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.formatAddressHistory
import uk.co.alviro.creditcard.core.utils.joinNonEmpty
import uk.co.alviro.creditcard.core.utils.reformatDate
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase
import uk.co.alviro.creditcard.feature_acquisition.utils.formatCurrency
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

/**
 * The downsell flag is read at construction for orionState and again in onViewCreated to swap the
 * title and description strings.
 */
class EligibilityAcceptedFragment(
    private val downsell: Boolean = false
) : BaseOnboardingFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws a NullPointerException if
     * read outside that span.
     */
    private var _binding: EligibilityReviewBinding? = null
    private val binding get() = _binding!!
    /**
     * Refers to the reviewDetails part of the inflated layout. Only this part is given the view
     * model and lifecycle owner; the eligibilitySuccess part is filled by hand.
     */
    private lateinit var eligiblilitySuccessBinding: EligibilityAcceptedBinding
    private lateinit var eligibilityAcceptedViewModel: EligibilityAcceptedViewModel

    /**
     * navigateNext reads isEnabled: true leads to PRE_APPLICATION_CHECK, false to CREATE_PASSCODE.
     */
    @Inject
    lateinit var passcodeSetUseCase: ToggleFlagUseCase

    override val contentView: View?
        get() = null

    /**
     * Evaluated once when the instance is built, so it follows the downsell value passed to the
     * constructor.
     */
    override val orionState: OrionState =
        if (downsell) OrionState.ELIGIBILITY_DOWNSELL else OrionState.ELIGIBILITY_ACCEPTED

    override val trackingId: String = "EligibilityAccepted_99%Approved"
    override val trackingSource: String = "EligibilityOutcomes"

    // ----------------------------------------
    //region Lifecycle
    // ----------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here so it exists before onCreateView binds it to the layout; it is scoped to
        // this fragment through the base class's viewModelFactory.
        eligibilityAcceptedViewModel = ViewModelProvider(this, viewModelFactory)[EligibilityAcceptedViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EligibilityReviewBinding.inflate(inflater, container, false)
        eligiblilitySuccessBinding = binding.reviewDetails
        with(eligiblilitySuccessBinding) {
            // Using the view lifecycle lets the layout's binding expressions observe LiveData only
            // while the view exists.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(eligibilityAcceptedViewModel)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning to this screen records the event again.
        eventTracker.track(OnboardingEventTracker.Event.SOFT_CHECK_APPROVED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Overrides the layout's default title and body text only for the downsell outcome.
        if (downsell) {
            binding.reviewDetails.titleText.text = getString(R.string.eligibility_downsell_success_title)
            binding.reviewDetails.descriptionText.text = getString(R.string.eligibility_downsell_success_body)
        }
        // Does not navigate itself; the move to the application form happens when
        // isEditDetailsOpen emits true.
        binding.eligibilitySuccess.actionButton.setOnClickListener {
            analytics.trackEvent("CheckEligibility", "EditPersonalDetails")
            eligibilityAcceptedViewModel.didTapEditDetails()
        }

        // Closing stays on this screen: it shows reviewDetails again and hides the
        // eligibilitySuccessReview panel.
        binding.eligibilitySuccess.backButton.setOnClickListener {
            analytics.trackEvent("CheckEligibility", "Close")
            showSuccessView()
        }

        // On each scroll change the divider's visibility follows the negated isScrolledToBottom
        // result.
        binding.eligibilitySuccess.scrollView.setOnScrollChangeListener { scrollView, _, _, _, _ ->
            if (scrollView is ScrollView) {
                binding.eligibilitySuccess.divider.setVisibilityFromNullable(!scrollView.isScrolledToBottom())
            }
        }

        // The shadow depends on the scroll position, so it is only set once the container is laid out
        if (ViewCompat.isLaidOut(binding.eligibilitySuccess.scrollView) && !binding.eligibilitySuccess.scrollView.isLayoutRequested) {
            binding.eligibilitySuccess.divider.setVisibilityFromNullable(!binding.eligibilitySuccess.scrollView.isScrolledToBottom())
        } else {
            // One-shot listener: it removes itself on the first layout so later layout passes
            // don't reset the divider, leaving updates to the scroll listener.
            binding.eligibilitySuccess.scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    binding.eligibilitySuccess.divider.setVisibilityFromNullable(!binding.eligibilitySuccess.scrollView.isScrolledToBottom())
                }
            })
        }

        // Observers start after the click and scroll listeners are set, so values delivered at
        // once find the views wired.
        observeViewModel()

        val headerView = binding.reviewDetails.titleText
        // Marking the title as a heading and focusing it lets screen readers start on the outcome.
        ViewCompat.setAccessibilityHeading(headerView, true)
        headerView.requestAccessibilityFocus()
        ViewCompat.setAccessibilityHeading(binding.eligibilitySuccess.subtitleText, true)
    }

    override fun onDestroyView() {
        // Cleared before super because the fragment can outlive its view; observers stop with
        // viewLifecycleOwner, so none reads the null binding.
        _binding = null
        super.onDestroyView()
    }

    //endregion

    // ----------------------------------------
    //region Internal
    // ----------------------------------------

    private fun populatePersonalDetails(applicant: CompletedApplicantData) = with(binding.eligibilitySuccess.applicationSummary) {

        // A missing title becomes an empty string so the array holds no nulls for joinNonEmpty.
        val formattedName = arrayOf(applicant.title ?: "", applicant.firstName, applicant.lastName).joinNonEmpty()

        personalDetailsName.text = formattedName
        // Converts a yyyy-MM-dd string to the d MMMM yyyy pattern, so 1990-03-07 would read 7
        // March 1990.
        personalDetailsDob.text = applicant.dateOfBirth.reformatDate("yyyy-MM-dd", "d MMMM yyyy")
        val maritalStatusText = applicant.maritalStatus.toMaritalStatus().toString()
        personalDetailsMaritalStatus.text = maritalStatusText

        val mobile = applicant.mobile
        val email = applicant.email
        // Mobile and email go on separate lines of the same field.
        val mobileEmailText = arrayOf(mobile, email).joinNonEmpty("\n")
        personalDetailsNumber.text = mobileEmailText
        residentialStatus.text = applicant.residentialStatus.toResidentialStatus().toString()
    }

    private fun showSuccessView() {
        // Shows the reviewDetails root and hides eligibilitySuccessReview, undoing any open review
        // panel.
        binding.reviewDetails.root.setVisible()
        binding.eligibilitySuccess.eligibilitySuccessReview.setGone()
    }

    private fun navigateNext() {
        // Called only when continueRequested emits true.
        val next = if (passcodeSetUseCase.isEnabled()) {
            OrionState.PRE_APPLICATION_CHECK
        } else {
            OrionState.CREATE_PASSCODE
        }
        onboardingView?.switchToOnboardingState(next)
    }

    private fun observeViewModel() = with(eligibilityAcceptedViewModel) {
        // A null applicant is ignored, so the summary keeps whatever it showed before.
        completedApplicant.observe(viewLifecycleOwner) { applicant ->
            applicant?.let { populateApplicant(it) }
        }
        // True enables the edit button and hides titleText; false disables the button and shows
        // titleText.
        isApplicationUnedited.observe(viewLifecycleOwner) { canEdit ->
            binding.eligibilitySuccess.actionButton.isEnabled = canEdit
            binding.eligibilitySuccess.titleText.visibility = if (canEdit) View.GONE else View.VISIBLE
        }
        // A true value sends the flow back to WELCOME; false does nothing.
        isBusy.observe(viewLifecycleOwner) { isCancelling ->
            if (isCancelling) {
                onboardingView?.switchToOnboardingState(OrionState.WELCOME)
            }
        }
        isEditDetailsOpen.observe(viewLifecycleOwner) { isEditing ->
            if (isEditing) {
                onboardingView?.switchToOnboardingState(OrionState.APPLICATION, null, true, true)
            }
        }
        continueRequested
            .observe(viewLifecycleOwner) { move ->
                if (move) {
                    navigateNext()
                }
            }
    }

    private fun populateEmployment(applicant: CompletedApplicantData) = with(binding.eligibilitySuccess.applicationSummary) {
        employmentStatus.text = applicant.employmentStatus.toEmploymentStatus().toString()

        val formattedIncome = applicant.income.formatCurrency()
        income.text = getString(R.string.currency_pa, formattedIncome)

        // The partner's income (its label and value) only shows for these two marital status values.
        val partnerIsIncluded = listOf("Married", "LivingTogether").contains(applicant.maritalStatus)
        incomeBox.visibility = if (partnerIsIncluded) View.VISIBLE else View.GONE

        // A null partner income formats as 0, so the field always gets text even when incomeBox is
        // hidden, e.g. for a Single applicant.
        val formattedPartnersIncome = (applicant.partnersIncome ?: 0).formatCurrency()
        partnersIncome.text = getString(R.string.currency_pa, formattedPartnersIncome)
    }

    private fun populateAddresses(applicant: CompletedApplicantData) = with(binding.eligibilitySuccess.applicationSummary) {
        val addresses = applicant.addresses
        // The first entry is the current address and the second the previous one; later entries
        // are never shown. An empty list leaves both null, so the current address text is null and
        // the previous box is hidden.
        val currentAddressHistory = addresses.firstOrNull()
        val previousAddressHistory = addresses.getOrNull(1)

        currentAddress.text = currentAddressHistory?.formatAddressHistory()
        // formatOccupancy is given null when that entry is missing.
        currentOccupancyStatus.text = formatOccupancy(currentAddressHistory)

        previousAddress.text = previousAddressHistory?.formatAddressHistory()
        previousOccupancyStatus.text = formatOccupancy(previousAddressHistory)

        previousAddressBox.visibility =
            if (previousAddressHistory != null) View.VISIBLE else View.GONE
    }

    private fun populateFinancialDetails(applicant: CompletedApplicantData) = with(binding.eligibilitySuccess.applicationSummary) {
        // A null value counts as "NotGiven", the form's "0" choice. Any value other than the three
        // listed, "Three" included, shows as three or more.
        val mortgagePaymentsText = when (applicant.financialDependents ?: "NotGiven") {
            "One" -> getString(R.string.one)
            "Two" -> getString(R.string.two)
            "NotGiven" -> getString(R.string.none)
            else -> getString(R.string.three_or_more)
        }
        // The chosen string is shown in the dependents field.
        dependents.text = mortgagePaymentsText

        // A null financial situation is treated as "Same" before conversion.
        val whatYoudLikeToApplyFor = (applicant.financialSituation ?: "Same").toFinancialChangeExpected().toString()
        financialSituation.text = whatYoudLikeToApplyFor
    }

    /**
     * Each helper writes its own set of views with no overlap, so the order of these four calls
     * does not change the result.
     */
    private fun populateApplicant(completedApplicant: CompletedApplicant) {
        val data = completedApplicant.applicant
        populatePersonalDetails(data)
        populateAddresses(data)
        populateEmployment(data)
        populateFinancialDetails(data)
    }

    //endregion
}

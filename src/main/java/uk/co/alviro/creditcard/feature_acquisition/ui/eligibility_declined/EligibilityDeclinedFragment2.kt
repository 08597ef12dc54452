/*
 * Shows a declined-eligibility screen that summarises the applicant's completed application and
 * lets them go back and edit it. The view model is created in onAttach, and the binding tree is
 * inflated in onCreateView. Three nullable binding references are kept and then cleared in
 * onDestroyView, so their non-null getters work only between those two calls. onViewCreated
 * subscribes to three LiveData streams. The completed applicant fills the summary through four
 * bind helpers, the edit flag enables the action button, and the editing flag moves the onboarding
 * flow to the application state.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined

import com.fd.accessplusecs.aqua.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.lifecycle.ViewModelProvider
import binding.ApplicationDetailsViewModel
import binding.DetailsBinding
import binding.ScreenBinding
import dagger.android.support.AndroidSupportInjection
import uk.co.alviro.android.dataclasses.CompletedApplicantData
import uk.co.alviro.android.dataclasses.toEmploymentStatus
import uk.co.alviro.android.dataclasses.toFinancialChangeExpected
import uk.co.alviro.android.dataclasses.toMaritalStatus
import uk.co.alviro.android.dataclasses.toResidentialStatus
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.formatAddressHistory
import uk.co.alviro.creditcard.core.utils.reformatDate
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.formatCurrency
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

class EligibilityDeclinedFragment2 : BaseOnboardingFragment() {
    private lateinit var viewModel: EligibilityDeclinedViewModel
    /**
     * Throws if read before onCreateView or after onDestroyView; the same holds for the two
     * getters below.
     */
    private val viewBinding: DetailsBinding get() = _viewBinding!!
    private val summaryBinding: ApplicationDetailsViewModel get() = _summaryBinding!!
    private val mainBinding: ScreenBinding get() = _mainBinding!!

    override val orionState: OrionState = OrionState.ELIGIBILITY_DECLINE
    override val trackingSource: String = "EligibilityOutcomes"
    override val trackingId: String = "EligibilityDeclined_AlreadyClient"

    override val contentView: View get() = viewBinding.textSorry

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // Scoped to the fragment rather than its view, so the view model survives view recreation;
        // viewModelFactory comes from the injection on the line above, so inject must run first.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EligibilityDeclinedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DetailsBinding.inflate(inflater, container, false)
        _viewBinding = binding
        // Both inner bindings are taken from the same inflated tree, so all three references point
        // into one view hierarchy.
        _mainBinding = binding.screenLayout
        _summaryBinding = binding.screenLayout.applicationSummary
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title resource is parsed as HTML so that markup in the string is rendered as
        // styling.
        viewBinding.labelText.text = getString(R.string.eligibility_declined_title).parseAsHtml()
        observeViewModel()
    }

    override fun onContentReady() {
        mainBinding.run {
            // Back only hides the review and main panels; it does not pop or navigate.
            backButton.setOnClickListener {
                eligibilitySuccessReview.setGone()
                viewBinding.eligibilityRejectedMain.setGone()
            }
            actionButton.setOnClickListener {
                viewModel.didTapEditDetails()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to the screen records the event again.
        eventTracker.track(OnboardingEventTracker.Event.SOFT_CHECK_DECLINED)
    }

    override fun onDestroyView() {
        // Cleared so nothing holds the destroyed view; the observers are bound to
        // viewLifecycleOwner, so they stop along with it.
        _viewBinding = null
        _summaryBinding = null
        _mainBinding = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // A null result is ignored, which leaves any previously bound values on screen.
        viewModel.getCompletedApplicant().observe(viewLifecycleOwner) { result ->
            result?.let(::bindApplicant)
        }
        viewModel.getCanEdit().observe(viewLifecycleOwner) { canEdit ->
            mainBinding.actionButton.isEnabled = canEdit
            // The title shows only when editing is not allowed; for example, canEdit false
            // disables the button and makes the title visible.
            mainBinding.titleText.visibility = if (canEdit) View.GONE else View.VISIBLE
        }
        viewModel.getIsEditing().observe(viewLifecycleOwner) { isEditing ->
            if (isEditing) onboardingView?.switchToOnboardingState(OrionState.APPLICATION, null, true, true)
        }
        // Logged each time the view is created, not once per fragment instance.
        analytics.logEvent("CheckEligibility", "Declined")
    }

    private fun bindApplicant(result: CompletedApplicant) = with(result.applicant) {
        bindPersonalDetails(this)
        bindAddresses(this)
        bindEmployment(this)
        bindFinancialDetails(this)
    }

    private fun bindPersonalDetails(result: CompletedApplicantData) = with(summaryBinding) {
        personalDetailsName.text = getString(
            R.string.eligibility_requirements_name,
            result.title.orEmpty(),
            result.firstName,
            result.lastName
        )
        personalDetailsNumber.text = getString(
            R.string.eligibility_requirements_contact_number,
            result.mobile,
            result.email
        )
        // For example, "1990-03-07" becomes "7 March 1990".
        personalDetailsDob.text = result.dateOfBirth.reformatDate(
            formatIn = "yyyy-MM-dd",
            formatOut = "d MMMM yyyy"
        )
        personalDetailsMaritalStatus.text = result.maritalStatus.toMaritalStatus().toString()
        residentialStatus.text = result.residentialStatus.toResidentialStatus().toString()
    }

    private fun bindAddresses(result: CompletedApplicantData) = with(summaryBinding) {
        // The first address is treated as current and the second, if present, as previous; later
        // entries are not shown. An empty list leaves both texts null and hides the previous box.
        val current = result.addresses.firstOrNull()
        currentAddress.text = current?.formatAddressHistory()
        currentOccupancyStatus.text = formatOccupancy(current)
        val previous = if (result.addresses.size > 1) result.addresses[1] else null
        previousAddress.text = previous?.formatAddressHistory()
        previousOccupancyStatus.text = formatOccupancy(previous)
        previousAddressBox.visibility = if (previous == null) View.GONE else View.VISIBLE
    }

    private fun bindEmployment(result: CompletedApplicantData) = with(summaryBinding) {
        employmentStatus.text = result.employmentStatus.toEmploymentStatus().toString()
        income.text = getString(R.string.eligibility_requirements_sum, result.income.formatCurrency())
        incomeBox.visibility =
            if (listOf("Married", "LivingTogether").contains(result.maritalStatus)) View.VISIBLE else View.GONE
        partnersIncome.text =
            getString(R.string.eligibility_requirements_sum, (result.partnersIncome ?: 0).formatCurrency())
    }

    private fun bindFinancialDetails(result: CompletedApplicantData) = with(summaryBinding) {
        // A missing value counts as NotGiven. Any other string besides One and Two, including
        // unexpected values, falls into three or more.
        dependents.text = when (result.financialDependents ?: "NotGiven") {
            "NotGiven" -> getString(R.string.not_given)
            "One" -> getString(R.string.one)
            "Two" -> getString(R.string.two)
            else -> getString(R.string.three_or_more)
        }
        // A missing situation defaults to "Same" before it is converted.
        financialSituation.text = (result.financialSituation ?: "Same").toFinancialChangeExpected().toString()
    }

    private var _summaryBinding: ApplicationDetailsViewModel? = null

    private var _mainBinding: ScreenBinding? = null

    private var _viewBinding: DetailsBinding? = null
}

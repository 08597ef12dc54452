/*
 * Shows a read-only summary of the declined applicant's submitted details and offers a one-time
 * edit. onAttach injects dependencies and gets the view model. onViewCreated subscribes to the
 * view model's three LiveData streams. The applicant stream feeds the bind helpers that fill each
 * summary section, canEdit enables the edit button, and isEditing moves the onboarding flow back
 * to the application state. The binding exists only between onCreateView and onDestroyView, and
 * the observers use viewLifecycleOwner, so binding happens only while the view is alive.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import binding.ScrollDetailsBinding
import com.fd.accessplusecs.aqua.R
import dagger.android.support.AndroidSupportInjection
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
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.formatCurrency

/**
 * A fragment shown when eligibility is declined, listing the details the user submitted
 * and letting them edit their application.
 */
class EligibilityDeclinedFragment : BaseOnboardingFragment() {

    private lateinit var viewModel: EligibilityDeclinedViewModel

    override val trackingId = "DeclineCredit"
    override val trackingSource = "ApplicationOutcomes"
    override val orionState = OrionState.ELIGIBILITY_DECLINE_EXISTING_CUSTOMER

    private var _binding: ScrollDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    override val contentView: View
        get() = binding.titleText

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first, because viewModelFactory on the next line is one of the
        // injected members.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment, so it and its loaded applicant survive view
        // re-creation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EligibilityDeclinedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ScrollDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onContentReady() {
        binding.includedPanel.backButton.setOnClickListener(this::hideEditPrompt)
        binding.includedPanel.actionButton.setOnClickListener(this::onEditDetailsClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        // Releases the destroyed view hierarchy while the fragment itself may live on.
        _binding = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.getCompletedApplicant().observe(viewLifecycleOwner) { applicant ->
            applicant?.let {
                bindApplicant(applicant)
            }
        }
        viewModel.getCanEdit().observe(viewLifecycleOwner) { canEdit ->
            updateCanEdit(canEdit)
        }
        viewModel.getIsEditing().observe(viewLifecycleOwner) { editing ->
            handleIsEditing(editing)
        }

        // Runs on every onViewCreated, so the event is logged again whenever the view is
        // re-created.
        analytics.logEvent(
            "CheckEligibility",
            "DeclinedDuplicateApplication",
        )
    }

    private fun updateCanEdit(canEdit: Boolean) {
        binding.includedPanel.actionButton.isEnabled = canEdit
        // When canEdit is false, the button is disabled and the panel's title text is shown.
        binding.includedPanel.titleText.visibility = if (canEdit) View.GONE else View.VISIBLE
    }

    private fun handleIsEditing(isEditing: Boolean) {
        // A false value is ignored; only the true value after an edit tap moves the flow, and
        // nothing happens when onboardingView is null.
        if (isEditing) {
            onboardingView?.run {
                switchToOnboardingState(OrionState.APPLICATION, null, true, true)
            }
        }
    }

    private fun bindApplicant(applicant: CompletedApplicant) {
        val applicantData = applicant.applicant

        bindPersonalDetails(applicantData)
        bindAddresses(applicantData)
        bindEmploymentAndIncome(applicantData)
        bindFinancialDetails(applicantData)
    }

    private fun bindPersonalDetails(applicantData: CompletedApplicantData) {
        with(binding.includedPanel.applicationSummary) {
            // A null title becomes an empty string so it can sit in the array alongside the
            // non-null names.
            personalDetailsName.text = arrayOf(applicantData.title ?: "", applicantData.firstName, applicantData.lastName).joinNonEmpty()
            // Both arguments are date patterns, so a stored 1990-03-07 is shown as 7 March 1990.
            personalDetailsDob.text = applicantData.dateOfBirth.reformatDate("yyyy-MM-dd", "d MMMM yyyy")
            personalDetailsMaritalStatus.text = applicantData.maritalStatus.toMaritalStatus().toString()
            personalDetailsNumber.text = arrayOf(applicantData.mobile, applicantData.email).joinNonEmpty(separator = "\n")
            residentialStatus.text = applicantData.residentialStatus.toResidentialStatus().toString()
        }
    }

    private fun bindAddresses(applicantData: CompletedApplicantData) {
        with(binding.includedPanel.applicationSummary) {
            val addresses = applicantData.addresses
            // The first address is treated as current and the second as previous, and further
            // entries are not shown; an empty list leaves both null.
            val addressOne = addresses.firstOrNull()
            currentAddress.text = addressOne?.formatAddressHistory()
            currentOccupancyStatus.text = formatOccupancy(addressOne)

            val addressTwo = if (addresses.size > 1) addresses[1] else null
            previousAddress.text = addressTwo?.formatAddressHistory()
            previousOccupancyStatus.text = formatOccupancy(addressTwo)

            // With fewer than two addresses the previous-address box is hidden.
            previousAddressBox.visibility = if (addressTwo == null) View.GONE else View.VISIBLE
        }
    }

    private fun bindFinancialDetails(applicantData: CompletedApplicantData) {
        with(binding.includedPanel.applicationSummary) {
            // A null value falls back to the same key as an explicit NotGiven, so both show the
            // no-dependants text.
            val dependants = applicantData.financialDependents ?: "NotGiven"
            // Any value other than the three listed, including an unrecognised one, shows the
            // more-than-two text.
            dependents.text = when (dependants) {
                "NotGiven" -> getString(R.string.DependantsNone)
                "One" -> getString(R.string.CommonReview_DependantsOne)
                "Two" -> getString(R.string.CommonReview_DependantsTwo)
                else -> getString(R.string.CommonReview_DependantsMoreThanTwo)
            }

            // A missing answer defaults to the Same value before conversion.
            val financialChange = applicantData.financialSituation ?: "Same"
            financialSituation.text = financialChange.toFinancialChangeExpected().toString()
        }
    }

    private fun bindEmploymentAndIncome(applicantData: CompletedApplicantData) {
        with(binding.includedPanel.applicationSummary) {
            employmentStatus.text = applicantData.employmentStatus.toEmploymentStatus().toString()
            income.text = getString(R.string.AmountWithPounds, applicantData.income.formatCurrency())

            val partnerBasedMartialSuffixes = listOf("Married", "LivingTogether")
            // The partner income box shows only for these exact, case-sensitive marital status
            // values.
            incomeBox.visibility = if (applicantData.maritalStatus in partnerBasedMartialSuffixes) View.VISIBLE else View.GONE
            // Partner income is filled even when its box is hidden, and a null amount is formatted
            // as 0.
            partnersIncome.text = getString(
                R.string.AmountWithPounds,
                (applicantData.partnersIncome ?: 0).formatCurrency(),
            )
        }
    }

    private fun hideEditPrompt(view: View) {
        binding.includedPanel.eligibilitySuccessReview.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    private fun onEditDetailsClicked(view: View) {
        viewModel.didTapEditDetails()
    }
}

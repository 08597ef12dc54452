/*
 * Shows the onboarding outcome screen for a technical issue during the eligibility check, and
 * offers to set a passcode only while none is set. When the view is created, the screen observes
 * the view model and asks it to check the passcode flag; each result shows or hides the passcode
 * prompt and its button. An optional referral code argument fills the detail text. Tapping the
 * button records a click and moves onboarding to passcode creation. The view binding is valid only
 * between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import binding.ScrollDetailBinding
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment

class EligibilityTechnicalIssueFragment : BaseOnboardingFragment() {

    override val orionState: OrionState = OrionState.ELIGIBILITY_TECHNICAL_ISSUE
    private val screenName = "QuoteDecline_TechnicalDifficulties"
    private val outcomeScreenName: String = "EligibilityOutcomes"

    private lateinit var viewModel: EligibilityTechnicalIssueViewModel

    private var _binding: ScrollDetailBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only view-lifecycle callbacks
     * may touch it.
     */
    private val binding get() = _binding!!

    override val contentView: View
        get() = binding.titleText

    override fun onContentReady() {
        binding.actionButton.setOnClickListener(::onSetPasscodeClicked)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created here, before onViewCreated subscribes to it; viewModelFactory
        // must already be available at attach time.
        viewModel = ViewModelProvider(this, viewModelFactory)[EligibilityTechnicalIssueViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScrollDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment holds no references to destroyed
        // views while it sits on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // If the argument or its string is missing, the detail text keeps whatever the layout
        // defines.
        arguments?.getString("ARG_REFERRAL_CODE")?.let(binding.detailText::setText)
    }

    private fun onSetPasscodeClicked(clickedView: View) {
        analytics.trackButtonClick("CheckEligibility", "SetPasscode")
        // The bundle asks the passcode state to show the wait-for-email screen afterwards; if no
        // onboarding view is attached, the tap only records analytics.
        onboardingView?.switchToOnboardingState(
            OrionState.CREATE_PASSCODE,
            bundleOf("ARG_SHOW_WAIT_FOR_EMAIL_SCREEN" to true)
        )
    }

    private fun observeViewModel() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // a new one is added for each view created.
        viewModel.passcodeSet.observe(viewLifecycleOwner) { passcodeSet ->
            onPasscodeSetChanged(passcodeSet)
        }
        viewModel.checkIfPasscodeSet()
        analytics.trackScreenView("CheckEligibility", "TechnicalIssue")
    }

    private fun onPasscodeSetChanged(passcodeSet: Boolean) {
        // hide prompts to set passcode if it has been set
        updatePasscodeViews(!passcodeSet)
    }

    private fun updatePasscodeViews(isVisible: Boolean) {
        with(binding) {
            subtitleText.setVisibilityFromNullable(isVisible)
            footerText.setVisibilityFromNullable(isVisible)
            actionButton.setVisibilityFromNullable(isVisible)
        }
    }

    override val trackingSource: String get() = outcomeScreenName

    override val trackingId: String get() = screenName
}

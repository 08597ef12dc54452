/*
 * Shows the eligibility explanation with a continue button in a shared scroll layout. A click on
 * that button tracks the event and moves onboarding to the requirements state.
 */
package eligibilityinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ScrollButtonBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment

/**
 * Tells the applicant what the eligibility check needs and that it leaves no mark on their credit
 * file, then leads on to the eligibility requirements.
 */
class EligibilityInformationFragment : BaseOnboardingFragment() {

    private var _binding: ScrollButtonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override val trackingSource: String get() = "CheckEligibility"
    override val trackingId: String get() = "EligibilityInformation"
    override val orionState: OrionState get() = OrionState.ELIGIBILITY_INFORMATION
    override val contentView: View? get() = binding.textView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollButtonBinding.inflate(inflater, container, false)
        binding.textView.setText(R.string.eligibility_information_text)
        binding.button.setText(R.string.eligibility_information_continue)
        return binding.root
    }

    override fun onContentReady() {
        // The listener is set here rather than in onCreateView, so the button does nothing until
        // onContentReady has run.
        binding.button.setOnClickListener {
            analytics.trackEvent("CheckEligibility", "Continue")
            // onboardingView may be null, in which case the click is tracked but nothing switches.
            onboardingView?.switchToOnboardingState(OrionState.ELIGIBILITY_REQUIREMENTS)
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }
}

/*
 * Shows a technical-difficulties decline screen whose submit button sends the onboarding flow back
 * to the welcome state. The view binding exists only between onCreateView and onDestroyView.
 */
package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.SubmitBinding
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment

/**
 * Screen for users who were rejected because of technical issues.
 */
class TechnicalDifficultiesFragment : BaseOnboardingFragment() {

    private var binding: SubmitBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so contentView and onContentReady
     * work only while the view exists.
     */
    private val viewBinding get() = binding!!

    override val trackingId: String = "QuoteDecline_TechnicalDifficulties"
    override val trackingSource: String = "EligibilityOutcomes"
    override val contentView: View get() = viewBinding.titleText
    override var orionState: OrionState = OrionState.ELIGIBILITY_WAIT_FOR_EMAIL

    override fun onContentReady() {
        viewBinding.submitButton.setOnClickListener {
            // Does nothing when onboardingView is null.
            onboardingView?.switchToOnboardingState(OrionState.WELCOME)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = SubmitBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass teardown so the destroyed view hierarchy is not held.
        binding = null
        super.onDestroyView()
    }
}

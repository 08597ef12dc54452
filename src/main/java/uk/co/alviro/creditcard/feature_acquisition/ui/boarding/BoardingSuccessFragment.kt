/*
 * Shows a single text-and-button screen for the boarding-success state and, when the button is
 * tapped, asks the hosting onboarding view to switch to the welcome state. The binding is created
 * in onCreateView and cleared in onDestroyView. contentView, onContentReady and onViewCreated all
 * read it, so they must only run while the view exists.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ScrollButtonBinding
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment

/**
 * This is a placeholder Fragment for the boarding success screen, used only in UAT
 */
class BoardingSuccessFragment : BaseOnboardingFragment() {

    private var _binding: ScrollButtonBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use must fall inside the
     * view lifecycle.
     */
    private val binding get() = _binding!!

    private val pageName = "CreditAgreementAcceptOffer"
    private val eventName = "YouHaveBoardedSuccess"
    override val trackingSource: String
        get() = eventName
    override val trackingId: String
        get() = pageName
    override val orionState: OrionState = OrionState.BOARDING_SUCCESS_UAT_TEMP
    override val contentView: View?
        get() = binding.textView

    override fun onContentReady() {
        binding.button.setOnClickListener {
            navigateToWelcome(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ScrollButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves screen-reader focus to the message as soon as the view exists.
        binding.textView.requestAccessibilityFocus()
    }

    override fun onDestroyView() {
        // Cleared before calling super so the fragment keeps no view reference once the view is
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    private fun navigateToWelcome(@Suppress("UNUSED_PARAMETER") view: View) {
        // If onboardingView is null the tap does nothing.
        onboardingView?.switchToOnboardingState(OrionState.WELCOME)

    }
}

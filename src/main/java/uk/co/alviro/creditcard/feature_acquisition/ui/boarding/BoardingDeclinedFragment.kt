/*
 * Shows the declined outcome using the BoardingOutcomeViewModel held by the activity, so every
 * fragment there that asks for it gets the same instance. The binding exists only from
 * onCreateView to onDestroyView, and contentView reads it with !!, so it must not be read outside
 * that window. A welcome event resets the application data, then moves the onboarding flow to the
 * welcome state.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import binding.BoardingFragmentBinding
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment

/**
 * Boarding was declined for a reason the applicant can't act on: the screen only leads back to
 * the welcome screen.
 */
class BoardingDeclinedFragment : BaseOnboardingFragment() {
    private val viewModel by activityViewModels<BoardingOutcomeViewModel> { viewModelFactory }
    private var binding: BoardingFragmentBinding? = null

    override val contentView: View
        get() = binding!!.titleText
    override val orionState: OrionState
        get() = OrionState.BOARDING_DECLINED
    override val trackingId: String
        get() = "BoardingDeclined"
    override val trackingSource: String
        get() = "ApplicationOutcomes"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        binding = BoardingFragmentBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        binding!!.backButton.visibility = View.GONE
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped here so the fragment does not keep the old view tree after the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.welcomeEvent.observe(viewLifecycleOwner) {
            viewModel.refreshData()
            onboardingView?.switchToOnboardingState(OrionState.WELCOME)
        }
    }
}

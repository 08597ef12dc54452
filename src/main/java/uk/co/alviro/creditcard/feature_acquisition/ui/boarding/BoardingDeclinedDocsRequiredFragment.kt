/*
 * Shows the declined-pending-documents outcome screen and moves the user back to the welcome state
 * when the shared outcome view model asks for it. The binding exists only between onCreateView and
 * onDestroyView, and every `binding!!` use depends on that window. Observers are set up in
 * onViewCreated. They react to welcome and retry events by refreshing data and switching the
 * onboarding state, and a retry first opens a browser. A divider under the scroll area stays
 * visible until the content is scrolled to the bottom.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import binding.BoardingFragmentBinding
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

internal class BoardingDeclinedDocsRequiredFragment : BaseOnboardingFragment() {
    /**
     * The view model is scoped to the activity, so any fragment of the same activity that asks for
     * this type gets the same instance.
     */
    private val viewModel by activityViewModels<BoardingOutcomeViewModel> { viewModelFactory }
    /**
     * This is non-null only while the view exists, so `binding!!` outside that window throws.
     */
    private var binding: BoardingFragmentBinding? = null

    /**
     * This reads the binding, so it is only valid while the view exists.
     */
    override val contentView: View
        get() = binding!!.titleText
    override val orionState: OrionState
        get() = OrionState.BOARDING_DECLINED_DOC_REQUIRED

    override val trackingId: String
        get() = "BoardingDeclinedDocsRequired"

    override val trackingSource: String
        get() = "ApplicationOutcomes"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?
    ): View {
        binding = BoardingFragmentBinding.inflate(inflater, container, false)
        // The layout's data-binding expressions read the view model through this variable.
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        // The binding is cleared so the fragment keeps no reference to the destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the external browser, so the event
        // can be tracked more than once.
        eventTracker.track(OnboardingEventTracker.Event.SIGNED_REFER)
    }

    private fun setupObservers() {
        viewModel.welcomeEvent.observe(viewLifecycleOwner) {
            navigateToWelcome()
        }
        viewModel.retryEvent.observe(viewLifecycleOwner) {
            // When there is no application reference, a retry does nothing: the browser does not
            // open and navigation does not happen.
            viewModel.applicationReference?.let {
                requireContext().openExternalBrowser(viewModel.getRemoteConfigValue(it))
                navigateToWelcome()
            }
        }
    }

    private fun navigateToWelcome() {
        // Data is refreshed before the state switch so the welcome state does not start from stale
        // outcome data.
        viewModel.refreshData()
        onboardingView?.switchToOnboardingState(OrionState.WELCOME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        binding!!.apply {
            scrollView.setOnScrollChangeListener { scrollView, _, _, _, _ ->
                if (scrollView is ScrollView) {
                    // The callback passes a plain View, so the type check is needed before calling
                    // the ScrollView helper.
                    divider.setVisibleOrGone(!scrollView.isScrolledToBottom())
                }
            }

            // Runs the action once, on the next layout pass
            fun View.onLayoutListener(action: (view: View) -> Unit) {
                val listener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before running the action, so the action
                        // runs once even though layout changes keep firing.
                        view.removeOnLayoutChangeListener(this)
                        action.invoke(view)
                    }
                }
                addOnLayoutChangeListener(listener)
            }

            // When the view is already laid out and has no pending layout, its scroll extents are
            // measured and the divider can be set now. Otherwise the check waits for the next
            // layout pass.
            if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
                divider.setVisibleOrGone(!scrollView.isScrolledToBottom())
            } else {
                scrollView.onLayoutListener {
                    divider.setVisibleOrGone(!scrollView.isScrolledToBottom())
                }
            }
        }
    }
}

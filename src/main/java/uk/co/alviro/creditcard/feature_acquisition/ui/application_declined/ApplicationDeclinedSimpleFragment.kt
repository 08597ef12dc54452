/*
 * Shows the declined outcome screen, with the applicant reference as the body text. onCreateView
 * inflates AbstractCardBinding, onViewCreated fills it and wires the controls, and onDestroyView
 * drops the binding. The primary button moves the onboarding flow to the help-credit state, and
 * tapping the header text returns it to the welcome state; each records an analytics event first.
 * Once the view is set up, a lifecycle coroutine records a hard-check-declined event and then logs
 * out.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.application_declined

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import binding.AbstractCardBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetApplicantReferenceUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

class ApplicationDeclinedSimpleFragment : BaseOnboardingFragment() {

    @Inject
    lateinit var getApplicationReferenceUseCase: GetApplicantReferenceUseCase

    @Inject
    lateinit var logoutOrionUseCase: LogoutUseCase

    private var _binding: AbstractCardBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView; contentView reads through it
     * too.
     */
    private val binding: AbstractCardBinding get() = _binding!!

    private var state: OrionState = OrionState.DECLINED
    private val trackingName: String = "DeclineCredit"
    private val screenName: String = "ApplicationOutcomes"
    override val contentView: View get() = binding.headerText

    private fun getApplicationReference(): String {
        // A null reference gives an empty body text.
        return getApplicationReferenceUseCase.getApplicantReference().orEmpty()
    }

    override val trackingSource: String get() = screenName
    override val trackingId: String get() = trackingName
    override val orionState: OrionState get() = state

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = AbstractCardBinding.inflateView(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bodyText.text = getApplicationReference()
        binding.primaryButton.setOnClickListener { onFindOutMoreClicked(it) }
        // The header text is the only control on this screen that leads back to welcome.
        binding.headerText.setOnClickListener { onCloseClicked(it) }

        // This is tied to the fragment lifecycle, not the view's, so it runs again if the view is
        // recreated. Logout waits until the tracking call has returned.
        lifecycle.coroutineScope.launch {
            eventTracker.track(
                OnboardingEventTracker.Event.HARD_CHECK_DECLINED
            )
            logoutOrionUseCase.logout()
        }
    }

    private fun onFindOutMoreClicked(view: View) {
        analytics.trackEvent("Application", "FindOutMore")
        navigateToHelpCredit()
    }

    private fun onCloseClicked(view: View) {
        analytics.trackEvent("Application", "Close")
        navigateToWelcome()
    }

    private fun navigateToHelpCredit() {
        // With the safe call, nothing happens when no onboarding view is attached.
        onboardingView?.switchToOnboardingState(OrionState.HELP_CREDIT)
    }

    private fun navigateToWelcome() {
        onboardingView?.switchToOnboardingState(OrionState.WELCOME)
    }
}

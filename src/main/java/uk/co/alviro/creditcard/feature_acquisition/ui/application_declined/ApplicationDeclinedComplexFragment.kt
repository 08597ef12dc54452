/*
 * Shows the outcome screen for a referred application, or a technical-difficulties version when
 * the arguments' "Extra_tech_error" flag is true. onCreateView inflates the binding, onViewCreated
 * fills in the applicant reference and picks the header by that flag, and onDestroyView drops the
 * binding. Once the view is set up, a lifecycle coroutine records a hard-check-refer event and
 * then logs the user out. The close button sends the onboarding flow back to the welcome state.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.application_declined

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import binding.CardOptionsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetApplicantReferenceUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

class ApplicationDeclinedComplexFragment : BaseOnboardingFragment() {

    @Inject
    lateinit var getApplicationReferenceUseCase: GetApplicantReferenceUseCase

    @Inject
    lateinit var logoutOrionUseCase: LogoutUseCase

    private var _binding: CardOptionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so contentView and every binding
     * use must stay inside that window.
     */
    private val binding: CardOptionsBinding get() = _binding!!

    private var state: OrionState = OrionState.DECLINED_COMPLEX
    /**
     * This is recomputed on each read, so the tracking id follows the arguments: a true flag gives
     * "TechnicalDifficulties" and anything else gives "DeclinePending".
     */
    private val trackingName: String get() = if (isTechnicalError()) "TechnicalDifficulties" else "DeclinePending"
    private val screenName: String = "ApplicationOutcomes"
    override val contentView: View get() = binding.textHeader

    private fun getApplicationReference(): String {
        // A null reference becomes an empty string, so the body text is blank instead of showing
        // "null".
        return getApplicationReferenceUseCase.getApplicantReference().orEmpty()
    }

    override val trackingSource: String get() = screenName
    override val trackingId: String get() = trackingName
    override val orionState: OrionState get() = state

    /**
     * Missing arguments and a missing key both fall back to false, so the declined wording is the
     * default.
     */
    private fun isTechnicalError(): Boolean = arguments?.getBoolean("Extra_tech_error", false) ?: false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CardOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bodyText.text = getApplicationReference()
        if (isTechnicalError()) {
            binding.textHeader.text = getString(R.string.application_declined_technical_error)
        } else {
            binding.textHeader.text = getString(R.string.application_declined)
        }
        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        // This runs in the fragment's lifecycle scope, not the view's, so it is launched again
        // whenever the view is recreated. Logout starts only after the tracking call returns.
        lifecycle.coroutineScope.launch {
            eventTracker.track(
                OnboardingEventTracker.Event.HARD_CHECK_REFER
            )
            logoutOrionUseCase.logout()
        }
    }

    private fun onCloseClicked(view: View) {
        analytics.trackEvent("Application", "Close")
        navigateToWelcome()
    }

    private fun navigateToWelcome() {
        onboardingView?.switchToOnboardingState(OrionState.WELCOME)
    }
}

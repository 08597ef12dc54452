/*
 * Shows a three-button landing screen and routes each tap into an onboarding state through
 * onboardingView. onAttach fetches the activity-scoped penny-drop and OTP view models and resets
 * them. onCreateView inflates the binding that onContentReady uses to wire the listeners, and
 * onDestroyView releases it. The login button only flags authentication on appState. The other two
 * buttons pass through the consent gate in showCookiesDialogIfNeeded before navigateToOrionState
 * runs. Icon taps count towards a debug screen in UAT builds.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.welcome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.AppState2
import binding.ButtonGroupBinding
import app.ui.adapters.BuildConfigInfoProvider
import buttons.ButtonClicked
import app.entitlements.PermissionsProvider
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.core.utils.OnboardingConstants
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.AMLOTPViewModel
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AMLPennyDropViewModel
import uk.co.alviro.ico_consent.IcoConsentBottomSheetFragment
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

/**
 * Apply for a new card: Welcome landing page and onboarding entry point.
 */
class AcquisitionWelcomeFragment : BaseOnboardingFragment() {

    /**
     * Null here; the view tree is built from ButtonGroupBinding in onCreateView.
     */
    override val contentView: View?
        get() = null

    /**
     * Not assigned in this class; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appState: AppState2

    /**
     * Checked first by showCookiesDialogIfNeeded; missing permissions skip the consent sheet
     * entirely.
     */
    lateinit var permissionsProvider: PermissionsProvider

    lateinit var database: ApplicantLocalStore

    /**
     * Its environment decides whether icon taps do anything.
     */
    lateinit var buildConfigInfoProvider: BuildConfigInfoProvider

    /**
     * Both view models are assigned in onAttach, so they exist before any view callback runs.
     */
    private lateinit var pennyDropViewModel: AMLPennyDropViewModel
    private lateinit var otpViewModel: AMLOTPViewModel
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ButtonGroupBinding? = null
    private val screenTitle = "Welcome"
    private val screenName = "Welcome"
    /**
     * Never reassigned here, so orionState always reports WELCOME.
     */
    private var currentState = OrionState.WELCOME
    /**
     * Survives for the life of this fragment instance. With the threshold of 5, the fifth UAT tap
     * opens the event logs and sets this back to 0.
     */
    private var tapCount = 0
    private val debugTapThreshold = 5

    /**
     * Does not navigate; it records the event and sets the authentication flag on appState.
     */
    private fun retrieveLoginState(view: View) {
        analytics.trackEvent("LoginForm", "Login")
        appState.setAuthenticationRequired()
    }

    private fun checkEligibility(view: View) {
        analytics.trackEvent("CheckEligibility", "StartMyApplication")
        showCookiesDialogIfNeeded {
            navigateToOrionState(OrionState.PRODUCT_SUMMARY)
        }
    }

    private fun continueApplication(view: View) {
        analytics.trackEvent("RetrieveApplication", "ContinueApplication")
        showCookiesDialogIfNeeded {
            navigateToOrionState(OrionState.ENTER_APPLICATION_CODE)
        }
    }

    private fun showEvents(view: View) = triggerDebugMenu()

    /**
     * The checks run in order. Missing permissions or consent already shown both run onSuccess at
     * once. Otherwise onSuccess is deferred, and it never runs if consent is still unrecorded when
     * the sheet reports back.
     */
    private fun showCookiesDialogIfNeeded(onSuccess: () -> Unit) {
        when {
            permissionsProvider.hasRequiredPermissions().not() -> onSuccess.invoke()
            database.isIcoConsentShown() -> onSuccess.invoke()
            // Show the consent sheet and continue once it reports back
            else -> {
                // Registered before the sheet is shown so its result is caught; onSuccess then
                // runs only if isIcoConsentShown is true at that moment.
                setFragmentResultListener("IcoConsentBottomSheetFragment::done") { _, _ ->
                    if (database.isIcoConsentShown()) {
                        onSuccess.invoke()
                    }
                }
                // Uses parentFragmentManager, the manager the ktx setFragmentResultListener
                // registers on, so the done result reaches the listener above.
                IcoConsentBottomSheetFragment.show(parentFragmentManager)
            }
        }
    }

    // Repeated taps on the icon open the event log screen in UAT builds
    private fun triggerDebugMenu() {
        // Any environment other than UAT ignores taps, and tapCount stays 0.
        when (buildConfigInfoProvider.environment) {
            Env.UAT -> {
                tapCount++
                if (tapCount >= debugTapThreshold) {
                    tapCount = 0
                    onboardingView?.switchToOnboardingState(OrionState.SHOW_EVENT_LOGS)
                }
            }
            else -> {}
        }
    }

    private fun navigateToOrionState(state: OrionState) {
        // Logged even if onboardingView is null and no switch happens.
        eventTracker.track(OnboardingEventTracker.Event.LANDING_PAGE)

        onboardingView?.switchToOnboardingState(state)
    }

    override val trackingSource: String
        get() = screenName

    override val trackingId: String
        get() = screenTitle

    override val orionState: OrionState
        get() = currentState

    /**
     * Requires a live view, since binding throws once _binding is null. Mapping: second button
     * logs in, third starts eligibility, first continues an application, icon counts debug taps.
     */
    override fun onContentReady() {
        binding.let { mBinding ->
            mBinding.secondButton.setOnClickListener { view -> retrieveLoginState(view) }
            mBinding.thirdButton.setOnClickListener { view -> checkEligibility(view) }
            mBinding.firstButton.setOnClickListener { view -> continueApplication(view) }
            mBinding.iconImage.setOnClickListener { view -> showEvents(view) }
        }
        analytics.trackScreen(screenName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with this request code and a BUTTON_1 extra moves on to
        // ELIGIBILITY_REQUIREMENTS; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20191118 -> {
                    // Null data gives null, and a missing extra gives -1; neither matches
                    // BUTTON_1.
                    val type = data?.getIntExtra(
                        OnboardingConstants.getButtonClickedKey(),
                        -1
                    )
                    when (type) {
                        ButtonClicked.BUTTON_1 -> onboardingView?.switchToOnboardingState(
                            OrionState.ELIGIBILITY_REQUIREMENTS
                        )
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keyed to the host activity, so other fragments of this activity requesting the same
        // classes get these instances.
        val host = requireActivity()

        pennyDropViewModel = ViewModelProvider(host, viewModelFactory)
            .get(AMLPennyDropViewModel::class.java)

        otpViewModel = ViewModelProvider(host, viewModelFactory)
            .get(AMLOTPViewModel::class.java)

        // Runs on every attach, so returning to this screen resets whatever state those view
        // models hold.
        pennyDropViewModel.resetAll()
        otpViewModel.resetState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the root to the container.
        _binding = ButtonGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the fragment is detached and activity is null.
        activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Throws NullPointerException if read outside the view lifetime.
     */
    private val binding: ButtonGroupBinding get() = _binding!!
}

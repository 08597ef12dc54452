/*
 * Drives two-step passcode entry. It hosts a child screen to create the passcode, swaps in a
 * confirmation screen once the first entry is stored, and moves to the next onboarding state after
 * the passcode is registered. Child screens return their entries through a shared
 * PasscodeResultViewModel as (request code, passcode) pairs, and this fragment forwards them to
 * CreatePasscodeViewModel, whose LiveData outputs drive the spinner, screen switching, error
 * dialogs and navigation. Error dialogs report back through onActivityResult, where Try again
 * resets the view model to the create step.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import binding.LoadingSpinnerBinding
import app.error.ErrorDialogFragment
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.buttonClickedKey
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler

class CreatePasscodeFragment : BaseOnboardingFragment() {

    private var _binding: LoadingSpinnerBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in onAttach, so it is ready before onViewCreated registers the observers.
     */
    private lateinit var viewModel: CreatePasscodeViewModel
    /**
     * Must be assigned before registrationSuccess fires, because reading it while unassigned
     * throws.
     */
    lateinit var passcodeSetUseCase: ToggleFlagUseCase
    /**
     * Limits trackCompletion to once per fragment instance, even if the user is sent back and
     * enters the first passcode again.
     */
    private var analyticsSent = false

    override val orionState = OrionState.CREATE_PASSCODE
    override val contentView: View?
        get() = null
    private val pageName = "CreatePasscode"
    private val eventName = "EligibilityOutcomes"
    override val trackingSource: String
        get() = eventName
    override val trackingId: String
        get() = pageName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CreatePasscodeViewModel::class.java)
    }

    /**
     * Pushes the confirm screen on top of the create screen in the child back stack, so that back,
     * through dismissHost, returns to the create entry. Results from this screen carry request
     * code 20190103.
     */
    private fun showConfirmScreen() {
        analytics.trackPage(eventTypeName = "ConfirmPasscode", eventContexts = eventName)
        val nextFragment =
            CreatePasscodeFragment2.newInstance(
                requestCode = 20190103,
                titleText = R.string.confirm_passcode_title,
                explanationText = R.string.warning_if_forget_passcode_body,
                passcodeHeader = R.string.confirm_passcode_sub_header_text,
                buttonText = R.string.action_continue
            )
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, nextFragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Clears the whole child back stack first so the create screen becomes the only entry. This
     * also runs after a reset, so any confirm screen is discarded.
     */
    private fun showCreatePasscodeScreen() {
        analytics.trackPage(eventTypeName = "CreatePasscode", eventContexts = eventName)
        val nextFragment =
            CreatePasscodeFragment2.newInstance(
                requestCode = 20190102,
                titleText = R.string.create_passcode_title,
                explanationText = R.string.create_passcode_body,
                passcodeHeader = R.string.create_passcode_sub_header_text,
                buttonText = R.string.action_continue
            )
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, nextFragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * With the confirm screen on top (two entries), back pops to the create screen. With one entry
     * or none, the whole host is dismissed.
     */
    override fun dismissHost() {
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            super.dismissHost()
        }
    }

    private fun hideLoading() {
        binding.spinner.hideSpinner()
    }

    /**
     * Only acts on request code 20190104 with RESULT_OK, which is the code every error dialog here
     * uses. Try again resets the view model, which sets passcodeEntered to false, and the observer
     * then shows the create screen again. Any other button is only tracked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20190104) {
                // This is null when data is null and -1 when the extra is missing, and both cases
                // fall through to the Continue branch.
                val extras = data?.getIntExtra(buttonClickedKey, -1)

                if (extras != null && extras == R.string.try_again) {
                    analytics.trackClick(screenName = "SetApplicationPasscode", button = "TryAgain")
                    viewModel.reset()
                } else {
                    analytics.trackClick(screenName = "SetApplicationPasscode", button = "Continue")
                }
            }
        }
    }

    /**
     * Maps a view-model error to its dialog, each targeting this fragment with request code
     * 20190104. UNKNOWN has no dedicated dialog and goes to the generic ErrorDialogHandler
     * instead.
     */
    private fun showErrorDialog(errorType: CreatePasscodeViewModel.ErrorType) {
        val errorDialogs = PasscodeErrorDialogs()
        val errorDialog = when (errorType) {
            CreatePasscodeViewModel.ErrorType.PASSCODE_IS_REPEATING -> {
                errorDialogs.createRepeatingDialog(
                    this,
                    20190104
                )
            }
            CreatePasscodeViewModel.ErrorType.PASSCODE_IS_SEQUENTIAL -> {
                errorDialogs.createSequentialDialog(
                    this,
                    20190104
                )
            }
            CreatePasscodeViewModel.ErrorType.PASSCODE_CONTAINS_BIRTHDAY -> {
                errorDialogs.createBirthdayDialog(
                    this,
                    20190104
                )
            }
            CreatePasscodeViewModel.ErrorType.PASSCODE_MISMATCH -> {
                errorDialogs.createMismatchDialog(
                    this,
                    20190104
                )
            }
            else -> {
                null
            }
        }

        if (errorDialog != null) {
            analytics.trackPage(eventTypeName = "ConfirmPasscodeError_SomethingWentWrong", eventContexts = eventName)
            errorDialog.show(parentFragmentManager, ErrorDialogFragment.FACTORY.tag)
        } else {
            val errorHandler = ErrorDialogHandler(this)
            errorHandler.showError(UnknownError())
        }
    }

    fun observeViewModel() {
        // Scoped to this fragment, and each result arrives here as a pair of request code and
        // passcode.
        ViewModelProvider(this).get(CreatePasscodeFragment2.PasscodeResultViewModel::class.java).also { input ->
            input.result.observe(viewLifecycleOwner) {
                val requestCode: Int = it.first
                val passcode: String = it.second

                when (requestCode) {
                    // Result from the create screen. Storing it sets passcodeEntered to true,
                    // which the observer below turns into showConfirmScreen.
                    20190102 -> {
                        analytics.trackClick(screenName = "SetApplicationPasscode", button = "Continue")
                        viewModel.setFirstPasscode(passcode)
                        if (!analyticsSent) {
                            analyticsSent = true
                            analytics.trackCompletion(
                                eventTypeName = "SetApplicationPasscode",
                                eventButtonName = "Continue"
                            )
                        }
                    }
                    // Result from the confirm screen. The view model compares it with the first
                    // entry and either registers it or emits PASSCODE_MISMATCH.
                    20190103 -> {
                        analytics.trackClick(screenName = "SetApplicationPasscode", button = "Continue")
                        analytics.trackSubmit(eventName = "SetApplicationPasscode")
                        viewModel.setConfirmedPasscode(passcode)
                    }
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            if (loading) binding.spinner.showLoading(R.string.verify_button_text)
            else binding.spinner.hideSpinner()
        })

        // Also fires on registration with the false value set in the view model's init, so the
        // create screen appears as soon as the view is created.
        viewModel.passcodeEntered.observe(viewLifecycleOwner) {
            if (it) {
                showConfirmScreen()
            } else {
                showCreatePasscodeScreen()
            }
        }

        // Any emitted value, not only true, hides the spinner and enables the flag.
        viewModel.registrationSuccess.observe(viewLifecycleOwner) {
            hideLoading()
            passcodeSetUseCase.enable()
        }

        viewModel.navigateNext.observe(viewLifecycleOwner) { canMoveToNextScreen ->
            if (canMoveToNextScreen) {
                // Example: with ARG_SHOW_WAIT_FOR_EMAIL_SCREEN true the next state is
                // ELIGIBILITY_WAIT_FOR_EMAIL, and with it absent or false the next state is
                // PRE_APPLICATION_CHECK.
                val showWaitForEmailScreen =
                    arguments?.getBoolean("ARG_SHOW_WAIT_FOR_EMAIL_SCREEN") ?: false
                // The state switch runs one second later on the main looper and clears the
                // onboarding back stack.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        onboardingView?.switchToOnboardingState(
                            if (showWaitForEmailScreen) {
                                OrionState.ELIGIBILITY_WAIT_FOR_EMAIL
                            } else {
                                OrionState.PRE_APPLICATION_CHECK
                            },
                            popBackStackAll = true
                        )
                    },
                    1000L
                )
            }
        }

        viewModel.errorType.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LoadingSpinnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        // Released before super, as in the other onboarding fragments, so no view reference
        // outlives the view.
        _binding = null
        super.onDestroyView()
    }
}

/*
 * Provides the screen where the user asks for an AML one-time passcode. Tapping Continue logs
 * analytics and calls requestOTP on a view model scoped to the activity. The view model's loading,
 * sent and error streams then drive the spinner, the move to the AML_VERIFY_OTP onboarding state,
 * or an error dialog. The view model must be fetched in onAttach before onViewCreated registers
 * the observers and starts loadPhoneNumber.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number

import com.fd.accessplusecs.aqua.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import binding.LoadingSpinnerBinding2
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler

class AmlOtpFragment: BaseOnboardingFragment() {

    /**
     * This is assigned in onAttach from the activity's ViewModelProvider, so other fragments of
     * the same activity using that provider share this instance.
     */
    private lateinit var viewModel: AMLOTPViewModel

    private var binding: LoadingSpinnerBinding2? = null

    private fun getBinding() = binding!!

    private fun onContinueClick(view: View) {
        analytics.trackAction("IDChecks", "Continue")
        viewModel.requestOTP()
    }

    private fun observeViewModel() {
        // The observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears
        // the binding. They are registered again each time the view is recreated.
        viewModel.isLoading.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.otpSent.observe(viewLifecycleOwner, ::onSentChanged)
        viewModel.requestError.observe(viewLifecycleOwner, ::onErrorChanged)
        // The phone number is loaded after the observers are attached. This happens on every view
        // creation, not once per fragment.
        viewModel.loadPhoneNumber()
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) getBinding().spinner.showLoading(R.string.loadingMessage) else getBinding().spinner.hideSpinner()
    }

    private fun onSentChanged(sent: Boolean?) {
        // Only true moves to the next state. Both false and null are ignored.
        if (sent == true) onboardingView?.switchToOnboardingState(OrionState.AML_VERIFY_OTP)
    }

    private fun onErrorChanged(e: Throwable?) {
        // A null value is ignored, so clearing the error never opens a dialog.
        if (e != null) reportError(e)
    }

    private fun reportError(e: Throwable) {
        analytics.trackEvent(
            "AML_OTPFail_SomethingWentWrong",
            "AMLApplicationOTP"
        )
        analytics.logError("IDChecks", "SomethingWentWrong")
        ErrorDialogHandler(this)
            .showError(e)
    }

    override val trackingSource: String get() = "AMLApplicationOTP"

    override val trackingId: String get() = "AML_IDCheck2"

    /**
     * The message text is the view that onViewCreated focuses for accessibility.
     */
    override val contentView: View get() = getBinding().messageText

    override val orionState: OrionState get() = OrionState.AML_REQUEST_OTP

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            AMLOTPViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LoadingSpinnerBinding2.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().submitButton.setOnClickListener(::onContinueClick)
        observeViewModel()
        analytics.trackScreen("IDChecks")
        // This runs after the binding is inflated, because contentView dereferences it and would
        // throw earlier.
        contentView.requestAccessibilityFocus()
    }
}

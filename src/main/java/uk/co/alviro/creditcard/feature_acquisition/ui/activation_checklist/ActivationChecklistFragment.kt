/*
 * Shows the activation checklist screen of the onboarding flow, ticking each step the view model
 * reports as done and handing navigation back to the onboarding view when the user continues. The
 * view model is fetched in onAttach, but the binding exists only between onCreateView and
 * onDestroyView, so every requireBinding access must fall inside that window. onViewCreated wires
 * the observers and then asks the view model to load the steps. The scroll shadow follows the
 * scroll position on every scroll and once the first layout completes.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import binding.ImagesBinding
import java.util.EnumSet
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom

class ActivationChecklistFragment : BaseOnboardingFragment() {
    /**
     * Set to null in onDestroyView so the fragment holds no views once they are destroyed;
     * requireBinding throws IllegalStateException if read outside the view lifetime.
     */
    private var binding: ImagesBinding? = null
    private val requireBinding get() = checkNotNull(binding)
    override val contentView: View
        get() = requireBinding.contentHeader.headerTitle
    override val trackingSource: String
        get() = continueLabel
    override val trackingId: String
        get() = screenName
    override val orionState: OrionState
        get() = OrionState.ACTIVATION_CHECKLIST
    private lateinit var viewModel: ActivationChecklistViewModel

    private val screenName = "ActivationChecklist"
    private val continueLabel = "ContinueApplication"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so the same view model survives view recreation while the
        // fragment instance remains.
        ViewModelProvider(this, viewModelFactory).get(ActivationChecklistViewModel::class.java).also {
            viewModel = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImagesBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so no later callback of this fragment reaches destroyed views
        // through the binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.contentHeader.headerTitle.text = getString(R.string.continue_application)

        bindObservers()

        // The shadow stays visible while there is more content below
        requireBinding.scrollContainer.setOnScrollChangeListener { scrollView, _, _, _, _ ->
            if (scrollView is ScrollView) {
                requireBinding.scrollViewShadow.setVisibilityFromNullable(!scrollView.isScrolledToBottom)
            }
        }

        val scrollView = requireBinding.scrollContainer
        // isScrolledToBottom only has meaning once the scroll container has been measured, so
        // before that the check waits for the first layout pass.
        if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
            requireBinding.scrollViewShadow.setVisibilityFromNullable(!requireBinding.scrollContainer.isScrolledToBottom)
        } else {
            scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the shadow is computed once for the initial layout, and
                    // later changes are left to the scroll listener.
                    v.removeOnLayoutChangeListener(this)
                    requireBinding.scrollViewShadow.setVisibilityFromNullable(!requireBinding.scrollContainer.isScrolledToBottom)
                }
            })
        }
    }

    private fun bindObservers() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when it is recreated.
        viewModel.completedSteps.observe(viewLifecycleOwner) {
            showCompletedSteps(it)
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            // Emitted only from onContinue, so the screen moves to whatever state the view model
            // last read.
            onboardingView?.switchToOnboardingState(it)
        }

        requireBinding.footerBinding.continueButton.setOnClickListener {
            analytics.trackEvent("RetrieveApplication", "Continue")
            viewModel.onContinue()
        }

        // Called after the observers are attached; the result arrives later from a coroutine
        // through completedSteps.
        viewModel.updateSteps()
    }

    private fun showCompletedSteps(steps: EnumSet<ActivationChecklistViewModel.CompletedStep>) {
        // Ticks are only ever added, so a step missing from the set leaves its image as inflated.
        // For example, AML_REQUEST_OTP yields ELIGIBILITY, CREDIT_CHECK and BANK_ACCOUNT, which
        // ticks tickCheckEligibility, tickApplyForBipCheck and tickIdCheck.
        for (step in steps) {
            when (step) {
                ActivationChecklistViewModel.CompletedStep.ELIGIBILITY,
                ActivationChecklistViewModel.CompletedStep.VERIFY_SMS -> {
                    showTick(requireBinding.tickCheckEligibility)
                }
                ActivationChecklistViewModel.CompletedStep.CREDIT_CHECK -> {
                    showTick(requireBinding.tickApplyForBipCheck)
                }
                ActivationChecklistViewModel.CompletedStep.BANK_ACCOUNT -> {
                    showTick(requireBinding.tickIdCheck)
                }
                ActivationChecklistViewModel.CompletedStep.SIGN -> {
                    showTick(requireBinding.tickSignAgreement)
                }
            }
        }
    }

    private fun showTick(imageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_tick)
        // The content description changes with the image so screen readers announce the step as
        // complete.
        imageView.contentDescription = getString(R.string.complete_number)
    }
}

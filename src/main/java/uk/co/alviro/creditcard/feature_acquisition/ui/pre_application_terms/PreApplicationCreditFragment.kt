/*
 * Shows the credit-limit options screen during onboarding. Choosing a radio option stores the
 * automatic credit-limit-increase flag through the use case and enables the continue button.
 * Continue records a click and switches onboarding to the PRE_APPLICATION_TERMS state. A scroll
 * shadow is shown while content remains below the visible area. It is updated on every scroll and
 * also once the container is first laid out. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import binding.IdCheckRadioBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.view.ConstraintRadioGroup
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetApplicantFlagUseCase
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom

class PreApplicationCreditFragment :
    BaseOnboardingFragment(),
    ConstraintRadioGroup.OnSelectionChangedListener {

    @Inject
    lateinit var cacheAutoCLIUseCase: SetApplicantFlagUseCase

    private var _binding: IdCheckRadioBinding? = null
    private val binding: IdCheckRadioBinding get() = _binding!!

    /**
     * trackingSource reports the terms name and trackingId the preferences name, so the two values
     * differ for this fragment.
     */
    private val termsScreenName: String = "PreApplicationTerms"
    private val preferencesScreenName: String = "CreditLimitPreferences"
    override val orionState: OrionState = OrionState.PRE_APPLICATION_CREDIT

    override val trackingSource: String get() = termsScreenName
    override val trackingId: String get() = preferencesScreenName

    /**
     * contentView returns the title view, so it may only be read while the binding exists.
     */
    override val contentView: View get() = with(binding) {
        creditCheckTitle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = IdCheckRadioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Selections arrive in this fragment's onCheckedChanged.
            radioGroup.setOnCheckedChangeListener(this@PreApplicationCreditFragment)
            button.setOnClickListener {
                onContinueClick()
            }

            scrollContainer.setOnScrollChangeListener { v, _, _, _, _ ->
                if (v is ScrollView) {
                    // The flag is true while the view is not scrolled to the bottom, meaning more
                    // content lies below.
                    scrollShadow.setVisibilityFromNullable(!v.isScrolledToBottom())
                }
            }

            // Update the shadow now if the container is already laid out, otherwise after its next layout
            if (ViewCompat.isLaidOut(scrollContainer) && !scrollContainer.isLayoutRequested) {
                // isScrolledToBottom reads laid-out sizes, so the check is only meaningful after
                // layout.
                scrollShadow.setVisibilityFromNullable(!scrollContainer.isScrolledToBottom())
            } else {
                // The listener removes itself on the first layout pass, so it runs once; later
                // updates come from the scroll listener.
                scrollContainer.addOnLayoutChangeListener(ScrollShadowListener(this))
            }

            // Moves screen-reader focus to the title when the screen opens.
            creditCheckTitle.requestAccessibilityFocus()
        }
    }

    /**
     * Holds the binding rather than the fragment, and fixes the shadow once from real sizes after
     * the first layout.
     */
    class ScrollShadowListener(private val bindingItem: IdCheckRadioBinding) : View.OnLayoutChangeListener {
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
            // Removing the listener inside its own callback turns it into a one-shot check.
            view.removeOnLayoutChangeListener(this)
            bindingItem.scrollShadow.setVisibilityFromNullable(!bindingItem.scrollContainer.isScrolledToBottom())
        }
    }

    private fun onContinueClick() {
        analytics.trackClick("Application", "Continue")
        navigateToTerms()
    }

    private fun navigateToTerms() {
        onboardingView?.switchToOnboardingState(OrionState.PRE_APPLICATION_TERMS)
    }

    override fun onCheckedChanged(rg: ConstraintRadioGroup, @IdRes checkedId: Int) {
        // Only the autoCreditLimitYes option maps to true; any other checked id, such as the "no"
        // option, stores false.
        val autoCreditLimitIncrease = checkedId == R.id.autoCreditLimitYes
        analytics.trackSelection("Application", "CreditLimitOptions")
        // The write runs in the view's lifecycle scope, so it is cancelled if the fragment is
        // destroyed first. Each change starts a new coroutine.
        lifecycleScope.launch {
            cacheAutoCLIUseCase.execute(autoCreditLimitIncrease)
        }

        // Continue becomes usable at full opacity once any option is chosen, and nothing here
        // disables it again.
        with(binding.button) {
            isEnabled = true
            alpha = 1.0f
        }
    }
}

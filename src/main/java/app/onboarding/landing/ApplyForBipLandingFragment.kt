/*
 * Shows the intro screen of the eligibility check in onboarding. It inflates its view binding,
 * sets the title and button text, and sends the back button to the product summary state and the
 * start button to the eligibility information state through onboardingView. It also shows a shadow
 * at the bottom of the scroll container only while more content lies below, updating it after the
 * first layout and on every scroll. The binding exists only between onCreateView and
 * onDestroyView, so requireBinding and contentView work only in that window.
 */
package app.onboarding.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import binding.ApplyEligibilityIntroRenewalLayoutBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom

class ApplyForBipLandingFragment : BaseOnboardingFragment() {

    private val screenName = "ApplyForBipLandingPage"
    private val pageName = "Welcome"
    /**
     * Set once in init to ELIGIBILITY_INTRO and exposed unchanged as orionState.
     */
    private var state: OrionState

    override val orionState: OrionState get() = state

    override val trackingSource: String get() = pageName

    override val trackingId: String get() = screenName

    /**
     * Reads the binding, so it throws if accessed while no view exists.
     */
    override val contentView: View get() = requireBinding().contentHeader.headerTitle

    private var binding: ApplyEligibilityIntroRenewalLayoutBinding? = null
    private fun requireBinding(): ApplyEligibilityIntroRenewalLayoutBinding {
        // checkNotNull throws IllegalStateException when the view has been destroyed or not yet
        // created.
        return checkNotNull(binding)
    }

    init {
        state = OrionState.ELIGIBILITY_INTRO
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ApplyEligibilityIntroRenewalLayoutBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the destroyed view's references.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val footer = requireBinding().contentHeader
        footer.headerTitle.text = getString(R.string.title_eligibility_intro)

        val backButton = footer.backButton
        // The back button takes accessibility focus first, so screen readers start at the top of
        // the screen.
        backButton.requestAccessibilityFocus()
        backButton.setOnClickListener { onProductSummaryClicked(it) }

        val headerLayout = requireBinding().headerBinding
        headerLayout.button.text = getString(R.string.action_lets_get_started)
        headerLayout.button.setOnClickListener { onGetStartedClicked(it) }

        // The listeners capture this binding rather than the field, which is nulled when the view
        // is destroyed.
        val layoutBinding = requireBinding()
        val scrollView = layoutBinding.scrollContainer
        scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(layoutBinding, view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // The shadow is shown while there is more content below
        if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
            // If layout has already finished the scroll position is known, so the shadow is set at
            // once; otherwise it waits for the first layout.
            layoutBinding.scrollViewShadow.setVisibilityFromNullable(!scrollView.isScrolledToBottom)
        } else {
            scrollView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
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
                    // The listener removes itself so it runs once; after that the scroll listener
                    // keeps the shadow in step.
                    view.removeOnLayoutChangeListener(this)
                    layoutBinding.scrollViewShadow.setVisibilityFromNullable(!scrollView.isScrolledToBottom)
                }
            })
        }
    }

    private fun onProductSummaryClicked(view: View) {
        // When onboardingView is null the click does nothing.
        onboardingView?.apply {
            switchToOnboardingState(OrionState.PRODUCT_SUMMARY)
        }
    }

    private fun onGetStartedClicked(view: View) {
        // The tap is tracked before the state switch, so it is recorded even if onboardingView is
        // null.
        analytics.trackEvent("CheckEligibility", "LetsGetStarted")
        onboardingView?.apply {
            switchToOnboardingState(OrionState.ELIGIBILITY_INFORMATION)
        }
    }

    private fun onScrollChanged(
        binding: ApplyEligibilityIntroRenewalLayoutBinding,
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only a ScrollView has isScrolledToBottom; for any other view the shadow stays as it is.
        if (view is ScrollView) {
            binding.scrollViewShadow.setVisibilityFromNullable(!view.isScrolledToBottom)
        }
    }
}

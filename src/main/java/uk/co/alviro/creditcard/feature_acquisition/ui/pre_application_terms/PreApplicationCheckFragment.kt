/*
 * Runs the pre-application check screen in the onboarding flow and decides whether an extra
 * declaration must be agreed before the credit step. The view comes from one card layout. Its
 * content part holds the main text and continue button, and its footer part holds the over-75
 * declaration; each is kept as a nullable binding that exists only while the view does. A continue
 * tap reads the view model's over75Liveable flag. When it is true, the main scroll view is hidden
 * and the declaration shown; otherwise the flow switches to PRE_APPLICATION_CREDIT. On the
 * declaration, the agree button is enabled only once its text is scrolled to the bottom. This is
 * checked at once if the view is laid out, otherwise after the next layout, and again on every
 * scroll.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import binding.ContentCardBinding
import binding.ContentScrollBinding2
import binding.IdCheckDetailsBinding

import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom

class PreApplicationCheckFragment : BaseOnboardingFragment() {

    private lateinit var viewModel: PreApplicationCheckViewModel
    /**
     * Both bindings are set to null in onDestroyView, so every use goes through a safe call and
     * does nothing when no view exists.
     */
    private var binding: ContentScrollBinding2? = null
    private var over75Binding: IdCheckDetailsBinding? = null

    override val trackingSource: String
        get() = "PreApplicationTerms"

    override val trackingId: String
        get() = "ApplyForCredit"

    override val orionState = OrionState.PRE_APPLICATION_CHECK

    override val contentView: View?
        get() = null

    override fun onContentReady() {
        binding?.button?.setOnClickListener {
            analytics.trackEvent("Application", "Continue")
            analytics.trackClick("Application", "Continue")
            // Comparing with true means an unset or null flag counts as false, so the tap goes
            // straight to the credit step.
            if (viewModel.over75Liveable.value == true)
                showOver75Declaration()
            else
                navigateToCredit()
        }
        over75Binding?.let { over75Binding ->
            over75Binding.continueButton.setOnClickListener {
                analytics.trackClick("Application", "IAgree")
                navigateToCredit()
            }
            // Re-evaluated on each scroll. Reaching the bottom enables the agree button and passes
            // false to the divider, while scrolling back up disables the button again.
            over75Binding.contentScroll.setOnScrollChangeListener { v: View, _: Int, _: Int, _: Int, _: Int ->
                if (v is ScrollView) {
                    val scrolledToBottom = v.let { isScrolledToBottom(it) }
                    over75Binding.continueButton.isEnabled = scrolledToBottom
                    over75Binding.divider.setVisibilityFromNullable(!scrolledToBottom)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoped to this fragment through the base class's factory. It is created in onAttach so
        // it is ready before the view callbacks and click handlers that read it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PreApplicationCheckViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val outer = ContentCardBinding.inflate(inflater, container, false)
        binding = outer.contentBinding
        over75Binding = outer.footerBinding
        return outer.root
    }

    /**
     * Bindings are dropped before the base teardown, so the fragment, which outlives its view,
     * holds no references to the destroyed hierarchy.
     */
    override fun onDestroyView() {
        binding = null
        over75Binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks the declaration heading and the main title as accessibility headings, then moves
        // screen-reader focus to the main title so it is announced first.
        over75Binding?.headingText?.let { ViewCompat.setAccessibilityHeading(it, true) }
        binding?.textView?.apply {
            ViewCompat.setAccessibilityHeading(this, true)
            requestAccessibilityFocus()
        }
    }

    private fun showOver75Declaration() {
        analytics.trackScreen("HCOver75Declaration")
        over75Binding?.let { binding ->
            binding.detailsLayout.setVisible()
            // Here this.binding is the fragment field, because the lambda parameter named binding
            // shadows it. Hiding the main scroll view leaves only the declaration on screen.
            this.binding?.scrollView?.setGone()
            binding.contentScroll.let { scrollView ->
                // Only check the scroll position once the scroll view has been laid out
                if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
                    scrollView.let { isScrolledToBottom(it) }.apply {
                        binding.continueButton.isEnabled = this
                        binding.divider.setVisibilityFromNullable(!this)
                    }
                } else {
                    // Before layout the scroll view's sizes are not final, so a bottom check would
                    // be unreliable. The check is handed to a listener that runs after the next
                    // layout pass.
                    scrollView.addOnLayoutChangeListener(ScrollStateListener(binding))
                }
            }
        }
    }

    /**
     * Waits for the next layout of the scroll view, then updates the continue button and the scroll shadow
     * from the scroll position and removes itself as a listener.
     */
    class ScrollStateListener(private val over75Binding: IdCheckDetailsBinding) : View.OnLayoutChangeListener {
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
            // Removing itself first limits the check to a single run; later changes are handled by
            // the scroll listener set in onContentReady. As a nested class, it holds only the
            // footer binding and not the fragment.
            v.removeOnLayoutChangeListener(this)
            val scrolledToBottom = over75Binding.contentScroll.let { isScrolledToBottom(it) }
            over75Binding.continueButton.isEnabled = scrolledToBottom
            over75Binding.divider.setVisibilityFromNullable(!scrolledToBottom)
        }

    }

    private fun navigateToCredit() {
        onboardingView?.switchToOnboardingState(OrionState.PRE_APPLICATION_CREDIT)
    }
}

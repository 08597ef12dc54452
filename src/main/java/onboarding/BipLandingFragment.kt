/*
 * Shows a product landing screen in the onboarding flow. Back returns to WELCOME, the primary
 * button records an analytics event and moves to ELIGIBILITY_INTRO, and the summary button opens a
 * web dialog. The view binding exists only between onCreateView and onDestroyView, and a divider
 * stays visible while the scroll view is not at its bottom. The tracking names and the reported
 * OrionState come from fixed fields.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import binding.CardOptionsContentBinding
import app.entitlements.UserEntitlements
import javax.inject.Inject
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.core.utils.setVisibilityFromNullable
import uk.co.alviro.creditcard.feature_acquisition.base.BaseOnboardingFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.isScrolledToBottom

internal class BipLandingFragment : BaseOnboardingFragment() {

    @Inject
    lateinit var viewModel: UserEntitlements

    private val pageName = "Welcome"
    private val screenName = "ApplyForBipLandingPage"

    private var binding: CardOptionsContentBinding? = null
    /**
     * Throws if read while binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!
    /**
     * This property is private and never reassigned in this class, so orionState always reports
     * PRODUCT_SUMMARY.
     */
    private var state: OrionState = OrionState.PRODUCT_SUMMARY

    override val trackingSource get() = pageName
    override val trackingId get() = screenName
    override val contentView: View get() = getBinding.titleText
    override val orionState: OrionState get() = state

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardOptionsContentBinding.inflate(inflater, parent, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding destroyed views while it sits on
        // the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.apply {
            backButton.apply {
                requestAccessibilityFocus()
                // onboardingView is nullable, so a click does nothing when no host view is
                // attached.
                setOnClickListener { onboardingView?.switchToOnboardingState(OrionState.WELCOME) }
            }
            headerBinding.apply {
                firstButton.apply {
                    text = getString(R.string.check_eligibility)
                    setOnClickListener {
                        analytics.trackEvent("CheckEligibility", "Continue")
                        onboardingView?.switchToOnboardingState(OrionState.ELIGIBILITY_INTRO)
                    }
                }

                buttonSummary.apply {
                    setVisible()
                    setOnClickListener { showLearnMoreDialog() }
                }
            }

            scrollView.apply {
                // The listener receives a plain View, so the divider is recomputed only when that
                // view really is a ScrollView.
                setOnScrollChangeListener { scrollView, _, _, _, _ ->
                    if (scrollView is ScrollView) {
                        divider.setVisibilityFromNullable(!scrollView.isScrolledToBottom)
                    }
                }
                // This alias is needed because inside the anonymous listener below, this refers to
                // the listener object, not the scroll view.
                val scrollView = this
                // Scroll extents are valid only after layout, so the divider is set now if layout
                // is done and none is pending; otherwise the check waits for the next layout.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    divider.setVisibilityFromNullable(!scrollView.isScrolledToBottom)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // The listener removes itself, so it runs once; after that, scroll
                            // events keep the divider up to date.
                            view.removeOnLayoutChangeListener(this)
                            divider.setVisibilityFromNullable(!scrollView.isScrolledToBottom)
                        }
                    })
                }
            }
        }
    }

    private fun showLearnMoreDialog() {
        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        // Any dialog already shown under the same tag is removed in the same transaction, so two
        // copies never stack.
        val prevFragment = parentFragmentManager.findFragmentByTag("Popup Dialog Product Summary")
        if (prevFragment != null) {
            transaction.remove(prevFragment)
        }
        // Adding to the back stack lets Back dismiss the dialog by reversing this transaction.
        transaction.addToBackStack(null)

        val shareUrl = "https://www.cardissuer.example/faqs"
        val title = getString(R.string.learn_more)
        // The fragment registers itself as the dialog's listener.
        WebDialogFragment.newInstance(url = shareUrl, true, screenTitle = title, false, false)
            .apply { setListener(this@BipLandingFragment) }
            .show(transaction, "Popup Dialog Product Summary")
    }
}

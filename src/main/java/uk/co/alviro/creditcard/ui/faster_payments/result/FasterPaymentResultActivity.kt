/*
 * Shows the outcome of a faster payment. On creation it obtains a FasterPaymentResultViewModel,
 * observes its loading flag, payment state and navigation events, then starts the status check.
 * Each payment state is logged as a screen and shown by replacing the content of fpr_container
 * with a matching fragment, so only one result fragment is attached at a time. Navigation events
 * launch NewDayDeepLinkActivity with a path and finish this activity. The tech-issue fragment is
 * the only one given click listeners, and its two buttons feed back into the view model as
 * navigation events.
 */
package uk.co.alviro.creditcard.ui.faster_payments.result

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import com.fd.accessplusecs.aqua.R

import app.garderio.BrandRemoteConfig
import app.ui.binding.ActivityFasterPaymentResultBinding

import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPCheckingPaymentFragment
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPPaymentErrorFragment
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPPaymentPendingFragment
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPPaymentSuccessFragment
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPTechIssueFragment
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultViewModel.PaymentState

class FasterPaymentResultActivity : BaseActivity() {

    /**
     * Read only when a MakePaymentEvent arrives, to look up the URL passed on as the deep-link
     * path.
     */
    @Inject
    lateinit var remoteConfig: BrandRemoteConfig

    /**
     * Assigned in observeViewModel; reading it earlier throws, so observeViewModel has to run
     * before any call on the view model.
     */
    private lateinit var viewModel: FasterPaymentResultViewModel

    private var binding: ActivityFasterPaymentResultBinding? = null
    /**
     * Throws once onDestroy has cleared binding, so observers must not touch views after
     * destruction.
     */
    private val mBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFasterPaymentResultBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Runs before checkPayment because it is what assigns viewModel.
        observeViewModel()
        viewModel.checkPayment()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Back presses are swallowed, so the screen is left only through a navigation event, which
     * finishes it.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Do nothing
    }

    /* Observers */

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(FasterPaymentResultViewModel::class.java)
        // Each observer is tied to this activity's lifecycle and is removed automatically when it
        // is destroyed.
        viewModel.isLoading.observe(this) { isLoading -> handleLoading(isLoading) }
        viewModel.paymentState.observe(this) { state -> handleResultState(state) }
        viewModel.navigationEvent.observe(this) { event -> handleNavigation(event) }
    }

    private fun handleLoading(isLoading: Boolean) {
        // The loader and touchInterceptor are always shown and hidden together.
        mBinding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
        mBinding.touchInterceptor.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun handleResultState(state: PaymentState) {
        // Each branch logs the screen name first, then swaps in the fragment for that state.
        when (state) {
            is PaymentState.PortInState -> {
                analytics.trackScreen("FPPortIn")
                showFragment(createPortInFragment())
            }

            is PaymentState.SuccessState -> {
                analytics.trackScreen("FPPaymentSuccess")
                showFragment(createSuccessFragment())
            }

            is PaymentState.PendingState -> {
                analytics.trackScreen("FPPaymentPending")
                showFragment(createPendingFragment())
            }
            is PaymentState.ErrorState -> {
                analytics.trackScreen("FPPaymentError")
                showFragment((createErrorFragment()))
            }
            is PaymentState.TechIssueState -> {
                analytics.trackScreen("FPTechIssue")
                showFragment(createTechIssueFragment())
            }
        }
    }

    private fun handleNavigation(event: FasterPaymentResultViewModel.NavigationEvent) {
        // Every event opens a deep link and finishes the activity; only MakePaymentEvent takes its
        // path from remote config.
        when (event) {
            FasterPaymentResultViewModel.NavigationEvent.ExitEvent -> openDeepLink("")
            FasterPaymentResultViewModel.NavigationEvent.PaymentsAndTransfersEvent -> openDeepLink("payments-and-transfers")
            FasterPaymentResultViewModel.NavigationEvent.MakePaymentEvent -> openDeepLink(remoteConfig.getUrl("make_a_payment"))
        }
    }

    /* DeepLinks */

    private fun openDeepLink(path: String) {
        NewDayDeepLinkActivity.launch(this, path)
        // Finishing after the launch removes this result screen from the task.
        finish()
    }

    /* Fragments */

    private fun showFragment(fragment: BaseFragment) {
        // No back stack entry is added, so a new state replaces the previous fragment outright and
        // back cannot return to it.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                0,
                0,
                0,
                0
            )
            .replace(R.id.fpr_container, fragment)
            .commit()
    }

    private fun createPortInFragment(): BaseFragment =
        FPCheckingPaymentFragment()

    private fun createPendingFragment(): BaseFragment =
        FPPaymentPendingFragment()

    private fun createSuccessFragment(): BaseFragment =
        FPPaymentSuccessFragment()

    private fun createErrorFragment(): BaseFragment =
        FPPaymentErrorFragment()

    private fun createTechIssueFragment(): BaseFragment {
        // The listeners are handed over through the constructor; a fragment the system recreates
        // with its no-argument constructor has null listeners, and its buttons do nothing until
        // they are set again.
        val pbcListener = View.OnClickListener { onTechIssuePbcClicked(it) }
        val tryAgainListener = View.OnClickListener { onTechIssueTryAgainClicked(it) }
        return FPTechIssueFragment(pbcListener, tryAgainListener)
    }

    private fun onTechIssuePbcClicked(view: View) {
        analytics.trackAction("FPTechIssue", "PBC")
        // Emits MakePaymentEvent, which handleNavigation turns into a deep link to the
        // remote-config URL.
        viewModel.navigateToMakePayment()
    }

    private fun onTechIssueTryAgainClicked(view: View) {
        analytics.trackAction("FPTechIssue", "TryAgain")
        // Leaves for payments and transfers rather than calling checkPayment again.
        viewModel.navigateToPaymentsAndTransfers()
    }
}

/*
 * Runs a payment flow as a sequence of fragments, chosen by the view model's amount state. Each
 * state change reaches the observer in setupViewModel, which builds the matching fragment and
 * hands it to showFragment. showFragment either pops back to an instance already on the stack or
 * pushes the new one, tagged and named by its class. A second observed value shows a progress bar
 * and an overlay view while loading. Back and the toolbar up arrow share one path: it defers to
 * the view model's isNotTechIssue check and closes the activity from the first screen.
 */
package uk.co.alviro.creditcard.ui.faster_payments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ActivityFasterPaymentBinding
import app.garderio.BrandRemoteConfig
import com.fd.accessplusecs.aqua.R
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPChooseAmountFragment
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPConfirmAmountFragment
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPEnterCustomAmountFragment
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPTechIssueFragment

/**
 * Shows the Faster Payment Flow. Hosts the [FPChooseAmountFragment],[FPEnterCustomAmountFragment]
 * , [FPConfirmAmountFragment] & [FPTechIssueFragment] fragments.
 */
class FasterPaymentActivity : BaseActivity() {

    /**
     * Set to null in onDestroy, and every use asserts non-null, so it may only be read between
     * onCreate and onDestroy.
     */
    private var binding: ActivityFasterPaymentBinding? = null

    @Inject
    lateinit var remoteConfig: BrandRemoteConfig

    private lateinit var viewModel: FasterPaymentViewModel

    private fun createChooseAmountFragment(): BaseFragment = FPChooseAmountFragment()
    private fun createSummaryFragment(): BaseFragment = FPConfirmAmountFragment()
    private fun createCustomAmountFragment(): BaseFragment = FPEnterCustomAmountFragment()
    /**
     * The action bar is shown whenever this screen is built, and onTryAgainClick hides it again.
     */
    private fun createTechIssueFragment(): BaseFragment {
        showSupportActionBar()
        return FPTechIssueFragment(
            primaryClickListener = { onMakePaymentClick() },
            secondaryClickListener = { onTryAgainClick() }
        ).also { created ->
            // showFragment keeps a tech-issue screen restored after recreation, so it takes the
            // new listeners.
            (supportFragmentManager.findFragmentByTag(created.javaClass.name) as? FPTechIssueFragment)?.apply {
                primaryClickListener = created.primaryClickListener
                secondaryClickListener = created.secondaryClickListener
            }
        }
    }

    private fun onMakePaymentClick() {
        // Opens the URL that remote config holds under make_a_payment and records the analytics
        // event. It then closes this flow with the reverse slide set in finish.
        NewDayDeepLinkActivity.launch(this, remoteConfig.getUrl("make_a_payment"))
        analytics.trackEvent(
            "FPTechIssue",
            "PBC"
        )
        finish()
    }

    private fun onTryAgainClick() {
        analytics.trackEvent(
            "FPTechIssue",
            "TryAgain"
        )
        // Hides the action bar that the tech-issue screen showed, then moves the state to confirm.
        // The observer then pops back to the confirm fragment if it is still on the stack.
        hideSupportActionBar()
        viewModel.showConfirmAmount()
    }

    /**
     * The fragment passed in is used only when no fragment tagged with its class name is present.
     */
    private fun showFragment(
        fragment: BaseFragment,
        showHorizontalAnimation: Boolean = true
    ) {
        val animationEnter = if (showHorizontalAnimation) R.anim.enter_from_right else 0
        val animationExit = if (showHorizontalAnimation) R.anim.exit_to_left else 0
        val animationPopEnter = if (showHorizontalAnimation) R.anim.enter_from_left else 0
        val animationPopExit = if (showHorizontalAnimation) R.anim.exit_to_right else 0
        // When a fragment with this tag is found, popBackStack with flag 0 removes every entry
        // above the one named after that class and keeps that entry. For example, with the stack
        // Choose, Custom, Confirm, the state SelectAmount pops Custom and Confirm and leaves
        // Choose on top. The newly built fragment is then dropped.
        if (supportFragmentManager.findFragmentByTag(fragment.javaClass.name) != null) {
            supportFragmentManager.popBackStack(fragment::class.java.name, 0)
        } else {
            // The tag and the back-stack name are both the class name, which is what the lookup
            // above relies on.
            supportFragmentManager.beginTransaction().setCustomAnimations(
                animationEnter,
                animationExit,
                animationPopEnter,
                animationPopExit
            ).replace(R.id.container, fragment, fragment.javaClass.name)
                .addToBackStack(fragment.javaClass.name)
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding!!.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        // The action bar title is blanked, and the visible title comes from the titleText view in
        // the layout.
        supportActionBar?.title = ""
        binding!!.titleText.text = getString(R.string.label_pay_online)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[FasterPaymentViewModel::class.java]
        with(viewModel) {
            // The tech-issue state passes false, so its animation ids are zero and it appears
            // without the horizontal slide. The other three states slide in.
            amountState.observe(this@FasterPaymentActivity) {
                when (it) {
                    is FasterPaymentViewModel.AmountScreenState.SelectAmount -> showFragment(
                        createChooseAmountFragment(),
                        true
                    )
                    is FasterPaymentViewModel.AmountScreenState.CustomAmount -> showFragment(
                        createCustomAmountFragment(),
                        true
                    )
                    is FasterPaymentViewModel.AmountScreenState.ConfirmAmount -> showFragment(
                        createSummaryFragment(),
                        true
                    )
                    is FasterPaymentViewModel.AmountScreenState.TechIssue -> showFragment(
                        createTechIssueFragment(),
                        false
                    )
                }
            }

            loading.observe(this@FasterPaymentActivity) {
                // The progress bar and the overlay are shown and hidden together from the same
                // loading value.
                binding!!.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                binding!!.fpTouchInterceptor.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the up arrow through the same back handling as the system back press.
        onBackPressed()
        return true
    }

    /**
     * Every exit, including those from onMakePaymentClick and onBackPressed, plays the reverse of
     * the forward slide.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onBackPressed() {
        // Every screen is added to the back stack, so a single entry means the first screen.
        // Popping it would leave the container empty, so the activity closes instead. With more
        // than one entry, back does nothing while isNotTechIssue returns false.
        if (supportFragmentManager.backStackEntryCount > 1) {
            if (!viewModel.isNotTechIssue()) {
                return
            }
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFasterPaymentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupViewModel()
        setupToolbar()
        // Called last, so the first state reaches an observer that is already registered and a
        // toolbar that is already set up. A view model kept over recreation already holds the
        // screen state, which the observer delivers again.
        if (viewModel.amountState.value == null) {
            viewModel.showSelectAmount()
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}

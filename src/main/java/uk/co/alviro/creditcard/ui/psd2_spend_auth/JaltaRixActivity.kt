/*
 * Runs a two-step spend-authorisation flow inside one fragment container. onCreate sets the
 * layout, then setupViewModel reads the transaction details from the launching intent's extras
 * into JaltaRixViewModel and observes three of its LiveData streams. Step values swap
 * DecideOnTransactionFragment and PSD2TransactionOutcomeFragment in and out, using the back stack.
 * The two events leave the activity, either for the contact-us web page or for the home screen.
 * Back either steps the view model back and pops a fragment, or leaves for home.
 */
package uk.co.alviro.creditcard.ui.psd2_spend_auth

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.entitlements.GardeRio
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixAttrs
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixIdResources
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixLayoutIds
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixViewModel
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.DecideOnTransactionFragment
import uk.co.alviro.creditcard.psd2_spend_auth.fragments.PSD2TransactionOutcomeFragment
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel

class JaltaRixActivity : BaseActivity() {

    private lateinit var viewModel: JaltaRixViewModel
    @Inject
    lateinit var remoteConfig: GardeRio

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(JaltaRixLayoutIds.LAYOUT)
        setupViewModel()
    }

    override fun onBackPressed() {
        // While the view model reports it is awaiting confirmation, back undoes one step inside
        // the flow; in every other case the whole activity is left for home.
        if (viewModel.isAwaitingConfirmation()) {
            viewModel.onBack()
            supportFragmentManager.popBackStack()
        } else {
            navigateHome()
        }
    }

    private fun navigateHome() {
        // Finishing first means home replaces this screen instead of stacking above it; the
        // transition then swaps in the flow's own enter and exit animations.
        finish()
        navigator.navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY)
        overridePendingTransition(JaltaRixAttrs.ANIM_ENTER, JaltaRixAttrs.ANIM_EXIT)
    }

    /**
     * Replaces the container's fragment and records the transaction under the fragment's class
     * name, so popBackStack restores the previous fragment. When args is null, any arguments the
     * fragment already has are kept.
     */
    private fun showFragment(fragment: Fragment, args: Bundle? = null) {
        if (args != null) fragment.arguments = args
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                JaltaRixAttrs.ANIM_FRAGMENT_ENTER, JaltaRixAttrs.ANIM_FRAGMENT_EXIT,
                JaltaRixAttrs.ANIM_ENTER, JaltaRixAttrs.ANIM_EXIT)
            .addToBackStack(fragment.javaClass.name)
            .replace(JaltaRixIdResources.CONTAINER, fragment)
            .commit()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(JaltaRixViewModel::class.java)

        // A missing extras bundle turns every field into an empty string or a zero, and the card
        // art model into null. With a bundle present, getDouble and getInt on an absent key
        // already return 0.0 and 0.
        val extras = intent.extras
        viewModel.bindTransaction(
            transactionId = extras?.getString("EXTRA_TRANSACTION_ID") ?: "",
            merchantName = extras?.getString("EXTRA_MERCHANT_NAME") ?: "",
            cardLastDigits = extras?.getString("EXTRA_CARD_LAST_DIGITS") ?: "",
            amount = extras?.getDouble("EXTRA_TRANSACTION_VALUE") ?: 0.0,
            amountMinor = extras?.getInt("EXTRA_TRANSACTION_INT_VALUE") ?: 0,
            transactionCurrency = extras?.getString("EXTRA_TRANSACTION_CURRENCY") ?: "",
            transactionDate = extras?.getString("EXTRA_TRANSACTION_DATE") ?: "",
            model = extras?.getParcelable<CardArtUIModel>("EXTRA_CARD_ART_UI_MODEL"),
            psd2UIModel = PSD2UIModel()
        )

        viewModel.step.observe(this) { step -> handleAuthState(step) }
        viewModel.contactUsEvent.observe(this) { handleTransactionCompleted(it) }
        viewModel.accountSummaryEvent.observe(this) { handleNavigateHome(it) }
    }

    /**
     * The first step 1 (empty back stack) shows the decision fragment. A later step 1 pops
     * instead: with decision and outcome both stacked (count 2), one pop leaves the decision
     * fragment visible. Null and any other value are ignored.
     */
    private fun handleAuthState(step: Int?) {
        when (step) {
            1 -> {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    showFragment(DecideOnTransactionFragment())
                }
            }
            2 -> {
                showFragment(PSD2TransactionOutcomeFragment())
            }
        }
    }

    /**
     * The Void? argument carries no data and only signals the event. The activity closes and the
     * navigator opens whatever URL remote config returns for "contact_us".
     */
    private fun handleTransactionCompleted(contactItem: Void?) {
        finish()
        navigator.openWebUrl(this, remoteConfig.getUrl("contact_us"))
        overridePendingTransition(JaltaRixAttrs.ANIM_ENTER, JaltaRixAttrs.ANIM_EXIT)
    }

    private fun handleNavigateHome(navigationItem: Void?) {
        navigateHome()
    }

    companion object
}

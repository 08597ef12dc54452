/*
 * Offers to add the user's card to Google Pay after log-in, with skip, add and done buttons. Skip
 * and done both open the main tabs and close this screen, and every tap is logged to analytics
 * first. The add button hands the activity to the view model, whose loadingState3 LiveData swaps
 * the button for a spinner while provisioning runs. When a result comes back, the screen shows
 * either the add prompt or the added-card confirmation, depending on whether the wallet reports
 * itself available.
 */
package uk.co.alviro.creditcard.ui.wallet_load

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import app.ui.binding.ActivityWalletLoadInterstitialBinding
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

class WalletLoadInterstitialActivity : BaseActivity() {

    private lateinit var viewModel: WalletLoadInterstitialViewModel

    private var binding: ActivityWalletLoadInterstitialBinding? = null
    private val getBinding: ActivityWalletLoadInterstitialBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWalletLoadInterstitialBinding.inflate(layoutInflater)
        setContentView(getBinding.root)

        // The view model is created before the two texts below because both of them format their
        // string with its cardName.
        viewModel = ViewModelProvider(this, viewModelFactory).get(WalletLoadInterstitialViewModel::class.java)

        getBinding.cardBodyText.text = getString(R.string.add_card_to_google_pay_long, viewModel.cardName)
        getBinding.addedCardBodyText.text = getString(R.string.added_card_text_long, viewModel.cardName)

        observeLoading()
        setupClickListeners()
    }

    private fun goToMainTabs() {
        MainTabsActivity.openAfterLogIn(this)
        finish()
    }

    private fun setupClickListeners() {
        getBinding.skipButton.setOnClickListener {
            analytics.trackEvent(
                "WalletLoadInterstitial",
                "Skip"
            )
            goToMainTabs()
        }
        getBinding.addToGpayButton.root.setOnClickListener {
            analytics.trackEvent(
                "WalletLoadInterstitial",
                "AddToGooglePay"
            )
            viewModel.addToGoogleWallet(this)
        }
        getBinding.doneButton.setOnClickListener {
            analytics.trackEvent(
                "WalletLoadInterstitial",
                "Done"
            )
            goToMainTabs()
        }
    }

    private fun observeLoading() {
        viewModel.loadingState3.observe(
            this,
            ::updateGpayLoading
        )
    }

    private fun updateGpayLoading(loading: Boolean) {
        if (loading) {
            getBinding.addToGpayButton.root.setInvisible()
            getBinding.spinner.setVisible()
        } else {
            getBinding.addToGpayButton.root.setVisible()
            getBinding.spinner.setInvisible()
        }
    }

    /**
     * The result is not filtered by requestCode or resultCode, so any returned result re-checks
     * wallet availability and switches between the two layouts. For example, the added-card layout
     * appears once isWalletAvailable returns true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (googlePayManager.isWalletAvailable()) {
            getBinding.addCardLayout.setInvisible()
            getBinding.addedCardLayout.setVisible()
        } else {
            getBinding.addCardLayout.setVisible()
            getBinding.addedCardLayout.setInvisible()
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}

/*
 * Shows an interstitial page that arrives in the launching intent, binds it to a view model and
 * leaves once that view model emits an event. onCreate inflates the data-bound layout, attaches
 * the view model and lifecycle owner, then subscribes to events and hands the page over. A Close
 * event opens the main tabs and a NavigateTo event opens the URL as a deep link, and both then
 * finish this activity.
 */
package uk.co.alviro.creditcard.ui.interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding.AccountInterstitialBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

class AccountInterstitialActivity : BaseActivity() {

    private val interstitialViewModel: AccountInterstitialViewModel by viewModels(factoryProducer = { viewModelFactory })

    private lateinit var binding: AccountInterstitialBinding

    /**
     * Read lazily from the extras. When the extra is missing, an empty page with no buttons is
     * used instead, so the view model still receives a page, with an empty id.
     */
    private val pageToRender by lazy {
        intent.extras?.getParcelable<InterstitialPage>(ARG_PAGE)
            ?: InterstitialPage("", "", "", "", emptyList(), false)
    }

    companion object {
        private const val ARG_PAGE = "ArgPage"
        fun createIntent(context: Context, pageToRender: InterstitialPage): Intent {
            return Intent(context, AccountInterstitialActivity::class.java).also {
                it.putExtra(ARG_PAGE, pageToRender)
            }
        }
    }

    private fun openMainTabs() {
        MainTabsActivity.openAfterLogIn(this)
        finish()
    }

    private fun openDeepLink(url: String) {
        NewDayDeepLinkActivity.launch(this, url)
        finish()
    }

    private fun observeViewModel() {
        interstitialViewModel.events.observe(this, Observer(::handleUiEvent))
        // This must run before any button click reaches the view model, whose page property is
        // lateinit and is read by every click handler.
        interstitialViewModel.showPage(pageToRender)
    }

    private fun handleUiEvent(state: AccountInterstitialViewModel.UiEvent) {
        when (state) {
            is AccountInterstitialViewModel.UiEvent.Close -> openMainTabs()
            is AccountInterstitialViewModel.UiEvent.NavigateTo -> openDeepLink(state.url)
        }
    }

    /**
     * Back does not finish directly. It asks the view model to emit Close, which opens the main
     * tabs and then finishes this activity.
     */
    override fun onBackPressed() {
        interstitialViewModel.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_interstitial)
        binding.setViewModel(interstitialViewModel)
        binding.setLifecycleOwner(this)

        observeViewModel()
    }
}

/*
 * Hosts the welcome flow in one container and turns each WelcomeViewModel destination into a
 * screen change. MENU swaps in the menu fragment, the three task destinations start their own
 * activities, and HOME navigates away and finishes. The view model is requested with the activity
 * as owner, so fragments that do the same share its state. onRestart asks it to reload progress
 * whenever a task activity closes.
 */
package uk.co.alviro.creditcard.ui.welcome_portal

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ActivityWelcomeBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.card_activation.CardActivationActivity
import uk.co.alviro.creditcard.ui.direct_debit.DirectDebitActivity
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementActivity
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomeMenuFragment
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomePortalFragment

/**
 * Welcome portal shown once after login: contact details first, then the setup menu, then home.
 */
class WelcomeActivity : BaseActivity() {

    lateinit var binding: ActivityWelcomeBinding
    private lateinit var viewModel: WelcomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelFactory).get(WelcomeViewModel::class.java)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // current fragment, and a replace here would swap it back to the first page.
        if (savedInstanceState == null) {
            analytics.trackScreen("WelcomeWelcome")
            show(WelcomePortalFragment())
        }
        // LiveData hands its current value to a new observer, so after recreation the last
        // destination would fire again and relaunch a task or re-add the menu. The first delivery
        // is dropped only when such a value already exists.
        var skipReplay = savedInstanceState != null && viewModel.destination().value != null
        viewModel.destination().observe(this) {
            if (skipReplay) skipReplay = false else onDestination(it)
        }
    }

    /** A task screen has closed: its progress is read again. */
    override fun onRestart() {
        super.onRestart()
        viewModel.refresh()
    }

    private fun onDestination(destination: WelcomeViewModel.Destination) {
        when (destination) {
            WelcomeViewModel.Destination.MENU -> {
                analytics.trackScreen("WelcomeMenu")
                show(WelcomeMenuFragment())
            }
            WelcomeViewModel.Destination.CARD_ACTIVATION -> startActivity(Intent(this, CardActivationActivity::class.java))
            WelcomeViewModel.Destination.DIRECT_DEBIT -> startActivity(Intent(this, DirectDebitActivity::class.java))
            WelcomeViewModel.Destination.STATEMENTS -> startActivity(Intent(this, EStatementActivity::class.java))
            WelcomeViewModel.Destination.HOME -> {
                navigator.navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY)
                finish()
            }
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.welcome_container, fragment)
            .commit()
    }
}

/*
 * Runs the card activation flow, with the view model's step LiveData choosing what the screen
 * shows. Steps show the manual entry or success fragment, start the passcode check, or show a
 * failure dialog. The events LiveData ends the flow: Continue finishes with RESULT_OK, and any
 * other event finishes with RESULT_CANCELED. The passcode screen reports back through
 * onActivityResult under requestCode 1002. Back handling either pops the fragment back stack or
 * cancels the whole flow.
 */
package uk.co.alviro.creditcard.ui.card_activation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import activation.ManualEntryFragment
import activation.SuccessFragment
import com.fd.accessplusecs.aqua.R
import app.ui.binding.ActivityCardActivationBinding
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity

class CardActivationActivity : BaseActivity() {

    private var _binding: ActivityCardActivationBinding? = null
    /**
     * Valid only between onCreate and onDestroy; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: CardActivationViewModel

    private val requestCode = 1002

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCardActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewModel()
        setupListeners()
        // Runs after the observers are attached, so the step and event changes it triggers are
        // handled.
        viewModel.resetToManualEntry()
    }

    override fun finish() {
        super.finish()
        // Set after finish so the closing screen slides out to the right.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onCardActivation()
            } else {
                // Any result other than RESULT_OK sets step 5, which has no branch in the step
                // observer.
                viewModel.setStep(5)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // With two or more fragments stacked, back on the success step (2) continues the flow
        // instead of popping. With one or none, back tracks the event and cancels.
        if (supportFragmentManager.backStackEntryCount > 1) {
            if (viewModel.step.value == 2) {
                viewModel.continueAfterActivation()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            viewModel.trackManualBack()
            viewModel.cancel()
        }
    }

    override fun onDestroy() {
        // Drops the view binding so the destroyed view hierarchy is not held.
        _binding = null
        super.onDestroy()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(CardActivationViewModel::class.java)

        viewModel.events.observe(this) { event ->
            val activityResult = Intent()
            // Every event finishes the activity; only Continue reports success to the caller.
            if (event == CardActivationViewModel.ActivationEvent.Continue) {
                setResult(Activity.RESULT_OK, activityResult)
            } else {
                setResult(Activity.RESULT_CANCELED, activityResult)
            }
            finish()
        }

        // Step codes: 1 manual entry, 4 passcode check, 2 success, 3 failure
        viewModel.step.observe(this) { step ->
            when (step) {
                1 -> {
                    viewModel.trackManualEntryView()
                    replaceFragment(ManualEntryFragment())
                }
                // Opens the passcode screen if one is set, otherwise activates the card directly.
                4 -> proceedWithPasscode()
                2 -> {
                    viewModel.trackSuccessView()
                    // Hidden so the success screen can only be left through
                    // continueAfterActivation.
                    binding.backButton.visibility = View.GONE
                    replaceFragment(SuccessFragment())
                }
                3 -> {
                    // Dismissing the dialog through its callback cancels the flow.
                    showAlertDialogText(
                            "Card action failed",
                            "Try again later",
                            R.string.label_ok,
                            null,
                            { viewModel.cancel() }
                    )
                }
            }
        }
    }

    private fun proceedWithPasscode() {
        if (appState.hasPasscode()) {
            PasscodeActivity.start(this, requestCode, true)
        } else {
            viewModel.onCardActivation()
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            viewModel.trackManualBack()
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                viewModel.cancel()
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // Each fragment goes on the back stack under its class name, so backStackEntryCount grows
        // by one per step shown; the last two animations play when popping.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                )
                .addToBackStack(fragment.javaClass.name)
                .replace(R.id.ca_fragment_container, fragment)
                .commit()
    }
}

/*
 * Drives the welcome menu page: three items for card activation, direct debit and statement
 * preferences each forward their tap to the activity-scoped WelcomeViewModel, and a continue
 * button ends the flow. setupBackHandling wires the taps and hides items whose switches are off.
 * initViews observes the view model's progress, step and statement-preference streams and repaints
 * the items as they change. A step value of 10 swaps the menu for a success layout with an
 * animation and sets isSuccessful, which then changes both the analytics names and the flag passed
 * to finishWelcome.
 */
package uk.co.alviro.creditcard.ui.welcome_portal.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.WelcomeStage2Binding
import account.WelcomeProgress
import javax.inject.Inject
import app.garderio.FeatureFlagResolver
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeViewModel

class WelcomeMenuFragment : BaseFragment() {

    /**
     * Read together with the view model's availability check to decide whether the activation item
     * is shown.
     */
    @Inject lateinit var userPermissions: FeatureFlagResolver

    private var binding: WelcomeStage2Binding? = null
    private lateinit var viewModel: WelcomeViewModel
    /**
     * Set only in onSuccessStep and never reset here; onSkipClicked reads it to pick analytics
     * names and the value it passes to finishWelcome.
     */
    private var isSuccessful = false
    private val getBinding get() = binding!!

    override fun setupBackHandling() {
        with(getBinding) {
            footerText.text = getString(com.fd.accessplusecs.aqua.R.string.welcome_menu_title)
            continueButton.setOnClickListener {
                onSkipClicked(it)
            }
            // A tap on the title acts as cancel and finishes the flow with true whatever the
            // progress is.
            titleText.setOnClickListener {
                onCancelClicked(it)
            }
            thirdMenuItem.setOnClickListener {
                onStatementsClicked(it)
            }
            secondMenuItem.setOnClickListener {
                onDirectDebitClicked(it)
            }
            firstMenuItem.setOnClickListener {
                onActivateClicked(it)
            }

            // With the e-statements switch off, the statements item is removed from the layout.
            if (!remoteConfig.isEStatementsEnabled()) {
                thirdMenuItem.visibility = View.GONE
            }

            // Activation needs both the native-activation flag and the view model's availability
            // check; either being false hides the item.
            if (!(userPermissions.isNativeCardActivation() && viewModel.isCardActivationAvailable())) {
                firstMenuItem.visibility = View.GONE
            }
        }
    }

    /**
     * Every callback below reads getBinding, so these observers may only deliver while the binding
     * exists; the fragment itself is the lifecycle owner passed to observe.
     */
    override fun initViews() = with(viewModel) {
        welcomeProgress().observe(this@WelcomeMenuFragment) {
            onCompletionChanged(it)
        }
        welcomeStep().observe(this@WelcomeMenuFragment) {
            onSuccessStep(it)
        }
        statementsDeliveryPreference().observe(this@WelcomeMenuFragment) {
            onStatementPreferenceChanged(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.also {
            viewModel = ViewModelProvider(it, viewModelFactory).get(WelcomeViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WelcomeStage2Binding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun onSkipClicked(view: View) {
        when {
            // Before success the button means skip and after it means continue; finishWelcome gets
            // the same flag, e.g. false when skipped from the menu.
            isSuccessful -> analytics.trackAction("WelcomeSuccess", "Continue")
            else -> analytics.trackAction("WelcomeMenu", "Skip")
        }
        viewModel.finishWelcome(isSuccessful)
    }

    private fun onCancelClicked(view: View) {
        analytics.trackAction("WelcomeMenu", "Cancel")
        viewModel.finishWelcome(true)
    }

    private fun onStatementsClicked(view: View) {
        viewModel.openStatementPreferences()
    }

    private fun onDirectDebitClicked(view: View) {
        viewModel.openDirectDebit()
    }

    private fun onActivateClicked(view: View) {
        viewModel.openCardActivation()
    }

    /**
     * Completion marks follow progress on every emission, so they can also clear, but the
     * descriptions only ever switch to the completed text and are not restored here.
     */
    private fun onCompletionChanged(progress: WelcomeProgress) {
        with(getBinding) {
            thirdMenuItem.setCompleted(progress.isStatementPreferences())
            secondMenuItem.setCompleted(progress.isDirectDebit())
            firstMenuItem.setCompleted(progress.isCardActivation())
            if (progress.isDirectDebit()) {
                secondMenuItem.setDescription(getString(com.fd.accessplusecs.aqua.R.string.welcome_menu_dd_desc_completed))
            }
            if (progress.isCardActivation()) {
                firstMenuItem.setDescription("You have activated your Credit Card")
            }
        }
    }

    private fun onSuccessStep(step: Int?) {
        // Any other step value, including null, leaves the layout as it is; once applied, the
        // success layout is not reverted by this method.
        if (step == 10) {
            isSuccessful = true
            analytics.trackScreen("WelcomeSuccess")
            with(getBinding) {
                dividerView.visibility = View.GONE
                // Moves the content guideline to 65% of its parent for the success layout.
                contentGuideline.setGuidelinePercent(0.65f)
                footerText.text = getString(com.fd.accessplusecs.aqua.R.string.welcome_success_title)
                continueButton.setText(getString(com.fd.accessplusecs.aqua.R.string.welcome_success_CTA))
                titleText.visibility = View.GONE
                thirdMenuItem.visibility = View.GONE
                secondMenuItem.visibility = View.GONE
                firstMenuItem.visibility = View.GONE
                welcomeAnimation.visibility = View.VISIBLE
                welcomeAnimation.playAnimation()
            }
        }
    }

    private fun onStatementPreferenceChanged(preference: EStatementsDeliveryPreference?) {
        // Null or any other preference value keeps the description the item already shows.
        when (preference) {
            EStatementsDeliveryPreference.paper -> getBinding.thirdMenuItem.setDescription(getString(com.fd.accessplusecs.aqua.R.string.welcome_menu_statements_desc_physical))
            EStatementsDeliveryPreference.eStatement -> getBinding.thirdMenuItem.setDescription(getString(com.fd.accessplusecs.aqua.R.string.welcome_menu_statements_desc_digital))
            else -> Unit
        }
    }
}

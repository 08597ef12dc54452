/*
 * Shows a credit score screen driven by a view model shared across the activity. `initViews`
 * observes the view model's credit summary, screen state and one-shot events, and maps each state
 * to a fixed set of visibility changes. Click listeners send user actions to the view model, or
 * open web pages, a repayment calculator activity, dialogs or a settings bottom sheet. Score
 * changes are animated by a `ValueAnimator` that reports back through `onAnimationUpdate`. The
 * binding exists only from `onCreateView` to `onDestroyView`, and `setupBackHandling` and
 * `initViews` dereference it with `!!`, so both must run inside that window.
 */
package uk.co.alviro.creditcard.ui.credit_coach

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.AlveRioFragmentBinding
import databinding.CreditCoachSettingsBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.showFeatureLaunchConsentDialog
import uk.co.alviro.creditcard.core.utils.showNegativeConfirmationDialog
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.webview.WebViewFragment

/**
 * Implements the animator listener itself, so each score animation pushes its frames straight into
 * the credit score widget.
 */
class AlveRioEntryFragment : BaseFragment(), ValueAnimator.AnimatorUpdateListener {

    /**
     * Scoped to the activity, so the same view model instance and its LiveData values outlive this
     * fragment's view and are shared with other fragments of the activity.
     */
    private val viewModel: AlveRioViewModel by activityViewModels { viewModelFactory }
    private var binding: AlveRioFragmentBinding? = null
    /**
     * Holds either the feature consent dialog or the unregister warning, whichever was shown last,
     * so `onPause` can close it.
     */
    private var consentDialog: AlertDialog? = null
    /**
     * Start value of the next score animation; it begins at 0, so the first score counts up from
     * zero.
     */
    private var lastScore = 0
    private var scoreAnimator: ValueAnimator? = null
    /**
     * Read by `onCreateOptionsMenu`; only the `DATA_RECEIVED` state sets it to true.
     */
    private var menuSettingsEnabled = false

    /**
     * Maps a score to a band string by checking upper bounds in ascending order, so the first
     * match wins: 551 to 565 gives "2", 600 gives "3", and anything above 627 gives "5". Zero and
     * negative scores fall into "1".
     */
    private fun getCreditScoreBand(creditScore: Int): String {
        return when {
            creditScore <= 550 -> "1"
            creditScore <= 565 -> "2"
            creditScore <= 603 -> "3"
            creditScore <= 627 -> "4"
            else -> "5"
        }
    }

    /**
     * The cast to `Int` holds because the animator is built with `ofInt`; frames that arrive while
     * the fragment is not visible are dropped.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (isVisible) {
            binding!!.creditScoreWidget.setCurrentCreditScoreValue(
                animation.animatedValue as Int
            )
        }
    }

    /**
     * The menu is rebuilt on each `invalidateOptionsMenu`, so the settings item's enabled state
     * and icon always follow `menuSettingsEnabled`.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_credit_coach, menu)

        val settingsMenuItem = menu.findItem(R.id.menu_cc_settings)
        settingsMenuItem.isEnabled = menuSettingsEnabled
        // Alpha 0xFF is fully opaque, and 100 of 255 dims the icon to mark it as disabled.
        settingsMenuItem.icon.alpha = if (menuSettingsEnabled) 0xFF else 100

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment never receives `onCreateOptionsMenu` or
        // `onOptionsItemSelected`.
        setHasOptionsMenu(true)

        binding = AlveRioFragmentBinding.inflate(inflater, container, false)
        // Hands the view model to the layout's data binding expressions.
        binding!!.setViewModel(viewModel)

        return binding!!.root
    }

    /**
     * Detaching the listener stops a running animation from calling into this fragment after its
     * view is gone; clearing `binding` lets the old view hierarchy be released.
     */
    override fun onDestroyView() {
        scoreAnimator?.removeUpdateListener(this)
        scoreAnimator = null
        binding = null

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.menu_cc_settings -> {
                analytics.trackButtonClick("CCHome", "Settings")
                showSettingsSheet()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Closes whichever dialog is held, consent or unregister, and drops the reference, so the
        // next dialog starts fresh.
        consentDialog?.takeIf { it.isShowing }?.dismiss()
        consentDialog = null
        super.onPause()
    }

    /**
     * Besides back handling, this wires every click and refresh listener on the binding, so it
     * needs a live binding.
     */
    override fun setupBackHandling() {
        super.setupBackHandling()
        binding!!.creditScoreCard.setOnClickListener {
            analytics.trackButtonClick("CCHome", "CreditHub")
            val url = remoteConfig.creditBuildingUrl
            val title = getString(R.string.credit_coach_hub_credit_hub)
            openWebPage(url, title)
        }

        binding!!.accountsCard.setOnClickListener {
            analytics.trackButtonClick("CCHome", "PaymentCalculator")

            val intent = Intent(context, AlveRioRepaymentCalculatorActivity::class.java)
            startActivity(intent)
        }

        // Only the switch-on action does anything. The switch is forced back off at once and the
        // terms flow is started instead, so it never stays on from a tap. Resetting it fires this
        // listener again with `false`, which the `if` ignores.
        binding!!.notificationSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                analytics.trackButtonClick("CCHome", "TurnOnCC")
                viewModel.showTermsAndConditions()
                compoundButton.isChecked = false
            }
        }

        // A pull to refresh reloads data; the spinner is turned off later by whichever state the
        // load produces.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadData()
        }

        binding!!.coachTipText.setOnClickListener {
            analytics.trackButtonClick("CCUnsuccessfulRegistration", "FAQs")
            val url = remoteConfig.coachFaqUrl
            val title = getString(R.string.credit_coach_credit_score_unavailable_view_faqs)
            openWebPage(url, title)
        }

        analytics.trackScreen("CCHome")

        val title = getString(R.string.label_aqua_coach)
        setToolbarTitle(title)
    }

    /**
     * `resetState` runs before any observer is attached, so whatever it changes is what the
     * observers see first.
     */
    override fun initViews() {
        viewModel.resetState()

        viewModel.creditSummary.observe(
            viewLifecycleOwner
        ) { summary ->
            scoreAnimator = ValueAnimator.ofInt(lastScore, summary.creditScore).apply {
                duration = 800L
                addUpdateListener(this@AlveRioEntryFragment)
                start()
            }

            lastScore = summary.creditScore

            val label = getString(R.string.credit_coach_label_last_updated, summary.reportDate)
            binding!!.creditScoreWidget.setLastUpdated(label)
            // Shows the change since the last report; for example, 620 minus 612 gives 8, and a
            // drop gives a negative value.
            binding!!.creditScoreWidget.setPTSValue(summary.creditScore - summary.lastCreditScore)
        }

        // Every branch except `REGISTER`/`TERMS_AND_CONDITIONS` sets each view group explicitly,
        // so the screen does not depend on which state came before. Only `EMPTY` and `LOADING`
        // leave the refresh spinner running.
        viewModel.state.observe(
            viewLifecycleOwner
        ) { state ->
            when (state) {
                // `CLOSED` leaves the screen instead of changing any views.
                AlveRioViewModel.AlveRioState.CLOSED -> goBack()
                AlveRioViewModel.AlveRioState.EMPTY -> {
                    binding!!.footerText.visibility = View.GONE
                    binding!!.headerText.visibility = View.GONE
                    binding!!.offersGroup.visibility = View.GONE
                    binding!!.tipsGroup.visibility = View.GONE
                    binding!!.contentGroup.visibility = View.GONE
                    binding!!.scoreLabelText.visibility = View.GONE
                    binding!!.creditLimitCard.visibility = View.GONE
                    binding!!.offersCard.visibility = View.GONE

                    // Disabling the flag alone is not enough; `invalidateOptionsMenu` makes the
                    // menu rebuild and pick up the new value.
                    menuSettingsEnabled = false
                    activity?.invalidateOptionsMenu()

                    binding!!.swipeRefreshLayout.isRefreshing = true
                }
                AlveRioViewModel.AlveRioState.ERROR -> {
                    // `ERROR` differs from `NO_INTERNET` only in which text is shown (header here,
                    // footer there) and in the analytics screen it logs.
                    analytics.trackScreen("CCHomeNoLoad")
                    binding!!.footerText.visibility = View.GONE
                    binding!!.headerText.visibility = View.VISIBLE
                    binding!!.creditScoreWidget.setISGrayScaleOn(true)
                    binding!!.offersGroup.visibility = View.VISIBLE
                    binding!!.tipsGroup.visibility = View.GONE
                    binding!!.contentGroup.visibility = View.GONE
                    binding!!.scoreLabelText.visibility = View.GONE
                    binding!!.creditLimitCard.visibility = View.GONE
                    binding!!.offersCard.visibility = View.GONE

                    menuSettingsEnabled = false
                    activity?.invalidateOptionsMenu()

                    binding!!.swipeRefreshLayout.isRefreshing = false
                }
                AlveRioViewModel.AlveRioState.NO_INTERNET -> {
                    binding!!.footerText.visibility = View.VISIBLE
                    binding!!.headerText.visibility = View.GONE
                    binding!!.creditScoreWidget.setISGrayScaleOn(true)
                    binding!!.offersGroup.visibility = View.VISIBLE
                    binding!!.tipsGroup.visibility = View.GONE
                    binding!!.contentGroup.visibility = View.GONE
                    binding!!.scoreLabelText.visibility = View.GONE
                    binding!!.creditLimitCard.visibility = View.GONE
                    binding!!.offersCard.visibility = View.GONE

                    menuSettingsEnabled = false
                    activity?.invalidateOptionsMenu()

                    binding!!.swipeRefreshLayout.isRefreshing = false
                }
                AlveRioViewModel.AlveRioState.NO_CONSENT -> {
                    binding!!.footerText.visibility = View.GONE
                    binding!!.headerText.visibility = View.GONE
                    binding!!.offersGroup.visibility = View.GONE
                    binding!!.tipsGroup.visibility = View.VISIBLE
                    binding!!.contentGroup.visibility = View.GONE
                    binding!!.scoreLabelText.visibility = View.GONE
                    binding!!.creditLimitCard.visibility = View.GONE
                    binding!!.offersCard.visibility = View.GONE

                    menuSettingsEnabled = false
                    activity?.invalidateOptionsMenu()

                    binding!!.swipeRefreshLayout.isRefreshing = false
                    binding!!.notificationSwitch.isChecked = false
                }
                // These two states leave all views as they were and only open the terms dialog
                // over them.
                AlveRioViewModel.AlveRioState.REGISTER,
                AlveRioViewModel.AlveRioState.TERMS_AND_CONDITIONS -> {
                    binding!!.swipeRefreshLayout.isRefreshing = false
                    showRegistration()
                }
                AlveRioViewModel.AlveRioState.DATA_RECEIVED -> {
                    binding!!.footerText.visibility = View.GONE
                    binding!!.headerText.visibility = View.GONE
                    binding!!.creditScoreWidget.setISGrayScaleOn(false)
                    binding!!.offersGroup.visibility = View.VISIBLE
                    binding!!.tipsGroup.visibility = View.GONE
                    binding!!.contentGroup.visibility = View.GONE
                    binding!!.scoreLabelText.visibility = View.VISIBLE

                    // The `!!` throws if either access or consent LiveData has no value yet when
                    // data arrives. The cards are only shown here, never hidden; the other
                    // branches hide them.
                    if (viewModel.hasAlveRioAccess.value!!) {
                        binding!!.creditLimitCard.visibility = View.VISIBLE
                    }
                    if (viewModel.hasAlveRioConsent.value!!) {
                        binding!!.offersCard.visibility = View.VISIBLE
                    }

                    // `DATA_RECEIVED` is the only state that enables the settings menu.
                    menuSettingsEnabled = true
                    activity?.invalidateOptionsMenu()

                    binding!!.swipeRefreshLayout.isRefreshing = false
                }
                AlveRioViewModel.AlveRioState.ERROR_REGISTERING -> {
                    analytics.trackScreen("CCUnsuccessfulRegistration")
                    binding!!.footerText.visibility = View.GONE
                    binding!!.headerText.visibility = View.GONE
                    binding!!.offersGroup.visibility = View.GONE
                    binding!!.tipsGroup.visibility = View.GONE
                    binding!!.contentGroup.visibility = View.VISIBLE
                    binding!!.scoreLabelText.visibility = View.GONE
                    binding!!.creditLimitCard.visibility = View.GONE
                    binding!!.offersCard.visibility = View.GONE

                    menuSettingsEnabled = false
                    activity?.invalidateOptionsMenu()

                    binding!!.swipeRefreshLayout.isRefreshing = false
                }
                AlveRioViewModel.AlveRioState.LOADING -> {
                    binding!!.footerText.visibility = View.GONE
                    binding!!.headerText.visibility = View.GONE
                    binding!!.creditScoreWidget.setISGrayScaleOn(true)
                    binding!!.offersGroup.visibility = View.VISIBLE
                    binding!!.tipsGroup.visibility = View.GONE
                    binding!!.contentGroup.visibility = View.GONE
                    binding!!.scoreLabelText.visibility = View.GONE
                    binding!!.creditLimitCard.visibility = View.GONE
                    binding!!.offersCard.visibility = View.GONE

                    menuSettingsEnabled = false
                    activity?.invalidateOptionsMenu()

                    binding!!.swipeRefreshLayout.isRefreshing = true
                }
                AlveRioViewModel.AlveRioState.ERROR_GETTING_CONSENT -> {
                    binding!!.footerText.visibility = View.GONE
                    binding!!.headerText.visibility = View.GONE
                    binding!!.offersGroup.visibility = View.GONE
                    binding!!.tipsGroup.visibility = View.GONE
                    binding!!.contentGroup.visibility = View.GONE
                    binding!!.scoreLabelText.visibility = View.GONE
                    binding!!.creditLimitCard.visibility = View.GONE
                    binding!!.offersCard.visibility = View.GONE

                    menuSettingsEnabled = false
                    activity?.invalidateOptionsMenu()

                    binding!!.swipeRefreshLayout.isRefreshing = false

                    // OK retries the load and Cancel leaves the screen.
                    showAlertDialog(
                        getString(R.string.error_generic_message),
                        null,
                        R.string.label_ok,
                        R.string.label_cancel,
                        {
                            viewModel.loadData()
                        },
                        {
                            goBack()
                        },
                        false
                    )
                }
                else -> {}
            }
        }

        // The event observers below only forward to dialogs or navigation, carrying the feature
        // value where there is one.
        viewModel.learnMore.observe(
            viewLifecycleOwner
        ) {
            showScoreLevelDetails()
        }

        viewModel.featureSelected.observe(
            viewLifecycleOwner
        ) {
            showConsentDialog(it)
        }

        viewModel.urlOpened.observe(
            viewLifecycleOwner
        ) {
            openFeature(it)
        }

        viewModel.termsEvent.observe(
            viewLifecycleOwner
        ) {
            showRetryDialog()
        }

        // Loading starts after all observers are attached, so the first state and summary produced
        // by the load reach the observers.
        viewModel.loadData()
    }

    /**
     * Appends a URL fragment to the account settings address so the page opens at its alerts
     * section, then hands the URL to the deep link activity.
     */
    private fun openAlertSettings() {
        val url = remoteConfig.getUrl("account_settings") +
                "#alerts-and-notifications"
        val context = requireContext()
        NewDayDeepLinkActivity.launch(context, url)
    }

    private fun openFeature(feature: AlveRioViewModel.AlveRioFeature) {
        // A feature with no URL opens nothing.
        val url = feature.url ?: return
        when (feature) {
            is AlveRioViewModel.AlveRioFeature.CreditReportFeature -> {
                val title = getString(R.string.credit_coach_credit_report)
                openWebPage(url, title)
            }
            is AlveRioViewModel.AlveRioFeature.ScoreSimulatorFeature -> {
                val title = getString(R.string.credit_coach_score_simulator)
                openWebPage(url, title)
            }
        }
    }

    /**
     * Replaces the content of `more_container` and adds the change to the back stack, so Back
     * returns to this screen. The toolbar shows the page title until `setupBackHandling` sets the
     * coach title again.
     */
    private fun openWebPage(url: String, title: String) {
        val fragment = WebViewFragment.newInstance(
            url,
            title,
            false
        )

        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_right,
                R.animator.slide_in_right,
                R.animator.slide_out_left
            )
            .replace(R.id.more_container, fragment)
            .addToBackStack(null)
            .commit()

        setToolbarTitle(title)
    }

    /**
     * Does nothing until a summary has arrived. For example, a score of 612 with a previous score
     * of 600 passes a change of 12 and band "4".
     */
    private fun showScoreLevelDetails() {
        val summary = viewModel.creditSummary.value ?: return
        val transaction = parentFragmentManager.beginTransaction()

        AlveRioCreditScoreLevelFragment(
            summary.creditScore,
            summary.creditScore - summary.lastCreditScore,
            getCreditScoreBand(summary.creditScore)
        ).show(transaction, AlveRioCreditScoreLevelFragment.getTag())
    }

    private fun showRegistration() {
        val dialog = AlveRioTermsFragment()
        showDialogFragment(dialog, AlveRioTermsFragment.className)
    }

    /**
     * Guards by tag, so repeated `REGISTER` or `TERMS_AND_CONDITIONS` emissions do not stack
     * several terms dialogs.
     */
    private fun showDialogFragment(dialogFragment: DialogFragment, tag: String) {
        parentFragmentManager
            .beginTransaction()
            .addToBackStack("dialog")

        // Only show the dialog if one with the same tag isn't already present
        if (parentFragmentManager.findFragmentByTag(tag) !is DialogFragment) {
            dialogFragment.show(parentFragmentManager, tag)
        }
    }

    /**
     * Information only: it has a single OK button that takes no action.
     */
    private fun showRetryDialog() {
        showAlertDialog(
            null,
            R.string.error_generic_message,
            R.string.ok,
            posButton = {
                // do nothing
            }
        )
    }

    /**
     * Any consent or unregister dialog still showing is closed before a new one replaces it in
     * `consentDialog`. Continue and Cancel both pass the same feature back to the view model.
     */
    private fun showConsentDialog(feature: AlveRioViewModel.AlveRioFeature) {
        consentDialog?.takeUnless { !it.isShowing }?.dismiss()
        consentDialog = requireContext().showFeatureLaunchConsentDialog(
            titleRes = -1,
            messageRes = R.string.credit_coach_msg_tu_consent,
            confirmTextRes = R.string.button_continue,
            cancelTextRes = R.string.cancel_button,
            posButton = {
                viewModel.onFeatureContinued(feature)
            },
            negButton = {
                viewModel.onFeatureCancelled(feature)
            }
        )
    }

    /**
     * Each option closes the sheet before acting, so the follow-up dialog or page never opens
     * beneath it.
     */
    private fun showSettingsSheet() {
        val sheet = CreditCoachSettingsBinding.inflate(LayoutInflater.from(context), null, false)

        val sheetDialog = BottomSheetDialog(requireContext())

        sheetDialog.setContentView(sheet.root)

        sheet.turnOffText.setOnClickListener {
            sheetDialog.dismiss()
            analytics.trackButtonClick("CCSettings", "TurnOffCC")
            showUnregisterWarning()
        }

        sheet.alertsText.setOnClickListener {
            sheetDialog.dismiss()
            analytics.trackButtonClick("CCSettings", "Alerts")
            openAlertSettings()
        }

        sheet.termsText.setOnClickListener {
            sheetDialog.dismiss()
            analytics.trackButtonClick("CCSettings", "Terms")
            viewModel.showTermsAndConditions()
        }

        sheetDialog.show()
    }

    /**
     * Shares `consentDialog` with the consent flow, so opening this closes a consent dialog, and
     * `onPause` closes this one. Only the positive button unregisters.
     */
    private fun showUnregisterWarning() {
        consentDialog?.takeUnless { !it.isShowing }?.dismiss()
        consentDialog = requireContext().showNegativeConfirmationDialog(
            titleRes = R.string.credit_coach_deactivate_dialog_title,
            messageRes = R.string.credit_coach_deactivate_dialog_desc,
            positiveRes = R.string.credit_coach_deactivate_dialog_unregister,
            negativeRes = R.string.cancel_button,
            posButton = {
                viewModel.unregister()
            },
            negButton = {
                // do nothing
            },
            true
        )
    }

    companion object
}

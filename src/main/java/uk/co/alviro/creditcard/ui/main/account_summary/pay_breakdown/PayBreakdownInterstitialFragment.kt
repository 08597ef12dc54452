/*
 * Shows a full-screen dialog that breaks down what is owed on the account, with info pop-ups, a
 * route to the pay tab and links out to web pages. onCreate gets the view model from the factory
 * and sets a frameless full-screen style. onCreateView inflates a data-binding layout tied to that
 * view model. onViewCreated wires the click handlers, starts two loads and observes state. The
 * binding exists only between onCreateView and onDestroyView, and an ERROR state opens a dialog
 * whose retry repeats the same two loads.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.garderio.BrandRemoteConfig
import com.fd.accessplusecs.aqua.R
import app.ui.binding.PayBreakdownBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity.Companion.MainTab
import uk.co.alviro.creditcard.ui.main.account_summary.custom_views.WebViewBottomSheet
import uk.co.alviro.creditcard.ui.main.account_summary.model.PayBreakdownUIModel
import uk.co.alviro.creditcard.ui.widgets.InfoDialogFragment

class PayBreakdownInterstitialFragment : BaseDialogFragment() {

    private var binding: PayBreakdownBinding? = null
    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView, so it
     * must only be used while the view exists.
     */
    private fun getBinding() = binding!!
    private lateinit var payBreakdownInterstitialViewModel: PayBreakdownInterstitialViewModel
    /**
     * Field-injected, and must be filled in before the direct debit or payment plans handlers run,
     * because both read URLs from it.
     */
    @Inject
    lateinit var remoteConfig: BrandRemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the view model, its uiModel and its last state outlive view
        // recreation and configuration changes.
        payBreakdownInterstitialViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(PayBreakdownInterstitialViewModel::class.java)

        // Set in onCreate because the style has to be in place before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = PayBreakdownBinding.inflate(inflater, container, false)
        binding.viewModel = payBreakdownInterstitialViewModel
        // Ties bound LiveData to the view's lifecycle, so bindings stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        this.binding = binding

        return getBinding().root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The screen is tracked only while attached to an activity, and nothing is sent if
        // activity is null.
        activity?.let { analytics.trackScreen(it, "AS_PayBreakdown") }

        // Each view forwards to its own handler, and none of the handlers uses the View argument.
        getBinding().toolbar.setNavigationOnClickListener { onCloseClicked(it) }
        getBinding().dueDateText.setOnClickListener { onPaymentRequestedClicked(it) }
        getBinding().totalText.setOnClickListener { onMinimumPaymentClicked(it) }
        getBinding().remainingText.setOnClickListener { onRecommendedPaymentClicked(it) }
        getBinding().primaryButton.setOnClickListener { onContinueClicked(it) }
        getBinding().secondaryButton.setOnClickListener { onSetupDirectDebitClicked(it) }
        getBinding().subtitleText.setOnClickListener { onPaymentPlansClicked(it) }
        getBinding().titleText.setOnClickListener { onInstalmentsClicked(it) }

        // Both calls launch separate coroutines in the view model, so the order here does not set
        // the order in which they finish.
        payBreakdownInterstitialViewModel.checkIfDirectDebitIsSetUp()
        payBreakdownInterstitialViewModel.getAccountSummary(requireContext())

        // LiveData hands a new observer the latest value, so a state set before this line, or kept
        // from an earlier view, is still delivered.
        payBreakdownInterstitialViewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    // region - launching tab -------------------------------------------------

    private fun openPayTab() {
        (activity as? MainTabsActivity)?.also {
            // Runs only when the host is MainTabsActivity; with any other host the tab is not
            // switched and the dialog stays open.
            it.selectBottomNavTab(MainTab.KEY_TAB_PAY)
            dismiss()
        }
    }

    // endregion

    // region - state actions -------------------------------------------------

    private fun onStateChanged(state: PayBreakdownUIModel.State?) {
        when (state) {
            // Only ERROR gets a reaction here, since LOADING and LOADED are rendered through the
            // binding and null is ignored.
            PayBreakdownUIModel.State.ERROR -> showErrorDialog()
            else                            -> {
                // Do nothing
            }
        }
    }

    // endregion

    // region - on clicked ----------------------------------------------------

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onPaymentRequestedClicked(view: View) {
        analytics.trackEvent("AS_PB", "RequestedInfo")
        showAlertDialog(
            R.string.pay_breakdown_payment_requested,
            R.string.pay_breakdown_payment_requested_popup_body,
            R.string.label_ok,
        )
    }

    private fun onMinimumPaymentClicked(view: View) {
        analytics.trackEvent("AS_PB", "MinimumInfo")
        // The learn-more action opens a second, layout-based popup, and cancellable = false stops
        // this dialog being dismissed without a button.
        showAlertDialog(
            R.string.pay_breakdown_contractual_minimum_payment,
            R.string.pay_breakdown_contractual_minimum_payment_popup_body,
            R.string.label_learn_more,
            R.string.label_cancel,
            {
                val title = getString(R.string.pay_breakdown_contractual_minimum_payment_popup_title)
                showPopup(title, R.layout.fragment_dd_popup_contractual_min_payment)
            },
            cancellable = false
        )
    }

    private fun onRecommendedPaymentClicked(view: View) {
        analytics.trackEvent("AS_PB", "RecommendedInfo")
        showAlertDialog(
            R.string.pay_breakdown_recommended_extra_payment,
            R.string.pay_breakdown_recommended_extra_payment_popup_body,
            R.string.label_ok,
        )
    }

    private fun onContinueClicked(view: View) {
        analytics.trackEvent("AS_PB", "Continue")

        openPayTab()
    }

    private fun onSetupDirectDebitClicked(view: View) {
        analytics.trackEvent("AS_PB", "SetupDD")
        // Dismisses first, then opens the direct_debit URL from remote config through the
        // deep-link activity.
        dismiss()
        NewDayDeepLinkActivity.launch(requireContext(), remoteConfig.getUrl("direct_debit"))
    }

    private fun onPaymentPlansClicked(view: View) {
        val url = remoteConfig.getUrl("payment_plans")
        // The bottom sheet is shown on the parent fragment manager, so it is not owned by this
        // dialog.
        WebViewBottomSheet.show(parentFragmentManager, WebViewBottomSheet.WebPage("", url))
    }


    private fun onInstalmentsClicked(view: View) {
        // Unlike the other info handlers, this one sends no analytics event.
        showAlertDialog(
            R.string.pay_breakdown_instalments_plan_popup_title,
            R.string.pay_breakdown_instalments_plan_popup_message,
            R.string.ok
        )
    }
    // endregion

    // region - showing state dialog ----------------------------------------

    private fun showErrorDialog() {
        showAlertDialog(
            R.string.error_occurred_title,
            R.string.error_unable_to_retrieve_info,
            R.string.label_try_again,
            R.string.cancel_button,
            {
                // Retry repeats the two loads from onViewCreated, so state passes through LOADING
                // again.
                payBreakdownInterstitialViewModel.checkIfDirectDebitIsSetUp()
                payBreakdownInterstitialViewModel.getAccountSummary(requireContext())
            })
    }

    private fun showPopup(title: String, layoutRes: Int) {
        // Uses childFragmentManager so the popup belongs to this dialog, and it is added under the
        // tag "dialog".
        childFragmentManager.beginTransaction().let {
            InfoDialogFragment
                .newInstance(title, layoutRes)
                .show(it, "dialog")
        }
    }

    // endregion
}

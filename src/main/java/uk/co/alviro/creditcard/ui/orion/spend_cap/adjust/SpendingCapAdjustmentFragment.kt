/*
 * Hosts the screen where a user adjusts a warning or freeze spend cap, wiring a slider view to
 * SpendingCapAdjustmentViewModel. Arguments read in onAttach seed the view model, slider and typed
 * input push values into it, and capLiveData drives renderCap back into the slider and labels. The
 * confirm button calls setFinalCap, and the loading state toggles a spinner; an alerts-disabled
 * event opens SpendCapAlertsDialogFragment, whose result in onActivityResult moves to notification
 * preferences or back to the spending cap state. The companion functions receive the fragment
 * explicitly and forward each event to its private members.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.fd.accessplusecs.aqua.R

import account.SpendCap

import app.ui.binding.SpendingCapAdjustmentBinding

import uk.co.alviro.creditcard.bip.fragment.BipBaseFragment
import uk.co.alviro.creditcard.core.base.ofFloatPounds
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.SpendCapAlertsDialogFragment
import uk.co.alviro.creditcard.feature_acquisition.utils.ErrorDialogHandler

class SpendingCapAdjustmentFragment : BipBaseFragment() {

    companion object {
        private const val DIALOG_REQUEST_CODE = 201911281
        private const val ARG_FREEZE_CAP_TYPE = "FREEZE_CAP_TYPE"
        private const val ARG_MAX_CAP = "MAX_CAP"
        private const val ARG_CAP_AMOUNT = "CAP_AMOUNT"
        private const val SCREEN_NAME = "SpendCapAdjustment"
        private const val EVENT_NAME_TYPE_AMOUNT = "SpendCapSlider"
        private const val ALERTS_SCREEN_NAME = "SpendCapAlerts"
        private const val EVENT_ALERTS_ON = "TurnOnAlerts"

        private fun onConfirmClicked(binding: SpendingCapAdjustmentBinding, fragment: SpendingCapAdjustmentFragment, view: View) {
            // Hide keyboard before submitting the cap
            binding.spendingCapSliderView.hideKeyboard()
            binding.spendingCapSliderView.clearFocus()

            fragment.viewModel.setFinalCap()
        }

        private fun onBackClicked(fragment: SpendingCapAdjustmentFragment, view: View) {
            fragment.goBack()
        }

        private fun onErrorReceived(fragment: SpendingCapAdjustmentFragment, e: Throwable) {
            fragment.handleError(e)
        }

        /**
         * Maps the view model's loading flag onto the spinner: true shows it with the setting-cap
         * message, false hides it.
         */
        private fun onAdjustingChanged(fragment: SpendingCapAdjustmentFragment, adjusting: Boolean) {
            if (adjusting) {
                fragment.showProgress()
            } else {
                fragment.hideProgress()
            }
        }

        /**
         * Only true acts; a false value is ignored here and in onNavigateChanged below.
         */
        private fun onShowAlertChanged(fragment: SpendingCapAdjustmentFragment, showAlert: Boolean) {
            if (showAlert) {
                fragment.showAlertDialog()
            }
        }

        private fun onCurrentCapChanged(fragment: SpendingCapAdjustmentFragment, cap: SpendCap) {
            fragment.renderCap(cap)
        }

        private fun onNavigateChanged(fragment: SpendingCapAdjustmentFragment, show: Boolean) {
            if (show) {
                fragment.navigateToSpendingCap()
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window,
     * so every helper that touches views must run while the view exists.
     */
    private var binding: SpendingCapAdjustmentBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var viewModel: SpendingCapAdjustmentViewModel
    /**
     * Set from arguments in onAttach; true selects the freeze-cap labels in renderCap, false the
     * warning-cap labels.
     */
    private var freezeCapType: Boolean = false

    private val getBinding: SpendingCapAdjustmentBinding
        get(): SpendingCapAdjustmentBinding {
            return binding!!
        }

    /**
     * Handles only the alerts dialog's result: OK records the alerts-on event and moves to
     * notification preferences, cancel returns to the spending cap state, and any other result
     * code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == DIALOG_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                analytics.trackEvent(
                        ALERTS_SCREEN_NAME,
                        EVENT_ALERTS_ON
                )
                switchState(OrionState.PREFERENCE_NOTIFICATIONS)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                navigateToSpendingCap()
            }
        }
    }

    private fun handleError(e: Throwable) {
        ErrorDialogHandler(this).showError(e)
    }

    private fun showProgress() {
        getBinding.loadingSpinnerView.showLoading(R.string.spend_cap_progress_setting_cap)
    }

    private fun hideProgress() {
        getBinding.loadingSpinnerView.hideSpinner()
    }

    private fun showAlertDialog() {
        analytics.trackScreen(ALERTS_SCREEN_NAME)
        // The view model's event is cleared before the dialog is shown; onActivityResult matches
        // the same DIALOG_REQUEST_CODE that is passed to newInstance here.
        viewModel.clearAlertsDisabledEvent()
        val spendCapAlertFragment = SpendCapAlertsDialogFragment.newInstance(this,
                DIALOG_REQUEST_CODE)
        spendCapAlertFragment.show(parentFragmentManager,
                SpendCapAlertsDialogFragment.className)
    }

    private fun renderCap(cap: SpendCap) {
        val spendingCapSliderView = getBinding.spendingCapSliderView
        // The range is applied before the amount, so the slider positions the amount against the
        // view model's minimum and maximum.
        spendingCapSliderView.setCapRange(viewModel.minimumCap, viewModel.maximumCap)
        spendingCapSliderView.setCap(cap.getAmount().ofFloatPounds())
        if (freezeCapType) {
            showFreezeCapLabels()
        } else {
            showWarningCapLabels()
        }
    }

    private fun navigateToSpendingCap() {
        switchState(OrionState.SPENDING_CAP)
    }

    private fun showWarningCapLabels() {
        getBinding.headerTitle.text = getString(R.string.spend_cap_tab_warning_menu_item)
        getBinding.headerSubtitle.text = getString(R.string.spend_cap_set_warning_cap_subtitle)
        getBinding.setCapButton.setText(R.string.spend_cap_button_setup_warning_cap)
    }

    private fun showFreezeCapLabels() {
        getBinding.headerTitle.text = getString(R.string.spend_cap_tab_freeze_menu_item)
        getBinding.headerSubtitle.text = getString(R.string.spend_cap_set_freeze_cap_subtitle)
        getBinding.setCapButton.setText(R.string.spend_cap_button_setup_freeze_cap)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // viewModel is lateinit and is assigned here, before onCreateView, so every later callback
        // and observer can read it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SpendingCapAdjustmentViewModel::class.java)
        // requireArguments throws if the fragment was created without arguments; a missing cap key
        // reads as 0 and a missing type as false, which means the warning cap.
        freezeCapType = requireArguments().getBoolean(ARG_FREEZE_CAP_TYPE, false)
        val maxCap = requireArguments().getInt(ARG_MAX_CAP)
        val capAmount = requireArguments().getInt(ARG_CAP_AMOUNT)

        // Seeds the view model during attach, so it already holds the type, amount and maximum
        // before initViews subscribes to it.
        viewModel.initialiseCap(freezeCapType, capAmount, maxCap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SpendingCapAdjustmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding views after they are
        // destroyed, since the fragment and its view model outlive them.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // A null token removes every pending callback and message on this main-thread handler.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local copy is captured by the listeners below, so they use this view's binding
        // rather than re-reading the field.
        val binding = getBinding

        // Slider progress changes update the cap in the view model
        binding.spendingCapSliderView.onProgressChangedListener = { cap ->
            binding.spendingCapSliderView.hideKeyboard()
            binding.spendingCapSliderView.clearFocus()
            viewModel.setCapFromProgress(cap, 100)
        }
        binding.spendingCapSliderView.onCapManuallyEnteredListener = {
            newCap->
            // Hide keyboard if set cap from string is triggered
            binding.spendingCapSliderView.hideKeyboard()
            binding.spendingCapSliderView.clearFocus()

            this@SpendingCapAdjustmentFragment.analytics.trackEvent(SCREEN_NAME, EVENT_NAME_TYPE_AMOUNT)
            viewModel.setCap(newCap)
        }

        binding.setCapButton.setOnClickListener { onConfirmClicked(binding, this@SpendingCapAdjustmentFragment, it) }

        binding.adjustCapBackButton.setOnClickListener { onBackClicked(this@SpendingCapAdjustmentFragment, it) }
    }

    /**
     * The observers use viewLifecycleOwner, so this must run after the view is created, and they
     * stop when it is destroyed; viewModel must already be set by onAttach.
     */
    override fun initViews() {

        navigateToState(OrionState.ADJUST_SPENDING_CAP)

        viewModel.errorLiveData.run { observe(viewLifecycleOwner) { onErrorReceived(this@SpendingCapAdjustmentFragment, it) } }

        viewModel.loading.run { observe(viewLifecycleOwner) { onAdjustingChanged(this@SpendingCapAdjustmentFragment, it) } }

        viewModel.alertsDisabledEvent.run { observe(viewLifecycleOwner) { onShowAlertChanged(this@SpendingCapAdjustmentFragment, it) } }

        viewModel.capLiveData.run { observe(viewLifecycleOwner) { onCurrentCapChanged(this@SpendingCapAdjustmentFragment, it) } }

        viewModel.alertsEnabledEvent.run {
            observe(viewLifecycleOwner) { onNavigateChanged(this@SpendingCapAdjustmentFragment, it) }
        }

        analytics.trackScreen(SCREEN_NAME)
    }

}

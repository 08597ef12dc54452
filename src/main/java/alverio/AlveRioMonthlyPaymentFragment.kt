/*
 * Runs a monthly-payment repayment calculator screen. A seek bar and an editable amount field send
 * the user's chosen payment to a view model shared with the hosting activity, and observers write
 * its minimum payment, balance, end date, interest and selected payment back into the view. The
 * slider and the view model pass positions as a fraction of seekBarMax, which is read from the
 * layout's seek bar. Slider input, slider updates and error dialogs are acted on only when
 * getIsInfoVisible() holds exactly false, so a null value blocks them too. Error dialogs cannot be
 * cancelled, and their OK button navigates back.
 */
package alverio

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import app.ui.binding.MonthlyPaymentCalculatorBinding
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.formatTwoDecimals
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.core.utils.parseCurrency
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioCalculatorViewModel

class AlveRioMonthlyPaymentFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: MonthlyPaymentCalculatorBinding? = null
    /**
     * Tracks the last shown dialog; while it is non-null, the below-minimum dialog in initViews is
     * suppressed.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * Scoped to the activity, so fragments using the same activity and factory get the same
     * instance.
     */
    private lateinit var viewModel: AlveRioCalculatorViewModel
    /**
     * The default of 1000 is replaced by the layout's seek bar max in setupBackHandling; it scales
     * progress in both directions.
     */
    private var seekBarMax = 1000

    private val binding: MonthlyPaymentCalculatorBinding
        get() = _binding!!

    private fun applyManualEntry(paymentString: String) {
        val payment = if (paymentString.contains("£")) {
            paymentString.parseCurrency()
        } else {
            paymentString.toDoubleOrNull()
        }

        viewModel.didSelectPaymentAmount(payment ?: 0.0)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        val fragmentActivity = activity

        // With no activity, viewModel stays uninitialised and any later access throws
        // UninitializedPropertyAccessException.
        if (fragmentActivity != null) {
            viewModel = ViewModelProvider(fragmentActivity, viewModelFactory).get(AlveRioCalculatorViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MonthlyPaymentCalculatorBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // After this, any binding access throws until onCreateView runs again.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Clearing the reference lets a later below-minimum result show a fresh dialog, since that
        // observer needs errorDialog to be null.
        errorDialog?.dismiss()
        errorDialog = null
    }

    override fun setupBackHandling() {
        // LinkMovementMethod makes links in the spanned footer text respond to taps.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()
        val messageText = getString(R.string.credit_score_widget_repay_calc_footer_link).toSpanned()
        binding.footerText.setText(messageText, TextView.BufferType.SPANNABLE)
        binding.footerText.setOnClickListener {
            analytics.trackEvent("CCCalculatorMonthly", "LearnMore")
            viewModel.showPaymentSelection()
        }

        binding.footerSeekBarValue.setOnClickListener { analytics.trackEvent("CCCalculatorMonthly", "ManualEntry") }
        // Only Done is consumed; returning false lets other actions keep their default handling.
        // The field normally holds "£" text from the selected-payment observer, which
        // applyManualEntry parses.
        binding.footerSeekBarValue.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    applyManualEntry(view.text.toString())
                    view.hideKeyboard()
                    view.clearFocus()
                    true
                }
                else -> false
            }
        }

        // Read before the listener is attached, so user moves and observer updates use the same
        // scale.
        seekBarMax = binding.seekBar.max
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser skips progress set by the slider observer, so the view model's own
                // updates are not sent back to it.
                if (fromUser && viewModel.getIsInfoVisible().value == false) {
                    viewModel.didSelectSliderPosition(progress, seekBarMax)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        analytics.trackScreen("CCCalculatorMonthly")
    }

    override fun initViews() {
        viewModel.getMinimumPayment().observe(viewLifecycleOwner) { minimumPayment ->
            binding.seekBarMinValue.text = getString(R.string.pound_currency_and_amount, minimumPayment.formatTwoDecimals())
        }
        viewModel.getBalance().observe(viewLifecycleOwner) { balance ->
            val balanceText = getString(R.string.pound_currency_and_amount, balance.formatTwoDecimals())
            binding.seekBarMaxValue.text = balanceText
            binding.currentBalance.text = balanceText
        }
        viewModel.getEndDateText().observe(viewLifecycleOwner) { binding.forecastEndDateValue.text = it }
        viewModel.getInterestCharged().observe(viewLifecycleOwner) { interestSavings ->
            binding.estInterestSavings.text = getString(R.string.pound_currency_and_amount, interestSavings.formatTwoDecimals())
        }
        viewModel.getSelectedPayment().observe(viewLifecycleOwner) { monthlyPayment ->
            binding.footerSeekBarValue.setText(getString(R.string.pound_currency_and_amount, monthlyPayment.formatTwoDecimals()))
        }
        viewModel.getSliderProgress().observe(viewLifecycleOwner) { sliderValue ->
            if (sliderValue != null && viewModel.getIsInfoVisible().value == false) {
                // Fraction times max, truncated: 0.25 with a max of 1000 gives progress 250.
                binding.seekBar.progress = (sliderValue * seekBarMax).toInt()
            }
        }
        viewModel.getError().observe(viewLifecycleOwner) {
            if (viewModel.getIsInfoVisible().value == false) {
                // Shown on each error emission while info is not visible, whatever errorDialog
                // already holds.
                errorDialog = createErrorDialog(R.string.credit_coach_error_getting_calculator_parameters)
                errorDialog?.show()
            }
        }
        viewModel.getHasExtraMonths().observe(viewLifecycleOwner) { isValid ->
            if (!isValid && viewModel.getIsInfoVisible().value == false && errorDialog == null) {
                errorDialog = createErrorDialog(R.string.credit_coach_error_below_minimum_payment)
                errorDialog?.show()
            }
        }
    }

    private fun createErrorDialog(@StringRes message: Int): AlertDialog {

        // Not cancellable, so the dialog closes only through OK, which calls goBack.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(getString(R.string.generic_error_title))
            .setMessage(getString(message))
            .setPositiveButton(getString(R.string.generic_error_ok), { _, _ -> onErrorConfirmed() })
            .setCancelable(false)
            .create()

        return dialog
    }

    private fun onErrorConfirmed() {
        goBack()
    }

    companion object
}

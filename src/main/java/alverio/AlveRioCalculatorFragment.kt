/*
 * Shows a repayment end-date calculator where the user picks an end date either by dragging a seek
 * bar or through a month/year picker overlay, and shows the monthly payment and interest savings
 * that result. onAttach gets a view model scoped to the host activity, and onCreateView inflates
 * the binding. setupBackHandling wires the click, picker and seek bar listeners and reads the seek
 * bar's max. initViews subscribes to the view model's LiveData so results come back and are
 * rendered here. Both error paths share one errorDialog reference, which onPause dismisses and
 * clears.
 */
package alverio

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import app.ui.binding.EndDateCalculatorBinding
import app.ui.datepicker.DatePickerListener
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.formatTwoDecimals
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioCalculatorViewModel

@Suppress("DEPRECATION")
class AlveRioCalculatorFragment : BaseFragment(), DatePickerListener {
    /**
     * Assigned only in onAttach when an activity is present; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AlveRioCalculatorViewModel

    /**
     * Non-null only from onCreateView until onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: EndDateCalculatorBinding? = null

    /**
     * Last progress the user dragged to, kept so onStopTrackingTouch resends the same position on
     * release.
     */
    private var sliderProgress = 0
    /**
     * Used both to send a slider position and to scale a returned fraction back to progress, so it
     * must match the seek bar's real max.
     */
    private var maxProgress = 1000 // default but will be updated in setupBackHandling anyway

    /**
     * The below-minimum path opens a dialog only while this is null, which keeps that path to one
     * dialog at a time.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * The overlay is hidden before the view model is told, so the screen is back to normal
     * whatever the selection triggers.
     */
    override fun onConfirmed(month: String, year: String) {
        hideDatePicker()
        viewModel.didSelect(month, year)
    }

    override fun onCancelled() {
        hideDatePicker()
    }

    /**
     * Intentionally empty: the view model only hears about a date once the user confirms it.
     */
    override fun onDateChanged(month: String, year: String) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoping to the activity means fragments in the same activity get the same view model
        // instance.
        activity?.let {
            viewModel =
                ViewModelProvider(it, viewModelFactory).get(AlveRioCalculatorViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = EndDateCalculatorBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment holding destroyed views; the observers are bound
        // to viewLifecycleOwner, so they stop too.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the reference lets onBelowMinimumPayment show a fresh dialog after the fragment
        // resumes.
        errorDialog?.dismiss()
        errorDialog = null
    }

    override fun setupBackHandling() {
        // Without LinkMovementMethod, the link spans in the footer text would not react to taps.
        requireBinding().endDateTextViewFooter.movementMethod = LinkMovementMethod.getInstance()
        val hyperLink: Spanned = getString(R.string.credit_score_widget_repay_calc_footer_link).toSpanned()
        requireBinding().endDateTextViewFooter.setText(hyperLink, TextView.BufferType.SPANNABLE)
        requireBinding().endDateTextViewFooter.setOnClickListener { onLearnMoreClick(it) }
        requireBinding().endDateManualEntryBackground.setOnClickListener { onDatePickerBackgroundClick(it) }
        requireBinding().endDatePicker.setListener(this)
        requireBinding().endDateTextViewFooterSeekBarValue.setOnClickListener { onManualEntryClick(it) }

        // Read from the layout so scaling follows whatever max the seek bar declares.
        maxProgress = requireBinding().endDateCalSeekBar.max
        val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set in code by updateSliderProgress arrives with fromUser false and is
                // ignored here, so the view model's own updates do not loop back into it.
                if (fromUser && viewModel.getIsInfoVisible().value == true) {
                    sliderProgress = progress
                    // The old results are blanked at once so stale figures never sit next to a new
                    // slider position.
                    requireBinding().endDateMonthlyPaymentValue.text = null
                    requireBinding().endDateEstInterestSavings.text = null
                    viewModel.didSelectSliderPosition(sliderProgress, maxProgress)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Sent on release with an extra true flag after the stream of plain calls made
                // while dragging.
                viewModel.didSelectSliderPosition(sliderProgress, maxProgress, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
        }
        requireBinding().endDateCalSeekBar.setOnSeekBarChangeListener(seekBarListener)
        analytics.trackScreen("CCCalculatorEndDate")
    }

    override fun initViews() {
        // Every subscription below uses viewLifecycleOwner, so it is removed automatically when
        // the view is destroyed.
        viewModel.getStartYear().observe(viewLifecycleOwner) { text ->
            showTitle(text)
        }

        viewModel.getEndYear().observe(viewLifecycleOwner) { text ->
            showDebtText(text)
        }

        viewModel.getBalance().observe(viewLifecycleOwner) { balance ->
            showBalance(balance)
        }

        viewModel.getIsAdjustingSlider().observe(viewLifecycleOwner) { isAdjustingSlider ->
            onLoadingChanged(isAdjustingSlider)
        }

        viewModel.getSelectedDateText().observe(viewLifecycleOwner) { formatted ->
            showRepaymentText(formatted)
        }

        viewModel.getInterestSaved().observe(viewLifecycleOwner) { savedInterest ->
            showInterestSavings(savedInterest)
        }

        viewModel.getSelectedPaymentAmount().observe(viewLifecycleOwner) { payment ->
            showMonthlyPayment(payment)
        }

        // Null positions are skipped, leaving the seek bar where it is.
        viewModel.getSliderProgress().observe(viewLifecycleOwner) { position ->
            position?.let { updateSliderProgress(it) }
        }

        viewModel.getIsLoading().observe(viewLifecycleOwner) { isLoading ->
            onDateRangeChanged(isLoading)
        }

        viewModel.getError().observe(viewLifecycleOwner) { error ->
            onCalculatorError(error)
        }

        viewModel.getHasExtraMonths().observe(viewLifecycleOwner) { isBelowMinimum ->
            onBelowMinimumPayment(isBelowMinimum)
        }
    }

    /**
     * Not cancelable, so the only way out is the OK button, which calls goBack and leaves the
     * screen.
     */
    private fun createErrorDialog(errorText: Int): AlertDialog {
        return AlertDialog.Builder(activity)
            .setTitle(getString(R.string.generic_error_title))
            .setMessage(getString(errorText))
            .setPositiveButton(getString(R.string.generic_error_ok)) { _, _ ->
                goBack()
            }
            .setCancelable(false).create()
    }

    private fun onDatePickerBackgroundClick(view: View) {
        // Consume clicks to stop interaction with the view underneath
    }

    private fun onLearnMoreClick(view: View) {
        analytics.trackEvent("CCCalculatorEndDate", "LearnMore")
        // The footer link starts payment selection in the view model as well as logging the tap.
        viewModel.showPaymentSelection()
    }

    private fun onManualEntryClick(view: View) {
        analytics.trackEvent("CCCalculatorEndDate", "ManualEntry")
        showDatePicker()
    }

    private fun showTitle(text: String) {
        requireBinding().endDateSeekBarMinValue.text = text
    }

    private fun showDebtText(text: String) {
        requireBinding().endDateSeekBarMaxValue.text = text
    }

    private fun showBalance(balance: Double) {
        requireBinding().textViewEndDateCurrentBalance.text = getString(
            R.string.pound_currency_and_amount, balance.formatTwoDecimals()
        )
    }

    /**
     * A false value changes nothing, so the results stay blank until the payment and savings
     * observers fill them in.
     */
    private fun onLoadingChanged(isAdjustingSlider: Boolean) {
        // Clear the results while they are recalculated
        if (isAdjustingSlider) {
            requireBinding().endDateMonthlyPaymentValue.text = null
            requireBinding().endDateEstInterestSavings.text = null
        }
    }

    private fun showRepaymentText(text: String) {
        requireBinding().endDateTextViewFooterSeekBarValue.text = text
    }

    private fun showInterestSavings(interestSavings: Double) {
        requireBinding().endDateEstInterestSavings.text = getString(
            R.string.pound_currency_and_amount, interestSavings.formatTwoDecimals()
        )
    }

    private fun showMonthlyPayment(payment: Double) {
        requireBinding().endDateMonthlyPaymentValue.text = getString(
            R.string.pound_currency_and_amount, payment.formatTwoDecimals()
        )
    }

    /**
     * Converts the fraction to seek bar units, for example 0.25 with maxProgress 1000 gives
     * progress 250, truncated by toInt.
     */
    private fun updateSliderProgress(monthsProgress: Double) {
        if (viewModel.getIsInfoVisible().value == true) {
            requireBinding().endDateCalSeekBar.progress = (monthsProgress * maxProgress).toInt()
        }
    }

    private fun onCalculatorError(error: Exception?) {
        // The message is always the same string resource; the exception's contents are not shown.
        if (viewModel.getIsInfoVisible().value == true) {
            errorDialog = createErrorDialog(R.string.credit_coach_error_getting_calculator_parameters)
            errorDialog?.show()
        }
    }

    private fun onBelowMinimumPayment(isBelowMinimum: Boolean) {
        // A dialog opens only when the observed value is false, the info is visible and no dialog
        // is already held. A second false while the first dialog is open therefore does nothing.
        if (!isBelowMinimum && viewModel.getIsInfoVisible().value == true && errorDialog == null) {
            errorDialog = this.createErrorDialog(R.string.credit_coach_error_below_minimum_payment)
            errorDialog?.show()
        }
    }

    /**
     * The picker range is refreshed only once loading ends; if any of the three dates is still
     * null, the picker keeps its previous range.
     */
    private fun onDateRangeChanged(isLoading: Boolean) {
        if (!isLoading) {
            val calculatorStartDate = viewModel.getStartDate().value
            val calculatorEndDate = viewModel.getEndDate().value
            val currentSelection = viewModel.getSelectedDate().value

            if (calculatorStartDate != null && calculatorEndDate != null && currentSelection != null) {
                requireBinding().endDatePicker.setDateRange(
                    calculatorStartDate,
                    calculatorEndDate,
                    currentSelection
                )
            }
        }
    }

    private fun requireBinding(): EndDateCalculatorBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroyView, for
        // example from a late callback.
        return binding!!
    }

    private fun showDatePicker() {
        // Preselects the current selection when there is one; otherwise the picker keeps whatever
        // date it last held.
        viewModel.getSelectedDate().value?.let {
            requireBinding().endDatePicker.setInitialDate(it)
        }
        // The picker sits inside this background, so showing the background shows the picker, and
        // its empty click handler swallows taps meant for views behind it.
        requireBinding().endDateManualEntryBackground.visibility = View.VISIBLE
    }

    private fun hideDatePicker() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space and receives no clicks.
        requireBinding().endDateManualEntryBackground.visibility = View.GONE
    }
}

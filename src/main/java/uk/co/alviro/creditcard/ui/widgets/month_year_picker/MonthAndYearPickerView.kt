/*
 * A month-and-year picker built from two NumberPickers: the first shows the twelve month labels by
 * index, and the second shows whole years bounded by setDateRange. Each wheel change stores the
 * new month or year, reports it to the DatePickerListener and re-checks the selection.
 * subtitleText, the confirm control, is enabled only when the first of the chosen month falls
 * within the range, so setDateRange must run before anything can be confirmed.
 */
package uk.co.alviro.creditcard.ui.widgets.month_year_picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NumberPickerBinding
import app.ui.datepicker.DatePickerListener
import app.util.monthOf
import app.util.yearOf
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class MonthAndYearPickerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    private var minDate: LocalDate? = null
    private var maxDate: LocalDate? = null
    private var listener: DatePickerListener? = null
    /**
     * Index 0..11 maps to Jan..Dec, which is month - 1. The "MMM" parse in isSelectionValid uses
     * the English locale, so these labels must match the English short month names or every
     * selection is rejected.
     */
    private val months = arrayOf(
        "Jan", "Feb", "Mar", "Apr", "May", "Jun",
        "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    )
    /**
     * An empty month or a year of -1 means nothing is chosen yet, and isSelectionValid rejects
     * either.
     */
    private var selectedMonth: String = ""
    private var selectedYear: Int = -1
    private val binding = NumberPickerBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        binding.firstNumberPicker.displayedValues = months
        binding.firstNumberPicker.minValue = 0
        binding.firstNumberPicker.maxValue = months.size.minus(1)
        // subtitleText acts as confirm and titleText acts as cancel.
        binding.subtitleText.setOnClickListener { onConfirmClick(this, it) }
        binding.titleText.setOnClickListener { onCancelClick(this, it) }
        binding.firstNumberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            onMonthChanged(
                this,
                picker,
                oldVal,
                newVal
            )
        }

        binding.secondNumberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            onYearChanged(this, picker, oldVal, newVal)
        }

        // Without wrapping, scrolling stops at Dec and at the year bounds instead of jumping to
        // the other end.
        binding.firstNumberPicker.wrapSelectorWheel = false
        binding.secondNumberPicker.wrapSelectorWheel = false

    }


    private fun onConfirmClick(view: MonthAndYearPickerView, rootView: View) {
        // Validity is not checked here; confirm is gated only by the enabled state that
        // updateConfirmEnabled gives subtitleText. Both values go out as text, such as "Mar" and
        // the year's digits.
        view.listener?.onConfirmed(view.selectedMonth, view.selectedYear.toString())
    }

    private fun onCancelClick(view: MonthAndYearPickerView, rootView: View) {
        view.listener?.onCancelled()
    }

    private fun onMonthChanged(
        view: MonthAndYearPickerView,
        numberPicker: NumberPicker,
        oldValue: Int,
        newValue: Int
    ) {
        view.selectedMonth = months[newValue]
        view.listener?.onDateChanged(view.selectedMonth, view.selectedYear.toString())
        view.updateConfirmEnabled()
    }

    private fun onYearChanged(
        view: MonthAndYearPickerView,
        numberPicker: NumberPicker,
        oldValue: Int,
        newValue: Int
    ) {
        view.selectedYear = newValue
        view.listener?.onDateChanged(view.selectedMonth, newValue.toString())
        view.updateConfirmEnabled()
    }

    /**
     * Example: with min on the 15th of one month and max on the 10th of a later month, the month
     * before min's month and the month after max's month both fail, and every month from min's to
     * max's passes.
     */
    private fun isSelectionValid(): Boolean {
        if (selectedMonth.isEmpty() || selectedYear == -1) return false
        val min = minDate ?: return false
        val max = maxDate ?: return false
        // Build a date with day = 01 to compare with min/max
        val dateStr = "01 $selectedMonth $selectedYear"
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)
        // A label that the English formatter cannot read makes parse throw, and that is turned
        // into a rejection.
        val date = try {
            LocalDate.parse(dateStr, formatter)
        } catch (e: Exception) {
            null
        }
        if (date == null) return false
        // Only day 1 of the month is compared, against the 1st of min's month, so min's own month
        // is accepted. The month of max is always accepted, because its 1st cannot be after max.
        return !date.isBefore(min.withDayOfMonth(1)) && !date.isAfter(max)
    }

    private fun updateConfirmEnabled() {
        val valid = isSelectionValid()
        binding.subtitleText.isEnabled = valid
        // Half opacity marks the confirm control as unavailable.
        binding.subtitleText.alpha = if (valid) 1.0f else 0.5f
    }

    fun setInitialDate(currentDate: LocalDate) {
        val month = currentDate.monthOf()
        val year = currentDate.yearOf()
        // months[month - 1] needs a month in 1..12; any other value throws
        // ArrayIndexOutOfBoundsException.
        val monthIndex = month - 1
        selectedMonth = months[monthIndex]
        selectedYear = year
        // Setting value from code does not fire the change listeners. That is why the selection
        // fields are assigned directly above, and the DatePickerListener is not told of the
        // starting date.
        binding.firstNumberPicker.value = monthIndex
        binding.secondNumberPicker.value = year
        updateConfirmEnabled()
    }

    fun setListener(listener: DatePickerListener) {
        this.listener = listener
    }

    fun setDateRange(minDate: LocalDate, maxDate: LocalDate, currentDate: LocalDate) {
        this.minDate = minDate
        this.maxDate = maxDate

        val min = minDate.yearOf()
        // The year bounds are set before setInitialDate so that the starting year lies inside the
        // wheel's range. Months are not bounded on the wheel; only isSelectionValid checks them.
        binding.secondNumberPicker.minValue = min

        val max = maxDate.yearOf()
        binding.secondNumberPicker.maxValue = max
        setInitialDate(currentDate)
    }
}

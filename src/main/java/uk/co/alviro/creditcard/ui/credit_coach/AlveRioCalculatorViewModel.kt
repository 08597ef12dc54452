package uk.co.alviro.creditcard.ui.credit_coach

import account.AccountSummary
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale
import uk.co.alviro.creditcard.bip.InterestCalculator
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A view model which is responsible for driving the calculations of the
 * Credit Coach calculator.
 *
 * The repayment lengths of the calculations are shortened by a payment delay of 2 months.
 */
class AlveRioCalculatorViewModel(
    private val getAccountDetailsUseCase: FetchAccountUseCase,
    private val calculator: InterestCalculator
) : BaseViewModel() {

    // Values used by the repayment calculations
    private var minimumPayment = 0.0
    private var balance = 0.0
    private var totalInterest = 0.0
    private var numberOfMonths = 0
    private var interestRate = 1.0
    private var paymentDueDate: LocalDate = LocalDate.now()


    private val isLoading = MutableLiveData(false)
    private val isAdjustingSlider =
        MutableLiveData(false) // Set while the payment for a selected month is recalculated
    private val isInfoVisible = MutableLiveData(false)
    private val error = MutableLiveData<Exception>()

    private val selectedDate = MutableLiveData<LocalDate>() // The repayment end date of the current selection
    private val startYear = MutableLiveData("") // The year of the start of the credit coach period
    private val endYear = MutableLiveData("") // The year of the end of the credit coach period
    private val endDateText = MutableLiveData("") // The formatted repayment end date of the selected payment
    private val selectedPayment = MutableLiveData(0.0)

    private val selectedDateText = MutableLiveData("") // The formatted month and year of the selected month
    private val interestSaved = MutableLiveData(0.0) // The amount of interest saved by paying off by the selected month
    private val selectedPaymentAmount = MutableLiveData(0.0)
    private val interestCharged = MutableLiveData(0.0)

    // The payment due date, where the repayment period starts
    private val startDate = MutableLiveData<LocalDate>()

    // The date by which the balance is paid off with the minimum payment
    private val endDate = MutableLiveData<LocalDate>()

    private val paymentDelayMonths = 2

    private val balanceLiveData = MutableLiveData(0.0)
    private val minimumPaymentLiveData = MutableLiveData(minimumPayment)


    private val hasExtraMonths = MutableLiveData<Boolean>() // Whether paying more than the minimum shortens the repayment

    private val sliderProgress = MutableLiveData<Double?>()

    // Whether the payment selection is shown
    private val isPaymentSelectionVisible = MutableLiveData(false)

    private fun getDateAfterMonths(monthsAhead: Int) = paymentDueDate.plusMonths(monthsAhead.toLong())
    private fun formatEndDate(monthsAhead: Int): String {
        return getDateAfterMonths(monthsAhead).format(DateTimeFormatter.ofPattern("MMM yyyy"))
    }

    private fun resetSelection() {
        updateSelectedAmount(balance)
        // Starts from paying the whole balance at month 0 without moving the slider.
        selectMonth(0, updateSlider = false, recalculate = false)
    }

    /**
     * Parses the ISO representation of a date and standardises it
     * by setting the day-of-month to the first, to be consistent with the
     * payment date.
     * Falls back to the start of the current month if the date can't be parsed.
     */
    private fun parseDate(date: String): LocalDate {
        return try {
            // The pattern requires a time part; only the date is kept. A string without a time
            // falls back to the current month.
            LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
                .withDayOfMonth(1)
        } catch (e: Exception) {
            getCurrentMonthStart()
        }
    }

    private fun getCurrentMonthStart() = LocalDate.now()
        .withDayOfMonth(1)

    private fun applyAccountDetails(account: AccountSummary) {

        // Calculate all the things we will need to perform the repayment calculations
        balance = max(0.0, account.getCurrentBalance())
        interestRate = account.getApr2()
        minimumPayment = calculator.monthlyInterestCharge(balance, interestRate)
        totalInterest = calculator.totalInterestPaid(balance, interestRate, minimumPayment)
        balanceLiveData.postValue(balance)
        minimumPaymentLiveData.postValue(minimumPayment)
        // A balance within one minimum payment is cleared at once, so no months are offered.
        numberOfMonths = if (balance <= minimumPayment) {
            0
        } else {
            // The calculator's month count is shortened by the payment delay and floored at 0, so
            // a repayment within the delay gives no selectable months.
            max(0, calculator.monthsToRepay(interestRate, minimumPayment, balance) - paymentDelayMonths)
        }

        hasExtraMonths.postValue(numberOfMonths > 0)
        // A missing due date falls back to the 1st of the current month; an unparseable one does
        // the same inside parseDate.
        paymentDueDate = account.getPaymentDueDate().let { parseDate(it) } ?: getCurrentMonthStart()
        startDate.postValue(paymentDueDate)
        endDate.postValue(paymentDueDate.plusMonths(numberOfMonths.toLong()))
        startYear.postValue(formatYear(0))
        endYear.postValue(formatYear(numberOfMonths))
        resetSelection()
    }

    private fun updateInterestDisplay(payment: Double) {
        // Exact comparison; the month-0 branch passes balance itself, so the calculator is skipped
        // there.
        val interestForPayment =
            if (payment == balance) 0.0 else calculator.totalInterestPaid(balance, interestRate, payment)
        interestSaved.postValue(totalInterest - interestForPayment)
        selectedPaymentAmount.postValue(payment)
    }
    fun getBalance() = balanceLiveData
    fun getInterestSaved() = interestSaved
    fun getSelectedDateText() = selectedDateText
    fun getSelectedPaymentAmount() = selectedPaymentAmount
    fun getError() = error
    fun getSelectedDate() = selectedDate
    fun getEndYear() = endYear
    fun getStartYear() = startYear
    fun getEndDate() = endDate
    fun getStartDate() = startDate
    fun getMinimumPayment() = minimumPaymentLiveData
    fun getInterestCharged() = interestCharged
    fun getEndDateText() = endDateText
    fun getSelectedPayment() = selectedPayment
    fun getPaymentDueDate() = paymentDueDate
    fun getHasExtraMonths() = hasExtraMonths
    fun getIsPaymentSelectionVisible() = isPaymentSelectionVisible

    fun getIsInfoVisible() = isInfoVisible

    fun getSliderProgress() = sliderProgress

    fun getIsAdjustingSlider() = isAdjustingSlider

    fun getIsLoading() = isLoading

    fun loadDetails() {
        viewModelScope.launch {
            try {
                isLoading.postValue(true)
                val account = getAccountDetailsUseCase(false)
                applyAccountDetails(account)
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                // Cleared on failure as well as on success.
                isLoading.postValue(false)
            }
        }
    }

    fun showInfo() {
        isInfoVisible.setValue(true)
    }

    fun hideInfo() {
        isInfoVisible.setValue(false)
    }

    fun showPaymentSelection() {
        isPaymentSelectionVisible.setValue(true)
    }

    private fun formatYear(monthsAhead: Int): String {
        return getDateAfterMonths(monthsAhead).format(DateTimeFormatter.ofPattern("yyyy"))
    }

    /**
     * Updates the views when the user previews the page.
     */
    fun updateSelectedAmount(amount: Double, updateSlider: Boolean = false) {
        val previewAmount = when {
            amount < minimumPayment -> minimumPayment
            amount > balance -> balance
            else -> amount
        }
        // Paying the whole balance means no months and no interest, so the calculator is not
        // called.
        val monthsToRepay = if (previewAmount == balance) {
            0
        } else {
            // The delay is removed as in applyAccountDetails, so the previewed end date uses the
            // same scale as the month picker.
            max(0, calculator.monthsToRepay(interestRate, previewAmount, balance) - paymentDelayMonths)
        }
        val interestPaidForPreviewAmount =
            if (previewAmount == balance) {
                0.0
            } else {
                calculator.totalInterestPaid(balance, interestRate, previewAmount)
            }
        interestCharged.postValue(totalInterest - interestPaidForPreviewAmount)
        selectedPayment.postValue(previewAmount)
        selectedDate.postValue(getDateAfterMonths(monthsToRepay))
        endDateText.postValue(formatEndDate(monthsToRepay))
        if (updateSlider) {
            val sliderRange = max(balance - minimumPayment, 0.0)
            sliderProgress.postValue(if (sliderRange > 0.0) (previewAmount - minimumPayment) / sliderRange else 0.0)
        }
    }

    /**
     * Selects a month on the month wheel picker data source at the given index.
     *
     * @param index the month index of the data-source used by the month picker
     * @param updateSlider whether the slider position is updated to match the index
     * @param recalculate whether the payment for the selected month is recalculated when it is
     * neither the first nor the last month
     */
    fun selectMonth(index: Int, recalculate: Boolean, updateSlider: Boolean) {
        // Check if we aren't changing index to something negative or beyond the last payment month
        val boundedIndex = when {
            index < 0 -> 0
            index > numberOfMonths -> numberOfMonths
            else -> index
        }
        selectedDate.postValue(getDateAfterMonths(boundedIndex))
        selectedDateText.postValue(formatEndDate(boundedIndex))
        if (updateSlider) {
            sliderProgress.postValue(boundedIndex.toDouble() / numberOfMonths.toDouble())
        }
        // Month 0 shows the whole balance and the last month shows the minimum payment, with no
        // recalculation. When numberOfMonths is 0, the 0 branch is matched first.
        when (boundedIndex) {
            0 -> updateInterestDisplay(balance)
            numberOfMonths -> updateInterestDisplay(minimumPayment)
            else -> {
                if (recalculate) {
                    // Set only for the duration of the recalculation on this coroutine.
                    isAdjustingSlider.postValue(true)
                    // Recalculate the payment for a given number of months, but add the payment delay which was
                    // applied before
                    val payment = calculator.monthlyPayment(interestRate, balance, boundedIndex + paymentDelayMonths)
                    isAdjustingSlider.postValue(false)
                    updateInterestDisplay(payment)
                }
            }
        }
    }

    fun didSelect(month: String, year: String) {
        viewModelScope.launch {
            // Parse the selected month and year to find how many months after the payment due date it is
            val parsedDate = try {
                // The month is the picker's English short MMM label.
                LocalDate.parse("01 $month $year", DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
            } catch (e: Exception) {
                getPaymentDueDate()
            }
            // Both dates fall on the 1st, so whole months are counted exactly. An unparseable date
            // gives 0, and a date before the due date gives a negative index, which selectMonth
            // clamps to 0.
            val index = ChronoUnit.MONTHS.between(getPaymentDueDate(), parsedDate).toInt()
            selectMonth(index, recalculate = true, updateSlider = true)
        }
    }

    fun didSelectPaymentAmount(inputPayment: Double) {
        viewModelScope.launch {
            updateSelectedAmount(inputPayment, updateSlider = true)
        }
    }

    fun didSelectSliderPosition(position: Int, maxSteps: Int, didFinishDragging: Boolean = false) {
        viewModelScope.launch {
            val sliderProgress = position.toDouble() / maxSteps.toDouble()
            // While the info view is visible the slider snaps to months; otherwise it previews a
            // payment amount.
            if (getIsInfoVisible().value == true) {
                snapSliderToMonth(sliderProgress, didFinishDragging)
            } else {
                previewSliderValue(sliderProgress)
            }
        }
    }

    private fun previewSliderValue(sliderProgress: Double) {
        // Maps progress 0..1 onto minimum..balance. For example, a minimum of 25, a balance of
        // 1025 and progress 0.5 give 525.
        val selectedAmount = minimumPayment + (balance - minimumPayment) * sliderProgress
        updateSelectedAmount(selectedAmount)
    }

    private fun snapSliderToMonth(sliderProgress: Double, didFinishDragging: Boolean) {
        // Rounds to the nearest month index. For example, 0.5 of 11 months gives 5.5, which rounds
        // to 6.
        val index = (sliderProgress * numberOfMonths).roundToInt()
        selectMonth(index, recalculate = didFinishDragging, updateSlider = false)
    }
}

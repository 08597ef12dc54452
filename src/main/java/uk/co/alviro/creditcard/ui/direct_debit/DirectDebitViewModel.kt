/*
 * Holds the state of a direct debit form and runs its service calls for the screen that observes
 * it. Bank details, the other amount, loading, navigation, result codes and errors are exposed as
 * LiveData, while the chosen amount type, balance, dates and flags are plain fields that the
 * caller reads back through getters. Each of the five coroutine flows calls one use case in
 * viewModelScope, posts its outcome, sends NewDayException to exceptionData and only logs every
 * other exception. Validation needs the account number and sort code set first, and an update also
 * needs an amount type and the other amount.
 */
package uk.co.alviro.creditcard.ui.direct_debit

import directdebit.CancelDirectDebitUseCase
import directdebit.GetDirectDebitDetailsUseCase
import directdebit.UpdateDirectDebitUseCase
import directdebit.ValidateDirectDebitUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.support.logException
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase

/**
 * All five use cases are injected so each flow can be driven by a substitute in tests.
 */
class DirectDebitViewModel(
        private val getAccountDetailsUseCase: FetchAccountUseCase,
        private val updateDirectDebitUseCase: UpdateDirectDebitUseCase,
        private val validateDirectDebitUseCase: ValidateDirectDebitUseCase,
        private val getDirectDebitDetailsUseCase: GetDirectDebitDetailsUseCase,
        private val cancelDirectDebitUseCase: CancelDirectDebitUseCase
) : BaseViewModel() {

    /**
     * UI-side mirror of AmountType, with one object per enum value, posted through amountTypeData.
     */
    sealed class PaymentAmount {
        object BoostedPayment : PaymentAmount()
        object MinimumPayment : PaymentAmount()
        object FullBalance : PaymentAmount()
        object FixedPayment : PaymentAmount()
    }

    sealed class NavigationEvent {
        object Proceed : NavigationEvent()
        object GoBack : NavigationEvent()
    }

    sealed class CancelResult {
        object Cancelled : CancelResult()
        object NotCancelled : CancelResult()
    }

    /**
     * The sort code may hold dashes, which are stripped before it is sent, so "12-34-56" goes out
     * as "123456".
     */
    val sortCodeData = MutableLiveData<String>()
    val accountNumberData = MutableLiveData<String>()
    val otherAmountData = MutableLiveData<Double>()
    /**
     * Exposed read-only, so the name only changes through the fetch and start flows below.
     */
    var accountNameData = MutableLiveData<String>()
        private set
    /**
     * Carries bare integer codes (6, 7, 8, 12 or 13 here), so the observer must know each number
     * the flows post.
     */
    val resultCodeData = MutableLiveData<Int>()
    val exceptionData = MutableLiveData<NewDayException>()
    val validatedData = MutableLiveData<Boolean>()
    val navigationData = MutableLiveData<NavigationEvent>()
    val loadingData = MutableLiveData<Boolean>()
    var cancelResultData = MutableLiveData<CancelResult>()
        private set
    var amountTypeData = MutableLiveData<PaymentAmount>()
        private set
    var cancelDDOpenData = MutableLiveData<Boolean>()
        private set

    /**
     * Kept apart from amountTypeData, and updateDirectDebit reads only this field; a null value
     * blocks the update.
     */
    private var selectedAmountType: AmountType? = null
    private var canSubmit = false
    private var isValidated = false
    private var balance = 0f
    private var paymentRequested = 0f
    /**
     * Whole-unit amount divided by 100 when formatted, and nullable because the account summary
     * may supply none.
     */
    private var boostedAmount: Int? = 0
    private var dueDate = ""
    private var issuedDate = ""

    companion object

    /**
     * The exhaustive when over the enum fails to compile if AmountType gains a value not mapped
     * here.
     */
    private fun toPaymentAmount(amountType: AmountType) = when (amountType) {
        AmountType.boostedPayment -> PaymentAmount.BoostedPayment
        AmountType.minimumPayment -> PaymentAmount.MinimumPayment
        AmountType.fullBalance -> PaymentAmount.FullBalance
        AmountType.fixedPayment -> PaymentAmount.FixedPayment
    }

    fun getSelectedAmountType() = selectedAmountType

    fun getBalance() = balance

    /**
     * Returns "£0.00" when the boost amount is null or not positive; otherwise 2550 becomes 25.50
     * and UK currency formatting gives "£25.50".
     */
    fun getFormattedOtherAmount(): String {
        var stringVal = "£0.00"
        val intVal = boostedAmount

        if (intVal != null && intVal > 0) {
            val formatInBritish = NumberFormat.getCurrencyInstance(Locale.UK)
            stringVal = formatInBritish.format(intVal / 100.0)
        }

        return stringVal
    }

    /**
     * Fills the form from the saved direct debit without toggling loadingData.
     */
    fun fetchDirectDebitDetails() {
        viewModelScope.launch {
            try {
                val data = getDirectDebitDetailsUseCase(Unit)

                sortCodeData.postValue(data.sortCode)
                accountNumberData.postValue(data.accountNumber)
                accountNameData.postValue(data.accountName)

                // These plain fields are set directly in the coroutine, so the getters see them as
                // soon as this block has run.
                setSelectedAmountType(data.amountType)
                setPaymentRequested(data.paymentRequested)
                setDueDate(data.dueDate)
                setBalance(data.balance)
                setIssuedDate(data.issuedDate)

                // Posted last, so observers get the amount and amount type after the fields above
                // are set.
                otherAmountData.postValue(data.otherAmount.toDouble())
                amountTypeData.postValue(toPaymentAmount(data.amountType))

            } catch (error: Exception) {
                // Only NewDayException reaches the UI; any other failure is logged and the form
                // stays as it was.
                when (error) {
                    is NewDayException -> {
                        exceptionData.postValue(error)
                    }
                    else -> {
                        error.logException()
                    }
                }
            }
        }
    }

    fun getDueDate() = dueDate
    fun getIssuedDate() = issuedDate

    fun getPaymentRequested() = paymentRequested

    /**
     * Throws NullPointerException if called before startDirectDebit or setCancelDDOpen has set a
     * value.
     */
    fun isCancelDDOpen() = cancelDDOpenData.value!!
    fun isValidated() = isValidated
    fun canSubmit() = canSubmit

    /**
     * The setters below write with value rather than postValue, so they must run on the main
     * thread.
     */
    fun setResultCode(resultCode: Int) {
        resultCodeData.value = resultCode
    }

    fun navigateForward() {
        navigationData.value = NavigationEvent.Proceed
    }

    fun navigateBack() {
        navigationData.value = NavigationEvent.GoBack
    }

    fun setAccountNumber(accNum: String) {
        accountNumberData.value = accNum
    }

    fun setSelectedAmountType (amountType: AmountType?) {
        selectedAmountType = amountType
    }

    fun setBalance (bal: Float) {
        balance = bal
    }

    fun setCancelDDOpen(cancelDDOpen: Boolean) {
        cancelDDOpenData.value = cancelDDOpen
    }

    fun setNavigationEvent (result: NavigationEvent)  {
        navigationData.value = result
    }

    fun setValidated (isValidated: Boolean) {
        this.isValidated = isValidated
    }

    fun setDueDate (due: String) {
        dueDate = due
    }

    fun setIssuedDate (issuedDate: String) {
        this.issuedDate = issuedDate
    }

    fun setCanSubmit (canSubmit: Boolean) {
        this.canSubmit = canSubmit
    }

    fun setAmountType (type: PaymentAmount) {
        amountTypeData.value = type
    }

    fun setCancelResult (result: CancelResult) {
        cancelResultData.value = result
    }

    fun setOtherAmount(otherAmount: Double) {
        otherAmountData.value = otherAmount
    }

    fun setPaymentRequested (payReq: Float) {
        paymentRequested = payReq
    }

    fun setSortCode (sCode: String) {
        sortCodeData.value = sCode
    }

    fun setLoading(isLoading: Boolean) {
        loadingData.value = isLoading
    }

    /**
     * Resets the cancel panel, defaults to the boosted amount, then loads the account to set the
     * name and boost amount.
     */
    fun startDirectDebit() {
        viewModelScope.launch {
            try {
                cancelDDOpenData.postValue(false)
                amountTypeData.postValue(PaymentAmount.BoostedPayment)

                // setLoading writes value directly, which works here because viewModelScope runs
                // its coroutines on the main dispatcher.
                setLoading(true)

                val accountSummary = getAccountDetailsUseCase.invoke(false)

                // Falls back to the first name when the full name is null.
                accountNameData.postValue(accountSummary.getFullName2() ?: accountSummary.getFirstName2())
                boostedAmount = accountSummary.getBoostAmount()

                // The code posted depends on the canSubmit flag, so setCanSubmit must be called
                // before this flow if 13 is wanted.
                if (canSubmit()) {
                    resultCodeData.postValue(13)
                } else {
                    resultCodeData.postValue(12)
                }
            } catch (error: Exception) {
                when (error) {
                    is NewDayException -> {
                        exceptionData.postValue(error)
                    }
                    else -> {
                        error.logException()
                    }
                }
            } finally {
                // Clears loading on success, on error and on cancellation alike.
                setLoading(false)
            }
        }
    }

    fun chooseAmountType(type: AmountType) {
        selectedAmountType = type
    }

    /**
     * Returns without a call or any posted value when no amount type has been chosen.
     */
    fun updateDirectDebit() {
        if (selectedAmountType == null) {
            return
        }

        viewModelScope.launch {
            try {
                setLoading(true)

                // The non-null assertions throw when the account number, sort code or other amount
                // was never set. The catch below only logs that failure, and nothing reaches
                // exceptionData.
                val data = UpdateDirectDebitData(
                        accountNumberData.value!!,
                        sortCodeData.value!!.replace("-", ""),
                        selectedAmountType!!,
                        otherAmountData.value!!)

                // Only the two success responses post a code, so any other response ends the call
                // quietly apart from clearing loading.
                when (updateDirectDebitUseCase(data)) {
                    DDUpdateResponseData.successWithinPaymentCycle -> {
                        resultCodeData.postValue(7)
                    }
                    DDUpdateResponseData.successOutwithPaymentCycle -> {
                        resultCodeData.postValue(8)
                    }
                    else -> {
                    }
                }
            } catch (error: Exception) {
                when (error) {
                    is NewDayException -> {
                        exceptionData.postValue(error)
                    }
                    else -> {
                        error.logException()
                    }
                }
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Both guards return early on a null or empty field, so no request is made and loading is
     * never shown.
     */
    fun validateDirectDebit() {
        if (accountNumberData.value== null || accountNumberData.value!!.isEmpty()) {
            return
        }

        if (sortCodeData.value == null || sortCodeData.value!!.isEmpty()) {
            return
        }

        viewModelScope.launch {
            try {
                setLoading(true)
                // Dashes are removed here as in updateDirectDebit, so both calls send the same
                // sort code.
                val data = ValidateDirectDebitData(accountNumberData.value!!, sortCodeData.value!!.replace("-", ""))
                val isValid = validateDirectDebitUseCase(data)

                // A valid pair posts result code 6. An invalid pair posts nothing to
                // resultCodeData and instead sets validatedData to true.
                if (isValid) {
                    resultCodeData.postValue(6)
                } else {
                    validatedData.postValue(true)
                }
            } catch (error: Exception) {
                when (error) {
                    is NewDayException -> {
                        exceptionData.postValue(error)
                    }
                    else -> {
                        error.logException()
                    }
                }
            } finally {
                setLoading(false)
            }
        }
    }

    fun cancelDirectDebit() {
        viewModelScope.launch {
            try {
                setLoading(true)
                // Unit is passed because the use case acts on the current account and needs no
                // input.
                val isCancelled = cancelDirectDebitUseCase(Unit)

                // Only the success case is posted, and nothing in this class posts
                // CancelResult.NotCancelled, so a false result leaves cancelResultData as it was.
                if (isCancelled) {
                    cancelResultData.postValue(CancelResult.Cancelled)
                }
            } catch (error: Exception) {
                when (error) {
                    is NewDayException -> {
                        exceptionData.postValue(error)
                    }
                    else -> {
                        error.logException()
                    }
                }
            } finally {
                setLoading(false)
            }
        }
    }

}

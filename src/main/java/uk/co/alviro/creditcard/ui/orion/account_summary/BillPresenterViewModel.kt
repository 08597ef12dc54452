/*
 * Fetches the account summary when onPayBill is called and turns its repayment data into a view
 * state of payment state, direct debit amount and due date, which is posted on viewState. The
 * fetch runs in viewModelScope. Any exception from the use case or the mapping posts an UNKNOWN
 * state with both other fields null. Before the first load, viewState holds null.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

import account.AccountSummary2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.account.FormatConfig
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import uk.co.alviro.creditcard.bip.AccountSummaryMapper
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.PaymentDueState
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class BillPresenterViewModel(
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val responseMapper: AccountSummaryMapper,
) : BaseViewModel() {
    val viewState = MutableLiveData<BillPresenterViewState>()

    init {
        viewState.setValue(null)
    }

    fun onPayBill() {
        viewModelScope.launch {
            try {
                loadBill(getAccountSummaryUseCase.execute(false))
            } catch (e: Exception) {
                viewState.postValue(BillPresenterViewState(PaymentState.UNKNOWN, null, null))
            }
        }
    }

    private fun loadBill(accountSummary: AccountSummary2) {
        responseMapper.mapAccountSummary(accountSummary).repayment.let { billingCycle ->

            val directDebitAmount = (billingCycle.directDebit as? PaymentDueState.Monthly)?.amount
            // A due date is shown only while the current cycle's bill is unpaid: a monthly debit
            // gives its date, a None state gives its payment due date, and anything else gives
            // null.
            val paymentDueDate = if (!accountSummary.isCurrentCycleBillWasPaid) {
                when (val directDebit = billingCycle.directDebit) {
                    is PaymentDueState.Monthly -> directDebit.date
                    is PaymentDueState.None -> directDebit.paymentDueDate
                    else -> null
                }
                    ?.toDueDateTime()
            } else {
                null
            }

            BillPresenterViewState(
                paymentState = billingCycle.paymentState,
                directDebitAmount = directDebitAmount,
                paymentDueDate = paymentDueDate
            )
        }.also {
            viewState.postValue(it)
        }
    }

    /**
     * Treats the date as midnight UTC and converts that instant to FormatConfig.zoneId. In a zone
     * one hour ahead of UTC it reads 01:00 the same day; in a zone behind UTC it falls on the
     * previous evening.
     */
    private fun LocalDate.toDueDateTime() =
        atTime(0, 0)
            .atZone(ZoneId.of("UTC"))
            .withZoneSameInstant(FormatConfig.zoneId)

    data class BillPresenterViewState(
        val paymentState: PaymentState,
        val directDebitAmount: Money?,
        val paymentDueDate: ZonedDateTime?
    )
}

/*
 * Loads one statement's summary through GetStatementDetailsUseCase and exposes its formatted
 * values as LiveData for data binding. setStatementDateInfo must be called before
 * loadStatementDetails, because the load reads the lateinit statementDateInfo. A single State
 * LiveData drives the three Boolean LiveData views, so at any moment exactly one of loading,
 * success and error is true.
 */
package uk.co.alviro.creditcard.ui.main.transactions.statements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import account.StatementSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.support.toCapitalized
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase
import uk.co.alviro.creditcard.core.utils.formatIsoDateTimeWithOffset
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase

class StatementDetailsViewModel(private val getStatementDetailsUseCase: GetStatementDetailsUseCase) : BaseViewModel() {

    private lateinit var statementDateInfo: StatementDateInfo

    private val statementDate = MutableLiveData<String>()
    private val openingBalance = MutableLiveData<String>()
    private val shortDate = MutableLiveData<String>()
    private val closingBalance = MutableLiveData<String>()
    private val notes = MutableLiveData<String>()
    private val minimumPayment = MutableLiveData<String>()
    private val settled = MutableLiveData<Boolean>()

    private val _onStateChanged = MutableLiveData<State>()

    val statementDateLive: LiveData<String> = statementDate
    val openingBalanceLive: LiveData<String> = openingBalance
    val shortDateLive: LiveData<String> = shortDate
    val closingBalanceLive: LiveData<String> = closingBalance
    val notesLive: LiveData<String> = notes
    val minimumPaymentLive: LiveData<String> = minimumPayment
    val settledLive: LiveData<Boolean> = settled

    private val isLoading: LiveData<Boolean> = _onStateChanged.map { it == State.IsLoading }
    private val isSuccess: LiveData<Boolean> = _onStateChanged.map { it == State.Success }
    private val hasError: LiveData<Boolean> = _onStateChanged.map { it == State.HasError }

    /**
     * Gives every field a starting value, so bound views start blank, settled starts false and the
     * screen is in the loading state before any load runs.
     */
    init {
        statementDate.value = ""
        openingBalance.value = ""
        shortDate.value = ""
        closingBalance.value = ""
        notes.value = ""
        minimumPayment.value = ""
        settled.value = false
        _onStateChanged.value = State.IsLoading
    }

    fun getHasError(): LiveData<Boolean> = hasError

    fun isSuccessful(): LiveData<Boolean> = isSuccess

    fun isLoadingState(): LiveData<Boolean> = isLoading

    fun setStatementDateInfo(statementInfo: StatementDateInfo) {
        this.statementDateInfo = statementInfo
    }

    fun loadStatementDetails() {

        // Set synchronously, so on a retry the error flag goes back to false before the new lookup
        // runs.
        _onStateChanged.value = State.IsLoading

        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                try {
                    val statementSummary = getStatementDetailsUseCase.lookup(statementDateInfo.statementId)
                    // The display fields are filled before Success is posted, so observers of
                    // success read the new values. If lookup throws, applyDetails is skipped and
                    // the previous values stay in place.
                    applyDetails(statementSummary)
                    _onStateChanged.value = State.Success
                } catch (exception: Exception) {
                    _onStateChanged.value = State.HasError
                } finally {
                    // Runs on success and on failure alike, so the long date heading is shown even
                    // when the lookup fails. The date is formatted with the "dd MMMM yyyy"
                    // pattern, split on spaces, each word passed through toCapitalized, then
                    // joined again with single spaces.
                    statementDate.value = statementDateInfo.let { statementDateInfo ->
                        statementDateInfo.date.formatDateUpperCase("dd MMMM yyyy").split(" ").joinToString(" ") { it.toCapitalized() }
                    }
                }
            }
        }
    }

    /**
     * Copies formatted summary amounts and the PDF flag into the display fields. shortDate uses
     * the "dd MMM" pattern, and notes is reset to an empty string on every call.
     */
    private fun applyDetails(summary: StatementSummary) {
        shortDate.value = statementDateInfo.date.formatIsoDateTimeWithOffset("dd MMM")
        openingBalance.value = summary.statementBalance.formatCurrency()
        closingBalance.value = summary.newTransactionsAndCharges.formatCurrency()
        minimumPayment.value = summary.paymentsAndCredits.formatCurrency()
        settled.value = summary.hasPdfStatement
        notes.value = ""
    }

    sealed class State {
        object IsLoading : State()
        object Success : State()
        object HasError : State()
    }
}

/*
 * Drives the old transactions screen through two LiveData streams, one for statement dates and one
 * for transactions. Each public call first sets Loading(true), then runs a use case in
 * viewModelScope and ends with Loading(false) followed by Success or Error. The two transaction
 * fetches share one request counter, so a newer fetch of either kind makes older results stale.
 * Unknown exceptions go to the inherited loadingState instead of an Error state.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old

import account.StatementInfo
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentTransactionsUseCase
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase
import uk.co.alviro.creditcard.usecase.GetStatementUseCase

class TransactionsViewModel(
    private val getMostRecentTransactionsUseCase: GetMostRecentTransactionsUseCase,
    private val getStatementDatesUseCase: GetStatementDatesUseCase,
    private val getStatementUseCase: GetStatementUseCase
) : BaseViewModel() {

    private val statementDatesState: MutableLiveData<StatementDatesState> = MutableLiveData()
    /**
     * Returns the same mutable instance as the backing field, so observers can also write to it.
     */
    val getStatementDatesState: MutableLiveData<StatementDatesState>
        get() {
            return statementDatesState
        }

    private val transactionsState: MutableLiveData<TransactionsState> = MutableLiveData()
    val getTransactionsState: MutableLiveData<TransactionsState>
        get() {
            return transactionsState
        }

    fun getStatementDates() {
        statementDatesState.setValue(StatementDatesState.Loading(true))
        viewModelScope.launch {
            // The use case runs in the Main context, so every setValue below happens on the main
            // thread, as LiveData.setValue requires.
            withContext(Dispatchers.Main) {
                try {
                    val dates = getStatementDatesUseCase.getStatementDates(Unit)
                    statementDatesState.setValue(StatementDatesState.Loading(false))
                    statementDatesState.setValue(StatementDatesState.Success(dates))
                } catch (e: Exception) {
                    statementDatesState.setValue(StatementDatesState.Loading(false))
                    // Exceptions other than Unknown or NewDayException leave only Loading(false),
                    // with no error state.
                    when (e) {
                        is Unknown -> loadingState.setValue(true)
                        is NewDayException -> statementDatesState.setValue(StatementDatesState.Error(e))
                    }
                }
            }
        }
    }

    // Numbers each transactions request, so that only the answer to the latest one is shown.
    private var lastRequest = 0

    fun getMostRecentTransactions() {
        // The pre-increment gives this call a new number and makes every earlier transactions
        // request stale, whether that request was for the most recent transactions or for a dated
        // statement.
        val request = ++lastRequest
        transactionsState.setValue(TransactionsState.Loading(true, true))
        viewModelScope.launch {
            try {
                val statementInfo = getMostRecentTransactionsUseCase.execute(Unit)
                showSuccess(statementInfo, true, request)
            } catch (e: Exception) {
                if (request == lastRequest) showError(e, null)
            }
        }
    }

    fun getStatementInfoForDate(statementDate: StatementDateInfo) {
        val request = ++lastRequest
        transactionsState.setValue(TransactionsState.Loading(true, false))
        viewModelScope.launch {
            try {
                val statementInfo = getStatementUseCase.execute(statementDate)
                showSuccess(statementInfo, false, request)
            } catch (e: Exception) {
                if (request == lastRequest) showError(e, statementDate)
            }
        }
    }

    private fun showSuccess(statementInfo: StatementInfo, isRecent: Boolean, request: Int) {
        val currentState = transactionsState.value
        // A result is applied only when it answers the latest request, while the state still
        // equals Loading(true) of the same kind; a stale result is dropped without clearing Loading.
        if (request == lastRequest && currentState == TransactionsState.Loading(true, isRecent)) {
            // Example: a most-recent fetch gets request 1 and a date fetch then gets 2. When the
            // result for 1 returns, 1 != 2, so it is dropped and the state stays Loading(true,
            // false) until request 2 finishes.
            transactionsState.setValue(TransactionsState.Loading(false, isRecent))
            // Empty only when both lists are empty. For example, no pending items but three posted
            // transactions gives isEmpty false.
            val isEmpty = statementInfo.pending.isEmpty() && statementInfo.transactions.isEmpty()
            transactionsState.setValue(
                TransactionsState.Success(
                    statementInfo,
                    isRecent,
                    isEmpty
                )
            )
        }
    }

    private fun showError(e: Exception, info: StatementDateInfo?) {
        // A null date marks the most-recent request, so isRecent comes from that; callers only
        // call this for the latest request.
        transactionsState.setValue(TransactionsState.Loading(false, info == null))
        // As in getStatementDates, an Unknown raises the inherited loadingState flag, and other
        // exception types stop at Loading(false).
        when (e) {
            is Unknown -> loadingState.setValue(true)
            is NewDayException -> transactionsState.setValue(TransactionsState.Error(e, info))
        }
    }

    sealed class TransactionsState {
        /**
         * isRecent tells observers whether the state belongs to the most recent transactions or to
         * a chosen statement date.
         */
        data class Loading(val isLoading: Boolean, val isRecent: Boolean) :
            TransactionsState()

        /**
         * statementInfoInput is the date whose fetch failed, or null when the most-recent fetch
         * failed.
         */
        data class Error(val error: NewDayException, val statementInfoInput: StatementDateInfo?) :
            TransactionsState()

        data class Success(
            val statementInfo: StatementInfo,
            val isRecent: Boolean,
            val isEmpty: Boolean
        ) :
            TransactionsState()
    }

    /**
     * States for the statement date list, posted by getStatementDates in the order Loading(true),
     * Loading(false), then Success or Error.
     */
    sealed class StatementDatesState {
        data class Loading(val isLoading: Boolean) : StatementDatesState()
        data class Error(val error: NewDayException) : StatementDatesState()
        data class Success(val dates: List<StatementDateInfo>) :
            StatementDatesState()
    }
}

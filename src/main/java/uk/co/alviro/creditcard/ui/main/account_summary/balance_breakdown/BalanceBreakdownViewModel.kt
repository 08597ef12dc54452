/*
 * Builds the balance breakdown from the account's current balance and its unstatemented
 * transactions, and writes formatted currency strings into uiModel. The state moves to LOADING,
 * then ends as LOADED on success. A Connection failure ends as NO_CONNECTION, and any other
 * exception ends as ERROR.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.balance_breakdown

import androidx.lifecycle.viewModelScope
import transactions.GetUnStatementedTransactionsUseCase
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.ui.main.account_summary.model.BalanceBreakdownUIModel

class BalanceBreakdownViewModel(
    private val getUnStatementedTransactionsUseCase: GetUnStatementedTransactionsUseCase,
    private val getAccountDetailsUseCase: FetchAccountUseCase
) : BaseViewModel() {

    val uiModel = BalanceBreakdownUIModel()

    fun getBalanceAndPendingTransactions() {
        viewModelScope.launch {
            uiModel.setState(BalanceBreakdownUIModel.State.LOADING)
            try {
                // The two fetches run one after another in the same coroutine. A failure in either
                // one skips straight to the catch block.
                val pendingTransactions: List<StatementTransaction> = getUnStatementedTransactionsUseCase.invoke(Unit)
                val account = getAccountDetailsUseCase.invoke(false)
                var pendingPaymentAmount = 0.0
                var pendingTransactionAmount = 0.0

                // Only PENDING entries count. Positive amounts add up as purchases and negative
                // amounts as payments, which stay negative. Zero amounts are ignored. For example,
                // pending +50, +20 and −30 with a current balance of 100 give transactions 70,
                // payments −30 and a total of 140.
                pendingTransactions.forEach {
                    if (it.category == TransactionCategory.PENDING && it.amount > 0.0) {
                        pendingTransactionAmount += it.amount
                    }
                    if (it.category == TransactionCategory.PENDING && it.amount < 0.0) {
                        pendingPaymentAmount += it.amount
                    }
                }

                // All four values are assigned before the state is set to LOADED.
                uiModel.currentBalance = account.getCurrentBalance().formatCurrency()
                uiModel.totalBalance =
                    (account.getCurrentBalance() + pendingPaymentAmount + pendingTransactionAmount)
                        .formatCurrency()
                uiModel.pendingPayments = pendingPaymentAmount.formatCurrency()
                uiModel.pendingTransactions = pendingTransactionAmount.formatCurrency()
                uiModel.setState(BalanceBreakdownUIModel.State.LOADED)
            } catch (e: Exception) {
                // Exceptions are told apart by type. Only a Connection maps to NO_CONNECTION.
                if (e is Connection) {
                    uiModel.setState(BalanceBreakdownUIModel.State.NO_CONNECTION)
                } else {
                    uiModel.setState(BalanceBreakdownUIModel.State.ERROR)
                }
            }
        }
    }
}

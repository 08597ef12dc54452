/*
 * Pages a transaction list whose page keys count statements, newest first by statementId: page N
 * holds the Nth statement's transactions. loadInitial picks the first page, which may be a section
 * of unstatemented transactions with next key 1. loadAfter fetches later pages through
 * getTransactionsForStatement, and loadBefore never yields items. Progress and failures are
 * reported through viewContract as TransactionsState values, and a caught exception sets Error
 * without calling the paging callback.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources2.ResourceProvider
import app.transactions.TransactionListBuilder
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase
import transactions.GetTransactionsDatesUseCase
import transactions.GetTransactionsForOccurrenceUseCase
import transactions.GetUnStatementedTransactionsUseCase

class TransactionsListDataSource(
    private val viewContract: MutableLiveData<TransactionsState>,
    private val scope: CoroutineScope,
    private val isPagingDisabled: Boolean,
    private val initialPage: Int?,
    private val resourcesHelper: ResourceProvider,
    private val getUnStatementedTransactionsUseCase: GetUnStatementedTransactionsUseCase,
    private val getTransactionsDatesUseCase: GetTransactionsDatesUseCase,
    private val getTransactionsForOccurrenceUseCase: GetTransactionsForOccurrenceUseCase,
    private val getStatementDetailsUseCase: GetStatementDetailsUseCase
) : PageKeyedDataSource<Int, ListItemTransactions<TransactionsItems>>() {

    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, ListItemTransactions<TransactionsItems>>) {
        // Returns no items and passes params.key - 1 as the previous key, so key 3 gives key 2.
        callback.onResult(emptyList(),params.key -1)
    }

    // Newest transactions first
    private class TransactionDateComparator : Comparator<StatementTransaction> {
        override fun compare(transactionA: StatementTransaction , transactionB: StatementTransaction): Int {
            // Passing B before A reverses the natural order, so later dates sort first.
            return compareValues(transactionB.date , transactionA.date )
        }
    }

    // Newest statements first
    private class StatementIdComparator : Comparator<StatementDateInfo> {
        override fun compare(dateA: StatementDateInfo , dateB: StatementDateInfo): Int {
            return compareValues(dateB.statementId , dateA.statementId)
        }
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, ListItemTransactions<TransactionsItems>>
    ) {
        // With paging disabled, this returns an empty page and keeps the same key, so no statement
        // pages follow the first load.
        if (isPagingDisabled) {
            callback.onResult(emptyList(), params.key)
        } else {
            scope.launch {
                try {
                    getTransactionsForStatement(params.key)
                        .apply {
                            // first is the built item list and second is the next key, page + 1.
                            callback.onResult(first, second)
                        }
                } catch (e: Exception) {
                    viewContract.setValue(TransactionsState.Error(e))
                }
            }
        }
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, ListItemTransactions<TransactionsItems>>
    ) {
        viewContract.postValue(TransactionsState.Empty)
        scope.launch {
            try {
                val unstatementedTransactions =
                    getUnStatementedTransactionsUseCase(Unit)

                // An explicit initialPage shows only that statement, and a null next key stops
                // further loads; for example, initialPage 2 shows the second-newest statement.
                // Otherwise, the unstatemented section is shown when paging is disabled or when it
                // has entries, and next key 1 makes statement 1 follow. Failing both, statement 1
                // loads directly with next key 2.
                val (transactions, nextPage) = when {
                    initialPage != null -> Pair(getTransactionsForStatement(initialPage).first, null)
                    isPagingDisabled || unstatementedTransactions.isNotEmpty() -> Pair(
                        TransactionListBuilder.buildUnstatementedSection(
                            resourcesHelper,
                            unstatementedTransactions,
                            isPagingDisabled
                        ), 1
                    )
                    else -> getTransactionsForStatement(1)
                }

                // Refreshing is set when the page has items, and Idle when it has none.
                withContext(Dispatchers.Main) {
                    viewContract.setValue(
                        if (transactions.isNotEmpty()) TransactionsState.Refreshing else TransactionsState.Idle
                    )
                }

                // The previous key is null, so nothing is ever loaded before the first page.
                callback.onResult(transactions, null , nextPage)
            } catch (e: Exception) {
                viewContract.setValue(TransactionsState.Error(e))
            }
        }
    }

    private suspend fun getTransactionsForStatement(page: Int): Pair<List<ListItemTransactions<TransactionsItems>>, Int> {

        val transactions =
            getTransactionsDatesUseCase(Unit).toMutableList()
        // Lists of zero or one entries are already in order, so sorting is skipped.
        if(transactions.size > 1){
            transactions.sortWith(StatementIdComparator())
        }
        // Converts the one-based page key into a list index, so page 1 reads index 0, the newest
        // statement.
        val date = page - 1

        // A page past the last statement returns no items and keeps the same key.
        if(date >= transactions.size) {
            return Pair(emptyList(),page)
        }

        val summary =
            getStatementDetailsUseCase.lookup(transactions[date].statementId)

        val transactionsForOccurrence = getTransactionsForOccurrenceUseCase(transactions[date].occurrenceId)
            .sortedWith(TransactionDateComparator())

        val list = mutableListOf<ListItemTransactions<TransactionsItems>>()
        // The month header and summary are added only when paging is enabled.
        if (!isPagingDisabled) {
            list.addAll(
                TransactionListBuilder.buildMonthSection(
                    resourcesHelper,
                    transactions[date],
                    summary
                )
            )
        }
        list.addAll(TransactionListBuilder.buildTransactionList(transactionsForOccurrence))

        // Each built statement page sets Refreshing on the main thread. When called from
        // loadInitial, that state is set again after this returns.
        withContext(Dispatchers.Main) {
            viewContract.setValue(TransactionsState.Refreshing)
        }
        return Pair(list, page + 1)
    }
}

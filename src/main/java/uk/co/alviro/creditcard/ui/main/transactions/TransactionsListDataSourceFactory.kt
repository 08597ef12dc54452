/*
 * Gives the paging library a fresh TransactionsListDataSource each time it asks, passing the
 * shared state LiveData, coroutine scope and use cases into every source. The chosen occurrence is
 * kept here and becomes the new source's initial page. Invalidating the current source makes
 * paging call create again, which is how setOccurrence and invalidate both refresh the list.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import transactions.GetTransactionsDatesUseCase
import transactions.GetTransactionsForOccurrenceUseCase
import transactions.GetUnStatementedTransactionsUseCase
import kotlinx.coroutines.CoroutineScope
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase
import app.resources2.ResourceProvider

class TransactionsListDataSourceFactory(
    private val viewContract: MutableLiveData<TransactionsState>,
    private val scope: CoroutineScope,
    private val showCurrentOnly: Boolean,
    private val resourcesHelper: ResourceProvider,
    private val getUnstatementedTransactionsUseCase: GetUnStatementedTransactionsUseCase,
    private val getTransactionsDatesUseCase: GetTransactionsDatesUseCase,
    private val getTransactionsForOccurrenceUseCase: GetTransactionsForOccurrenceUseCase,
    private val getStatementDetailsUseCase: GetStatementDetailsUseCase,
) : DataSource.Factory<Int, ListItemTransactions<TransactionsItems>>() {

    private var dataSource: TransactionsListDataSource? = null
    private var selectedOccurrence: Int? = null
    private val sourceLiveData = MutableLiveData<TransactionsListDataSource>()

    override fun create(): DataSource<Int, ListItemTransactions<TransactionsItems>> {
        // showCurrentOnly becomes isPagingDisabled, and selectedOccurrence, which may be null,
        // becomes initialPage.
        dataSource = TransactionsListDataSource(
            viewContract = viewContract,
            scope = scope,
            isPagingDisabled = showCurrentOnly,
            initialPage = selectedOccurrence,
            resourcesHelper = resourcesHelper,
            getUnStatementedTransactionsUseCase = getUnstatementedTransactionsUseCase,
            getTransactionsDatesUseCase = getTransactionsDatesUseCase,
            getTransactionsForOccurrenceUseCase = getTransactionsForOccurrenceUseCase,
            getStatementDetailsUseCase = getStatementDetailsUseCase
        )
        // postValue delivers the value on the main thread later, so sourceLiveData.value points to
        // this source only after that dispatch.
        sourceLiveData.postValue(dataSource)
        return dataSource as TransactionsListDataSource
    }

    fun setOccurrence(occurrence: Int?) {
        // Setting the same occurrence again does nothing. If no source exists yet, the new value
        // is only stored and is used by the first create.
        if (this.selectedOccurrence != occurrence) {
            this.selectedOccurrence = occurrence
            sourceLiveData.value?.invalidate()
        }
    }

    fun invalidate() {
        sourceLiveData.value?.invalidate()
    }
}

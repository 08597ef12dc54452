/*
 * Loads statement dates through the use case and turns them into a flat list of header and row
 * entries, newest first. The entry list drives the empty flags, and a State value drives hasError.
 * Nothing is emitted until loadStatementDates runs.
 */
package uk.co.alviro.creditcard.ui.main.transactions.statements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fd.accessplusecs.aqua.R
import kotlinx.coroutines.launch
import app.resources2.ResourceProvider
import app.support.toCapitalized
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsItem.Companion.VIEW_TYPE_HEADER
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsItem.Companion.VIEW_TYPE_ROW
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase

internal class StatementsViewModel(
    private val getStatementDatesUseCase: GetStatementDatesUseCase,
    private val resourcesHelper: ResourceProvider
) : BaseViewModel() {
    private lateinit var lstStatementDate: List<StatementDateInfo>

    private var _statementList = MutableLiveData<List<StatementsItem>>()
    val statementList: LiveData<List<StatementsItem>> = _statementList
    val isEmpty: LiveData<Boolean> = statementList.map(::isListEmpty)
    val isTransactionsDataShowing: LiveData<Boolean> = isEmpty.map { !it }

    private val _onStateChanged = MutableLiveData<State>()
    val hasError: LiveData<Boolean> = _onStateChanged.map { it == State.HasError }

    /**
     * Each row's text is its capitalised month and year, while headers hold the uncapitalised
     * form. Example: sorted statements s0, s1 and s2, where s1 and s2 share month M, give these
     * entries in order: header "New", row s0 (last), header M, row s1 (not last), row s2 (last).
     */
    private fun toStatementItems(statements: List<StatementDateInfo>): List<StatementsItem> =
        mutableListOf<StatementsItem>().also { result ->
            // newest statement first
            val sortedDates = statements.sortedWith(DateComparator()).reversed()
            for (index in sortedDates.indices) {
                val headerText = sortedDates[index].date.formatDateUpperCase().toCapitalized()
                val current = sortedDates[index]
                if (index == 0) {
                    //add header with the "New" label
                    result.add(StatementsItem(current, VIEW_TYPE_HEADER, resourcesHelper.getString(R.string.statement_header_text_new), false))

                    //add row for the first statement
                    result.add(StatementsItem(current, VIEW_TYPE_ROW, headerText, true))

                    //add header with the next statement's date
                    if (sortedDates.size > 1 ) {
                        // The first statement sits alone under "New", so the second statement's
                        // month always opens a header, even when it matches the first statement's
                        // month.
                        val firstDate = sortedDates.get(index + 1).date.formatDateUpperCase()
                        result.add(StatementsItem(current, VIEW_TYPE_HEADER, firstDate, false))
                    }

                } else if (index == sortedDates.size -1) {
                    result.add(StatementsItem(current, VIEW_TYPE_ROW, headerText, true))
                } else {
                    val currentDate = sortedDates[index].date.formatDateUpperCase()
                    val nextDate = sortedDates[index + 1].date.formatDateUpperCase()
                    // A row closes its group only when the next statement has a different
                    // formatted month. That row then gets isLastInGroup, and the next month's
                    // header follows it.
                    val canAddHeader = nextDate != currentDate

                    result.add(StatementsItem(current, VIEW_TYPE_ROW, headerText, canAddHeader))

                    if (canAddHeader){
                        result.add(StatementsItem(current, VIEW_TYPE_HEADER, nextDate, false))
                    }
                }
            }
        }

    private fun isListEmpty(statements: List<StatementsItem>?): Boolean = statements.isNullOrEmpty()

    init {
        _onStateChanged.isLoading
        _onStateChanged.isSuccess
    }

    private val LiveData<State>.isLoading: LiveData<Boolean> get() = this.map { it == State.IsLoading }
    private val LiveData<State>.isSuccess: LiveData<Boolean> get() = this.map { it == State.Success }

    sealed class State {
        object IsLoading : State()
        object HasError : State()
        object Success : State()
    }

    fun loadStatementDates() {
        viewModelScope.launch {
            try {
                // Any exception from the use case or from building the entries ends in HasError,
                // and the entry list keeps its previous value.
                lstStatementDate = getStatementDatesUseCase.getStatementDates(Unit)
                _statementList.postValue(toStatementItems(lstStatementDate))
                _onStateChanged.postValue(State.Success)
            } catch (e: Exception) {
                _onStateChanged.postValue(State.HasError)
            }
        }
    }

    /**
     * Fixes the pattern to month name and year, so headers and group comparisons work per month.
     */
    private fun String.formatDateUpperCase(): String = this.formatDateUpperCase("MMMM yyyy")

    /**
     * Compares the raw date strings, so the sort follows string order.
     */
    private class DateComparator : Comparator<StatementDateInfo> {
        override fun compare(
            statement1: StatementDateInfo,
            statement2: StatementDateInfo
        ): Int =
            compareValues(statement1.date, statement2.date)
    }
}

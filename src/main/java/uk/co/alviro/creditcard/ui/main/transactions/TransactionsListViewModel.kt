/*
 * Drives the paged transactions screen. It builds a paging data source factory that shares the
 * state LiveData, and it exposes flags for messages, refreshing, the active card and the month
 * filter dropdown. Month filters are loaded once from statement dates, newest first, behind an All
 * entry. Picking a filter passes its list index to the factory as the occurrence. Load errors and
 * card checks become string resource ids on message for the view to show.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import app.card2.GetActiveCardsUseCase
import com.fd.accessplusecs.aqua.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources2.ResourceProvider
import app.support.logException
import app.support.toCapitalized
import transactions.GetTransactionsDatesUseCase
import transactions.GetTransactionsForOccurrenceUseCase
import transactions.GetUnStatementedTransactionsUseCase
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase

class TransactionsListViewModel(
	resourcesHelper: ResourceProvider,
	getUnStatementedTransactionsUseCase: GetUnStatementedTransactionsUseCase,
	getTransactionsDatesUseCase: GetTransactionsDatesUseCase,
	getTransactionsForOccurrenceUseCase: GetTransactionsForOccurrenceUseCase,
	getStatementDetailsUseCase: GetStatementDetailsUseCase,
	val getStatementDatesUseCase: GetStatementDatesUseCase,
	private val getActiveCardsUseCase: GetActiveCardsUseCase,
) : BaseViewModel() {

	private val mutableState = MutableLiveData<TransactionsState>()
	val state: LiveData<TransactionsState> = mutableState

	/**
	 * mutableState is passed in as the view contract, so the factory side can write the state that
	 * getActiveCards later reads.
	 */
	private val transactionsDataSource = TransactionsListDataSourceFactory(
		viewContract = mutableState,
		scope = viewModelScope,
		showCurrentOnly = false,
		resourcesHelper = resourcesHelper,
		getUnstatementedTransactionsUseCase = getUnStatementedTransactionsUseCase,
		getTransactionsDatesUseCase = getTransactionsDatesUseCase,
		getTransactionsForOccurrenceUseCase = getTransactionsForOccurrenceUseCase,
		getStatementDetailsUseCase = getStatementDetailsUseCase,
	)

	/**
	 * Built with a page size of 1 from the factory above, so it must be declared after that
	 * property.
	 */
	val transactionsPagedList = LivePagedListBuilder(transactionsDataSource, 1).build()

	private val mutableMessage = MutableLiveData<Int?>(null)
	val message: LiveData<Int?> = mutableMessage

	private val mutableHasActiveCard = MutableLiveData(false)
	val hasActiveCard: LiveData<Boolean> = mutableHasActiveCard

	private val mutableTransactionsAvailable = MutableLiveData<Boolean>()
	val transactionsAvailable: LiveData<Boolean> = mutableTransactionsAvailable

	private val mutableRefreshing = MutableLiveData<Boolean>()
	val refreshing: LiveData<Boolean> = mutableRefreshing

	private val mutableLoadingComplete = MutableLiveData<Boolean>()
	val loadingComplete: LiveData<Boolean> = mutableLoadingComplete

	private val mutableFilterApplied = MutableLiveData(false)
	val filterApplied: LiveData<Boolean> = mutableFilterApplied

	private val mutableFilterDropdownOpen = MutableLiveData(false)
	val filterDropdownOpen: LiveData<Boolean> = mutableFilterDropdownOpen

	private val mutableMonthFilters = MutableLiveData<List<DateFilter>>()
	val monthFilters: LiveData<List<DateFilter>> = mutableMonthFilters

	private val mutableSelectedFilter = MutableLiveData<DateFilter>(DateFilter.AllFilter)
	val selectedFilter: LiveData<DateFilter> = mutableSelectedFilter

	sealed class DateFilter {
		object AllFilter : DateFilter()

		data class Month(val displayText: String) : DateFilter()
	}

	/**
	 * Reads as true until refreshing has been given a value.
	 */
	val isRefreshing: Boolean
		get() = refreshing.value ?: true

	/**
	 * A statement date in the current calendar year shows only the full month name. A date in any
	 * other year gives the short month plus the year. Both forms are capitalized.
	 */
	private fun formatMonthLabel(info: StatementDateInfo): String {
		val isTransactionsFromThisYear =
			info.date.formatDateUpperCase("yyyy") == Calendar.getInstance().get(Calendar.YEAR)
				.toString()
		val format = if (isTransactionsFromThisYear) {
			"MMMM"
		} else {
			"MMM yyyy"
		}
		return info.date.formatDateUpperCase(format).toCapitalized()
	}

	fun setLoadingIncomplete() {
		mutableLoadingComplete.value = false
	}

	fun closeFilterDropdown() {
		mutableFilterDropdownOpen.value = false
	}

	fun selectFilter(selectedFilter: DateFilter) {
		mutableFilterDropdownOpen.value = false
		mutableFilterApplied.value = selectedFilter != DateFilter.AllFilter
		mutableSelectedFilter.value = selectedFilter
		// The occurrence is the filter's index in monthFilters, where All sits at index 0, so the
		// first month is 1. All, or a list that has not loaded yet, gives null.
		val occurrence = selectedFilter.takeIf {
			it != DateFilter.AllFilter
		}?.let {
			mutableMonthFilters.value?.indexOf(it)
		}
		transactionsDataSource.setOccurrence(occurrence)
	}

	fun onFilterMonthClicked() {
		viewModelScope.launch {
			// Statement dates are fetched only while no filter list is cached, and later clicks
			// just reopen the dropdown.
			if (mutableMonthFilters.value != null) {
				mutableFilterDropdownOpen.value = true
			} else {
				val statementDates = getStatementDatesUseCase.getStatementDates(Unit)
				// Sorted by date in descending order, so the newest statement comes first, before
				// formatting.
				val dates = statementDates.sortedWith(kotlin.Comparator {
						lhs, rhs -> compareValues(rhs.date, lhs.date)
				})
					.map { formatMonthLabel(it) }
					.map { DateFilter.Month(it) }
				mutableMonthFilters.value = listOf(DateFilter.AllFilter) + dates
				mutableFilterDropdownOpen.value = true
			}
		}
	}

	fun retry() {
		transactionsDataSource.invalidate()
	}

	fun setRefreshing(isRefreshing: Boolean) {
		mutableRefreshing.value = isRefreshing
		// The none-available message shows only when hasActiveCard is false, which is also its
		// starting value before the card check runs.
		if (isRefreshing && mutableHasActiveCard.value == false) {
			mutableMessage.value = R.string.trans_none_available
		}
	}

	fun onLoadError(throwable: Throwable?) {
		mutableLoadingComplete.value = true
		if (throwable != null) {
			// Connection failures get the no-internet text and every other throwable gets the
			// generic update failure. A null throwable only marks loading as complete.
			val errorMessage = if (throwable is Connection) {
				R.string.error_no_internet_connection
			} else {
				R.string.error_failure_to_update
			}
			mutableMessage.value = errorMessage
		}
	}

	fun getActiveCards() {
		viewModelScope.launch {
			withContext(Dispatchers.Main) {
				try {
					val cards = getActiveCardsUseCase(true)
					mutableHasActiveCard.value = cards.containsActivatedPrimaryCard()
					// While state is still Idle, the message depends on whether an activated
					// primary card exists, and any other state is moved to Complete. A failed
					// lookup sets state to Error.
					if (mutableHasActiveCard.value == false && state.value == TransactionsState.Idle) {
						mutableMessage.value = R.string.trans_no_active_card
					} else if (mutableHasActiveCard.value == true && state.value == TransactionsState.Idle) {
						mutableMessage.value = R.string.trans_none_available
						mutableTransactionsAvailable.value = false
					} else {
						mutableState.value = TransactionsState.Complete
					}
				} catch (e: Exception) {
					e.logException()
					mutableState.value = TransactionsState.Error(e)
				}
			}
		}
	}
}

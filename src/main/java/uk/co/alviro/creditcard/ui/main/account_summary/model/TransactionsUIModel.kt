/*
 * Tracks what a transactions list shows (spinner, "show more" link, empty-state message, or the
 * list hidden) as observable flags for data binding. Writing state is the only place where these
 * flags change together: each branch sets a combination, and then the state is stored. The is…
 * getters read only the stored state, not the flags. Constructor values seed the flags, and
 * loading starts true only when the initial state is LOADING.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.model

import androidx.databinding.BaseObservable
import app.ui.adapters.BindableDelegate
import com.fd.accessplusecs.aqua.BR
import com.fd.accessplusecs.aqua.R

data class TransactionsUIModel(
    private var _state: State = State.LOADING,
    private val _showMoreLink: Boolean = false,
    private val _hideTransactions: Boolean = false,
    private val _showEmptyText: Boolean = false,
    private val _emptyTextId: Int = R.string.trans_none_available
) : BaseObservable() {

    var loading by BindableDelegate(BR.loading, _state == State.LOADING)

    var showMoreLink by BindableDelegate(BR.showMoreLink, _showMoreLink)

    var showEmptyText by BindableDelegate(BR.showEmptyText, _showEmptyText)

    var emptyTextId by BindableDelegate(BR.emptyTextId, _emptyTextId)

    var hideTransactions by BindableDelegate(BR.hideTransactions, _hideTransactions)

    var state: State
        get() = _state
        set(state) {
        // Not every branch touches every flag. LOADING and the two empty states leave
        // hideTransactions as it was, and ERROR leaves showEmptyText and emptyTextId as they were,
        // so the result depends on the previous state. For example, NO_TRANSACTIONS set after
        // ERROR shows the empty text while hideTransactions stays true.
        when (state) {
            State.LOADING -> {
                loading = true
                showMoreLink = false
                showEmptyText = false
            }
            State.LOADED -> {
                loading = false
                showMoreLink = true
                showEmptyText = false
                // LOADED is the only state that sets hideTransactions back to false.
                hideTransactions = false
            }
            State.NO_TRANSACTIONS -> {
                loading = false
                showMoreLink = false
                showEmptyText = true
                emptyTextId = R.string.trans_none_recent
            }

            State.NO_ACTIVE_CARD -> {
                loading = false
                showMoreLink = false
                showEmptyText = true
                emptyTextId = R.string.trans_no_active_card
            }

            State.ERROR -> {
                loading = false
                showMoreLink = false
                hideTransactions = true
            }
            else -> {
                loading = false
            }
        }
        this._state = state
    }

    val isError get() = (_state == State.ERROR)

    val isLoaded get() = (_state == State.LOADED)

    /**
     * Both empty states count here, so callers do not need to know which empty message is showing.
     */
    val isEmptyState get() = (_state == State.NO_TRANSACTIONS || _state == State.NO_ACTIVE_CARD)

    val isLoading get() = (_state == State.LOADING)

    val isRefreshing get() = (_state == State.REFRESHING)

    enum class State {
        LOADING,
        LOADED,
        REFRESHING,
        NO_TRANSACTIONS,
        NO_ACTIVE_CARD,
        ERROR
    }
}

/*
 * Holds the balance breakdown amounts and an error banner for data binding. Each displayed value
 * is a BindableDelegate property keyed by its BR id and seeded from the matching constructor
 * value. setState is the one place that maps a load state onto the showError and errorTextId pair,
 * so callers change state through it rather than setting those two properties separately.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.ui.adapters.BindableDelegate
import com.fd.accessplusecs.aqua.BR
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.utils.formatCurrency

data class BalanceBreakdownUIModel(private var _state: State = State.LOADING,
                                   private val _pendingTransactions: String = 0.0.formatCurrency(),
                                   private val _currentBalance: String = 0.0.formatCurrency(),
                                   private val _pendingPayments: String = 0.0.formatCurrency(),
                                   private val _showError: Boolean = false,
                                   private val _errorTextId: Int = R.string.error_generic_message,
                                   private val _totalBalance: String = 0.0.formatCurrency()) : BaseObservable() {

    /**
     * Only NO_CONNECTION and ERROR choose a message. LOADING and LOADED just clear showError and
     * leave errorTextId as it was, so after NO_CONNECTION then LOADED the no-internet id is kept
     * but hidden.
     */
    fun setState(state: State) {
        when (state) {
            State.NO_CONNECTION -> {
                showError = true
                errorTextId = R.string.error_no_internet_connection
            }
            State.ERROR -> {
                showError = true
                errorTextId = R.string.error_generic_message
            }
            else -> showError = false
        }
        _state = state
    }

    @get:Bindable
    var currentBalance by BindableDelegate(BR.currentBalance, _currentBalance)

    @get:Bindable
    var totalBalance by BindableDelegate(BR.totalBalance, _totalBalance)

    @get:Bindable
    var pendingTransactions by BindableDelegate(BR.pendingTransactions, _pendingTransactions)

    @get:Bindable
    var pendingPayments by BindableDelegate(BR.pendingPayments, _pendingPayments)

    @get:Bindable
    var showError by BindableDelegate(BR.showError, _showError)

    @get:Bindable
    var errorTextId by BindableDelegate(BR.errorTextId, _errorTextId)

    enum class State {
        LOADING,
        LOADED,
        NO_CONNECTION,
        ERROR
    }
}

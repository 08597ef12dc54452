/*
 * Holds the account summary figures and a load state for data binding. The amount, limit,
 * percentage and image-flag properties are BindableDelegate properties keyed by their BR ids and
 * seeded from the constructor values. The four isX flags are computed from the private state on
 * every read, so they always match the last state assigned.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.ui.adapters.BindableDelegate
import com.fd.accessplusecs.aqua.BR
import uk.co.alviro.creditcard.core.utils.formatCurrency

/**
 * Amounts default to a currency-formatted zero and the state to LOADING, so a model built with no
 * arguments reports isLoading as true and the other three flags as false.
 */
data class AccountDetailsUIModel(private var _state: State = State.LOADING,
                                 private val _availableToSpend: String = 0.0.formatCurrency(),
                                 private val _currentBalance: String = 0.0.formatCurrency(),
                                 private val _creditLimit: String = 0.0.formatCurrency(),
                                 private val _hideMarketingImage: Boolean = false,
                                 private val _balancePercentage: Int = 0) : BaseObservable() {

    var state: State
        get() = _state
        set(state) {
        _state = state
    }

    @get:Bindable
    var availableToSpend by BindableDelegate(BR.availableToSpend, _availableToSpend)

    @get:Bindable
    var currentBalance by BindableDelegate(BR.currentBalance, _currentBalance)

    @get:Bindable
    var creditLimit by BindableDelegate(BR.creditLimit, _creditLimit)

    @get:Bindable
    var balancePercentage by BindableDelegate(BR.balancePercentage, _balancePercentage)

    @get:Bindable
    var hideMarketingImage by BindableDelegate(BR.hideMarketingImage, _hideMarketingImage)

    @get:Bindable
    val isError get() = _state == State.ERROR

    @get:Bindable
    val isLoaded get() = _state == State.LOADED

    @get:Bindable
    val isLoading get() = _state == State.LOADING

    @get:Bindable
    val isRefreshing get() = _state == State.REFRESHING

    enum class State {
        LOADING,
        LOADED,
        REFRESHING,
        ERROR
    }
}

/*
 * Holds the pre-formatted payment amounts, dates and visibility flags that a pay-breakdown screen
 * binds to, as observable properties on BaseObservable. Each property is delegated to
 * BindableDelegate with its generated BR id and a starting value from the constructor. Amounts
 * arrive as strings that default to formatCurrency(0.0), so the model does no arithmetic. setState
 * turns one State value into the three page-status flags.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.model

import androidx.databinding.BaseObservable
import app.ui.adapters.BindableDelegate
import com.fd.accessplusecs.aqua.BR
import uk.co.alviro.creditcard.core.utils.formatCurrency

class PayBreakdownUIModel(
    _state: State = State.LOADING,
    private val _paymentRequested: String = formatCurrency(0.0),
    private val _contractualMinPayment: String = formatCurrency(0.0),
    private val _recommendedExtraPayment: String = formatCurrency(0.0),
    private val _dueDate: String = "",
    private val _lastPaymentReceivedInfo: String = "",
    private val isDDSetUpValue: Boolean = false,
    private val isPageLoadedValue: Boolean = false,
    private val isPageLoadingValue: Boolean = false,
    private val isPageLoadingHasErrorValue: Boolean = false,
    private val hasLastPaymentValue: Boolean = false,
    private val isInstalmentsVisibleValue: Boolean = false
) : BaseObservable() {

    /**
     * The underscore constructor values only seed these delegates. Later writes go through the
     * delegated property, never back to the private constructor val.
     */
    var paymentRequested by BindableDelegate(BR.paymentRequested, _paymentRequested)

    var contractualMinPayment by BindableDelegate(BR.contractualMinPayment, _contractualMinPayment)

    var recommendedExtraPayment by BindableDelegate(BR.recommendedExtraPayment, _recommendedExtraPayment)

    var lastPaymentReceivedInfo by BindableDelegate(BR.lastPaymentReceivedInfo, _lastPaymentReceivedInfo)

    var dueDate by BindableDelegate(BR.dueDate, _dueDate)

    /**
     * The BR ids drop the is prefix of their property (dDSetUP, pageLoaded), so renaming either
     * the property or the layout binding means renaming the other to keep the pair linked.
     */
    var isDDSetUP by BindableDelegate(BR.dDSetUP, isDDSetUpValue)

    var hasLastPayment by BindableDelegate(BR.hasLastPayment, hasLastPaymentValue)

    var isPageLoaded by BindableDelegate(BR.pageLoaded, isPageLoadedValue)

    var isPageLoading by BindableDelegate(BR.pageLoading, isPageLoadingValue)

    var isPageLoadingHasError by BindableDelegate(BR.pageLoadingHasError, isPageLoadingHasErrorValue)

    var isInstalmentsVisible by BindableDelegate(BR.instalmentsVisible, isInstalmentsVisibleValue)

    /**
     * Each call overwrites all three status flags, so no flag from an earlier state lingers. For
     * example, LOADED gives isPageLoaded true, isPageLoading false and isPageLoadingHasError
     * false, while ERROR gives false, false and true.
     */
    fun setState(state: State) {
        this.isPageLoaded = state == State.LOADED
        this.isPageLoading = state == State.LOADING
        this.isPageLoadingHasError = state == State.LOADING || state == State.ERROR
    }

    enum class State {
        LOADING,
        LOADED,
        ERROR
    }

}

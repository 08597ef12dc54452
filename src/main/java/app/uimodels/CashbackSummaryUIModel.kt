/*
 * Holds three cashback amounts as already-formatted strings in observable properties backed by
 * BindableDelegate. Each amount defaults to the formatCurrency result for 0.00.
 */
package app.uimodels

import androidx.databinding.BaseObservable

import app.ui.adapters.BindableDelegate

import uk.co.alviro.creditcard.core.utils.formatCurrency

class CashbackSummaryUIModel constructor(
    private val _earnedSinceLastStatementDate: String = formatCurrency(0.00),
    private val _carriedOver: String = formatCurrency(0.00),
    private val _totalCashback: String = formatCurrency(0.00),
) : BaseObservable() {
    // The first delegate argument is the property's data binding id
    private val earnedSinceLastStatementDateDelegate = BindableDelegate(23, _earnedSinceLastStatementDate)
    /**
     * The value is a String, so callers must format amounts before assigning them.
     */
    var earnedSinceLastStatementDate by earnedSinceLastStatementDateDelegate

    private val carriedOverDelegate = BindableDelegate(13, _carriedOver)
    var carriedOver by carriedOverDelegate

    private val totalCashbackDelegate = BindableDelegate(84, _totalCashback)
    var totalCashback by totalCashbackDelegate
}

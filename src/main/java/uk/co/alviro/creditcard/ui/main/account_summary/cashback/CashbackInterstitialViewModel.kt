/*
 * Fetches account details and copies three cashback amounts, formatted as currency, into one
 * CashbackSummaryUIModel that the dialog layout binds to.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.cashback

import androidx.lifecycle.viewModelScope
import app.support.logException
import app.uimodels.CashbackSummaryUIModel
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase

class CashbackInterstitialViewModel(
    private val getAccountDetailsUseCase: FetchAccountUseCase
) : BaseViewModel() {
    /**
     * Created once and then changed in place, so the binding always sees the same instance.
     */
    val cashbackData: CashbackSummaryUIModel = CashbackSummaryUIModel()

    fun loadCashbackData() {
        viewModelScope.launch {
            try {
                // If this or a later step throws, the exception is only logged. Fields set before
                // the failure keep their new values, and the rest keep their old ones.
                val data = getAccountDetailsUseCase.invoke(true)
                cashbackData.earnedSinceLastStatementDate = data.getEarnedSinceLastStatementDate().formatCurrency()
                cashbackData.carriedOver = data.getCarriedOver().formatCurrency()
                cashbackData.totalCashback = data.getTotalCashback().formatCurrency()
            } catch (e: Exception) {
                logException(e)
            }
        }
    }
}

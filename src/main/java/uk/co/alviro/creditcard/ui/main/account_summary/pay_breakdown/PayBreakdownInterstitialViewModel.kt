/*
 * Loads the data for the pay breakdown screen into one shared uiModel and reports progress through
 * the state LiveData. checkIfDirectDebitIsSetUp and getAccountSummary each launch their own
 * coroutine in viewModelScope, so neither waits for the other, yet both write to the same uiModel.
 * getAccountSummary moves from LOADING to either LOADED or ERROR, and it writes each state to both
 * mutableState and uiModel.setState.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.pay_breakdown

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fd.accessplusecs.aqua.R
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatDate
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.ui.main.account_summary.model.PayBreakdownUIModel
import uk.co.alviro.creditcard.usecase.account_summary.pay_breakdown.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.GetWelcomeStateUseCase

class PayBreakdownInterstitialViewModel(
    private val getWelcomePortalWidgetsProgressUseCase: GetWelcomeStateUseCase,
    private val getAccountDetailsUseCase: FetchAccountUseCase,
    private val canShowInstalmentsUseCase: CanShowInstalmentsUseCase
) : BaseViewModel() {
    /**
     * A single instance lives as long as the view model, and each load overwrites its fields
     * without resetting them.
     */
    val uiModel = PayBreakdownUIModel()

    /**
     * Only this class writes it, and it is exposed read-only as state.
     */
    private val mutableState = MutableLiveData<PayBreakdownUIModel.State>()
    val state: LiveData<PayBreakdownUIModel.State> = mutableState

    fun checkIfDirectDebitIsSetUp() {
        viewModelScope.launch {
            // Failures are swallowed, so isDDSetUP keeps its previous value and state does not
            // change.
            try {
                val progress = getWelcomePortalWidgetsProgressUseCase.execute(Unit)
                uiModel.isDDSetUP = progress.isDirectDebit()

            } catch (e: Exception) {
                // Do nothing
            }
        }
    }

    fun getAccountSummary(context: Context) {
        viewModelScope.launch {
            // Each state goes to both places, so the fragment's observer and the data-bound layout
            // both see it.
            mutableState.value = PayBreakdownUIModel.State.LOADING
            uiModel.setState(PayBreakdownUIModel.State.LOADING)

            // This is evaluated again on every call, before the account fetch starts.
            uiModel.isInstalmentsVisible = canShowInstalmentsUseCase.execute(Unit)
            try {
                val details = getAccountDetailsUseCase.invoke(true)

                uiModel.paymentRequested = details.getPaymentRequested().formatCurrency()
                // An empty raw date turns into null, which skips formatDate, and orEmpty then
                // stores an empty dueDate.
                uiModel.dueDate = details.getPaymentDueDate().ifEmpty { null }?.formatDate("dd MMM yyyy").orEmpty()
                uiModel.contractualMinPayment = details.getNextMinimumPayment().formatCurrency()
                uiModel.recommendedExtraPayment = details.getRecommendedExtraPayment().formatCurrency()
                // True only when the formatted received value is non-empty.
                uiModel.hasLastPayment = details.getLastPaymentReceivedFormatted().isNotEmpty()
                // The context is used only here, to resolve a string resource with two format
                // arguments.
                uiModel.lastPaymentReceivedInfo =
                    context.getString(
                        R.string.pay_breakdown_last_payment_received,
                        details.getLastPaymentFormatted(),
                        details.getLastPaymentReceivedDate().ifEmpty { null }?.formatDate("dd MMM yyyy")
                    )

                // LOADED is set only after every field is assigned, so observers never see partly
                // filled data.
                mutableState.value = PayBreakdownUIModel.State.LOADED
                uiModel.setState(PayBreakdownUIModel.State.LOADED)

            } catch (e: Exception) {
                // Any exception from the fetch or the formatting lands here, and fields assigned
                // before the throw keep their new values.
                mutableState.value = PayBreakdownUIModel.State.ERROR
                uiModel.setState(PayBreakdownUIModel.State.ERROR)
            }
        }
    }
}

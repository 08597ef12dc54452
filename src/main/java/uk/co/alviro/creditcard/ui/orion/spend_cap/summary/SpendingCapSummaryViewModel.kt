/*
 * Loads the spend cap and a cap amount derived from the account's credit limit, and disables the
 * current cap, publishing progress, results and failures through LiveData for the screen. Both
 * loadSpendingCap and disableSpendingCap run in viewModelScope, set their own progress flag, route
 * any Exception into error and clear the flag in finally. Disabling reloads through the same path
 * as loading, so spendCap and capAmount are refreshed after the save.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

import account.SpendCap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.math.max
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class SpendingCapSummaryViewModel(
    private val getSpendCapUseCase: GetSpendCapUseCase,
    private val setSpendCapUseCase: SetSpendCapUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase
) : BaseViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val disabling: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val spendCap: MutableLiveData<SpendCap> = MutableLiveData<SpendCap>()

    var capAmount: Int = 50

    val error: MutableLiveData<Throwable?> = MutableLiveData(null)

    private suspend fun reloadSpendingCap() {
        val spendCapResult = getSpendCapUseCase.execute(forceUpdate = true)

        // For a credit limit of 1200, capAmount becomes 1150; for 80, the result of 30 is raised
        // to 50.
        val accountSummary = getAccountSummaryUseCase.execute(false)

        // Credit limit less 50, never below 50
        capAmount = max(50F, accountSummary.creditLimit - 50F).toInt()
        spendCap.setValue(spendCapResult)
    }

    fun loadSpendingCap() {
        viewModelScope.launch {
            try {
                loading.setValue(true)
                reloadSpendingCap()
            } catch (t: Exception) {
                error.setValue(t)
            } finally {
                loading.setValue(false)
            }
        }
    }

    fun clearErrors() {
        viewModelScope.launch {
            error.setValue(null)
        }
    }

    fun disableSpendingCap() {
        // Does nothing until a spend cap has been loaded.
        spendCap.value?.let { currentSpendingCap ->
            viewModelScope.launch {
                try {
                    disabling.setValue(true)
                    // Mutates the object held in spendCap before saving it; the reload then
                    // publishes the freshly fetched value.
                    currentSpendingCap.disable()
                    setSpendCapUseCase.execute(currentSpendingCap)
                    reloadSpendingCap()
                } catch (t: Exception) {
                    error.setValue(t)
                } finally {
                    disabling.setValue(false)
                }
            }
        }
    }
}

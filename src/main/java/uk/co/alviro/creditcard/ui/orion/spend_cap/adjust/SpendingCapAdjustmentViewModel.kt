/*
 * Holds a spend cap being adjusted between a fixed £50 floor and a ceiling given by the caller,
 * and publishes each change through capLiveData. initialiseCap must run before the other cap
 * methods because it is the only place currentCap is assigned. setFinalCap enables the cap,
 * applies the hard-cap flag, saves it, then reads marketing preferences and raises exactly one of
 * the two alert events. Loading and error state are exposed as LiveData for the screen to observe.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import account.SpendCap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.ofPounds
import uk.co.alviro.creditcard.core.model.data.Type
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

internal class SpendingCapAdjustmentViewModel(
    private val setSpendCapUseCase: SetSpendCapUseCase,
    private val getMarketingPreferencesUseCase: GetMarketingPreferencesUseCase
) :
    BaseViewModel() {

    /**
     * Set once in initialiseCap and passed to setHardCap when the cap is saved.
     */
    private var freezeCapType = false

    /**
     * Read by setCap, setCapFromProgress and setFinalCap, so any of these fails if initialiseCap
     * has not run yet.
     */
    private lateinit var currentCap: SpendCap

    var minimumCap = Money(0, CurrencyUnit.PENCE)

    var maximumCap = Money(0, CurrencyUnit.PENCE)

    val loading = MutableLiveData<Boolean>(false)

    val alertsDisabledEvent = MutableLiveData(false)

    val alertsEnabledEvent = MutableLiveData(false)

    val capLiveData = MutableLiveData<SpendCap>()

    val errorLiveData = MutableLiveData<Throwable>()

    private suspend fun spendcapAlertsEnabled(): Boolean {
        val preferences = getMarketingPreferencesUseCase.execute(Unit)
        // A missing preference entry counts as alerts being off.
        return preferences.preferences[Type.SPEND_CAP_ALERTS]?.isPush() ?: false
    }

    /**
     * The amounts are whole pounds, and the starting amount is clamped by setCap; with capAmount
     * 20 and maximumCap 500 the cap starts at £50.
     */
    fun initialiseCap(freezeCapType: Boolean, capAmount: Int, maximumCap: Int) {
        viewModelScope.launch {
            try {
                this@SpendingCapAdjustmentViewModel.freezeCapType = freezeCapType
                // The bounds are assigned before setCap so clamping uses the new range and not the
                // zero-pence defaults.
                minimumCap = 50.ofPounds()
                this@SpendingCapAdjustmentViewModel.maximumCap = maximumCap.ofPounds()
                currentCap = SpendCap()
                setCap(capAmount.ofPounds())
            } catch (e: Exception) {
                // Initialisation errors are ignored.
            }
        }
    }

    /**
     * If saving or the preference lookup throws, no alert event fires, the exception goes to
     * errorLiveData, and finally still clears loading.
     */
    fun setFinalCap() {
        viewModelScope.launch {
            try {
                loading.value = true
                currentCap.enable()
                currentCap.setHardCap(freezeCapType)
                setSpendCapUseCase.execute(currentCap)
                if (!spendcapAlertsEnabled()) {
                    alertsDisabledEvent.value = true
                } else {
                    alertsEnabledEvent.value = true
                }
            } catch (e: Exception) {
                errorLiveData.value = e
            } finally {
                loading.value = false
            }
        }
    }

    fun clearAlertsDisabledEvent() {
        alertsDisabledEvent.value = false
    }

    fun setCap(amount: Money) {
        var capped = amount
        // The minimum is checked first, so with bounds £50 to £500 an amount of £600 becomes £500
        // and £20 becomes £50.
        when {
            amount < minimumCap -> capped = minimumCap
            amount > maximumCap -> capped = maximumCap
        }
        currentCap.setAmount(capped.toPounds().toFloat())
        capLiveData.value = currentCap
    }

    /**
     * Maps slider progress linearly onto the range; with min 50, max 500 and progress 25 of 100,
     * the amount is 450 × 25 / 100 + 50 = 162.5, kept as a float without rounding.
     */
    fun setCapFromProgress(progress: Int, maxProgress: Int) {
        val range = maximumCap.toPounds().subtract(minimumCap.toPounds())
        currentCap.setAmount(
            range.toFloat() * progress / maxProgress + minimumCap.toPounds().toFloat()
        )
        capLiveData.value = currentCap
    }
}

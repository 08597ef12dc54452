/*
 * Loads a user's notification preferences, shows them as four on/off switches, and writes each
 * change back. Loading fetches the preferences into currentPreferences and publishes a Loaded
 * state built from their push flags. Each toggle handler first updates the Loaded state, then
 * builds pendingPreferences from currentPreferences plus the toggle values, and sends them.
 * Failures are reported through updateResult. A failed write keeps pendingPreferences so a retry
 * can resend them.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.NotificationPreferences
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.base.ConsumableEvent
import uk.co.alviro.creditcard.base.BooleanProviders.provideBoolean
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.core.model.data.Type
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class NotificationPreferenceViewModel constructor(
    private val fetchPreferencesUseCase: GetMarketingPreferencesUseCase,
    private val setPreferencesUseCase: SetMarketingPreferencesUseCase
) : BaseViewModel() {

    /**
     * The screen stays in Initial until a fetch succeeds, so loadIfInitial can still start a fetch
     * after a failed one.
     */
    sealed class ViewState {
        object Initial : ViewState()
        /**
         * @param editOtherNotifications A ConsumableEvent that is set to true when the user asks
         * to edit the other notifications.
         */
        data class Loaded(
            val purchaseAlertsNotificationsEnabled: Boolean = false,
            val paymentDueNotificationsEnabled: Boolean = false,
            val missedPaymentOrOverLimitNotificationsEnabled: Boolean = false,
            val spendCapNotificationsEnabled: Boolean = false,
            val editOtherNotifications: ConsumableEvent<Boolean> = provideBoolean(false)
        ) : ViewState()
    }

    /**
     * The error last reported to the view; null means no error is showing.
     */
    sealed class UpdateResult {
        object LoadFailed : UpdateResult()
        object UpdateFailed : UpdateResult()
    }

    val state: MutableLiveData<ViewState> = MutableLiveData(ViewState.Initial)
    val updateResult = MutableLiveData<UpdateResult?>()
    /**
     * True while the initial fetch is running; it is not set during preference writes.
     */
    val saving = MutableLiveData<Boolean>()

    /**
     * The last preferences either fetched or confirmed by a successful write, and the base every
     * outgoing change is built from.
     */
    private var currentPreferences: NotificationPreferences? = null
    /**
     * The preferences being written. It is cleared on success and kept on failure, so
     * onUpdateErrorRetry resends the same values.
     */
    private var pendingPreferences: NotificationPreferences? = null

    /**
     * Clears the error first. A fetch starts only if state is still Initial, which holds after a
     * failed load.
     */
    fun retryLoad() {
        updateResult.value = null
        loadIfInitial()
    }

    private fun loadRemoteSettings() {
        viewModelScope.launch {
            try {
                try {
                    // The finally block resets the flag whether the fetch succeeds or throws,
                    // because the inner catch swallows the exception.
                    saving.value = true
                    currentPreferences = fetchPreferencesUseCase.execute(Unit)
                    publishLoadedState(currentPreferences)
                } catch (err: Exception) {
                    updateResult.value = UpdateResult.LoadFailed
                }
            } finally {
                saving.value = false
            }
        }
    }

    private suspend fun sendPreferenceUpdateRequest() {
        try {
            pendingPreferences?.let {
                setPreferencesUseCase.execute(it)
            }
            // A copy is stored as the confirmed state once the write call returns without
            // throwing.
            currentPreferences = pendingPreferences?.copy()
            pendingPreferences = null
        } catch (err: Exception) {
            // currentPreferences is left as it was, so the finally block republishes the last
            // confirmed values and the switches return to their previous positions.
            updateResult.setValue(UpdateResult.UpdateFailed)
        } finally {
            publishLoadedState(currentPreferences)
        }
    }

    fun onEditOtherNotificationsClick() {
        // The event is set only when the state is Loaded; otherwise the state is reassigned
        // unchanged.
        state.value = (state.value as? ViewState.Loaded)?.copy(editOtherNotifications = provideBoolean(true))
            ?: state.value
    }
    fun onSpendCapChange(enabled: Boolean) {
        viewModelScope.launch {
            // Updates the switch in the UI at once, before the write. If the write fails, it is
            // undone by the republish in sendPreferenceUpdateRequest.
            state.value = (state.value as? ViewState.Loaded)?.copy(spendCapNotificationsEnabled = enabled)
                ?: state.value
            applyStateChange(state.value)
        }
    }

    fun onUpdateErrorClose() {
        viewModelScope.launch {
            updateResult.value = null
        }
    }

    fun onUpdateErrorRetry() {
        viewModelScope.launch {
            updateResult.value = null
            sendPreferenceUpdateRequest()
        }
    }

    fun onPaymentDueReminderChange(enabled: Boolean) {
        viewModelScope.launch {
            state.value = (state.value as? ViewState.Loaded)?.copy(paymentDueNotificationsEnabled = enabled)
                ?: state.value
            applyStateChange(state.value)
        }
    }

    fun onPurchaseAlertsChange(enabled: Boolean) {
        viewModelScope.launch {
            state.value = (state.value as? ViewState.Loaded)?.copy(purchaseAlertsNotificationsEnabled = enabled)
                ?: state.value
            applyStateChange(state.value)
        }
    }

    fun onMissedPaymentOrOverCreditLimitChange(enabled: Boolean) {
        viewModelScope.launch {
            state.value = (state.value as? ViewState.Loaded)?.copy(missedPaymentOrOverLimitNotificationsEnabled = enabled)
                ?: state.value
            applyStateChange(state.value)
        }
    }

    /**
     * Applies the view state to the pendingPreferences of the viewModel and sends the update request.
     */
    private suspend fun applyStateChange(viewStateLoaded: ViewState?) {
        if (viewStateLoaded is ViewState.Loaded) {
            // One switch drives two keys. For example, turning the combined switch off writes
            // false to both MISSED_PAYMENTS_ALERTS and OVERLIMIT_ALERT. Email, SMS and inbox flags
            // are kept, and STATEMENT_ALERTS is passed through untouched.
            pendingPreferences = currentPreferences?.let { currentPreferences ->
                currentPreferences.copy(preferences = currentPreferences.preferences.mapValues {
                    when (it.key) {
                        Type.PAYMENT_DUE_ALERTS -> it.value.copy(viewStateLoaded.paymentDueNotificationsEnabled, it.value.isEmail, it.value.isSms, it.value.isInbox)
                        Type.MISSED_PAYMENTS_ALERTS -> it.value.copy(viewStateLoaded.missedPaymentOrOverLimitNotificationsEnabled, it.value.isEmail, it.value.isSms, it.value.isInbox)
                        Type.PURCHASE_ALERTS -> it.value.copy(viewStateLoaded.purchaseAlertsNotificationsEnabled, it.value.isEmail, it.value.isSms, it.value.isInbox)
                        Type.OVERLIMIT_ALERT -> it.value.copy(viewStateLoaded.missedPaymentOrOverLimitNotificationsEnabled, it.value.isEmail, it.value.isSms, it.value.isInbox)
                        Type.SPEND_CAP_ALERTS -> it.value.copy(viewStateLoaded.spendCapNotificationsEnabled, it.value.isEmail, it.value.isSms, it.value.isInbox)
                        Type.STATEMENT_ALERTS -> it.value
                    }
                })
            }
            sendPreferenceUpdateRequest()
        }
    }

    private fun publishLoadedState(preferences: NotificationPreferences?) {
        preferences?.let {
            val paymentDueEnabled = preferences.preferences[Type.PAYMENT_DUE_ALERTS]?.isPush ?: false
            val missedPaymentsEnabled = preferences.preferences[Type.MISSED_PAYMENTS_ALERTS]?.isPush ?: false
            val overLimitsEnabled = preferences.preferences[Type.OVERLIMIT_ALERT]?.isPush ?: false
            // The combined switch shows as on if either alert is on. For example, missed=true and
            // overLimit=false gives true.
            val missedPaymentOrOverLimitEnabled = missedPaymentsEnabled || overLimitsEnabled
            val spendCapEnabled = preferences.preferences[Type.SPEND_CAP_ALERTS]?.isPush ?: false
            val purchaseAlertsEnabled = preferences.preferences[Type.PURCHASE_ALERTS]?.isPush ?: false
            // A new Loaded state resets editOtherNotifications to its default false event. Absent
            // keys read as false.
            state.value = ViewState.Loaded(
                paymentDueNotificationsEnabled = paymentDueEnabled,
                missedPaymentOrOverLimitNotificationsEnabled = missedPaymentOrOverLimitEnabled,
                spendCapNotificationsEnabled = spendCapEnabled,
                purchaseAlertsNotificationsEnabled = purchaseAlertsEnabled
            )
        }
    }

    fun loadIfInitial() {
        state.value?.let {
            // Only the Initial state triggers a fetch, so repeated calls after a successful load
            // do nothing.
            if (it == ViewState.Initial) {
                loadRemoteSettings()
            }
        }
    }
}

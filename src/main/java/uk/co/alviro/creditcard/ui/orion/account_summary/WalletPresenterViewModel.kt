/*
 * Runs the add-card-to-wallet flow and the wallet reminder prompt, exposing state to the UI
 * through LiveData. addToWallet takes one of two paths, chosen by a flag read once at
 * construction: a delayed simulated setup, or fetching a card holder and giving its card to the
 * wallet repository. Both paths clear the prompt, hide the reminder and switch loading on and then
 * off. isAdding is set by both paths, and walletAdded only by the simulated one; both stay set
 * until resetAddState is called. checkIfWalletReminderShouldShow sets the reminder's visibility.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

import account.PaymentCardHolder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources2.Dispatchers
import app.support.logException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.bip.usecase.CanShowBipGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.bip.usecase.ClearWalletUseCase
import uk.co.alviro.creditcard.bip.usecase.WalletUseCase
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.FeatureFlags
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase

class WalletPresenterViewModel(
    private val canShowBipGoogleWalletPromptUseCase: CanShowBipGoogleWalletPromptUseCase,
    private val incrementGoogleWalletPromptUseCase: WalletUseCase,
    private val dismissGoogleWalletPromptUseCase: ClearWalletUseCase,
    private val walletRepository: AppStateRepository,
    private val getOPCUseCase: GetOPCUseCase,
    private val googlePayManager: WalletRepository,
    private val dispatchers: Dispatchers
) : BaseViewModel() {

    val remindMeVisible = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    var isAdding = false
    val walletAdded = MutableLiveData<Boolean>(false)
    /**
     * Read once, so a later flag change does not switch the add path for this instance.
     */
    val isGooglePayAvailable = FeatureFlags.INSTANCE.isNotificationsEnabled()

    private suspend fun getOPC(activity: FragmentActivity) {
        try {
            loading.value = true
            dismissGoogleWalletPromptUseCase.clearWallet(Unit)
            remindMeVisible.value = false

            val response = getOPCUseCase.invoke(false)
            // Set only after the card holder is fetched; if invoke throws, isAdding and addCard
            // are skipped and the exception is logged.
            isAdding = true
            addCard(activity, response)

        } catch (e: Exception) {
            logException(e)
        } finally {
            // Runs on both success and a caught failure, so the loading indicator is always
            // cleared.
            loading.value = false
        }
    }

    // Simulates adding the card: waits, then reports the card as added
    private suspend fun mockAddToWallet() {
        loading.value = true
        isAdding = true
        // These steps run off the main thread, so LiveData is updated with postValue and not by
        // setting value.
        withContext(dispatchers.io) {
            delay(2000)
            googlePayManager.startSetup()
            dismissGoogleWalletPromptUseCase.clearWallet(Unit)
            loading.postValue(false)
            remindMeVisible.postValue(false)
            walletAdded.postValue(true)
        }

    }

    private fun addCard(activity: FragmentActivity, holder: PaymentCardHolder) {
        googlePayManager.addCard(activity, holder.paymentCard, "Aqua Card")
    }

    fun resetAddState() {
        isAdding = false
        walletAdded.value = false
    }

    fun incrementPromptCount() {
        incrementGoogleWalletPromptUseCase.execute(Unit)
    }

    fun onRemindMeLater() {
        viewModelScope.launch {
            dismissGoogleWalletPromptUseCase.clearWallet(Unit)
            remindMeVisible.postValue(false)
        }
    }

    fun hasWallet(): Boolean {
        return walletRepository.isFirstRun()
    }

    fun addToWallet(activity: FragmentActivity?) {
        // With a null activity or no wallet available nothing happens, and no LiveData changes.
        if (activity != null && googlePayManager.isWalletAvailable()) {
            viewModelScope.launch {
                if (isGooglePayAvailable) {
                    mockAddToWallet()
                } else {
                    getOPC(activity)
                }
            }
        }
    }

    fun checkIfWalletReminderShouldShow() {
        viewModelScope.launch {
            if (isGooglePayAvailable) {
                // Runs before the eligibility check, and only when the flag is on.
                walletRepository.setOffline(false)
            }
            val value = canShowBipGoogleWalletPromptUseCase.execute(Unit)
            // Set directly, since viewModelScope runs on the main thread.
            remindMeVisible.value = value
        }
    }

}

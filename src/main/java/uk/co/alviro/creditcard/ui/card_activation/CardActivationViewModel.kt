/*
 * Drives a card activation screen and an optional follow-up that adds the card to a wallet. The
 * screen follows the `step` LiveData, which holds one of the STEP constants. `submitCardNumber`
 * must run before `onCardActivation`, because activation reads the stored number and does nothing
 * without it. `checkIfCanPromptGoogleWallet` fills `canShowWalletPrompt`. `addToGoogleWallet`
 * fetches the OPC, then hands its payment card to the wallet repository, with `walletLoading` set
 * to true while that runs.
 */
package uk.co.alviro.creditcard.ui.card_activation

import account.PaymentCardHolder
import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card2.ActivateCardUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.MultiLogger
import app.support.logException
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase

class CardActivationViewModel(
    private val activateCardUseCase: ActivateCardUseCase,
    private val getOPCUseCase: GetOPCUseCase,
    private val googlePayManager: WalletRepository,
    private val analytics: Analytics,
    private val canShowGoogleWalletPromptUseCase: CanShowGoogleWalletPromptUseCase
) : BaseViewModel() {

    /**
     * Only `continueAfterActivation` reads this flag. It is set to true there, or when
     * `addToGoogleWallet` starts, and it can also be set through `updatePromptShown`.
     */
    private var promptShown: Boolean = false

    val events = MutableLiveData<ActivationEvent>()
    val step = MutableLiveData<Int>()
    /**
     * Starts as false, so `continueAfterActivation` treats the prompt as unavailable until
     * `checkIfCanPromptGoogleWallet` posts a result.
     */
    val canShowWalletPrompt= MutableLiveData<Boolean>().apply { value = false }
    var activationSuccess = MutableLiveData<Boolean>()
        private set
    val walletLoading = MutableLiveData<Boolean>()

    private var cardNumber: String? = null

    private val cardName = "Aqua Card"

    sealed class ActivationEvent {
        object Continue : ActivationEvent()
        object Cancel : ActivationEvent()
    }

    companion object {
        const val STEP_MANUAL_ENTRY = 1
        const val STEP_SUCCESS = 2
        const val STEP_FAILURE = 3
        const val STEP_ACTIVATED = 4
    }

    /**
     * Expects one of the STEP constants. The value is set directly, so this must be called on the
     * main thread.
     */
    fun setStep(stepString: Int) {
        step.value = stepString
    }

    fun resetToManualEntry() {
        step.value = STEP_MANUAL_ENTRY
        activationSuccess.value = false
    }

    fun showFailure() {
        step.value = STEP_FAILURE
    }

    /**
     * If no number was submitted, this returns without launching anything and the step stays
     * unchanged.
     */
    fun onCardActivation() {
        cardNumber?.let { card ->
            viewModelScope.launch {
                try {
                    val aqua = activateCardUseCase(card)
                    // The call counts as success only when exactly one card was activated. For
                    // example, a count of 0 or 2 leads to STEP_FAILURE.
                    if (aqua.data.cardsActivated == 1) {
                        // `postValue` is used because this runs inside a coroutine rather than as
                        // a direct main-thread assignment.
                        step.postValue(STEP_SUCCESS)
                    } else {
                        step.postValue(STEP_FAILURE)
                    }
                } catch (ex: Exception) {
                    // Any thrown exception is shown as a failure, with no separate error state.
                    step.postValue(STEP_FAILURE)
                }
            }
        }
    }

    fun cancel() {
        events.value = ActivationEvent.Cancel
    }

    fun continueAfterActivation() {
        trackContinue()
        // The flag only changes from false to true here. The Continue event is sent in every case.
        if (!promptShown && canShowWalletPrompt.value == true) {
            promptShown = true
        }
        events.value = ActivationEvent.Continue
    }

    fun trackAddToGooglePay() {
        analytics.trackEvent(
            ScreenNames.CA_SUCCESS,
            ButtonNames.ADD_TO_GPAY
        )
    }

    fun trackContinue() {
        analytics.trackEvent(
            ScreenNames.CA_SUCCESS,
            ButtonNames.CONTINUE
        )
    }

    fun trackManualEntryView() {
        analytics.trackScreen(ScreenNames.CA_MANUAL)
    }

    fun trackManualBack() {
        analytics.trackEvent(
            ScreenNames.CA_MANUAL,
            ButtonNames.BACK
        )
    }

    fun trackManualContinue() {
        analytics.trackEvent(
            ScreenNames.CA_MANUAL,
            ButtonNames.CONTINUE
        )
    }

    fun trackSuccessView() {
        analytics.trackScreen(ScreenNames.CA_SUCCESS)
    }

    fun submitCardNumber(number: String) {
        trackManualContinue()
        cardNumber = number
    }

    fun updatePromptShown(shown: Boolean) {
        promptShown = shown
    }

    /**
     * Adds the card to google pay wallet
     *
     * @param activity the activity to get the token
     */
    fun addToGoogleWallet(activity: FragmentActivity?) {

        trackAddToGooglePay()

        // The analytics event is already recorded, even when there is no activity to continue
        // with.
        if (activity == null) return


        viewModelScope.launch {
            try {
                // The prompt counts as shown before the fetch, so a failed OPC request still
                // counts as shown.
                updatePromptShown(true)
                walletLoading.postValue(true)
                val result = getOPCUseCase.invoke(false)
                googlePayPushProvision(activity, result)
            } catch (ex: Exception) {
                MultiLogger.log("Add to Google Wallet: TokenizePan - Get OPC failed : ${ex.message}")
            } finally {
                // Runs after success, after a caught failure, and on coroutine cancellation, so
                // the loading state is always cleared.
                walletLoading.postValue(false)
            }
        }
    }

    /**
     * Calls the add card flow on google pay wallet
     *
     * @param activity the activity used for the add card flow
     * @param opc the opc result from the account api
     */
    private suspend fun googlePayPushProvision(
        activity: FragmentActivity,
        opc: PaymentCardHolder
    ) {
        // Moves the wallet call onto the main dispatcher, whichever dispatcher the caller is
        // using.
        withContext(Dispatchers.Main) {
            googlePayManager.addCard(activity, opc.paymentCard, cardName)
        }
    }

    fun checkIfCanPromptGoogleWallet() {
        viewModelScope.launch {
            try{
                // If this throws, the exception is logged and the previous value is kept, which is
                // false on the first check.
                canShowWalletPrompt.postValue(canShowGoogleWalletPromptUseCase.execute(Unit))
            } catch (ex: Exception) {
                logException(ex)
            }

        }
    }

}

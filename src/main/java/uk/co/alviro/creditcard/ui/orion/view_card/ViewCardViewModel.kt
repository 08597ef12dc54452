/*
 * Loads the primary card's details and publishes them, with loading, error, CVV, biometrics and
 * wallet state, through LiveData fields that the screen reads via the getters, and drives adding
 * the card to a wallet. Construction starts one coroutine that loads card details, publishes the
 * biometrics toggle, and seeds cardAddedData from walletRepository.isFirstRun(). That coroutine
 * then keeps collecting wallet error events for as long as viewModelScope is active. addToWallet
 * sets the walletAdding flag, which stays set until resetWalletState or setWalletAdding(false)
 * clears it. The remaining methods pass work to use cases for the CVV, logout and biometrics.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card2.GetCardNumbersUseCase
import app.entitlements.FeatureToggles
import app.entitlements.PermissionsProvider
import app.logging.MultiLogger
import app.resources2.Dispatchers
import app.support.logException
import account.AccountSummary2
import account.CardDetails
import account.CvvDetails
import account.PaymentCardHolder
import storage.ApplicationKeyStorage
import uk.co.alviro.creditcard.bip.usecase.GetCVVUseCase
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.FeatureFlags
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase
import uk.co.alviro.creditcard.shared_usecases.LogOutUseCase
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewCardViewModel(
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getCVVUseCase: GetCVVUseCase,
    private val featureToggles: FeatureToggles,
    private val walletRepository: AppStateRepository,
    private val getOPCUseCase: GetOPCUseCase,
    private val googlePayManager: WalletRepository,
    private val appState: AppState,
    private val logoutOrionUseCase: LogoutUseCase,
    private val storeBoundTokenWhenBioEnabledUseCase: MarkOnboardingCompleteUseCase,
    private val resetBioStateUseCase: LogOutUseCase,
    private val privateStore: ApplicationKeyStorage,
    private val permissionsProvider: PermissionsProvider,
    private val dispatchers: Dispatchers,
    private val getCardNumbersUseCase: GetCardNumbersUseCase,
) : BaseViewModel() {

    /**
     * Plain field, not LiveData, so observers are not told when it changes; it is only read
     * through isWalletAdding.
     */
    private var walletAdding = false
    private val cardAddedData = MutableLiveData<Boolean>()
    private val biometricsEnabledData = MutableLiveData<Boolean>()
    private val loadingData = MutableLiveData<Boolean>()
    private val cvvData = MutableLiveData<CvvDetails>()
    private val errorData = MutableLiveData<Throwable>()
    private val cardDetailsData = MutableLiveData<CardDetails>()
    /**
     * These two start with values, true and false, so their observers get something before
     * refreshWalletStatus or addToWallet run.
     */
    private val walletStatusData = MutableLiveData(true)
    private val dismissData = MutableLiveData(false)

    init {
        viewModelScope.launch {
            // fetchCardDetails and checkIfBiometricsEnabled each launch their own coroutine, so
            // these calls return at once without waiting for the data.
            fetchCardDetails()
            checkIfBiometricsEnabled()
            if (FeatureFlags.INSTANCE.isBiometricsEnabled()) {
                walletRepository.setOffline(false)
            }
            cardAddedData.postValue(walletRepository.isFirstRun())
            // Re-read the wallet state each time its load status changes
            walletRepository.observeError().receiveAsFlow().distinctUntilChanged().collect {
                MultiLogger.log("Status of wallet load changed")
                withContext(dispatchers.io) {
                    // postValue can be called from the io thread, unlike setting value.
                    cardAddedData.postValue(walletRepository.isFirstRun())
                }
            }
        }
    }

    /**
     * Only the card number comes from outside the summary; name, expiry and APR are read from it.
     */
    private fun mapToCardDetails(summary: AccountSummary2, cardNumber: String) =
        CardDetails(
            cardNumber,
            summary.signatureName,
            summary.getCardExpiryDate(),
            summary.getAprAsBigDecimal()
        )

    private suspend fun addOpcToWallet(activity: FragmentActivity, opc: PaymentCardHolder) {
        withContext(dispatchers.io) {
            googlePayManager.addCard(activity, opc.paymentCard, "Sample Account")
        }
    }

    fun addToWallet(activity: FragmentActivity?) {
        // If the activity is null or no wallet is available, nothing runs and loadingData is never
        // set.
        if (activity != null && googlePayManager.isWalletAvailable()) {
            viewModelScope.launch {
                loadingData.postValue(true)
                // On this path no OPC is fetched and addCard is not called; after a 2000 ms wait
                // on main it sets the card as added and dismissData to true.
                if (FeatureFlags.INSTANCE.isBiometricsEnabled()) {
                    setWalletAdding(true)
                    withContext(dispatchers.main) {
                        delay(2000)
                        googlePayManager.startSetup()
                        loadingData.value = false
                        cardAddedData.value = true
                        dismissData.value = true
                    }
                    return@launch
                }

                // If getOPCUseCase throws, walletAdding keeps its old value, since setWalletAdding
                // runs after it; if addOpcToWallet throws, walletAdding stays true. Failures are
                // logged only, never posted to errorData.
                try {
                    val opc = getOPCUseCase.invoke(false)
                    setWalletAdding(true)
                    addOpcToWallet(activity, opc)
                } catch (e: Exception) {
                    e.logException()
                } finally {
                    // Setting value needs the main thread; viewModelScope runs on the main
                    // dispatcher, and withContext returns there after the io work.
                    loadingData.value = false
                }
            }
        }
    }

    private fun checkIfBiometricsEnabled() {
        viewModelScope.launch {
            biometricsEnabledData.postValue(featureToggles.isBiometrics)
        }
    }

    fun fetchCardDetails() {
        // Once details are loaded this is a no-op; a failed load leaves the value null, so a later
        // call tries again.
        if (cardDetailsData.value != null) return
        viewModelScope.launch {
            try {
                loadingData.value = true
                val summary = getAccountSummaryUseCase.execute(false)
                // The summary holds the masked number; the cards call gives the primary card's full one.
                val cardNumber = getCardNumbersUseCase(Unit).cards.first { it.isPrimary }.cardNumber
                cardDetailsData.value = mapToCardDetails(summary, cardNumber)
            } catch (e: Exception) {
                errorData.value = e
            } finally {
                loadingData.value = false
            }
        }
    }

    fun refreshWalletStatus() {
        // Reads the setting synchronously; postValue lets callers use any thread.
        walletStatusData.postValue(permissionsProvider.isGooglePayEnabled())
    }

    fun resetWalletState() {
        walletAdding = false
        dismissData.postValue(false)
    }

    fun getCardDetailsData() = cardDetailsData

    fun getCvvData() = cvvData

    fun getDismissData() = dismissData

    fun getErrorData() = errorData

    fun getCardAddedData() = cardAddedData

    fun getBiometricsEnabledData() = biometricsEnabledData

    fun getWalletStatusData() = walletStatusData

    fun getLoadingData() = loadingData

    fun isWalletAdding() = walletAdding

    fun logout() {
        viewModelScope.launch {
            // switchUser runs only after logout returns. If logout throws, switchUser is skipped.
            logoutOrionUseCase.logout()
            appState.switchUser()
        }
    }

    /**
     * Neither call is wrapped in a try, so an exception from either use case goes to
     * viewModelScope instead of errorData.
     */
    fun onBiometricsOptionChanged(enabled: Boolean) {
        viewModelScope.launch {
            when (enabled) {
                true -> storeBoundTokenWhenBioEnabledUseCase.invoke(Unit)
                false -> resetBioStateUseCase.invoke(Unit)
            }
        }
    }

    fun onGetCvv() {
        viewModelScope.launch {
            try {
                // On failure the error is only logged; cvvData keeps its previous value and
                // errorData is untouched.
                cvvData.value = getCVVUseCase.fetchCVV(false)
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    fun setWalletAdding(adding: Boolean) {
        walletAdding = adding
    }

    fun markPromptShown() {
        // Only sets the clear-clipboard flag in privateStore; nothing in this class reads it back.
        this@ViewCardViewModel.privateStore.setShouldClearClipboard(true)
    }

    /**
     * Returns the same isFirstRun value that feeds cardAddedData, read directly rather than
     * through the LiveData.
     */
    fun isWalletAvailable() = walletRepository.isFirstRun()
}

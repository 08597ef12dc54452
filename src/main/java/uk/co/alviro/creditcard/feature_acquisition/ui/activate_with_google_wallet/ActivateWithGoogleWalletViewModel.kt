/*
 * Drives a screen that adds the card to Google Wallet and offers biometric sign-in, through four
 * LiveData flags the screen observes. addToWallet either starts setup through googlePayManager or
 * fetches a PaymentCardHolder and passes its card to googlePayManager.addCard. An init collector
 * on walletRepository's loading channel resets the adding flag and refreshes offline status on
 * each emission. checkBiometricPrompt raises the prompt flag, and onBiometricResult sends the
 * user's answer to one of two use cases and then clears the flag.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.PaymentCardHolder
import analytics.Analytics
import app.entitlements.FeatureToggles
import app.logging.MultiLogger
import app.ui.adapters.BuildConfigInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.FeatureFlags
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase

class ActivateWithGoogleWalletViewModel(
  private val googlePayManager: WalletRepository,
  private val walletRepository: AppStateRepository,
  private val getOPCUseCase: GetOPCUseCase,
  private val featureToggles: FeatureToggles,
  private val incrementBioCancelCountUseCase: ClearAppDataUseCase,
  private val analytics: Analytics,
  private val storeBoundTokenWhenBioEnabledUseCase: MarkOnboardingCompleteUseCase,
  private val canShowBiometricPromptUseCase: BiometricAvailabilityUseCase,
  buildConfigInfoProvider: BuildConfigInfoProvider,
) : BaseViewModel() {

  private val buildConfigValue = buildConfigInfoProvider.appDisplayName
  /**
   * This state name is the screen key sent with the analytics event tracked in addToWallet.
   */
  private val activateWithGpayState = OrionState.ACTIVATE_WITH_GPAY.toString()

  private val offlineStatus = MutableLiveData<Boolean>()
  private val addingToWallet = MutableLiveData<Boolean>()
  private val biometricPrompt = MutableLiveData<Boolean>()
  /**
   * Only this flag starts with a value (false), so observers of the other three see nothing until
   * those flags are first set.
   */
  private val hasError = MutableLiveData(false)

  init {
    // Refresh the UI state whenever the card activation status changes
    viewModelScope.launch {
      // receiveAsFlow hands each value to one collector only, and this collection runs as long as
      // viewModelScope.
      walletRepository.observeLoading().receiveAsFlow().collect {
        MultiLogger.log("Status of cardActivation changed")
        addingToWallet.value = false
        offlineStatus.value = walletRepository.isOffline()
      }
    }
  }

  fun addToWallet(activity: FragmentActivity?) {
    // A null activity ends the call before any flag changes or any event is tracked.
    if (activity == null) return
    viewModelScope.launch {
      try {
        setHasError(false)
        addingToWallet.value = true
        analytics.trackEvent(activateWithGpayState, "AddToGooglePay")
        // When the flag is on, setup is handed to googlePayManager and no card holder is fetched
        // here.
        if (FeatureFlags.INSTANCE.isNotificationsEnabled())
          googlePayManager.startSetup()
        else {
          // Any exception from this use case or from adding the card is caught below and logged
          // with its message.
          val paymentCardHolder = getOPCUseCase.invoke(false)
          addToWalletInternal(activity, paymentCardHolder)
        }
      } catch (e: Exception) {
        MultiLogger.log("Add to Google Wallet: TokenizePan - Get OPC failed : " + e.message)
      }finally {
        addingToWallet.value = false
        setHasError(true)
      }
    }
  }

  private suspend fun addToWalletInternal(activity: FragmentActivity, opc: PaymentCardHolder) = run {
    // Clears the adding and offline flags before the wallet call starts.
    addingToWallet.value = false
    offlineStatus.value = false
    // addCard runs on the main dispatcher because it is given the activity.
    withContext(Dispatchers.Main) {
      googlePayManager.addCard(activity, opc.paymentCard, buildConfigValue)
    }
  }

  fun checkBiometricPrompt() {
    // The prompt is raised only when the device can show it and the biometrics toggle is off;
    // otherwise the flag keeps its value.
    if (canShowBiometricPromptUseCase(Unit) && !featureToggles.isBiometrics) {
      biometricPrompt.value = true
    }
  }

  fun onBiometricResult(useBiometrics: Boolean) {
    if (useBiometrics) {
      storeBoundTokenWhenBioEnabledUseCase(Unit)
    } else {
      incrementBioCancelCountUseCase(Unit)
    }
    biometricPrompt.postValue(false)
  }

  /**
   * These getters return the mutable LiveData itself, so callers can also write to it.
   */
  fun getOfflineStatus(): MutableLiveData<Boolean> = offlineStatus

  fun getAddingToWallet(): MutableLiveData<Boolean> = addingToWallet

  fun getBiometricPrompt(): MutableLiveData<Boolean> = biometricPrompt

  fun getHasError(): MutableLiveData<Boolean> = hasError

  fun refreshWallet(){
    googlePayManager.refreshWallet()
  }

  fun setHasError(hasErrorValue: Boolean){
    // postValue works off the main thread, but if several calls come before dispatch, only the
    // last value is delivered.
    hasError.postValue(hasErrorValue)
  }

}

/*
 * Backs the dashboard screen. On construction it fetches account detail on an IO thread and
 * publishes it on the main thread. It then uses the detail's entitlements to filter the
 * bottom-navigation menu for the key set through onNavItemSelected and mapped by navItemSelected.
 * Fingerprint enrolment is a separate flow: checkIfFingerprintDialogShouldBeShown posts whether to
 * offer it, startFingerprintAuthentication listens for a result, and a SUCCESS result saves the
 * session and records acceptance before the result is posted. LiveData is written through value,
 * so every write must happen on the main thread, which is why Rx results are observed there.
 */
package uk.co.alviro.creditcard.dashboard.ui

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.os.Build
import android.support.annotation.RequiresApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import uk.co.alviro.creditcard.app.GlobalCustomer
import uk.co.alviro.creditcard.app.NewDayApplication
import uk.co.alviro.creditcard.app.config.BottomNavKey
import uk.co.alviro.creditcard.app.config.ConfigProvider
import uk.co.alviro.creditcard.app.config.MenuItemConfig
import uk.co.alviro.creditcard.app.ui.AsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.ErrorAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.SuccessAsyncOperationUiState
import uk.co.alviro.creditcard.dashboard.AccountDetail
import uk.co.alviro.creditcard.dashboard.FetchAccountDetailInteractor
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor
import uk.co.alviro.creditcard.dashboard.SessionKeystoreInteractor
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor
import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.SessionRepository
import uk.co.alviro.creditcard.login.fingerprint.FingerprintResult
import uk.co.alviro.creditcard.messaging.Customer

class DashboardViewModel @Inject constructor(
        private val fingerprintAuthenticationInteractor: FingerprintAuthenticationInteractor,
        private val fingerprintSettingInteractor: FingerprintSettingInteractor,
        private val keystoreInteractor: SessionKeystoreInteractor,
        private val configProvider: ConfigProvider,
        private val accountDetailInteractor: FetchAccountDetailInteractor,
        @ForLoginSecondStepSession private val shortLifeSessionRepository: SessionRepository) : ViewModel() {

  /**
   * Holds the account-detail and fingerprint-listening subscriptions so onCleared can dispose them
   * together.
   */
  private val disposables = CompositeDisposable()

  /**
   * Receives every result from the listening stream, not only SUCCESS, after any success side
   * effects have run.
   */
  private val _fingerprintAuthenticationAsyncState = MutableLiveData<FingerprintResult>()
  val fingerprintAuthenticationAsyncState: LiveData<FingerprintResult>
    get() = _fingerprintAuthenticationAsyncState

  /**
   * Written from two places: the dialog check posts success or error, and a failure in the
   * listening stream also posts an error, so observers cannot tell the two error sources apart.
   */
  private val _fingerprintConfirmationAsyncState = MutableLiveData<AsyncOperationUiState>()
  val fingerprintConfirmationAsyncState: LiveData<AsyncOperationUiState>
    get() = _fingerprintConfirmationAsyncState

  /**
   * Source for navItemSelected; each new key re-runs the menu mapping.
   */
  private var selectedMenuItem = MutableLiveData<BottomNavKey>()

  /**
   * Stays null until the account fetch succeeds, and while it is null navItemSelected skips
   * entitlement filtering.
   */
  val accountDetailsLiveData = MutableLiveData<AccountDetail>()

  /**
   * When setFirstInit is called before the fetch completes, a successful fetch selects
   * ACCOUNT_SUMMARY automatically.
   */
  private var isFirstInit = false
  private var customer: Customer? = null


  @RequiresApi(Build.VERSION_CODES.M)
  fun checkIfFingerprintDialogShouldBeShown() {
    // Both checks must pass: the device must support fingerprint authentication and the setting
    // interactor must still want the dialog shown; otherwise an error state tells observers not to
    // show it.
    if (fingerprintAuthenticationInteractor.isFingerPrintAuthAvailable() && fingerprintSettingInteractor.checkIfConfirmationDialogShouldBeShown()) {
      _fingerprintConfirmationAsyncState.value = SuccessAsyncOperationUiState
    } else {
      _fingerprintConfirmationAsyncState.value = ErrorAsyncOperationUiState()
    }
  }

  @RequiresApi(Build.VERSION_CODES.M)
  private fun userAcceptedFingerprintAuthentication() {
    Timber.i("81 userAcceptedFingerprintAuthentication() - KeystoreInteractor saved session")
    // Runs only after a SUCCESS result: the session is saved to the keystore first, then
    // acceptance is recorded, then the sensor listener is stopped.
    keystoreInteractor.saveSession()
    fingerprintSettingInteractor.userAcceptedFingerprintAuthentication().subscribe()
    fingerprintAuthenticationInteractor.stopListening()
    Timber.i("86 userAcceptedFingerprintAuthentication() - fingerprintAuthenticationInteractor.stopListening()")
  }

  fun userCanceledFingerprintConfirmation() {
    Timber.i("90 userCanceledFingerprintConfirmation - fingerprintAuthenticationInteractor.CancelledFingerPrintConfirmation()")
    fingerprintSettingInteractor.userCanceledFingerprintConfirmation().subscribe()
    // This method has no API annotation, so stopListening is guarded at runtime for devices below
    // API 23.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      fingerprintAuthenticationInteractor.stopListening()
    }
  }

  @RequiresApi(Build.VERSION_CODES.M)
  fun startFingerprintAuthentication() {
    // Listening runs on the IO scheduler and results arrive on the main thread so the handlers can
    // set LiveData; the subscription is kept in disposables for onCleared.
    disposables.add(fingerprintAuthenticationInteractor.startListening().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleFingerprintStatus(), handleFingerprintError()))
  }

  @RequiresApi(Build.VERSION_CODES.M)
  fun stopFingerprintAuthentication() {
    fingerprintAuthenticationInteractor.stopListening()
  }

  @RequiresApi(Build.VERSION_CODES.M)
  private fun handleFingerprintStatus(): (FingerprintResult) -> Unit {
    // Side effects for SUCCESS run before the result is posted, so an observer reacting to SUCCESS
    // sees the session already saved.
    return { result ->
      if (result == FingerprintResult.SUCCESS) {
        userAcceptedFingerprintAuthentication()
      }
      _fingerprintAuthenticationAsyncState.value = result
    }
  }

  private fun handleFingerprintError(): (Throwable) -> Unit {
    return { throwable ->
      Timber.i(throwable)
      // A stream failure is reported on the confirmation state, not on the authentication state.
      _fingerprintConfirmationAsyncState.value = ErrorAsyncOperationUiState()
      Timber.i("38 : handleFingerprintError() - handleFingerprintError() FingerPrintConfirmed: ${_fingerprintConfirmationAsyncState}.value")
    }
  }

  fun onNavItemSelected(key: BottomNavKey) {
    selectedMenuItem.value = key
  }

  /**
   * Each call builds a new mapped LiveData that emits a pair of the selected key and the menu
   * items allowed for it.
   */
  fun navItemSelected() =
      Transformations.map(selectedMenuItem) {
        // Looks up the items configured for the key; a key with no configured items falls through
        // to the empty-list pair below.
        configProvider.get().bottomNavItems[it]?.run {
          val menuItems = this.toMutableList()
          // With no account detail or no entitlements map, all configured items are kept.
          accountDetailsLiveData.value?.entitlements?.let { entitlements ->
            for (index in (menuItems.size - 1) downTo 0) {
              for (ent in menuItems[index].entitlements) {
                // An item is dropped at its first entitlement that is absent from the map (unless
                // it is "unrestricted") or mapped to false; lookups use the lowercased name, so
                // map keys must be lowercase. Example: with entitlements {"payments": true} and
                // item entitlements ["Payments", "Statements"], Payments passes, Statements is
                // absent, so the item is removed.
                if ((!entitlements.containsKey(ent.lowercase()) && ent.lowercase() != "unrestricted") || entitlements[ent.lowercase()] == false) {
                  // Remove Item
                  menuItems.removeAt(index)
                  // Stops checking entitlements once the item is removed, since index no longer
                  // refers to it.
                  break
                }
              }
            }
          }
          return@map Pair(it, menuItems.toList())
        }

        return@map Pair(it, emptyList<MenuItemConfig>())
      }

  private fun getAccountDetail() {
    // Called only from init, so account detail is requested once per ViewModel instance.
    disposables.add(accountDetailInteractor.getAccountDetail().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(handleAccountDetailSuccess(),
            handleAccountDetailError()))
  }

  private fun handleAccountDetailSuccess(): (AccountDetail) -> Unit {
    return {
      accountDetailsLiveData.value = it
      // Also publishes the customer to the app-wide holder, built from the account number and
      // customer fields of the fetched detail.
      GlobalCustomer.setCustomer(Customer(it.accountNumber, it.customer.fullName,
          it.customer.firstName, it.customer.email, it.customer.customerNumber)
      )
      val customerNumber = it.customer.customerNumber

      // Engagement is requested only when the messaging interactor reports its SDK initialised;
      // otherwise this step is skipped for this fetch.
      if (NewDayApplication.instance.messagingInteractor.evdeDexSDKInitialised) {
        NewDayApplication.instance.messagingInteractor.getEngagement(customerNumber)
      }
      // Selecting after the detail is set lets the menu mapping filter by the new entitlements.
      if (isFirstInit) {
        onNavItemSelected(BottomNavKey.ACCOUNT_SUMMARY)
      }
    }
  }

  private fun handleAccountDetailError(): (Throwable) -> Unit {
    // Failures are only logged; accountDetailsLiveData keeps its previous value.
    return { Timber.i(it) }
  }

  fun setFirstInit() {
    isFirstInit = true
  }

  /**
   * True when the second-step session repository currently holds any session; a null session means
   * not authenticated.
   */
  fun checkUserAuthenticated(): Boolean {
    val session = shortLifeSessionRepository.getSession()
    return session != null
  }

  override fun onCleared() {
    // Disposes the tracked subscriptions so their callbacks stop writing to LiveData once the
    // ViewModel is cleared.
    disposables.clear()
    super.onCleared()
  }

  /**
   * Receives the same dependencies by injection and passes them through; it ignores modelClass and
   * always creates a DashboardViewModel, hence the unchecked cast.
   */
  class Factory @Inject constructor(
      private val fingerprintInteractor: FingerprintAuthenticationInteractor,
      private val fingerprintSettingInteractor: FingerprintSettingInteractor,
      private val keystoreInteractor: SessionKeystoreInteractor,
      private val configProvider: ConfigProvider,
      private val accountDetailInteractor: FetchAccountDetailInteractor,
      @ForLoginSecondStepSession private val shortLifeSessionRepository: SessionRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DashboardViewModel(fingerprintInteractor, fingerprintSettingInteractor, keystoreInteractor, configProvider, accountDetailInteractor, shortLifeSessionRepository) as T
  }

  /**
   * Placed after all property declarations so disposables and the LiveData fields are initialised
   * before the fetch subscribes.
   */
  init {
    getAccountDetail()
  }

}

/*
 * Connects the app to a TapAndPay client, pushes an opaque payment card into the wallet, and
 * mirrors token state back into an AppStateRepository. launchWallet must run first because it
 * creates the client, and the null-safe calls skip wallet work until it does. finishSetup is the
 * hub. With a saved token id it requests that token's status, and the status callback stores the
 * flags and then lists the tokens. Without a saved id it lists the tokens directly. A data-changed
 * listener reruns finishSetup on every wallet change, and addCard blocks a repeated tokenize with
 * a flag kept in AppState2.
 */
package app.wallet

import androidx.fragment.app.FragmentActivity

import app.entitlements.PermissionsProvider

import app.eventlog.EventLogger

import app.ui.adapters.BuildConfigInfoProvider

import app.viewmodel.AppState2

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.tasks.Task

import uk.co.alviro.android.dataclasses.OpaquePaymentCard
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.AuthToken
import uk.co.alviro.creditcard.core.repo.WalletRepository

class WalletTokenizer(
  private val walletRepository: AppStateRepository,
  private val userPermissions: PermissionsProvider,
  private val eventLogger: EventLogger,
  private val appState: AppState2,
  buildConfigInfoProvider: BuildConfigInfoProvider
) : WalletRepository {
  private var walletClient: TapAndPayClient? = null
  /**
   * Kept so that launchWallet can unregister it from the old client before creating a new one.
   */
  private var dataChangedListener: TapAndPay.DataChangedListener? = null
  /**
   * Evaluated once at construction, so the environment check stays fixed for the lifetime of this
   * instance.
   */
  private val isNonProd = buildConfigInfoProvider.environment != Env.PROD

  /**
   * Runs when listTokens completes, and a failed task changes nothing. Any returned token sets
   * both offline and onboarding-done to true.
   */
  private fun onCardsLoaded(task: Task<List<TokenInfo>>) {
    if (task.isSuccessful) {
      if (task.result.size > 0) {
        walletRepository.setOffline(true)
        walletRepository.setOnboardingDone(true)
      }

      if (task.result.size == 1) {
        val savedTokenId = walletRepository.navigationState?.value
        // With exactly one token, its issuerTokenId is stored only when nothing is saved or the
        // saved value is "Bip-Mock-Token", so any other saved id is kept.
        if (savedTokenId == "Bip-Mock-Token" || savedTokenId == null) {
          val token = task.result.first()
          walletRepository.setNavigationState(AuthToken(token.issuerTokenId))
        }
      }
    }
  }

  /**
   * Does nothing when there is no client; otherwise the callback stores the token flags and then
   * reloads the token list.
   */
  private fun fetchTokenStatus(tokenizedCardId: String) {
    // 3: token service provider id
    walletClient?.getTokenStatus(3, tokenizedCardId)
      ?.addOnCompleteListener { onTokenStatusReceived(it) }
  }

  private fun onTokenStatusReceived(task: Task<TokenStatus>) {
    // Both flags start false, so any failure, including an unrecognized status code, stores false
    // for both.
    var isInWallet = false
    var isSelected = false

    if (task.isSuccessful) {
      val info = task.result
      val status = info.tokenState
      logMessage("Token state is $status")
      // 5: active token state
      isInWallet = status == 5
      isSelected = info.isSelected
    } else {
      val apiException = task.exception as ApiException
      when (apiException.statusCode) {
        15002 -> logMessage("No active wallet")
        15003 -> logMessage("Issuer token ID shown does not match any token in the active Wallet")
        15004 -> logMessage("The specified token was found but is not in a valid state for the operation to succeed")
        15005 -> logMessage("Tokenization failed because the device did not pass the compatibility check ")
        15009 -> logMessage("The TapAndPay API cannot be called by the current application")
        else -> logMessage("Unknown error code. Could not get token status")
      }
    }

    logMessage("Saving isInWallet: $isInWallet isSelected: $isSelected")
    walletRepository.setLoading(isSelected)
    walletRepository.setOffline(isInWallet)
    // In production this listing runs after the flags are stored, so onCardsLoaded sets offline
    // back to true whenever any token exists.
    loadWalletCards()
  }

  /** Logs a message to your log tracking service */
  private fun logMessage(text: String) {
    eventLogger.log("Google Wallet", text)
  }

  // ///////////////////////////////////////////////////////////////
  // TokenizePan
  // ///////////////////////////////////////////////////////////////

  private fun tokenizeCard(
    activity: FragmentActivity,
    opc: OpaquePaymentCard,
    cardDisplayName: String
  ) {
    // Skipped entirely when no client has been created. Missing address fields are sent as empty
    // strings rather than null.
    walletClient?.run {
      // The opaque card string is sent as its UTF-8 bytes.
      val opcToken = opc.opc.toByteArray(Charsets.UTF_8)
      val addr = opc.userAddress
      val phoneNumber = addr.phoneNumber ?: ""
      val userAddress = UserAddress.newBuilder()
        .setAddress1(addr.address1 ?: "")
        .setAddress2(addr.address2 ?: "")
        .setCountryCode(addr.countryCode ?: "")
        .setLocality(addr.locality ?: "")
        .setAdministrativeArea(addr.administrativeArea ?: "")
        .setName(addr.name ?: "")
        .setPhoneNumber(phoneNumber)
        .setPostalCode(addr.postalCode ?: "")
        .build()

      // 3: card network and token service provider ids
      val req = PushTokenizeRequest.Builder()
        .setOpaquePaymentCard(opcToken)
        .setNetwork(3)
        .setTokenServiceProvider(3)
        .setDisplayName(cardDisplayName)
        .setLastDigits(opc.lastFourDigits)
        .setUserAddress(userAddress)
        .build()

      // 1005: request code for the tokenize result
      pushTokenize(activity, req, 1005)
    }
  }

  private fun fetchEnvironment(): Task<String>? {
    // Only logs the environment name or the failure and changes no stored state.
    return walletClient?.environment?.addOnCompleteListener { onEnvironmentFetched(it) }
  }

  private fun onEnvironmentFetched(task: Task<String>) {
    if (task.isSuccessful) {
      logMessage("getEnvironment: " + task.result)
    } else {
      logMessage("getEnvironment failure: " + task.exception)
    }
  }

  private fun onClientReady() {
    // Each wallet data change reruns finishSetup, which refreshes either the saved token's status
    // or the token list.
    finishSetup()
  }

  fun loadWalletCards() {
    // Outside PROD the token list is never fetched, so onCardsLoaded never runs there, while
    // status requests from finishSetup still go out.
    if (isNonProd) return // skipped outside production

    walletClient?.listTokens()?.addOnCompleteListener { onCardsLoaded(it) }
  }

  override fun startSetup() {
    walletRepository.reset()
  }

  override fun cancelSetup() {
    walletRepository.onAppBackground()
  }

  override fun finishSetup() {
    // The saved navigation state value is used as the issuer token id whose status is checked.
    val tokenId = walletRepository.navigationState?.value
    if (tokenId != null) {
      fetchTokenStatus(tokenId)
    } else {
      loadWalletCards()
    }
  }

  override fun launchWallet(activity: FragmentActivity) {
    // Unregisters from the previous client before the client is replaced, so repeated launches
    // leave this class with one registered listener.
    dataChangedListener?.let { walletClient?.removeDataChangedListener(it) }
    // create the client first
    val client = TapAndPay.getClient(activity)
    walletClient = client

    fetchEnvironment()
    // Runs right away, before the listener is registered, so the first refresh does not wait for a
    // data-changed event.
    finishSetup()

    val listener = TapAndPay.DataChangedListener { onClientReady() }
    dataChangedListener = listener
    client.registerDataChangedListener(listener)
  }

  override fun refreshWallet() {
    walletRepository.setOnboardingDone(true)
  }

  override fun addCard(
    activity: FragmentActivity,
    opc: OpaquePaymentCard,
    cardDisplayName: String
  ) {
    // This class never clears the flag, so later calls return early for as long as AppState2
    // reports it as true.
    if (appState.getFlag()) {
      logMessage("TokenizePan: Google Pay is already Adding to Google Wallet. Aborting")
      return
    }

    // Set before tokenizing, and set even when no client exists, in which case tokenizeCard sends
    // nothing.
    appState.setFlag(true)

    tokenizeCard(activity, opc, cardDisplayName)
  }

  /**
   * Depends only on the permissions provider, not on whether a client has been created.
   */
  override fun isWalletAvailable() = userPermissions.isGooglePayEnabled()
}

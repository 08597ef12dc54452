/*
 * Runs Google Pay push provisioning for the current card. It fetches the card holder through the
 * use case, then asks the wallet repository to add that payment card under a fixed display name.
 * It publishes a loading flag around this work for the screen's spinner.
 */
package uk.co.alviro.creditcard.ui.wallet_load

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.PaymentCardHolder
import app.support.logException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase

class WalletLoadInterstitialViewModel(
    private val getOPCUseCase: GetOPCUseCase,
    private val googlePayManager: WalletRepository
) : BaseViewModel() {

    val cardName: String = "Aqua Card"
    val loadingState3 = MutableLiveData<Boolean>()

    private suspend fun googlePayPushProvision(
        activity: FragmentActivity,
        opc: PaymentCardHolder
    ) {
        withContext(Dispatchers.Main) {
            googlePayManager.addCard(
                activity,
                opc.paymentCard,
                cardName
            )
        }
    }

    /**
     * A null activity returns early without touching loadingState3. Any exception from the fetch
     * or the add call is only logged, and the finally block always resets the flag to false, so
     * the spinner is cleared on both success and failure.
     */
    fun addToGoogleWallet(activity: FragmentActivity?) {
        activity ?: return

        viewModelScope.launch {
            try {
                loadingState3.value = true
                val opc = getOPCUseCase.invoke(false)
                googlePayPushProvision(activity, opc)
            } catch (ex: Exception) {
                ex.logException()
            } finally {
                loadingState3.value = false
            }
        }
    }
}

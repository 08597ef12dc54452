/*
 * Works out which card the account holds by reading account details in a coroutine. It publishes
 * the result as LiveData for the review sheet to observe.
 */
package uk.co.alviro.creditcard.ui.main.more.review_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.support.logException
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase

class ReviewAmazonCardViewModel(
    private val cacheAccountDetailsUseCase: GetAccountDetailsUseCase
) : BaseViewModel() {

    sealed interface CardType {
        object Classic : CardType
        object Unknown : CardType
        object Platinum : CardType
    }

    /**
     * Null means not yet resolved; only this class writes it, and others read it through cardType.
     */
    private val mutableCardType = MutableLiveData<CardType?>(null)

    val cardType: LiveData<CardType?> = mutableCardType

    fun checkCardType() {
        viewModelScope.launch {
            try {
                val accountDetails = cacheAccountDetailsUseCase.invoke(Unit)
                // A null details result or any other logo code maps to Unknown; only the two exact
                // codes below select Platinum or Classic.
                when (accountDetails?.logo) {
                    "501" -> {
                        mutableCardType.value = CardType.Platinum
                    }
                    "511" -> {
                        mutableCardType.value = CardType.Classic
                    }
                    else -> {
                        mutableCardType.value = CardType.Unknown
                    }
                }
            } catch (e: Exception) {
                // On failure the value is left as it was, which is null on a first call.
                logException(e)
            }
        }
    }
}

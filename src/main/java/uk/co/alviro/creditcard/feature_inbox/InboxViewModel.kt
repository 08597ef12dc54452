/*
 * Loads inbox messages on demand and publishes either the list or an error through two LiveData
 * fields. Each loadMessages call starts a new coroutine in the view model scope. A success
 * replaces the messages value.
 */
package uk.co.alviro.creditcard.feature_inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class InboxViewModel(

    // use case
    private val getInboxMessagesUseCase: InboxMessagesUseCase

) : BaseViewModel() {

    // Expose screen UI state outside the ViewModel
    val messages = MutableLiveData<List<InboxMessages>>()
    val error = MutableLiveData<NewDayException>()

    fun loadMessages() {

        viewModelScope.launch {
            try {

                messages.value = getInboxMessagesUseCase.invoke(Unit)

            } catch (e: Exception) {

                // Failures that are not NewDayException are wrapped in Unknown, which carries the
                // exception's string form.
                when (e) {
                    is NewDayException -> error.value = e
                    else -> error.value = Unknown("$e")
                }
            }
        }
    }
}

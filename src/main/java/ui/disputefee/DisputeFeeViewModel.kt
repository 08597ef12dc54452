package ui.disputefee

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import uk.co.alviro.creditcard.core.model.data.DisputeType

/**
 * State of the dispute fee dialog: the host sets the dispute type, the fee text and whether a
 * fee applies; the two clicks are sent as one-shot events.
 */
class DisputeFeeViewModel constructor() : ViewModel() {
    val hasFee = MutableLiveData<Boolean>()
    val disputeType = MutableLiveData<DisputeType>()
    val feeTitle = MutableLiveData<String>()
    val closeEvent = SingleLiveEvent<Unit?>()
    val titleEvent = SingleLiveEvent<Unit>()

    fun onCloseButtonClick() = closeEvent.call()

    fun onTitleClick() = titleEvent.call()
}

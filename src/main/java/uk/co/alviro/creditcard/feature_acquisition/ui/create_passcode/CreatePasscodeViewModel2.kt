/*
 * Acts as the passcode entry's PasscodeListener and turns its callbacks into LiveData that the
 * fragment observes. The idx argument is ignored. isSubmitted works as a one-shot flag: submit
 * raises it and clearSubmitted lowers it once the fragment has acted.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode

import androidx.lifecycle.MutableLiveData
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.custom_views.PasscodeListener

class CreatePasscodeViewModel2 : BaseViewModel(), PasscodeListener {

    val canRequest = MutableLiveData(false)
    /**
     * Starts with no value, so observers get nothing until submit runs.
     */
    val isSubmitted = MutableLiveData<Boolean>()
    val enteredPasscode = MutableLiveData<String>()

    override fun passcodeComplete(complete: Boolean, idx: Int) {
        canRequest.value = complete
    }

    override fun passcodeUpdatedTo(passcode: String, idx: Int) {
        enteredPasscode.value = passcode
    }

    fun submit() {
        isSubmitted.value = true
    }

    fun clearSubmitted() {
        isSubmitted.value = false
    }
}

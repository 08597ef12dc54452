/*
 * Works out whether a passcode has been set by asking the toggle-flag use case inside a coroutine,
 * then publishes the answer through read-only LiveData.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase

class EligibilityTechnicalIssueViewModel(
    private val passcodeSetUseCase: ToggleFlagUseCase
) : BaseViewModel() {

    private val mutablePasscodeSet = MutableLiveData<Boolean>()
    val passcodeSet: LiveData<Boolean> = mutablePasscodeSet

    fun checkIfPasscodeSet() {
        viewModelScope.launch {
            // Coroutine cancellation is rethrown so it propagates normally. Any other failure is
            // published as false, which makes the fragment show the passcode prompts.
            mutablePasscodeSet.value = try {
                passcodeSetUseCase.isEnabled()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
        }
    }
}

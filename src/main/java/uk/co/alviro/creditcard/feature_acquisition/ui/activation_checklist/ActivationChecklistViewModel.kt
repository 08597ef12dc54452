/*
 * Works out which checklist steps are done from the application's current onboarding state and
 * publishes them for the fragment. It also remembers that state so that onContinue can emit it as
 * the next destination.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppState2
import java.util.EnumSet
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase

class ActivationChecklistViewModel(
    private val appState: AppState2,
    private val amlUseCases: AmlUseCase
) : BaseViewModel() {

    /**
     * Stays WELCOME until the coroutine in updateSteps finishes, so a continue tap before then
     * emits WELCOME.
     */
    private var currentState = OrionState.WELCOME

    enum class CompletedStep {
        ELIGIBILITY,
        CREDIT_CHECK,
        BANK_ACCOUNT,
        VERIFY_SMS,
        SIGN
    }

    val completedSteps = MutableLiveData<EnumSet<CompletedStep>>()
    val stateLiveData = MutableLiveData<OrionState>()

    // Steps that are already done once the application has reached the given state
    private fun stepsForState(state: OrionState): EnumSet<CompletedStep> {
        // EnumSet.range relies on the declaration order of CompletedStep. For example,
        // TERMS_AND_CONDITIONS_ONE gives the four steps ELIGIBILITY through VERIFY_SMS, so
        // reordering the enum changes every result. Any state not listed throws.
        return when (state) {
            OrionState.WELCOME,
            OrionState.ELIGIBILITY_ACCEPTED,
            OrionState.ELIGIBILITY_DOWNSELL,
            OrionState.ELIGIBILITY_DECLINE,
            OrionState.ELIGIBILITY_DECLINE_EXISTING_CUSTOMER,
            OrionState.ELIGIBILITY_TECHNICAL_ISSUE -> EnumSet.of(CompletedStep.ELIGIBILITY)
            OrionState.ACCEPTED,
            OrionState.AML_ENTER_TRANSACTION_CODE -> EnumSet.range(CompletedStep.ELIGIBILITY, CompletedStep.CREDIT_CHECK)
            OrionState.AML_REQUEST_OTP -> EnumSet.range(CompletedStep.ELIGIBILITY, CompletedStep.BANK_ACCOUNT)
            OrionState.TERMS_AND_CONDITIONS_ONE -> EnumSet.range(CompletedStep.ELIGIBILITY, CompletedStep.VERIFY_SMS)
            OrionState.ACTIVATE_WITH_GPAY -> EnumSet.range(CompletedStep.ELIGIBILITY, CompletedStep.SIGN)
            else -> throw IllegalStateException("Unhandled state: $state")
        }
    }

    fun updateSteps() {
        viewModelScope.launch {
            currentState = appState.currentOrionState()
            completedSteps.value = stepsForState(currentState)
            // Runs only after the steps are published; if stepsForState throws, the pending flag
            // is not reset.
            amlUseCases.setVerificationPending(false)
        }
    }

    fun onContinue() {
        stateLiveData.value = currentState
    }
}

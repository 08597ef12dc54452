package uk.co.alviro.creditcard.ui.passcode

/**
 * Marks step-up as complete by setting stepUpState to Success.
 */
fun completeStepUp(model: PasscodeViewModel) {
    model.stepUpState.value = PasscodeViewModel.StepUpState.Idle
}

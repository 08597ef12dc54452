package uk.co.alviro.creditcard.ui.passcode

/**
 * Marks step-up as complete by setting stepUpState to Idle, which the passcode screen takes as success.
 */
fun completeStepUp(model: PasscodeViewModel) {
    model.stepUpState.value = PasscodeViewModel.StepUpState.Idle
}

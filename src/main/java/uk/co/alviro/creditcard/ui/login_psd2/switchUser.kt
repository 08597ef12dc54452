package uk.co.alviro.creditcard.ui.login_psd2

internal suspend fun LoginPSD2ViewModel.switchUser() {
    // Only the warning is cleared; other login state is left untouched.
    _warningStateFlow.value = LoginPSD2ViewModel.WarningType.Clear()
}

package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.repo.AuthRepository

class LogoutUseCase(
    private val authRepository: AuthRepository,
    private val amlUseCases: AmlUseCase,
    private val clearCachedCreditOfferUseCase: ClearCachedCreditOfferUseCase,
    private val getPartialApplicantUseCase: PartialApplicantUseCase,
    private val getCompletedApplicantUseCase: CompletedApplicantUseCase,
    private val checkApplicantEligibilityUseCase: CheckApplicantEligibilityUseCase,
) {


    private fun clearSessionData() {
        // Clear application data
        clearCachedCreditOfferUseCase.clear(Unit)
        getPartialApplicantUseCase.clear()
        getCompletedApplicantUseCase.clear()
        checkApplicantEligibilityUseCase.clear()
        amlUseCases.reset()
    }

    /**
     * Local data is cleared before the suspending logOutOrion, so it is already gone even if sign-out
     * throws.
     */
    suspend fun logout() {
        clearSessionData()
        authRepository.logOutOrion()
    }
}

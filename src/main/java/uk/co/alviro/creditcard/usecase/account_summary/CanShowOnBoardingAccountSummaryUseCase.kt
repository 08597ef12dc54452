package uk.co.alviro.creditcard.usecase.account_summary

import app.garderio.FeatureFlagResolver
import uk.co.alviro.creditcard.repo.StatusRepository

/** True only when neither repository flag is set and the user permission allows it. */
class CanShowOnBoardingAccountSummaryUseCase(
    private val userPermissions: FeatureFlagResolver,
    private val repo: StatusRepository
) {
    suspend fun execute(param: Unit): Boolean {
        val isExistence = repo.hasPendingChanges()
        // Either repository flag blocks showing. isReady is read only without pending changes, and
        // the permission only when both are false.
        return when {
            isExistence -> false
            repo.isReady() -> false
            else -> userPermissions.isOnboardingAccountSummary()
        }
    }
}

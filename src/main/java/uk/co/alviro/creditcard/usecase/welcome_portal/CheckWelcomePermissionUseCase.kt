package uk.co.alviro.creditcard.usecase.welcome_portal

import app.garderio.FeatureFlagResolver
import uk.co.alviro.creditcard.core.repo.WidgetRepository

class CheckWelcomePermissionUseCase(
    private val welcomeRepository: WidgetRepository,
    private val permissions: FeatureFlagResolver
) {
    /**
     * The feature flag is checked first, so getWelcomePortalStatus runs only when the portal flag is on.
     */
    suspend fun execute(unit: Unit): Boolean =
        permissions.isWelcomePortal() && welcomeRepository.getWelcomePortalStatus()
}

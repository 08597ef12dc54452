/*
 * Forwards the visible flag unchanged to updateWelcomePortalStatus on the repository, with no
 * other step.
 */
package uk.co.alviro.creditcard.usecase.welcome_portal

import uk.co.alviro.creditcard.core.repo.WidgetRepository

class UpdateWelcomeStatusUseCase(private val welcomeRepository: WidgetRepository) {
    suspend fun execute(visible: Boolean) {
        welcomeRepository.updateWelcomePortalStatus(visible)
    }
}

package uk.co.alviro.creditcard.usecase.welcome_portal

import uk.co.alviro.creditcard.core.repo.WidgetRepository

/**
 * Sends the new email address and returns the Boolean the server answers with.
 */
class UpdateEmailUseCase(private val welcomeRepository: WidgetRepository) {
    suspend fun execute(email: String): Boolean = welcomeRepository.updateEmail(email)
}

package uk.co.alviro.creditcard.usecase.welcome_portal

import uk.co.alviro.creditcard.core.repo.WidgetRepository

/**
 * Passes the phone value unchanged to updatePhoneNumber; there is no other step.
 */
class UpdatePhoneUseCase(private val welcomeRepository: WidgetRepository) {
    suspend fun execute(phone: String) {
        welcomeRepository.updatePhoneNumber(phone)
    }
}

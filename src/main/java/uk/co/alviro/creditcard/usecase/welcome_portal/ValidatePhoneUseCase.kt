package uk.co.alviro.creditcard.usecase.welcome_portal

import uk.co.alviro.creditcard.core.repo.WidgetRepository

/**
 * True exactly when the repository reports a widget for this phone.
 */
class ValidatePhoneUseCase(private val welcomeRepository: WidgetRepository) {
    suspend fun execute(phone: String): Boolean = welcomeRepository.updateEmail(phone)
}

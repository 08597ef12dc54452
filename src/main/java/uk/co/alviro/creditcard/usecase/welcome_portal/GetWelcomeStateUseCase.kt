package uk.co.alviro.creditcard.usecase.welcome_portal

import account.WelcomeProgress
import uk.co.alviro.creditcard.core.repo.WidgetRepository

/**
 * The Unit argument is ignored; the result comes straight from getWelcomeProgress.
 */
class GetWelcomeStateUseCase(private val welcomeRepository: WidgetRepository) {
    suspend fun execute(state: Unit): WelcomeProgress = welcomeRepository.getWelcomeProgress()
}

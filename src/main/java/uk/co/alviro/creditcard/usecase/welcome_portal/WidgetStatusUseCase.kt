/*
 * Hands the given SingleWidget to saveWidget and returns that call's Boolean result without any
 * change.
 */
package uk.co.alviro.creditcard.usecase.welcome_portal

import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.creditcard.core.repo.WidgetRepository

class WidgetStatusUseCase(private val welcomeRepository: WidgetRepository) {
    suspend fun execute(param: SingleWidget): Boolean = welcomeRepository.saveWidget(param)
}

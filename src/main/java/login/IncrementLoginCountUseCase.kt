package login

import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences

/** Counts one more sign-in; the in-app rating prompt reads the count. */
class IncrementLoginCountUseCase(private val prefsStorage: AppPreferences) {
    operator fun invoke(params: Unit) {
        prefsStorage.incrementLoginCount()
    }

    fun execute(params: Unit) = invoke(params)
}

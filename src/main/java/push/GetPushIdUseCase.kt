package push

import uk.co.alviro.creditcard.core.repo.PreferencesStore

/** The device's push token as last stored, which chat registers for its notifications. */
class GetPushIdUseCase(private val repository: PreferencesStore) {
    suspend operator fun invoke(param: Unit): String = repository.getPushToken().orEmpty()
}

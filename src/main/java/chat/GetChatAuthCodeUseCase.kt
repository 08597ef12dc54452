package chat

import app.auth.model.ChatAuthPayload
import uk.co.alviro.creditcard.core.repo.AuthRepository

/** The authorisation code that opens a signed-in chat, fetched for the given client. */
class GetChatAuthCodeUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(payload: ChatAuthPayload): String = repository.getChatAuthCode(payload)
}

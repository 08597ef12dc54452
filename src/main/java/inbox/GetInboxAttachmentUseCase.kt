package inbox

import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.creditcard.core.repo.InboxRepository

/** Downloads one attachment of an inbox message as raw bytes. */
class GetInboxAttachmentUseCase(private val repository: InboxRepository) {
    suspend fun execute(request: InboxAttachmentRequest): ByteArray = repository.downloadAttachment(request)
}

package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.InboxMessages

/** The customer's inbox: its messages, marking one read, and a message's attachment. */
interface InboxRepository {
    suspend fun downloadAttachment(request: InboxAttachmentRequest): ByteArray

    suspend fun fetchMessages(): List<InboxMessages>

    suspend fun markAsRead(messageId: String): Boolean
}

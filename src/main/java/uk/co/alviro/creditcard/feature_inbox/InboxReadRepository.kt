/*
 * Marks one inbox message as read by passing its id to InboxRepository and returning that call's
 * Boolean.
 */
package uk.co.alviro.creditcard.feature_inbox

import uk.co.alviro.creditcard.core.repo.InboxRepository

class InboxReadRepository(
    private val inboxRepository: InboxRepository
) {

    suspend fun markMessageRead(messageId: String): Boolean {
        return inboxRepository.markAsRead(messageId)
    }
}

/*
 * Returns whatever inbox messages the repository fetches, and ignores its Unit parameter.
 */
package uk.co.alviro.creditcard.feature_inbox

import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.repo.InboxRepository

class InboxMessagesUseCase(private val inboxRepository: InboxRepository)  {

    suspend operator fun invoke(params: Unit): List<InboxMessages> {
        return inboxRepository.fetchMessages()
    }
}

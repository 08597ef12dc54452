/*
 * Converts account inbox query results into the app's InboxMessages, one per query message and in
 * the same order.
 */
package uk.co.alviro.creditcard.core.repo

import app.account.AccountInboxQuery
import uk.co.alviro.android.dataclasses.InboxAttachment
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.type.MarkState

/**
 * A null messages list gives an empty list.
 */
fun AccountInboxQuery.Account.toInboxMessages(): List<InboxMessages> {
    return this.messages?.map { it.toInboxMessage() } ?: emptyList()
}

fun AccountInboxQuery.Message.toInboxMessage(): InboxMessages {
    return InboxMessages(
            type = this.type, date = this.date.toString(),
            read = this.markStatus != MarkState.UNREAD,
            title = this.title, message = this.messageText,
            attachment = this.attachment?.let {
                // The attachment takes the message's type, and a message without an attachment
                // gets null.
                InboxAttachment(it.id, it.filesize, this.type)
            })
}

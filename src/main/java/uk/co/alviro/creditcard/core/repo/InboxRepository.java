package uk.co.alviro.creditcard.core.repo;

import java.util.List;

import kotlin.coroutines.Continuation;
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest;
import uk.co.alviro.android.dataclasses.InboxMessages;

/**
 * Suspend functions; downloadAttachment completes with raw bytes, markAsRead with a Boolean.
 */
public interface InboxRepository {
   Object downloadAttachment(InboxAttachmentRequest request, Continuation<? super byte[]> continuation);

   Object fetchMessages(Continuation<? super List<InboxMessages>> continuation);

   Object markAsRead(String messageId, Continuation<? super Boolean> continuation);
}

/*
 * A message request that carries a hosted file instead of text, reusing the send flow, response
 * handling and payload of the parent.
 */
package conversation.request;

import com.evdedex.api.response.model.ContentType;

import messaging.MessagingController;

public class SendFileRequest extends SendMessageRequest {

    public SendFileRequest(MessagingController session, String eventId, String conversationId,
                           String brandId,
                           String senderId, String receiverId) {
        super(session, eventId, conversationId, brandId, senderId, receiverId);

        // Setting the content type to hosted_file as default
        setContentType(ContentType.hosted_file);
    }

    @Override
    protected String getRequestName() {
        return "SendFileRequest";
    }

    public void setFileContent(String url, String caption, String thumbnailUrl, String size) {
        // Replaces the inherited content, so this must be called before the request builds its
        // payload.
        content = new com.evdedex.api.request.message.FileMessageContent(url, caption, thumbnailUrl, size);
    }
}

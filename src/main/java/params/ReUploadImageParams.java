package params;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.background.filesharing.FileSharingType;

/**
 * An image sent again from the files saved the first time: the full image and its thumbnail, the
 * event id of the stored message and its original id.
 */
public class ReUploadImageParams extends ImageUploadParams {

    private final String thumbnailPath;
    private final String correlationId;
    private final long originalMessageId;

    public ReUploadImageParams(FileSharingType fileType, String accountId, String conversationId, String filePath,
                               String thumbnailPath, MessagePayload message, String correlationId, long originalMessageId) {
        super(fileType, accountId, conversationId, filePath, message, true);
        this.thumbnailPath = thumbnailPath;
        this.correlationId = correlationId;
        this.originalMessageId = originalMessageId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    /** The event id of the stored message. */
    public String getCorrelationId() {
        return correlationId;
    }

    public long getOriginalMessageId() {
        return originalMessageId;
    }
}

package filesharing;

import android.net.Uri;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.background.filesharing.FileSharingType;

/**
 * What an upload sends: the file's type and source, the account (brand) and conversation target
 * it goes to, and the message payload (caption) that goes with it.
 */
public class UploadParams {

    private final FileSharingType fileType;
    private final String accountId;
    private final String conversationId;
    private final String sourceUri;
    private final MessagePayload message;

    public UploadParams(FileSharingType fileType, String accountId, String conversationId, String sourceUri,
                        MessagePayload message) {
        this.fileType = fileType;
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.sourceUri = sourceUri;
        this.message = message;
    }

    public FileSharingType getFileType() {
        return fileType;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The file's URI or path as given. */
    public String getSourceUri() {
        return sourceUri;
    }

    /** The message payload sent with the file. */
    public MessagePayload getMessageId() {
        return message;
    }

    /** The last segment of the source, or the type's extension alone when there is none. */
    public String getFileName() {
        String name = sourceUri == null ? null : Uri.parse(sourceUri).getLastPathSegment();
        return name != null ? name : "file." + fileType.getExtension();
    }
}

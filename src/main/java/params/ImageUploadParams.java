package params;

import android.net.Uri;

import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.background.filesharing.FileSharingType;

import java.io.File;

import filesharing.UploadParams;

/**
 * An image to upload. A local file (such as a camera photo) is read, and saved back, at its own
 * path; any other source is read through its URI.
 */
public class ImageUploadParams extends UploadParams {

    private final boolean localFile;
    private final String filePath;

    public ImageUploadParams(FileSharingType fileType, String accountId, String conversationId, String sourceUri,
                             MessagePayload message, boolean localFile) {
        super(fileType, accountId, conversationId, sourceUri, message);
        this.localFile = localFile;
        Uri uri = Uri.parse(sourceUri);
        this.filePath = uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : sourceUri;
    }

    /** "png" for a PNG image, otherwise "jpg": the image is encoded as one of the two. */
    public String getImageTypeExtension() {
        return getFileType() == FileSharingType.PNG ? "png" : "jpg";
    }

    public String getImageContentType() {
        return getFileType() == FileSharingType.PNG ? "image/png" : "image/jpeg";
    }

    /** The file path the image is read from. */
    public String getFilePath() {
        return filePath;
    }

    public boolean isLocalFile() {
        return localFile;
    }

    /** The image file's size in bytes, or 0 when it is not a readable file. */
    public int getImageSize() {
        return (int) new File(filePath).length();
    }
}

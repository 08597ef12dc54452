package files;

import com.evdedex.messaging.background.filesharing.FileSharingType;

/**
 * Tells how a shared file is shown in the conversation.
 */
public final class FileTypeUtils {

    private FileTypeUtils() {
    }

    /**
     * True for every type that is shown as a file preview with an icon; false for images, which
     * are shown as the picture itself.
     */
    public static boolean isPreviewable(FileSharingType type) {
        return !FileTypeGroups.imageTypes().contains(type);
    }
}

package files;

import com.evdedex.messaging.background.filesharing.FileSharingType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The file types grouped as the SDK stores and cleans them up: images, documents and voice.
 */
public final class FileTypeGroups {

    private FileTypeGroups() {
    }

    public static List<FileSharingType> imageTypes() {
        return Arrays.asList(FileSharingType.JPG, FileSharingType.PNG, FileSharingType.GIF);
    }

    public static List<FileSharingType> documentTypes() {
        return Arrays.asList(FileSharingType.PDF, FileSharingType.DOCX, FileSharingType.PPTX, FileSharingType.XLSX);
    }

    public static List<FileSharingType> voiceTypes() {
        return Collections.singletonList(FileSharingType.VOICE);
    }
}

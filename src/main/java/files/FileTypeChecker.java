package files;

import com.evdedex.messaging.background.filesharing.FileSharingType;

/**
 * Tells which group a shared file's type belongs to.
 */
public final class FileTypeChecker {

    private FileTypeChecker() {
    }

    /** True for PDF, DOCX, PPTX and XLSX. */
    public static boolean isDocumentType(FileSharingType type) {
        return FileTypeGroups.documentTypes().contains(type);
    }
}

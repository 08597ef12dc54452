package com.evdedex.messaging.background.filesharing;

/**
 * The kinds of file a consumer can share in a conversation, each with its extension and MIME type.
 * Intents carry a type as its ordinal, so new constants go at the end.
 */
public enum FileSharingType {
    JPG("jpg", "image/jpeg"),
    PNG("png", "image/png"),
    GIF("gif", "image/gif"),
    PDF("pdf", "application/pdf"),
    DOCX("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    PPTX("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    XLSX("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    VOICE("m4a", "audio/mp4"),
    UNKNOWN("", "application/octet-stream");

    private final String extension;
    private final String mimeType;

    FileSharingType(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }

    public String getExtension() {
        return extension;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * The type for an extension or a file name ending in one ("pdf", "report.pdf"), matched as
     * given, so callers lower-case it first. "jpeg" is JPG. Anything else is UNKNOWN.
     */
    public static FileSharingType getFileTypeFromExtension(String name) {
        if (name != null) {
            String extension = name.substring(name.lastIndexOf('.') + 1);
            if (extension.equals("jpeg")) {
                return JPG;
            }
            for (FileSharingType type : values()) {
                if (type != UNKNOWN && type.extension.equals(extension)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}

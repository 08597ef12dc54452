package app.profile;

import android.content.ContentValues;

import com.evdedex.infra.database.tables.FilesTable;

/**
 * The file of a file message: its preview, type, local copy and server path.
 */
public class FileMessage {
    final String previewUrl;
    final String fileType;
    final String localUrl;
    final String swiftPath;

    public FileMessage(String previewUrl, String fileType, String localUrl, String swiftPath, long relatedMessageRowId) {
        this.previewUrl = previewUrl;
        this.fileType = fileType;
        this.localUrl = localUrl;
        this.swiftPath = swiftPath;
    }

    /**
     * The file as a files table row of the given message, not loaded yet.
     */
    public ContentValues toValues(long messageRowId) {
        ContentValues values = new ContentValues();
        values.put("fileType", fileType);
        values.put("localUrl", localUrl);
        values.put("previewUrl", previewUrl);
        values.put("swiftPath", swiftPath);
        values.put("loadStatus", FilesTable.LoadStatus.NOT_STARTED.ordinal());
        values.put("relatedMessageRowId", messageRowId);
        values.put("timestamp", System.currentTimeMillis());
        return values;
    }
}

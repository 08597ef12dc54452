package com.evdedex.infra.database.tables;

/**
 * The files sent or received in messages and their local load state.
 */
public class FilesTable extends BaseTable {

    public static final String TABLE_NAME = "files";

    @Override
    public String getName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateCommand() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, fileType TEXT, localUrl TEXT, previewUrl TEXT, swiftPath TEXT, loadStatus INTEGER, relatedMessageRowId INTEGER DEFAULT -1, timestamp INTEGER)";
    }

    /**
     * The state of a file's upload or download; stored by ordinal, so the order stays.
     */
    public enum LoadStatus {
        NOT_STARTED, REQUESTING_URL, UPLOADING, PROCESSING, DOWNLOADING, COMPLETED, FAILED, PREVIEW_ERROR
    }
}

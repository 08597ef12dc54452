package com.evdedex.messaging.model;

import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.DatabaseManager;
import com.evdedex.infra.database.tables.FilesTable;

import app.profile.FileMessage;

/**
 * The files of file messages, as the files table keeps them.
 */
public class AmsFiles {

    /**
     * Stores the file of a message; the result is its row id.
     */
    public DataBaseCommand<Long> addFile(long messageRowId, FileMessage file) {
        return new DataBaseCommand<>(() -> DatabaseManager.getInstance().getReadableDatabase()
                .insert(FilesTable.TABLE_NAME, null, file.toValues(messageRowId)));
    }
}

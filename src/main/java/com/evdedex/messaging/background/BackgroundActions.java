/*
 * Runs the file transfers of conversation messages and keeps the files table in step with them.
 * Uploads go through UploadImageTask or ReUploadImageTask, and follow() relays their outcomes to
 * an UploadListener while counting running uploads. That count gates
 * getInProgressUploadMessageRowIds. A download fetches bytes on a new thread, saves them through
 * ImageUtils and marks the file row completed. reUploadFile and removeOlderFiles query on
 * DataBaseExecutor. Failures they find before a task exists, and every download outcome, reach
 * listeners off the main thread.
 */
package com.evdedex.messaging.background;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.infra.database.DatabaseManager;
import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.messaging.background.filesharing.FileSharingType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.upload.ImageTaskListener;
import app.upload.ReUploadImageTask;
import app.upload.UploadImageTask;
import filesharing.UploadTask;
import logging.SchedulerLogger;
import messaging.MessagingController;
import params.ImageUploadParams;
import params.ReUploadImageParams;

/**
 * The file work of the conversation, run in the app's process: uploading a
 * file message (new or again), downloading a received file, and removing the oldest saved files.
 */
public class BackgroundActions {

    private static final String TAG = "BackgroundActions";

    /** Hears how an upload ended. */
    public interface UploadListener {
        void onDoneUpload();

        void onFailedUpload(Throwable error);
    }

    /** Hears how a download ended. */
    public interface DownloadListener {
        void onFailedDownload(Throwable error);

        void onDoneDownload();
    }

    private final MessagingController controller;
    private final Context context;
    /**
     * Counts uploads passed to follow() whose task has not yet called onComplete. onSuccess and
     * onError alone do not lower it.
     */
    private final AtomicInteger uploadsInProgress = new AtomicInteger();

    public BackgroundActions(MessagingController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    /**
     * Uploads the file at the URI as a new file message of the conversation, with the caption as
     * its text.
     */
    public void uploadFile(FileSharingType fileType, String brandId, String targetId, String uri, String caption,
                   boolean fromCamera, UploadListener listener) {
        // Any exception while building params or the task is reported to the listener instead of
        // thrown, including one from getConsumerConfig. A null uri also fails here, at hashCode.
        try {
            ImageUploadParams params = new ImageUploadParams(fileType, brandId, targetId, uri,
                    controller.getConsumerConfig(brandId, caption), fromCamera);
            follow(new UploadImageTask(params, uri.hashCode()), listener);
        } catch (Exception e) {
            listener.onFailedUpload(e);
        }
    }

    /**
     * Uploads again the stored file of the message with the event id, as the same message.
     */
    public void reUploadFile(final FileSharingType fileType, final String brandId, final String targetId, final String eventId,
                  final String correlationId, final long originalMessageTime, final long fileRowId, final UploadListener listener) {
        // The lookup runs on DataBaseExecutor, so both early failures below reach the listener
        // from that executor's thread.
        DataBaseExecutor.execute(() -> {
            String[] paths = storedFile(eventId, fileRowId);
            if (paths == null) {
                // When no file row is found, the upload is never counted and the failure names the
                // event id.
                listener.onFailedUpload(new Exception("No stored file for message " + eventId));
                return;
            }
            try {
                // paths[0] is the stored local path and paths[1] the preview path. The caption is
                // empty here, while correlationId and originalMessageTime pass through to the
                // task.
                ReUploadImageParams params = new ReUploadImageParams(fileType, brandId, targetId, paths[0], paths[1],
                        controller.getConsumerConfig(brandId, ""), correlationId, originalMessageTime);
                follow(new ReUploadImageTask(params, eventId.hashCode()), listener);
            } catch (Exception e) {
                listener.onFailedUpload(e);
            }
        });
    }

    private void follow(UploadTask task, final UploadListener listener) {
        // The count rises before the callback is attached and falls only in onComplete.
        uploadsInProgress.incrementAndGet();
        task.setCallBack(new ImageTaskListener() {
            @Override
            public void onSuccess(UploadTask imageTask) {
                listener.onDoneUpload();
            }

            @Override
            public void onError(UploadTask imageTask, Throwable throwable) {
                listener.onFailedUpload(throwable);
            }

            @Override
            public void onComplete() {
                uploadsInProgress.decrementAndGet();
            }
        });
    }

    /** The local path and the preview path of the message's file (by its row, else its event id). */
    private static String[] storedFile(String eventId, long fileRowId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getReadableDatabase();
        // fileRowId -1 means no row id is known, so the file is found by joining messages on
        // fileRowId and matching the event id. Otherwise the primary key is used. Only the first
        // row is read, and either path may be null.
        try (Cursor cursor = fileRowId != -1
                ? db.rawQuery("SELECT localUrl, previewUrl FROM files WHERE _id = ?", new String[]{String.valueOf(fileRowId)})
                : db.rawQuery("SELECT f.localUrl, f.previewUrl FROM files f JOIN messages m ON f._id = m.fileRowId"
                + " WHERE m.eventId = ?", new String[]{eventId})) {
            return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
        }
    }

    /**
     * Downloads the file at the URL into the brand's folder and stores its local path on the file
     * row.
     */
    public void downloadFile(final FileSharingType fileType, final String brandId, final String dialogId, final String url,
                  final long messageRowId, final long fileRowId, final String conversationId, final DownloadListener listener) {
        // Each download gets its own new thread, and the whole file is held in memory before
        // saving.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                byte[] bytes;
                // Reads in 8 KB chunks. A non-2xx response makes getInputStream throw IOException,
                // and the finally block disconnects even when reading fails.
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    bytes = out.toByteArray();
                } finally {
                    connection.disconnect();
                }
                // The file is saved into the brand's FULL folder with the type's extension. A null
                // path is treated as a failure.
                String path = ImageUtils.saveImage(context, bytes, brandId, ImageUtils.ImageFolderType.FULL, fileType.getExtension());
                if (path == null) {
                    throw new Exception("Could not save the file of message " + messageRowId);
                }
                ContentValues values = new ContentValues();
                values.put("localUrl", path);
                // The enum's ordinal is stored, so reordering FilesTable.LoadStatus would change
                // the meaning of rows already saved.
                values.put("loadStatus", FilesTable.LoadStatus.COMPLETED.ordinal());
                // Only the file row changes. messageRowId, dialogId and conversationId serve just
                // the log line.
                DatabaseManager.getInstance().getReadableDatabase().update(FilesTable.TABLE_NAME, values, "_id = ?",
                        new String[]{String.valueOf(fileRowId)});
                SchedulerLogger.instance.debug(TAG, "Downloaded the file of message " + messageRowId + " in dialog " + dialogId
                        + " of conversation " + conversationId);
                listener.onDoneDownload();
            } catch (Exception e) {
                // Any failure in connecting, reading, saving or updating lands here, leaving the
                // file row as it was.
                listener.onFailedDownload(e);
            }
        }).start();
    }

    /**
     * The row ids of the file messages still waiting to be sent while uploads run, comma separated;
     * empty when no upload runs.
     */
    public String getInProgressUploadMessageRowIds() {
        // The query is skipped when the count is zero. Once any upload runs, every file message in
        // PENDING or QUEUED status is listed, e.g. "12,15", not only those tied to running tasks.
        if (uploadsInProgress.get() <= 0) {
            return "";
        }
        List<String> rowIds = new ArrayList<>();
        try (Cursor cursor = DatabaseManager.getInstance().getReadableDatabase().rawQuery(
                "SELECT _id FROM messages WHERE fileRowId != -1 AND status IN (?, ?)", new String[]{"PENDING", "QUEUED"})) {
            while (cursor.moveToNext()) {
                rowIds.add(cursor.getString(0));
            }
        }
        return android.text.TextUtils.join(",", rowIds);
    }

    /**
     * Keeps the newest saved files of the types for the brand, up to the limit, and deletes the
     * local copies of the older ones.
     */
    public void removeOlderFiles(final String brandId, final int limit, final List<FileSharingType> types) {
        DataBaseExecutor.execute(() -> {
            List<String> args = new ArrayList<>();
            args.add(brandId);
            StringBuilder in = new StringBuilder();
            // Each type adds two placeholders, its name and its extension, so a row matches on
            // either value. Two types give "?, ?, ?, ?" and args [brandId, name1, ext1, name2,
            // ext2, limit].
            for (FileSharingType type : types) {
                in.append(in.length() == 0 ? "?, ?" : ", ?, ?");
                args.add(type.name());
                args.add(type.getExtension());
            }
            // An empty type list returns before any query, so nothing is deleted.
            if (in.length() == 0) {
                return;
            }
            // A negative limit is clamped to 0. OFFSET skips the newest limit files, and SQLite's
            // LIMIT -1 means no upper bound, so with limit 20 and 25 saved files the 5 oldest are
            // returned.
            args.add(String.valueOf(Math.max(limit, 0)));
            SQLiteDatabase db = DatabaseManager.getInstance().getReadableDatabase();
            List<String[]> older = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT f._id, f.localUrl FROM files f JOIN messages m ON f._id = m.fileRowId"
                    + " JOIN dialogs d ON m.dialogId = d.dialogId WHERE d.brandId = ? AND f.localUrl IS NOT NULL"
                    + " AND f.fileType IN (" + in + ") ORDER BY f.timestamp DESC LIMIT -1 OFFSET ?", args.toArray(new String[0]))) {
                while (cursor.moveToNext()) {
                    older.add(new String[]{cursor.getString(0), cursor.getString(1)});
                }
            }
            // Rows are collected first and the cursor is closed before any update. The result of
            // delete() is ignored, and each row's local path is cleared and its status reset to
            // NOT_STARTED.
            for (String[] file : older) {
                new File(file[1]).delete();
                ContentValues values = new ContentValues();
                values.putNull("localUrl");
                values.put("loadStatus", FilesTable.LoadStatus.NOT_STARTED.ordinal());
                db.update(FilesTable.TABLE_NAME, values, "_id = ?", new String[]{file[0]});
            }
            SchedulerLogger.instance.debug(TAG, "Removed " + older.size() + " older files of " + brandId);
        });
    }
}

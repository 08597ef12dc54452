/*
 * Each start intent is counted in running and its startId is kept as lastStartId, under the
 * service's own lock. The work then goes to the controller's background manager with a listener.
 * Success and failure both end in done, and so does an unrecognised action type. done lowers the
 * count and stops the service only once no started work is left.
 */
package com.evdedex.messaging.background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evdedex.messaging.background.filesharing.FileSharingType;

import logging.SchedulerLogger;
import messaging.FirstInterstitialBinding;

/**
 * Runs the conversation's file work handed to it by intent (action type 1 upload, 2 download,
 * 3 upload again) through the controller's background actions; it stops itself when the last
 * started piece of work ended.
 */
public class BackgroundActionsService extends Service {

    private static final String TAG = "BackgroundActionsService";

    private int running;

    private int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        BackgroundActions actions = FirstInterstitialBinding.getInstance().getController().getBackgroundManager();
        // The type travels as its ordinal, so an intent without the extra resolves to UNKNOWN.
        FileSharingType fileType = FileSharingType.values()[intent.getIntExtra("extra_file_type", FileSharingType.UNKNOWN.ordinal())];
        String brandId = intent.getStringExtra("service_extra_brand_id");
        String targetId = intent.getStringExtra("service_extra_target_id");
        // Shared by upload and re-upload. Either outcome ends this start through done, so the
        // count falls even after a failure.
        BackgroundActions.UploadListener uploadListener = new BackgroundActions.UploadListener() {
            @Override
            public void onDoneUpload() {
                done(startId);
            }

            @Override
            public void onFailedUpload(Throwable error) {
                SchedulerLogger.instance.logWarning(TAG, "upload failed", error);
                done(startId);
            }
        };
        // Counting happens before dispatch. If a listener fired before the increment, done would
        // take running below the work still under way and stop the service early.
        synchronized (this) {
            running++;
            lastStartId = startId;
        }
        // A missing action extra reads as 0 and lands in the default branch.
        switch (intent.getIntExtra("extra_action_type", 0)) {
            case 1:
                actions.uploadFile(fileType, brandId, targetId, intent.getStringExtra("service_extra_file_uri"),
                        intent.getStringExtra("service_extra_file_caption"),
                        intent.getBooleanExtra("service_extra_image_from_camera", false), uploadListener);
                break;
            case 2:
                actions.downloadFile(fileType, brandId, targetId, intent.getStringExtra("service_extra_file_uri"),
                        intent.getLongExtra("service_extra_message_row_id", -1), intent.getLongExtra("service_extra_file_row_id", -1),
                        intent.getStringExtra("extra_conversation_id"), new BackgroundActions.DownloadListener() {
                            @Override
                            public void onFailedDownload(Throwable error) {
                                SchedulerLogger.instance.logWarning(TAG, "download failed", error);
                                done(startId);
                            }

                            @Override
                            public void onDoneDownload() {
                                done(startId);
                            }
                        });
                break;
            case 3:
                actions.reUploadFile(fileType, brandId, targetId, intent.getStringExtra("service_extra_message"),
                        intent.getStringExtra("service_extra_event_id"), intent.getLongExtra("extra_original_message_time", -1),
                        intent.getLongExtra("service_extra_file_row_id", -1), uploadListener);
                break;
            default:
                // Unrecognised work ends at once so it never holds the service open.
                done(startId);
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * For example, starts 1 and 2 run. When 1 ends, running drops to 1 and nothing happens. When 2
     * ends, running reaches 0 and stopSelf(2) runs. If start 3 arrives before that call,
     * stopSelf(2) leaves the service running, because Android stops only for the newest start id.
     */
    private void done(int startId) {
        int latestStartId;
        synchronized (this) {
            if (--running > 0) {
                return;
            }
            latestStartId = lastStartId;
        }
        // Called outside the lock, with the id read inside it.
        stopSelf(latestStartId);
    }
}

/*
 * Base for file message views that show transfer state on the fileStatus image. restoreFromBundle
 * reads the file fields and a stored load status, then routes that status to the upload flow or
 * the download flow. Those map each LoadStatus onto the abstract showNotStarted, showInProgress
 * and showCompleted, which subclasses implement, or onto failure handling done here. For voice
 * messages the voiceIndicator view is also hidden on upload failure and shown again whenever the
 * progress animation stops. Progress and failure animations start only when fileStatusView has no
 * animation running, so repeated calls do not restart them.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.messaging.model.MessagingChatMessage;

import helpers.ApiClientFactory;

import logging.SchedulerLogger;

import com.fd.accessplusecs.aqua.R;

public abstract class DownloadableFileViewProcessor {
    private static final String TAG = "AmsDownloadableFileViewProcessor";
    private View view;
    /**
     * -1 means no row id; restoreFromBundle keeps the current value when the bundle lacks the key.
     */
    protected long fileRowId = -1;
    public String localUrl;
    public String previewUrl;
    public String fileType;

    protected ImageView fileStatusView;

    /**
     * Decides the voice-indicator handling and the failure icon, and lets document and voice
     * messages enter the upload flow without a preview.
     */
    private MessagingChatMessage.MessageType messageType;

    public DownloadableFileViewProcessor(final View itemView, MessagingChatMessage.MessageType messageType) {
        this.view = itemView;
        fileStatusView = (ImageView) itemView.findViewById(R.id.fileStatus);
        this.messageType = messageType;
        SchedulerLogger.instance.debug(TAG, fileStatusView.hashCode() + " ctor AmsConsumerFileViewHolder. holder hashcode: " + hashCode());
    }

    protected abstract void showNotStarted();

    protected abstract void showInProgress();

    protected abstract void showCompleted();

    protected void hideVoiceIndicator() {
        if (messageType == MessagingChatMessage.MessageType.CONSUMER_VOICE) {
            View voicePlayIcon = view.findViewById(R.id.voiceIndicator);
            voicePlayIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void restoreFromBundle(Bundle extras) {

        // Only fileRowId falls back to its current value; the three url and type fields become
        // null when missing, so a bundle without them clears values from an earlier restore.
        this.fileRowId = extras.getLong("EXTRA_FILE_ROW_ID", this.fileRowId);
        this.localUrl = extras.getString("EXTRA_LOCAL_URL", null);
        this.previewUrl = extras.getString("EXTRA_PREVIEW", null);
        this.fileType = extras.getString("EXTRA_FILE_TYPE", null);

        // -1 when the key is absent, which leaves the status view untouched. A present value is
        // used as an index into LoadStatus.values(), so it must be an ordinal of that enum; an
        // out-of-range value throws ArrayIndexOutOfBoundsException.
        int loadStatusOrdinal = extras.getInt("EXTRA_LOAD_STATUS", -1);
        if (loadStatusOrdinal > -1) {
            boolean fullImageExists = extras.getBoolean("EXTRA_FULL_IMAGE_EXISTS", false);
            FilesTable.LoadStatus loadStatus = FilesTable.LoadStatus.values()[loadStatusOrdinal];
            // No local url and no full image means the file is treated as being sent, so the
            // upload flow is used; otherwise the download flow is used.
            if (TextUtils.isEmpty(this.localUrl) && !fullImageExists) {
                boolean previewExists = extras.getBoolean("EXTRA_PREVIEW_IMAGE_EXISTS", false);
                // For example, an image message with no local url, no full image, no preview url
                // and no preview image returns here with nothing changed. Document and voice
                // messages skip this check and go on to the upload flow.
                if (TextUtils.isEmpty(this.previewUrl) && !previewExists
                        && messageType != MessagingChatMessage.MessageType.CONSUMER_DOCUMENT && messageType != MessagingChatMessage.MessageType.CONSUMER_VOICE) {
                    return;
                }
                applyUploadFlowStatus(loadStatus);
            } else {
                applyDownloadFlowStatus(loadStatus);
            }
        }
    }

    /**
     * PREVIEW_ERROR counts as not started, and FAILED shows a visible failure icon here; any
     * status not listed in the switch leaves the view as it is.
     */
    protected void applyUploadFlowStatus(FilesTable.LoadStatus loadStatus) {
        SchedulerLogger.instance.debug(TAG, fileStatusView.hashCode() + " applyLoadStatusForUploadFlow " + loadStatus);
        switch (loadStatus) {

            case NOT_STARTED:
            case PREVIEW_ERROR:
                showNotStarted();
                break;

            case UPLOADING:
            case PROCESSING:
            case DOWNLOADING:
            case REQUESTING_URL:
                showInProgress();
                break;

            case FAILED:
                stopProgressAnimation();
                fileStatusView.setVisibility(View.VISIBLE);
                fileStatusView.setImageResource(getFailedStatusIcon());
                hideVoiceIndicator();
                break;

            case COMPLETED:
                showCompleted();
                break;
        }
    }

    protected void applyDownloadFlowStatus(FilesTable.LoadStatus loadStatus) {
        SchedulerLogger.instance.debug(TAG, fileStatusView.hashCode() + " applyLoadStatusForUploadFlow " + loadStatus);
        // The download flow hides the status view first. NOT_STARTED is drawn as completed, and
        // FAILED only stops the animation, which leaves the status image hidden.
        fileStatusView.setVisibility(View.INVISIBLE);
        switch (loadStatus) {
            case NOT_STARTED:
            case COMPLETED:
                showCompleted();
                break;

            case UPLOADING:
            case PROCESSING:
            case DOWNLOADING:
            case REQUESTING_URL:
                showInProgress();
                break;

            case FAILED:
                stopProgressAnimation();
                break;
        }
    }

    protected int getFailedStatusIcon() {
        // Voice messages get error_icon, and every other type gets file_error_icon.
        return messageType == MessagingChatMessage.MessageType.CONSUMER_VOICE ? R.drawable.error_icon : R.drawable.file_error_icon;
    }

    public void setFileRowId(long id) {
        this.fileRowId = id;
    }

    /**
     * Always sets error_icon, whatever the message type, unlike getFailedStatusIcon; it does
     * nothing while another animation is running.
     */
    public void startFailedAnimation() {
        SchedulerLogger.instance.debug(TAG, fileStatusView.hashCode() + " startFailedAnimation fileStatusView.getAnimation() = " + fileStatusView.getAnimation());
        if (fileStatusView.getAnimation() == null) {
            Animation aniFade = AnimationUtils.loadAnimation(fileStatusView.getContext(), R.anim.fade);
            fileStatusView.setImageResource(R.drawable.error_icon);
            fileStatusView.startAnimation(aniFade);
        }
    }

    protected void startProgressBar() {
        SchedulerLogger.instance.debug(TAG, fileStatusView.hashCode() + " startProgressBar fileStatusView.getAnimation() = " + fileStatusView.getAnimation());
        if (fileStatusView.getAnimation() == null) {
            ApiClientFactory.startProgress(fileStatusView, R.drawable.progress_icon);
        }
    }

    /**
     * Clears any running animation and, for voice messages, shows the voiceIndicator again,
     * undoing hideVoiceIndicator.
     */
    protected void stopProgressAnimation() {
        SchedulerLogger.instance.debug(TAG, fileStatusView.hashCode() + " startProgressBar fileStatusView.getAnimation() = " + fileStatusView.getAnimation());
        if (fileStatusView.getAnimation() != null) {
            fileStatusView.clearAnimation();
        }
        if (messageType == MessagingChatMessage.MessageType.CONSUMER_VOICE) {
            View voicePlayIcon = view.findViewById(R.id.voiceIndicator);
            voicePlayIcon.setVisibility(View.VISIBLE);
        }
    }
}

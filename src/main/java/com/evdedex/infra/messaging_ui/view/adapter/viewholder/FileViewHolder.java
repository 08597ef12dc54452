/*
 * Shows a shared file in an agent message row: a thumbnail, a file-type icon, an optional caption
 * and a download or upload progress indicator. bindFile first classifies the file by its name,
 * which sets previewable and fileIconRes. Those two fields then decide, in bindFile and later in
 * restoreState, whether the thumbnail gets a fixed type icon or an image loaded from disk. The
 * progress indicator is a DownloadableFileViewProcessor with its three display states overridden
 * here, and restoreState rebuilds the thumbnail from the URLs that processor reads back from the
 * saved Bundle.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.utils.ImageLoader;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.model.MessagingChatMessage;

import java.io.File;

import logging.SchedulerLogger;

import model.MessageInfo;

import com.fd.accessplusecs.aqua.R;
import messaging.ui.wrapper.StringIds;

import files.FileTypeUtils;

public class FileViewHolder extends AgentTextViewHolder {

    /**
     * Owns the file status view and progress animation; its localUrl and previewUrl fields are
     * read back in restoreState.
     */
    protected DownloadableFileViewProcessor progressHelper;

    protected ImageView iconImage;

    protected MessagingChatMessage.MessageType messageType;

    /**
     * Whether the file type is previewable.
     */
    private boolean previewable;

    /**
     * Drawable for the detected document type; it is only read when previewable is true, and
     * detectFileType leaves it unchanged for other types.
     */
    private int fileIconRes;

    public ImageView thumbnail;

    public FileViewHolder(View itemView, MessagingChatMessage.MessageType messageType) {
        super(itemView);

        this.messageType = messageType;

        this.thumbnail = itemView.findViewById(R.id.fileThumbnail);
        this.iconImage = itemView.findViewById(R.id.fileIconImage);
        this.progressHelper =
                new DownloadableFileViewProcessor(itemView, messageType) {
                    @Override
                    protected void showCompleted() {
                        // Completed: the animation stops and the status view becomes INVISIBLE, so
                        // it keeps its space in the layout.
                        progressHelper.stopProgressAnimation();
                        progressHelper.fileStatusView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void showNotStarted() {

                        // Not started: the animation stops and the status view shows the error
                        // icon.
                        progressHelper.stopProgressAnimation();
                        progressHelper.fileStatusView.setVisibility(View.VISIBLE);
                        progressHelper.fileStatusView.setImageResource(R.drawable.icon_error);
                    }

                    @Override
                    protected void showInProgress() {

                        progressHelper.fileStatusView.setVisibility(View.VISIBLE);
                        progressHelper.startProgressBar();
                    }
                };
    }

    /**
     * Receives the file name, not a MIME type, and matches it after lowercasing, so a null name
     * throws NullPointerException. Every previewable type gets an icon, with icon_generic for
     * previewable types not listed.
     */
    private void detectFileType(String mime) {
        FileSharingType fileSharingType = FileSharingType.getFileTypeFromExtension(mime.toLowerCase());
        previewable = FileTypeUtils.isPreviewable(fileSharingType);

        if (previewable) {
            switch (fileSharingType) {
                case DOCX:
                    fileIconRes = R.drawable.icon_docx;
                    break;
                case XLSX:
                    fileIconRes = R.drawable.icon_xlsx;
                    break;
                case PPTX:
                    fileIconRes = R.drawable.icon_pptx;
                    break;
                case PDF:
                    fileIconRes = R.drawable.icon_pdf;
                    break;
                default:
                    fileIconRes = R.drawable.icon_generic;
            }
        }
    }

    private void loadFileThumbnail(Uri previewUri) {

        // loading icon.
        final Resources resources = iconImage.getContext().getResources();
        final Resources.Theme theme = iconImage.getContext().getTheme();
        final VectorDrawableCompat loading = VectorDrawableCompat.create(resources, R.drawable.icon_placeholder, theme);

        // Because detectFileType sets a non-zero icon for each previewable type, this branch is
        // taken whenever previewable is true and the URI is not used; the disk load with the
        // placeholder only runs for non-previewable files.
        if (previewable && fileIconRes != 0) {
            thumbnail.setImageResource(fileIconRes);
        } else {
            ImageLoader.get(itemView.getContext())
                    .load(new File(previewUri.getPath()))
                    .error(R.drawable.icon_generic)
                    .placeholder(loading) // Placeholder
                    .noFade()
                    .purgeable()
                    .into(thumbnail);
        }
    }

    /**
     * Loads the file itself, center-cropped, with nothing shown while loading and icon_generic on
     * failure.
     */
    private void loadImageNoPlaceholder(Uri imageUri) {

        SchedulerLogger.instance.debug("AmsAgentFileViewHolder",
                iconImage.hashCode() + " setMessageImageNoPlaceholder: displaying imageUri: " + imageUri.getPath());

        ImageLoader.get(itemView.getContext())
                .load(new File(imageUri.getPath()))
                .error(R.drawable.icon_generic)
                .fitCenterCrop()
                .noFade()
                .purgeable()
                .into(thumbnail);
    }

    public DownloadableFileViewProcessor getProgressHelper() {
        return this.progressHelper;
    }

    public void setThumbnailClickListener(View.OnClickListener listener) {
        if (this.thumbnail != null) {
            this.thumbnail.setOnClickListener(listener);
        }
    }

    public void setThumbnailLongClickListener(View.OnLongClickListener listener) {
        if (this.thumbnail != null) {
            this.thumbnail.setOnLongClickListener(listener);
        }
    }

    /**
     * Picks a source in order: the local file, then the preview, then a fallback. For example, a
     * non-empty localUri with a previewable name shows the type icon and applies the download
     * status; an empty localUri with a preview URI applies the upload status; with both empty the
     * upload flow is set to PREVIEW_ERROR and the generic icon is shown.
     */
    public void bindFile(String localUri, String previewUri, FilesTable.LoadStatus loadStatus, String filename) {

        detectFileType(filename);

        if (!TextUtils.isEmpty(localUri)) {
            Uri imageUri = Uri.parse(localUri);
            if (previewable) {
                loadFileThumbnail(TextUtils.isEmpty(previewUri) ? imageUri : Uri.parse(previewUri));
            } else {
                loadImageNoPlaceholder(imageUri);
            }

            progressHelper.applyDownloadFlowStatus(loadStatus);
        } else if (!TextUtils.isEmpty(previewUri)) {
            loadFileThumbnail(Uri.parse(previewUri));
            progressHelper.applyUploadFlowStatus(loadStatus);
        } else if (TextUtils.isEmpty(previewUri)) {
            progressHelper.applyUploadFlowStatus(FilesTable.LoadStatus.PREVIEW_ERROR);
            thumbnail.setImageResource(R.drawable.icon_generic);
        }
    }

    /**
     * Relies on previewable from the last bindFile call, since only the URLs come back from the
     * Bundle; unlike bindFile it applies no status and leaves the thumbnail untouched when both
     * URLs are empty.
     */
    @Override
    public void restoreState(Bundle mappedMessage, MessageInfo messageInfo) {
        super.restoreState(mappedMessage, messageInfo);
        progressHelper.restoreFromBundle(mappedMessage);
        if (!TextUtils.isEmpty(progressHelper.localUrl)) {
            if (previewable) {
                loadFileThumbnail(Uri.parse(TextUtils.isEmpty(progressHelper.previewUrl) ? progressHelper.localUrl : progressHelper.previewUrl));
            } else {
                loadImageNoPlaceholder(Uri.parse(progressHelper.localUrl));
            }
        } else if (!TextUtils.isEmpty(progressHelper.previewUrl)) {
            loadFileThumbnail(Uri.parse(progressHelper.previewUrl));
        }

        updateAccessibility();

    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        thumbnail.setImageDrawable(null);
    }

    /**
     * Only AGENT_IMAGE rows are announced as images; every other type is announced as a file, and
     * the thumbnail gets just that type label.
     */
    @Override
    public void updateAccessibility() {

        Context context = getViewContext();
        if (context != null) {
            String message = context.getResources().getString(StringIds.agentMessageLabel);
            String type = "";
            if (MessagingChatMessage.MessageType.AGENT_IMAGE == messageType) {
                type = context.getResources().getString(StringIds.imageLabel);
            } else {
                type = context.getResources().getString(StringIds.fileLabel);
            }
            setContentDescriptionText(message + ", " + (!TextUtils.isEmpty(senderName) ? senderName : "") + " " + type + ": " + messageText.getText().toString() + ", " + timestamp);
            thumbnail.setContentDescription(type);
        }
    }


    /**
     * An empty caption hides the text view with GONE so it takes no space in the row.
     */
    @Override
    public void bindText(String text, boolean enabled) {

        super.bindText(text, enabled);
        if (TextUtils.isEmpty(text)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
        }
    }
}

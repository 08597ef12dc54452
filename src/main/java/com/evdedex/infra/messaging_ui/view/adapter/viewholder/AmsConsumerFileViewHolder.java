/*
 * Binds a consumer file message row in a chat list. It picks a document icon from the file name,
 * shows that icon or a thumbnail loaded from a local or preview path, and drives a download or
 * upload status indicator. bindFile and restoreState both call resolveFileIcon first, which sets
 * iconResId and hasKnownFileType. The two image loaders read those fields, so resolving must come
 * before loading. The anonymous DownloadableFileViewProcessor maps load states to the status icon
 * and progress animation, and its fileRowId feeds the error text lookup.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.utils.ImageLoader;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.model.MessagingChatMessage;

import files.FileTypeChecker;

import java.io.File;

import logging.SchedulerLogger;

import messaging.MessagingManager;

import model.MessageRow;

import com.fd.accessplusecs.aqua.R;
import messaging.ui.wrapper.StringIds;

public class AmsConsumerFileViewHolder extends AmsConsumerViewHolder {

	/**
	 * Exposed through getFileHelper; restoreState reads the localUrl, previewUrl and fileType that
	 * it restores from the bundle.
	 */
	protected DownloadableFileViewProcessor fileHelper;
	protected ImageView iconView;
	private ImageView thumbnailView;
	private RelativeLayout contentLayout;
	protected MessagingChatMessage.MessageType messageType;

	//Cached icon resource id for the resolved file type
	private int iconResId;
	/**
	 * Set to true only when the last resolved name is a document type. When it is false, iconResId
	 * keeps whatever value it had before, so the loaders check both fields together.
	 */
	private boolean hasKnownFileType;

	public AmsConsumerFileViewHolder(View itemView, MessagingChatMessage.MessageType messageType) {
		super(itemView, messageType);
		this.thumbnailView = itemView.findViewById(R.id.messaging_ui__row_file_iv);
		iconView = itemView.findViewById(R.id.messaging_ui__row_file_ll__file_extension_icon_iv);
		contentLayout = itemView.findViewById(R.id.messaging_ui__row_file_file_rl);

		this.messageType = messageType;

		// Completed hides the status icon, not-started shows the download icon, and in-progress
		// shows the status view and starts the progress bar.
		fileHelper = new DownloadableFileViewProcessor(itemView, messageType) {
			@Override
			protected void showCompleted() {
				fileHelper.stopProgressAnimation();
				fileHelper.fileStatusView.setVisibility(View.INVISIBLE);
			}

			@Override
			protected void showNotStarted() {
				fileHelper.stopProgressAnimation();
				fileHelper.fileStatusView.setVisibility(View.VISIBLE);
				fileHelper.fileStatusView.setImageResource(R.drawable.messaging_ui__ic_file_download);
			}

			@Override
			protected void showInProgress() {
				fileHelper.fileStatusView.setVisibility(View.VISIBLE);
				fileHelper.startProgressBar();
			}
		}
		;
	}

	@Override
	protected int getErrorText(MessageRow message, MessagingChatMessage.MessageType messageType) {
		// The error text depends on the file row id held by fileHelper as well as on the chat and
		// file messages.
		return MessagingManager.getInstance().getController().getErrorTextRes(message.getChatMessage(), message.getFileMessage(), fileHelper.fileRowId, messageType);
	}

	@Override
	public void setTextWithLinks(String text, boolean hasUrl) {
		super.setTextWithLinks(text, hasUrl);

		// An empty caption is hidden so the file bubble does not keep a blank text line.
		if (TextUtils.isEmpty(text)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
		}
	}


	public DownloadableFileViewProcessor getFileHelper() {
		return fileHelper;
	}

	/**
	 * The same listener goes on both the thumbnail and the content layout. Each is null-checked
	 * because a row layout may lack either view.
	 */
	public void setContentClickListener(View.OnClickListener listener) {
		if (thumbnailView != null) {
			thumbnailView.setOnClickListener(listener);
		}
		if (contentLayout != null) {
			contentLayout.setOnClickListener(listener);
		}
	}

	public void setContentLongClickListener(View.OnLongClickListener listener) {
		if (thumbnailView != null) {
			thumbnailView.setOnLongClickListener(listener);
		}
		if (contentLayout != null) {
			contentLayout.setOnLongClickListener(listener);
		}
	}

	private void resolveFileIcon(String fileName) {
		// The name is lower-cased before lookup, so "Report.PDF" and "report.pdf" resolve to the
		// same type.
		FileSharingType extension = FileSharingType.getFileTypeFromExtension(fileName.toLowerCase());
		if (FileTypeChecker.isDocumentType(extension)) {
			hasKnownFileType = true;
			switch (extension) {
				case PDF:
					iconResId = R.drawable.messaging_ui__file_pdf;
					break;
				case DOCX:
					iconResId = R.drawable.messaging_ui__file_doc;
					break;
				case PPTX:
					iconResId = R.drawable.messaging_ui__file_ppt;
					break;
				case XLSX:
					iconResId = R.drawable.messaging_ui__file_xls;
					break;
				// Document types other than the four listed get the generic unknown icon, but they
				// still count as known, so the icon is shown instead of a loaded preview.
				default:
					iconResId = R.drawable.messaging_ui__file_unknown;
					break;
			}
		} else {
			hasKnownFileType = false;
		}
	}

	private void loadFileImage(Uri uri) {
		try {
			Resources res = iconView.getContext().getResources();
			Resources.Theme theme = iconView.getContext().getTheme();

			// The vector placeholder is shown in the thumbnail while the loader fetches the file.
			VectorDrawableCompat placeHolder = VectorDrawableCompat.create(res, R.drawable.messaging_ui__ic_sample_image_placeholder, theme);

			// Known document types show their icon instead of a loaded preview
			if (hasKnownFileType && iconResId != 0) {
				thumbnailView.setImageResource(iconResId);
			} else {
				// Loads from the file path of the URI and falls back to the unknown-file drawable
				// on load error. Any exception here is logged and not rethrown.
				ImageLoader.get(view.getContext())
						.load(new File(uri.getPath()))
						.error(R.drawable.messaging_ui__file_unknown)
						.placeholder(placeHolder)
						.noFade().purgeable().into(thumbnailView);
			}
		} catch (Exception e) {
			SchedulerLogger.instance.logError("AmsConsumerFileViewHolder", ErrorCode.ERR_00000112, "Failed to set message image: ", e);
		}
	}

	/**
	 * Used on restore; unlike loadFileImage it has no placeholder, applies fitCenterCrop, and has
	 * no try/catch.
	 */
	private void loadFileImageNoPlaceholder(Uri uri) {
		if (hasKnownFileType && iconResId != 0) {
			thumbnailView.setImageResource(iconResId);
		} else {
			SchedulerLogger.instance.debug("AmsConsumerFileViewHolder", "At setMessageImageNoPlaceholder: " + hasKnownFileType + " " + iconResId);
			ImageLoader.get(view.getContext())
					.load(new File(uri.getPath()))
					.error(R.drawable.messaging_ui__file_unknown)
					.fitCenterCrop().noFade().purgeable().into(thumbnailView);
		}
	}

	/**
	 * With a local file, it shows that file and applies the download status. With no preview and
	 * no document type, it marks PREVIEW_ERROR and shows the unknown icon. Otherwise it loads the
	 * preview and applies the upload status. For example, empty URLs with name "a.pdf" reach the
	 * last branch, and loadFileImage(null) shows the PDF icon without touching the URI.
	 */
	public void bindFile(String localUrl, String previewUrl, FilesTable.LoadStatus status, String fileName) {
		resolveFileIcon(fileName);

		if (!TextUtils.isEmpty(localUrl)) {
			loadFileImage(Uri.parse(localUrl));
			fileHelper.applyDownloadFlowStatus(status);
		} else if (TextUtils.isEmpty(previewUrl) && !hasKnownFileType) {
			if (TextUtils.isEmpty(previewUrl)) {
				fileHelper.applyUploadFlowStatus(FilesTable.LoadStatus.PREVIEW_ERROR);
				thumbnailView.setImageResource(R.drawable.messaging_ui__file_unknown);
			}
		} else {
			loadFileImage(TextUtils.isEmpty(previewUrl) ? null : Uri.parse(previewUrl));

			fileHelper.applyUploadFlowStatus(status);
		}
	}

	@Override
	public void restoreState(Bundle savedInstanceState, MessageRow message) {
		super.restoreState(savedInstanceState, message);
		// Restoring fills the fileHelper fields that choose the local or preview branch below.
		fileHelper.restoreFromBundle(savedInstanceState);

		SchedulerLogger.instance.debug("AmsConsumerFileViewHolder", "File type: " + fileHelper.fileType);
		if (!TextUtils.isEmpty(fileHelper.localUrl) && !TextUtils.isEmpty(fileHelper.fileType)) {
			// The stored file type stands in for the file name, so the icon fields are set before
			// the placeholder-free load.
			resolveFileIcon(fileHelper.fileType);
			loadFileImageNoPlaceholder(Uri.parse(fileHelper.localUrl));
		} else if (!TextUtils.isEmpty(fileHelper.previewUrl)) {
			loadFileImage(Uri.parse(fileHelper.previewUrl));
		}
	}

	@Override
	public void clearImage() {
		super.clearImage();
		// Also clears the thumbnail so a recycled row does not briefly show the previous file.
		thumbnailView.setImageDrawable(null);
	}

	@Override
	public void updateAccessibility() {
		Context context = getContext();
		if (context != null) {
			String fileTypeText = context.getResources().getString(StringIds.accessibilityMessagePrefix);
			String fileDescription;
			if (messageType == MessagingChatMessage.MessageType.CONSUMER_DOCUMENT) {
				fileDescription = context.getResources().getString(StringIds.accessibilityDocument);
			} else {
				fileDescription = context.getResources().getString(StringIds.accessibilityImage);
			}
			// Built as prefix, then document or image label, caption, time and status, joined with
			// commas, a colon and a space.
			String contentDescription = fileTypeText + ", " + fileDescription + ": " + textView.getText().toString() + ", " + timeText + " " + statusText.getText().toString();
			setAccessibilityText(contentDescription);
			thumbnailView.setContentDescription(fileDescription);
		}
	}
}

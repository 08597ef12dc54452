/*
 * Re-sends an image from files already on disk. It overrides the decode, process and startUpload
 * steps that the UploadImageTask constructor runs. It reads the full image and the thumbnail from
 * paths in the ReUploadImageParams and sends a SendImageMessageCommand that also carries the
 * correlation id and the original message id.
 */
package app.upload;

import android.graphics.Bitmap;

import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.messaging.exception.FileSharingException;

import app.commands.SendImageMessageCommand;
import logging.LPMessagingCoreLogger;
import messaging.MessagingBinding;
import params.ReUploadImageParams;

public class ReUploadImageTask extends UploadImageTask {

    private static final String LOG_TAG = "ReUploadImageTask";

    public ReUploadImageTask(ReUploadImageParams params, Integer progressHashCode) throws FileSharingException {
        super(params, progressHashCode);

        // Assigned only after the superclass constructor returns, by which point decoding,
        // processing and startUpload have already run.
        originalMessageId = params.getOriginalMessageId();

        LPMessagingCoreLogger.instance.debug(LOG_TAG + Thread.currentThread(),
                "imageTypeExtension = " + params.getImageTypeExtension()
                        + ", imageContentType = " + params.getImageContentType());


    }

    @Override
    protected void startUpload(String thumbnailPath, String fullImagePath) {
        // This runs inside the superclass constructor, before originalMessageId above is assigned,
        // so the original message id and the correlation id are both read from the cast params.
        mCommand = new SendImageMessageCommand(MessagingBinding.getInstance().getEngine(),
                params.getConversationId(),
                params.getAccountId(),
                params.getImageContentType(),
                thumbnailPath,
                fullImagePath,
                params.getImageTypeExtension(),
                ((ReUploadImageParams) params).getCorrelationId(),
                params.getMessageId(),
                ((ReUploadImageParams) params).getOriginalMessageId());

        executeCommand();
    }

    @Override
    protected Bitmap decodeOriginalBitmap(final int orientation, final boolean localFile) {
        Bitmap originalBitmap = ImageUtils.decodeFile(params.getFilePath());


        LPMessagingCoreLogger.instance.debug(LOG_TAG + Thread.currentThread(),
                "originalBitmap size (w, h): " + originalBitmap.getWidth() + ", " + originalBitmap.getHeight());

        return originalBitmap;
    }

    @Override
    protected Bitmap decodeThumbnailBitmap(final int orientation, final boolean localFile) {
        return ImageUtils.decodeFile(((ReUploadImageParams) params).getThumbnailPath());
    }

    @Override
    protected String processFullImage(Bitmap originalBitmap) {
        // Compresses into fullImageBytes for getFullImageBytes but returns the existing file path.
        // Unlike the base class, no size limit is checked and no new file is written.
        compressFullImage(originalBitmap, params.getImageTypeExtension());
        return params.getFilePath();
    }

    @Override
    protected String processThumbnailImage(Bitmap thumbnailBitmap) {
        // Compresses at quality 100 only to fill thumbnailBase64. The returned path is the
        // thumbnail file already named in the params, and a null compression result returns null.
        byte[] thumbnailBytes = ImageUtils.compressBitmap(thumbnailBitmap,
                100, params.getImageTypeExtension());
        if (thumbnailBytes == null) {
            return null;
        }
        thumbnailBase64 = ImageUtils.toBase64(thumbnailBytes);

        LPMessagingCoreLogger.instance.debug(LOG_TAG + Thread.currentThread(), "processThumbnailImage: Thumbnail Base64: " + thumbnailBase64);

        return ((ReUploadImageParams) params).getThumbnailPath();
    }
}

/*
 * Prepares and sends one image message. The constructor reads the EXIF orientation and decodes a
 * thumbnail and a full-size bitmap from the source URI. It then compresses and saves each to disk
 * and calls startUpload, which builds a SendImageCommand and executes it. Each stage is a
 * protected hook, so a subclass can replace single stages while the constructor keeps the order.
 * The compressed full-image bytes and the thumbnail's Base64 text stay in fields that the
 * UploadTask getters return.
 */
package app.upload;

import filesharing.UploadParams;
import filesharing.UploadTask;

import android.graphics.Bitmap;

import commands.SendImageCommand;

import com.evdedex.infra.Infra;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.messaging.exception.FileSharingException;

import messaging.MessagingBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import config.ImageConfig;

import exif.ExifReader;

import logging.LPMessagingCoreLogger;

import params.ImageUploadParams;

import utils.DimensionUtils;

public class UploadImageTask extends UploadTask {

    private static final String LOG_TAG = "UploadImageTask";

    /**
     * Assigned once in the constructor, before any hook runs; subclasses cast it to their own
     * params type.
     */
    protected ImageUploadParams params;
    /**
     * Filled by thumbnail processing; it stays null until then, or when thumbnail compression
     * returns null.
     */
    protected String thumbnailBase64 = null;

    private byte[] fullImageBytes = null;


    public UploadImageTask(ImageUploadParams params, Integer progressHashCode) throws FileSharingException {
        super(progressHashCode);
        if (params == null) {
            throw new FileSharingException("Params is null");
        }

        this.params = params;

        LPMessagingCoreLogger.instance.debug(LOG_TAG + Thread.currentThread(),
                "imageTypeExtension = " + this.params.getImageTypeExtension()
                        + ", imageContentType = " + this.params.getImageContentType());

        try {
            int orientation;
            try {
                ExifReader exifInterface = new ExifReader(params.getFilePath());
                // 1 is passed as the default when the tag is read, but a missing file yields 0.
                // The value is only handed to the two decode hooks.
                orientation = exifInterface.getIntAttribute("Orientation", 1);
            } catch (FileNotFoundException ex) {
                LPMessagingCoreLogger.instance.logWarning(LOG_TAG,
                        "UploadImageTask: cannot get orientation from exif. Using default (0)", ex);
                orientation = 0;
            }

            // decode thumbnailBitmap to use as preview
            Bitmap thumbnailBitmap = decodeThumbnailBitmap(orientation,this.params.isLocalFile());

            // Both bitmaps are decoded before either is processed, and the thumbnail is saved
            // before the full image. As a result, a full image rejected for size still leaves a
            // saved thumbnail behind.
            Bitmap originalBitmap = decodeOriginalBitmap(orientation,this.params.isLocalFile());

            // process thumbnail
            String thumbnailPath = processThumbnailImage(thumbnailBitmap);

            // process full size image
            String filePath = processFullImage(originalBitmap);

            // startUpload runs inside this constructor, so the command is built and executed
            // before the constructor returns, and before any subclass constructor body runs.
            LPMessagingCoreLogger.instance.debug(LOG_TAG, "UploadImageTask: Image and thumbnail created. Continue to send image to server");
            // We are now ready to post the file to the server.  Send the command.
            startUpload(thumbnailPath, filePath);

        } catch (IOException ex) {
            // Only IOException is caught here. It is logged, passed to onError and rethrown as a
            // FileSharingException, so the caller gets both the callback and the exception.
            LPMessagingCoreLogger.instance.logError(LOG_TAG + Thread.currentThread(), ErrorCode.ERR_000000B0, "error resizing or saving image", ex);
            onError(ex);
            throw new FileSharingException("error resizing or saving image");
        }
    }

    /**
     * Returns the saved path, or null when compression fails or the bytes exceed the size limit;
     * processFullImage turns that null into an exception.
     */
    private String saveFullImage(Bitmap originalBitmap, String filePath, boolean isLocalFile, String imageTypeExtension) {
        //get compression rate and compress the image
        compressFullImage(originalBitmap, imageTypeExtension);
        if (fullImageBytes == null) {
            return null;
        }

        //check file size after compression and save it to the file output stream
        LPMessagingCoreLogger.instance.debug(LOG_TAG, "convertAndSaveFullImage: size of full image file (after compression): " + fullImageBytes.length);

        int fullSizeImageMaxSizeKb = DimensionUtils.resolveDimension(ImageConfig.MAX_FULL_IMAGE_SIZE_KB);
        // The limit uses 1000 bytes per kilobyte: if the resolved value were 500, anything over
        // 500,000 compressed bytes is rejected before any write.
        if (fullImageBytes.length > fullSizeImageMaxSizeKb * 1000) {
            // if the image is too large, no reason to try writing it to disk
            return null;
        }

        // A local source is written back to its own file path. Otherwise the bytes go to the
        // account's FULL image folder, and the path returned by saveImage is used.
        if (isLocalFile) {
            return ImageUtils.saveToFile(fullImageBytes, new File(filePath));
        } else {
            return ImageUtils.saveImage(Infra.instance.getApplicationContext(), fullImageBytes,
                    params.getAccountId(), ImageUtils.ImageFolderType.FULL, imageTypeExtension);
        }
    }

    private String saveThumbnailImage(Bitmap thumbnailBitmap, String imageTypeExtension) {
        // Any extension other than exactly "jpg" or "png" becomes "jpg", so "gif" or "PNG" is
        // compressed and saved as jpg.
        if (!imageTypeExtension.equals("jpg") && !imageTypeExtension.equals("png")) {
            imageTypeExtension = "jpg";
        }

        // A null byte array returns before the Base64 field or any file is written.
        byte[] thumbnailBytes = ImageUtils.compressBitmap(thumbnailBitmap, 100, imageTypeExtension);
        if (thumbnailBytes == null) {
            return null;
        }

        thumbnailBase64 = ImageUtils.toBase64(thumbnailBytes);
        LPMessagingCoreLogger.instance.debug(LOG_TAG + Thread.currentThread(), "run: Thumbnail Base64: " + thumbnailBase64);
        return ImageUtils.saveImage(Infra.instance.getApplicationContext(), thumbnailBytes,
                params.getAccountId(), ImageUtils.ImageFolderType.PREVIEW, imageTypeExtension);
    }

    /**
     * The quality comes from the FULL_IMAGE_COMPRESSION setting, and the result replaces
     * fullImageBytes even when it is null.
     */
    protected void compressFullImage(Bitmap imageBitmap, String imageTypeExtension) {
        int fullImageCompression = DimensionUtils.resolveDimension(ImageConfig.FULL_IMAGE_COMPRESSION);
        LPMessagingCoreLogger.instance.debug(LOG_TAG, "convertAndSaveFullImage: compression rate for full image: " + fullImageCompression);
        fullImageBytes = ImageUtils.compressBitmap(imageBitmap, fullImageCompression, imageTypeExtension);
    }

    @Override
    protected byte[] getFullImageBytes() {
        return fullImageBytes;
    }

    @Override
    public int getImageSize() {
        return params.getImageSize();
    }

    @Override
    public String getThumbnailBase64() {
        return thumbnailBase64;
    }

    @Override
    protected UploadParams getUploadParams() {
        return params;
    }

    /**
     * Called last by the constructor with the saved thumbnail and full image paths.
     * ReUploadImageTask swaps in a command that carries the original message id.
     */
    protected void startUpload(String thumbnailPath, String fullImagePath) {
        mCommand = new SendImageCommand(MessagingBinding.getInstance().getEngine(),
                params.getConversationId(),
                params.getAccountId(),
                params.getImageContentType(),
                thumbnailPath,
                fullImagePath,
                params.getImageTypeExtension(),
                params.getMessageId());

        executeCommand();
    }

    /**
     * Passes the source URI, the size resolved from ORIGINAL_IMAGE_DIMENSION, the orientation and
     * the local flag to decodeScaledRotatedBitmap. The thumbnail hook differs only in using
     * THUMBNAIL_IMAGE_DIMENSION.
     */
    protected Bitmap decodeOriginalBitmap(final int orientation, final boolean localFile) throws IOException {
        final int requestedDimension = DimensionUtils.resolveDimension(ImageConfig.ORIGINAL_IMAGE_DIMENSION);

        Bitmap originalBitmap = ImageUtils.decodeScaledRotatedBitmap(params.getSourceUri(), requestedDimension, orientation, localFile);

        LPMessagingCoreLogger.instance.debug(LOG_TAG + Thread.currentThread(),
                "originalBitmap size (w, h): " + originalBitmap.getWidth() + ", " + originalBitmap.getHeight());

        return originalBitmap;
    }

    protected Bitmap decodeThumbnailBitmap(final int orientation, final boolean localFile) throws IOException {
        final int requestedDimension = DimensionUtils.resolveDimension(ImageConfig.THUMBNAIL_IMAGE_DIMENSION);

        Bitmap thumbnailBitmap = ImageUtils.decodeScaledRotatedBitmap(params.getSourceUri(), requestedDimension, orientation, localFile);

        LPMessagingCoreLogger.instance.debug(LOG_TAG + Thread.currentThread(), "thumbnailBitmap size: " +
                thumbnailBitmap.getWidth() + ", " + thumbnailBitmap.getHeight());

        return thumbnailBitmap;
    }

    protected String processFullImage(Bitmap originalBitmap) throws FileSharingException {
        String filePath = saveFullImage(originalBitmap, params.getFilePath(), params.isLocalFile(), params.getImageTypeExtension());

        // A null path from saveFullImage, whether from failed compression or from the size limit,
        // becomes a FileSharingException.
        if (filePath == null) {
            LPMessagingCoreLogger.instance.debug(LOG_TAG, "UploadImageTask: file is too large after compression");
            throw new FileSharingException("File is too large after compression");
        }

        return filePath;
    }

    protected String processThumbnailImage(Bitmap thumbnailBitmap) throws FileSharingException {
        // save image to disk
        String thumbnailPath = saveThumbnailImage(thumbnailBitmap, params.getImageTypeExtension());

        // Unlike the full image, a failed thumbnail save is logged as an error with its error code
        // before the exception is thrown.
        if (thumbnailPath == null) {
            LPMessagingCoreLogger.instance.error(LOG_TAG + Thread.currentThread(),
                    ErrorCode.ERR_000000B1, "run: Could not save image thumbnail to disk");
            throw new FileSharingException("Could not save thumbnailBitmap image to disk");
        }

        return thumbnailPath;
    }
}

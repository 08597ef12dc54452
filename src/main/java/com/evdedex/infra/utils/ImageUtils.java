package com.evdedex.infra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;

import com.evdedex.infra.Infra;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes, scales, rotates, compresses and saves the images the consumer shares in a
 * conversation. Saved images live under files/images/<account>/<full|preview>/.
 */
public final class ImageUtils {

    /** The folder an image is saved in: the full-size image or its preview thumbnail. */
    public enum ImageFolderType {
        FULL,
        PREVIEW
    }

    private ImageUtils() {
    }

    /** The folder that holds every saved image of every account. */
    static File rootFolder(Context context) {
        return new File(context.getFilesDir(), "images");
    }

    /** Decodes the image file at the path, or returns null when it cannot be decoded. */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Compresses the bitmap as PNG for the "png" extension and as JPEG otherwise, at the given
     * quality (0-100). Returns null for a null bitmap or when compression fails.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int quality, String imageTypeExtension) {
        if (bitmap == null) {
            return null;
        }
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(imageTypeExtension)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(format, quality, out)) {
            return null;
        }
        return out.toByteArray();
    }

    /** The bytes as base64 without line breaks. */
    public static String toBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Writes the bytes to the file and returns its path, or null when writing fails. */
    public static String saveToFile(byte[] bytes, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Saves the bytes under a new name with the extension in the account's folder of the given
     * type and returns the path, or null when writing fails.
     */
    public static String saveImage(Context context, byte[] bytes, String accountId, ImageFolderType folderType,
                           String imageTypeExtension) {
        File folder = new File(new File(rootFolder(context), String.valueOf(accountId)),
                folderType.name().toLowerCase());
        return saveToFile(bytes, new File(folder, System.currentTimeMillis() + "_" + IdGenerator.newId() + "." + imageTypeExtension));
    }

    /**
     * Decodes the image at sourceUri, scaled down so that its longer side is at most
     * requestedDimension, and turned upright for the EXIF orientation (3, 6 or 8). A local file is
     * read from its path; any other URI through the content resolver.
     */
    public static Bitmap decodeScaledRotatedBitmap(String sourceUri, int requestedDimension, int orientation, boolean localFile) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(sourceUri, localFile)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (requestedDimension > 0 && longer / (options.inSampleSize * 2) >= requestedDimension) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(sourceUri, localFile)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + sourceUri);
        }

        Matrix matrix = new Matrix();
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (requestedDimension > 0 && side > requestedDimension) {
            float scale = (float) requestedDimension / side;
            matrix.postScale(scale, scale);
        }
        if (orientation == 3) {
            matrix.postRotate(180);
        } else if (orientation == 6) {
            matrix.postRotate(90);
        } else if (orientation == 8) {
            matrix.postRotate(270);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static InputStream open(String sourceUri, boolean localFile) throws IOException {
        Uri uri = Uri.parse(sourceUri);
        if (localFile || uri.getScheme() == null || "file".equals(uri.getScheme())) {
            String path = uri.getScheme() == null ? sourceUri : uri.getPath();
            return new FileInputStream(path);
        }
        InputStream in = Infra.instance.getApplicationContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(sourceUri);
        }
        return in;
    }
}

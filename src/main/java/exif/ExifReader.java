package exif;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads the EXIF tags of an image file, such as its "Orientation".
 */
public class ExifReader {

    private final ExifInterface exif;

    /** Throws FileNotFoundException when the file cannot be opened. */
    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    /** The tag's value as an int, or defaultValue when the tag is missing. */
    public int getIntAttribute(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}

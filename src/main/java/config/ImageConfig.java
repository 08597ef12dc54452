package config;

import com.fd.accessplusecs.aqua.R;

/** The integer settings of an image upload; each field is the app resource constant it stands for. */
public final class ImageConfig {
    public static final int MAX_FULL_IMAGE_SIZE_KB = R.integer.sdk_max_full_image_size_kb;
    public static final int FULL_IMAGE_COMPRESSION = R.integer.sdk_full_image_compression;
    public static final int ORIGINAL_IMAGE_DIMENSION = R.integer.sdk_original_image_dimension;
    public static final int THUMBNAIL_IMAGE_DIMENSION = R.integer.sdk_thumbnail_image_dimension;

    private ImageConfig() {
    }
}

/*
 * Each field holds an app integer resource id, which DimensionUtils.getConfigMap turns into an
 * id-to-name entry and DimensionUtils.getInteger resolves to the configured number.
 */
package config;

import com.fd.accessplusecs.aqua.R;

/** The chat's configurable integers, as the configuration report lists them. */
public final class IntegerConfigs {
    public static final int declineButtonMode = R.integer.declineButtonMode;
    public static final int documentFileLimit = R.integer.documentFileLimit;
    public static final int featureLevelFlag = R.integer.featureLevelFlag;
    public static final int imageFileLimit = R.integer.imageFileLimit;
    public static final int voiceFileLimit = R.integer.voiceFileLimit;
    /**
     * These four hold the same ids as ImageConfig's constants, so the report lists the image
     * upload integers under their resource names.
     */
    public static final int sdk_max_full_image_size_kb = R.integer.sdk_max_full_image_size_kb;
    public static final int sdk_full_image_compression = R.integer.sdk_full_image_compression;
    public static final int sdk_original_image_dimension = R.integer.sdk_original_image_dimension;
    public static final int sdk_thumbnail_image_dimension = R.integer.sdk_thumbnail_image_dimension;

    /**
     * Never instantiated; only the static ids are read.
     */
    private IntegerConfigs() {
    }
}

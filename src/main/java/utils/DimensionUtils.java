package utils;

/**
 * Resolves an integer setting of the chat (an image size or compression) from the app's resources.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int resolveDimension(int integerResId) {
        return config.DimensionUtils.getInteger(integerResId);
    }
}

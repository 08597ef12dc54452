package config;

import com.evdedex.infra.Infra;

/**
 * Reads the chat's configuration values from the app's resources.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static boolean getBoolean(int boolResId) {
        return Infra.instance.getApplicationContext().getResources().getBoolean(boolResId);
    }
}

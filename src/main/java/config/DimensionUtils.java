package config;

import com.evdedex.infra.Infra;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Reads the chat's configuration values from the app's resources.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static boolean getBoolean(int boolResId) {
        return Infra.instance.getApplicationContext().getResources().getBoolean(boolResId);
    }

    /** Whether the feature that a boolean resource switches is on. */
    public static boolean isEnabled(int featureResId) {
        return getBoolean(featureResId);
    }

    public static int getInteger(int integerResId) {
        return Infra.instance.getApplicationContext().getResources().getInteger(integerResId);
    }

    public static float getDimension(int dimenResId) {
        return Infra.instance.getApplicationContext().getResources().getDimension(dimenResId);
    }

    /**
     * The resource ids that a configuration class names, each mapped to its field name.
     */
    public static HashMap<Integer, String> getConfigMap(Class<?> configClass) {
        HashMap<Integer, String> map = new HashMap<>();
        for (Field field : configClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                try {
                    map.put(field.getInt(null), field.getName());
                } catch (IllegalAccessException ignored) {
                    // only public constants are configuration
                }
            }
        }
        return map;
    }
}

package app.profile;

import preferences.SettingsStore;

/**
 * Remembers, per brand, the welcome message (its quick replies JSON) that is stored in the chat.
 */
public final class WelcomeMessageHelper {

    private static final String KEY = "KEY_WELCOME_MESSAGE";

    private WelcomeMessageHelper() {
    }

    public static boolean hasWelcomeMessage(String brandId) {
        return SettingsStore.getInstance().getStringValue(KEY, brandId, null) != null;
    }

    public static void saveWelcomeMessage(String brandId, String json) {
        SettingsStore.getInstance().setStringValue(KEY, brandId, json);
    }

    public static void clearWelcomeMessage(String brandId) {
        SettingsStore.getInstance().remove(KEY, brandId);
    }
}

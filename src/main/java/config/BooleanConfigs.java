/*
 * Lists the chat's boolean settings. Each constant is the id of a boolean resource, not its value,
 * and is read with Resources.getBoolean.
 */
package config;

import com.fd.accessplusecs.aqua.R;

/** The chat's configurable booleans, as the configuration report lists them. */
public final class BooleanConfigs {
    public static final int chatEnabled = R.bool.chatEnabled;
    public static final int customTextSize = R.bool.customTextSize;
    public static final int keepDeclineButtonColors = R.bool.keepDeclineButtonColors;
    public static final int keepJoinButtonColors = R.bool.keepJoinButtonColors;
    public static final int keepTypeIconColors = R.bool.keepTypeIconColors;
    public static final int largeTextFlag = R.bool.largeTextFlag;
    public static final int show_url_preview = R.bool.show_url_preview;
    public static final int updateNotificationState = R.bool.updateNotificationState;
    public static final int useService = R.bool.useService;

    /**
     * The private constructor keeps this holder of constants from being created.
     */
    private BooleanConfigs() {
    }
}

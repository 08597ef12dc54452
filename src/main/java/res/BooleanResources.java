package res;

import com.fd.accessplusecs.aqua.R;

/** Booleans used under this name; each field is the app resource constant it stands for. */
public final class BooleanResources {
    public static final int chatEnabled = R.bool.chatEnabled;
    public static final int updateNotificationState = R.bool.updateNotificationState;
    public static final int useService = R.bool.useService;

    private BooleanResources() {
    }
}

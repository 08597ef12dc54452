package resources;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class StringResources {
    public static final int notification_chat_channel = R.string.notification_chat_channel;
    public static final int notification_chat_channel_name = R.string.notification_chat_channel_name;
    public static final int notification_deafult_channel = R.string.notification_deafult_channel;
    public static final int notification_deafult_channel_name = R.string.notification_deafult_channel_name;

    private StringResources() {
    }
}

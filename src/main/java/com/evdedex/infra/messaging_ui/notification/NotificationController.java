package com.evdedex.infra.messaging_ui.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.evdedex.infra.Infra;

/**
 * The chat's message notification: clear takes it off the screen, on logout or when the user opens
 * the conversation.
 */
public class NotificationController {
    public static final NotificationController instance = new NotificationController();

    /** The id the chat's message notification is shown under. */
    private static final int CHAT_NOTIFICATION_ID = 0;

    public void clear() {
        Context context = Infra.instance.getApplicationContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(CHAT_NOTIFICATION_ID);
        }
    }
}

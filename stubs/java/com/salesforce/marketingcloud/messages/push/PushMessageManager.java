// Stand-in (stubs/): the marketing SDK's push side. No marketing service exists here, so it keeps the
// device's push token and the contact it belongs to, and shows the messages that name it as their source.
package com.salesforce.marketingcloud.messages.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import java.util.Map;

/** Push token, contact key and marketing messages of the marketing SDK. */
public final class PushMessageManager {
    /** A marketing message carries this data key with the value {@link #SOURCE}. */
    public static final String SOURCE_KEY = "source";
    public static final String SOURCE = "marketing";
    private static final String CHANNEL = "marketing";

    private volatile String pushToken;
    private volatile String contactKey;

    public void setPushToken(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setContactKey(String key) {
        contactKey = key;
    }

    public String getContactKey() {
        return contactKey;
    }

    public static boolean isMarketingCloudPush(Map<String, String> data) {
        return data != null && SOURCE.equals(data.get(SOURCE_KEY));
    }

    /** Shows a marketing message's title and alert as a notification; false for any other message. */
    public boolean handleMessage(Context context, Map<String, String> data) {
        if (!isMarketingCloudPush(data)) return false;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Marketing", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(data.hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("alert"))
                .setAutoCancel(true)
                .build());
        return true;
    }
}

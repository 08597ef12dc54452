/*
 * Firebase messaging contract covering token delivery, saving and refresh, an enabled check, and
 * handling of RemoteMessage instances.
 */
package app.account;

import com.google.firebase.messaging.RemoteMessage;

public interface PushMessageHandler {

    void onToken(String token);
    boolean canHandleMessage(RemoteMessage remoteMessage);
    void onMessageReceived(RemoteMessage remoteMessage);

    void saveToken(String token);
    void onTokenRefresh();
    boolean isEnabled();

}

/*
 * Contract for a notification component that sets up a channel, reacts to incoming message
 * bundles, and shows or cancels notifications by type. Each NotificationType constant carries a
 * fixed string tag, which getType reads back.
 */
package uk.co.alviro.creditcard.core;

import android.content.Context;
import android.os.Bundle;

public interface NotificationManagerProvider {
   void cancelNotifications(Context context);

   void createChannel(Context context);

   String getChannelId();

   boolean isEnabled();

   void onMessageReceived(Bundle data);

   void showNotification(Context context, String title, String message, NotificationManagerProvider.NotificationType type);

   public static enum NotificationType {
      Chat("type_chat"),
      Generic("type_generic");

      private final String type;

      private NotificationType(String type) {
         this.type = type;
      }

      public final String getType() {
         return this.type;
      }
   }
}

/*
 * Static helpers that each write one dependency straight into a field of the given
 * NewDayMessagingService. They do no checks, so any value passed, null included, replaces what the
 * field held.
 */
package ui;

import app.account.PushMessageHandler;

import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;
import uk.co.alviro.creditcard.notifications.service.NewDayMessagingService;

public final class MessagingServiceInjector {

    public static void injectNotificationManagerProvider(NewDayMessagingService newDayMessagingService, NotificationManagerProvider notificationManagerProvider) {
        newDayMessagingService.notificationManager = notificationManagerProvider;
    }

    public static void injectMessageHandler(NewDayMessagingService newDayMessagingService, PushMessageHandler pushMessageHandler) {
        // The PushMessageHandler is stored in the field named marketingPushNotifications.
        newDayMessagingService.marketingPushNotifications = pushMessageHandler;
    }

    public static void injectChatUtils(NewDayMessagingService newDayMessagingService, ChatManager chatManager2) {
        newDayMessagingService.chatManager = chatManager2;
    }
}

/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and routes each message to the
 * first handler that claims it. The push handler is tried first, then the chat manager if the
 * "payload" data value is allowed, and otherwise a generic notification is built from the "title"
 * and "message" data values. Dependencies are injected in onCreate, and every callback below
 * relies on them.
 */
package uk.co.alviro.creditcard.notifications.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.logging.MultiLogger
import app.account.PushMessageHandler
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.utils.chat.ChatManager

class NewDayMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationManager: NotificationManagerProvider

    @Inject
    lateinit var chatManager: ChatManager

    @Inject
    lateinit var marketingPushNotifications: PushMessageHandler

    /**
     * Called when the service is initially setup. We inject our dependencies.
     */
    override fun onCreate() {
        // Injection runs first; the lateinit fields are read by every callback and throw if they
        // are used before this runs.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        MultiLogger.verbose("*** Message received ***")
        MultiLogger.verbose("data is ${message.data}")

        // A message the push handler recognises stops here even when that handler is disabled; it
        // never falls through to chat or to the generic notification.
        if (marketingPushNotifications.canHandleMessage(message)) {
            if (marketingPushNotifications.isEnabled()) {
                marketingPushNotifications.onMessageReceived(message)
            }
        } else if (chatManager.isAllowed(message.data["payload"] ?: "")) {
            chatManager.initChatEngine(applicationContext, message)
        } else {
            // Missing title or message values become empty strings, so a notification is still
            // shown.
            notificationManager.showNotification(
                applicationContext,
                message.data["title"] ?: "",
                message.data["message"] ?: "", NotificationManagerProvider.NotificationType.Generic
            )
        }
    }

    /**
     * Called when a new FCM registration token is generated.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        MultiLogger.verbose("******** FCM token refreshed ***********")
        // The new token is passed on only while the handler is enabled; a token refreshed while it
        // is disabled goes nowhere from here.
        if (marketingPushNotifications.isEnabled()) {
            marketingPushNotifications.onToken(token)
        }
    }
}

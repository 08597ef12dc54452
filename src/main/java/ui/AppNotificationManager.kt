/*
 * Builds and posts the app's push notification, and keeps the extras of a tapped notification so
 * the app can later read which notification type opened it. showNotification picks the chat or
 * default channel and attaches a PendingIntent whose intent carries the push flag and the type
 * name. It posts under the fixed notificationId, so each new notification replaces the last and
 * cancelNotifications removes it. onMessageReceived fills pendingExtras, isEnabled reports whether
 * any are held, and getChannelId returns the stored type and empties them, so each type is read
 * once.
 */
package ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle

import androidx.core.app.NotificationCompat

import app.ui.adapters.BuildConfigInfoProvider
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.utils.IntentFactory

class AppNotificationManager(private val buildConfigInfoProvider: BuildConfigInfoProvider,
                             private val utilityInterface: IntentFactory) : NotificationManagerProvider {

    // Extras of the push notification that opened the app, kept until they are read
    private val pendingExtras: Bundle = Bundle()

    /**
     * Every notification uses the same notificationId, so posting again replaces the one already
     * shown instead of adding a second.
     */
    private fun postNotification(context: Context, notification: Notification) {
        getNotificationManager(context).notify(notificationId, notification)
    }

    private fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }

    /**
     * With request code 0 and FLAG_UPDATE_CURRENT, later calls update the extras of one matching
     * PendingIntent, provided createIntent returns intents that differ only in extras.
     */
    private fun createContentIntent(context: Context, typeName: String): PendingIntent {
        context.let {
            val pIntent = PendingIntent.getActivity(
                    context, 0,
                    utilityInterface.createIntent(context).apply {
                        // These are the extras that onMessageReceived checks and that getChannelId
                        // reads back.
                        putExtra("push_notification", true)
                        putExtra("notification_type", typeName)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
            return pIntent
        }
    }

    override fun onMessageReceived(bundle: Bundle?) {
        // A null bundle or one without the flag leaves pendingExtras unchanged; putAll merges, so
        // keys from an unread earlier bundle stay unless overwritten.
        if (bundle != null && bundle.getBoolean("push_notification")) {
            pendingExtras.putAll(bundle)
        }
    }

    override fun showNotification(ctx: Context, title: String, message: String, notificationType: NotificationManagerProvider.NotificationType) {
        val type = if (notificationType == NotificationManagerProvider.NotificationType.Chat) {
            R.string.notification_chat_channel
        } else {
            R.string.notification_deafult_channel
        }

        // The channel ID is the resource string itself, so it must equal an ID registered in
        // createChannel.
        val notificationBuilder = NotificationCompat.Builder(ctx, ctx.getString(type)).apply {
            setContentIntent(createContentIntent(ctx, notificationType.type))
            // A blank title falls back to the app name, and a blank message leaves the content
            // text unset.
            setContentTitle(if (title.isNullOrBlank()) buildConfigInfoProvider.appName else title)
            setAutoCancel(true)
            setSmallIcon(R.drawable.ic_notification)
            if(notificationType == NotificationManagerProvider.NotificationType.Chat) {
                setCategory("msg")
            }
            if (!message.isNullOrBlank()) {
                setContentText(message)
            }
        }
        postNotification(ctx, notificationBuilder.build())
    }

    /**
     * Registers both channels, default at default importance and chat at high; re-running with the
     * same IDs updates the existing channels instead of adding new ones.
     */
    override fun createChannel(context: Context) {
        val notificationManager = getNotificationManager(context)
        notificationManager.createNotificationChannel(
            NotificationChannel(
                context.getString(R.string.notification_deafult_channel),
                context.getString(R.string.notification_deafult_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        notificationManager.createNotificationChannel(
            NotificationChannel(
                context.getString(R.string.notification_chat_channel),
                context.getString(R.string.notification_chat_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
    }

    override fun isEnabled(): Boolean {
        return !pendingExtras.isEmpty
    }

    /**
     * Returns the stored type, or an empty string if none, then clears all pending extras, so a
     * second call returns an empty string and isEnabled turns false.
     */
    override fun getChannelId(): String {
        return (pendingExtras.getString("notification_type") ?: "").apply {
            pendingExtras.clear()
        }
    }

    override fun cancelNotifications(ctx: Context) {
        getNotificationManager(ctx).cancel(notificationId)
    }

    companion object {
        const val notificationId = 143434342
    }
}

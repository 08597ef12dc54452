package app.push

import android.content.Context
import app.account.PushMessageHandler
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import uk.co.alviro.creditcard.model.AppState

/** Hands push tokens, the customer's contact key and marketing messages to the marketing SDK. */
class MarketingCloudPushHandler(
    private val context: Context,
    private val appState: AppState,
) : PushMessageHandler {

    override fun onToken(token: String) {
        appState.setPushToken(token)
        MarketingCloudSdk.requestSdk { it.pushMessageManager.setPushToken(token) }
    }

    override fun canHandleMessage(remoteMessage: RemoteMessage): Boolean =
        PushMessageManager.isMarketingCloudPush(remoteMessage.data)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MarketingCloudSdk.requestSdk { it.pushMessageManager.handleMessage(context, remoteMessage.data) }
    }

    /** Ties the device to the customer (their number) and turns marketing notifications on. */
    override fun saveToken(token: String) {
        MarketingCloudSdk.requestSdk {
            it.pushMessageManager.setContactKey(token)
            it.notificationManager.enableNotifications()
        }
    }

    /** Asks Firebase for the current token and hands it on; without Firebase set up there is none. */
    override fun onTokenRefresh() {
        runCatching { FirebaseMessaging.getInstance().token.addOnSuccessListener { onToken(it) } }
    }

    override fun isEnabled(): Boolean {
        var enabled = false
        MarketingCloudSdk.requestSdk { enabled = it.notificationManager.areNotificationsEnabled() }
        return enabled
    }
}

package com.evdedex.messaging.commands.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evdedex.infra.Infra

/**
 * Tells the waiting query of a dialog, through an in-process broadcast keyed by the dialog id,
 * how its messaging event subscription ended.
 */
object MessagingEventSubscriptionManager {
    const val ACTION_SUBSCRIPTION_RESULT = "messaging_event_subscription_result_"
    const val EXTRA_SUCCESS = "extra_subscription_success"
    const val EXTRA_ERROR = "extra_subscription_error"

    @JvmStatic
    fun onError(dialogId: String) {
        val context = Infra.instance.applicationContext ?: return
        val intent = Intent(ACTION_SUBSCRIPTION_RESULT + dialogId)
            .putExtra(EXTRA_SUCCESS, false)
            .putExtra(EXTRA_ERROR, "Subscribing to messaging events of dialog $dialogId failed")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}

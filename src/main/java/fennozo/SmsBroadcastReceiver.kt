/*
 * Listens for the SMS Retriever broadcast from Google Play services and, when its status reports
 * success, passes the consent intent it carries to a registered listener. setSmsListener must be
 * called before a broadcast arrives, because onReceive reads the lateinit listener field directly.
 */
package fennozo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    lateinit var smsBroadcastReceiverListener: SmsListener

    fun setSmsListener(listener: SmsListener) {
        smsBroadcastReceiverListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras: Bundle? = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Any status other than success, such as a timeout, is dropped without telling the
            // listener.
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                smsBroadcastReceiverListener.onConsentIntentReceived(consentIntent)
            }
        }
    }

    interface SmsListener {
        fun onConsentIntentReceived(intent: Intent?)
    }
}

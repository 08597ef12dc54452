/*
 * Implements the analytics interface by turning each call into a Firebase event with a Bundle of
 * parameters, all passed through logEvent. Path and error texts are cut to 100 characters. The
 * only state is the id recorded at the last API failure, which getLastRequestId returns.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics sent to Firebase. Built even without a FirebaseAnalytics (not set up): then nothing is
 * sent. Event names are cut to what Firebase accepts (letters, digits, underscores, 40 chars).
 */
class NewDayAnalytics(private val firebaseAnalytics: FirebaseAnalytics?) : Analytics {
    private var lastRequestId: String? = null

    /**
     * Public, so callers can send their own parameters; the name is cleaned like every other event
     * name.
     */
    fun logEvent(name: String, params: Bundle?) {
        firebaseAnalytics?.logEvent(eventName(name), params)
    }

    override fun trackScreen(screenName: String, source: String?) {
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            source?.let { putString(FirebaseAnalytics.Param.SCREEN_CLASS, it) }
        })
    }

    override fun trackEvent(eventName: String) = logEvent(eventName, null)

    /**
     * The screen name becomes the event name, so "Pay Online" is sent as "Pay_Online", with the
     * action and the optional label as parameters.
     */
    override fun trackEvent(screenName: String, action: String, label: String?) {
        logEvent(screenName, Bundle().apply {
            putString("action", action)
            label?.let { putString("label", it) }
        })
    }

    override fun trackError(error: String) {
        logEvent("app_error", Bundle().apply { putString("error", error.take(100)) })
    }

    override fun setDeviceId(deviceId: String?) {
        firebaseAnalytics?.setUserId(deviceId)
    }

    override fun trackSuccess(path: String) {
        logEvent("api_success", Bundle().apply { putString("path", path.take(100)) })
    }

    override fun trackFailure(path: String, error: Throwable) {
        // A local id built from the path and the time in milliseconds, not one from the server.
        // Each failure overwrites it.
        lastRequestId = "$path@${System.currentTimeMillis()}"
        logEvent("api_failure", Bundle().apply {
            putString("path", path.take(100))
            // Only the exception's class name is sent, not its message.
            putString("error", error.javaClass.simpleName)
        })
    }

    override fun recordServerError(requestId: String?) {
        logEvent("server_error", Bundle().apply { putString("request_id", requestId) })
    }

    override fun getLastRequestId(): String? = lastRequestId

    private fun eventName(name: String): String =
        name.replace(Regex("[^A-Za-z0-9_]"), "_").take(40)
}

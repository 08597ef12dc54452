package com.evdedex.infra

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evdedex.infra.analytics.AnalyticsService
import com.evdedex.infra.loggos.Loggos
import com.evdedex.infra.managers.ConsumerManager
import com.fd.accessplusecs.aqua.R
import eventmanager.EventManagerService
import lifecycle.InitCallback
import lifecycle.LogoutListener
import logging.SchedulerLogger
import messaging.SecondInterstitialBinding
import session.SessionEndListener
import unregistration.UnregisterListener

/**
 * The SDK's process-wide infrastructure: the application context, the main-thread handler and the
 * log upload, shared by the messaging modules.
 */
class Infra private constructor() {
    var applicationContext: Context? = null
        private set

    val applicationHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    var isInitialized: Boolean = false
        private set

    val loggos: Loggos = Loggos()

    /** The Event Manager reporting of the initialized brand. */
    val eventManagerService: EventManagerService = EventManagerService()

    /** The SDK's analytics events, sent in batches to loggos. */
    val analyticsService: AnalyticsService by lazy { AnalyticsService() }

    /** The consumer of the initialized brand; built by init. */
    var consumerManager: ConsumerManager? = null
        private set

    /** Where the brands' feature settings (LP tag) are read from. */
    class LptagEnvironment(val url: String)

    /** The LP tag host from the SDK's settings; null before init gave a context. */
    fun getLptagEnvironment(): LptagEnvironment? =
        applicationContext?.let { LptagEnvironment(it.getString(R.string.lptag_host)) }

    /**
     * Keeps the application context and builds the brand's consumer and Event Manager reporting;
     * the callback hears onInitSucceeded, or its error handler the failure.
     */
    fun init(context: Context, binding: SecondInterstitialBinding?, callback: InitCallback) {
        try {
            val appContext = context.applicationContext ?: context
            applicationContext = appContext
            // The brand is the account id; the second ConversationConfig form carries it as the app id.
            val brandId = binding?.accountId ?: binding?.appId ?: ""
            val manager = ConsumerManager(appContext, brandId)
            consumerManager = manager
            eventManagerService.init(appContext, brandId, binding?.appId ?: "")
            eventManagerService.observeConsumerAuth(manager)
            isInitialized = true
        } catch (e: Exception) {
            SchedulerLogger.instance.logWarning("Infra", "init failed", e)
            callback.errorHandler.onError(e)
            return
        }
        callback.onInitSucceeded()
    }

    /**
     * Only the analytics service's context: it needs the application context to upload.
     */
    fun initAnalyticsService(context: Context, pageId: String?, bIntVal: String?) {
        if (applicationContext == null) {
            applicationContext = context.applicationContext ?: context
        }
    }

    /**
     * Logs the consumer out: re-inits with the binding (listener.onInitSucceeded), lets the
     * listener unregister push and end the session, then clears the consumer and reports
     * onLogoutSucceeded. A failed push unregistration is logged and the logout goes on.
     */
    fun logout(context: Context, binding: SecondInterstitialBinding?, listener: LogoutListener) {
        init(context, binding, object : InitCallback {
            override fun getErrorHandler() = listener.errorHandler

            override fun onInitSucceeded() {
                listener.onInitSucceeded()
                listener.onUnregisterPush(object : UnregisterListener {
                    override fun onSuccess() = endSession(listener)

                    override fun onFailure(e: Exception?) {
                        SchedulerLogger.instance.logWarning("Infra", "logout: push unregister failed", e)
                        endSession(listener)
                    }
                })
            }
        })
    }

    private fun endSession(listener: LogoutListener) {
        listener.onSessionEnd(SessionEndListener {
            try {
                liteLogout()
                isInitialized = false
            } catch (e: Exception) {
                listener.errorHandler.onError(e)
                return@SessionEndListener
            }
            listener.onLogoutSucceeded()
        })
    }

    /**
     * Clears the consumer (its stored token too) and the cached Event Manager events, keeping the
     * infra initialized.
     */
    fun liteLogout() {
        consumerManager?.logOut()
        eventManagerService.clearCache()
    }

    companion object {
        @JvmField
        val instance: Infra = Infra()
    }
}

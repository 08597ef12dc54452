/*
 * Builds JSON event records, stores them per brand in an ApiClientFactory cache, and later uploads
 * the cached batch through ConnectionApi. Events wait in the cache until a send is triggered: by a
 * CONVERSATION event while a token is held, by setDomain when the domain changes, or by an
 * authenticated consumer in observeConsumerAuth, which also supplies the token and event names. An
 * upload needs both the stored token and a domain, and only a successful upload removes the
 * brand's cached events. setDomain reads the lateinit brandId whenever a token is held, so init
 * must run before that case.
 */
package eventmanager

import android.content.Context
import callbacks.ConsumerSubscription
import cache.ApiClientFactory
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.eventmanager.Event
import com.evdedex.infra.ResultCallback
import com.evdedex.infra.managers.ConsumerManager
import models.Consumer
import logging.SchedulerLogger
import network.ConnectionApi
import org.json.JSONObject
import preferences.SettingsStore

open class EventManagerService constructor() {

    companion object {

    }

    private var appId: String = ""
    private var conversationId: String? = ""
    /**
     * Null or empty makes sendLogs read the domain from settings and keep it here; setDomain
     * replaces it.
     */
    private var domain: String? = ""
    /**
     * Assigned only in observeConsumerAuth; while it is null or empty nothing is uploaded, but
     * events still accumulate in the cache.
     */
    private var token: String? = ""
    private var eventNames: List<String>? = null
    private lateinit var brandId: String
    /**
     * Set only by init; until then logEvent calls cache.init on every call, because it never sets
     * this flag itself.
     */
    private var initialized: Boolean = false
    private var cache: ApiClientFactory = ApiClientFactory()

    /**
     * Uploads already parsed events; every failure is logged under ERR_0000015B and never thrown,
     * so callers cannot tell whether the send happened.
     */
    private fun sendLogs(
        brandId: String,
        token: String,
        list: List<JSONObject>,
        eventNames: List<String>?
    ) {
        try {

            // The stored token is checked, not the one passed in
            if (this.token.isNullOrEmpty()) {
                SchedulerLogger.instance.error(
                    "EventManagerService",
                    ErrorCode.ERR_0000015B,
                    "sendLogsToEventManager: Failed to send logs to Event Manager. Missing Token")
                return
            }

            if (domain.isNullOrEmpty()){
                // The settings value is kept in the field, so later sends skip this lookup.
                domain = SettingsStore.getInstance().getStringValue("site_settings_event_manager_domain_preference_key", "appLevelPreferences", null)
                if (domain.isNullOrEmpty()) {
                    SchedulerLogger.instance.error(
                        "EventManagerService", ErrorCode.ERR_0000015B,
                        "sendLogsToEventManager: Failed to send logs to Event Manager. Missing domain")
                    return
                }
            }
            SchedulerLogger.instance.debug("EventManagerService",
                "sendLogsToEventManager: Sending logs to event manager....")

            // The cache is cleared only in onSuccess, so a failed upload leaves the events in
            // place to be resent on the next trigger.
            ConnectionApi(
                domain, brandId, token, list, eventNames,
                object : ResultCallback<String?, Exception?> {
                    override fun onError(e: Exception?) {
                        SchedulerLogger.instance.error(
                            "EventManagerService",
                            ErrorCode.ERR_0000015B,
                            "sendLogsToEventManager: Failed to send logs to event manager. {$e}")
                    }

                    override fun onSuccess(s: String?) {
                        SchedulerLogger.instance.info("EventManagerService",
                            "sendLogsToEventManager: Successfully $s events by event manager. Clear events from cache")
                        cache.removeEvents(brandId)
                    }

                },
            ).execute()
        } catch (e: Exception) {
            SchedulerLogger.instance.error(
                "EventManagerService",
                ErrorCode.ERR_0000015B,
                "sendLogsToEventManager: Failed to send logs to event manager. {$e}")
        }
    }

    fun clearCache() {
        cache.clear()
    }

    fun init(applicationContext: Context, brandId: String, appId: String) {
        this.brandId = brandId
        this.appId = appId
        cache.init(applicationContext)
        initialized = true
    }

    /**
     * Drops events without a transactionId; otherwise writes one JSON record into the brand's
     * cache, and any exception is logged under ERR_0000015A.
     */
    open fun logEvent(
        brandId: String,
        transactionId: String?,
        messageClientWentOnline: Boolean,
        event: Event,
        errCode: String?,
        errMsg: String?, context: Context,
    ) {

        try {

            if (!initialized) {
                cache.init(context)
            }

            if (transactionId.isNullOrEmpty()) {
                SchedulerLogger.instance.debug("EventManagerService", "No transactionId found. Ignore event")
                return
            }

            val obj = JSONObject()
            obj.put("eventType", event.eventName)
            obj.put("timestamp", System.currentTimeMillis())
            obj.put("accountId", brandId)
            obj.put("transactionId", transactionId)
            obj.put("channel", "inapp")
            obj.put("v", "1.0")
            obj.put("reporter", "mobile_sdk_android")
            obj.put("value", messageClientWentOnline)

            // outboundNumber is added only on a call that had to load appId; once appId is
            // non-empty, later records omit it, and an empty preference makes the next call retry
            // the lookup.
            if (appId.isEmpty() && brandId.isNotEmpty()) {
                SchedulerLogger.instance.debug(
                    "EventManagerService",
                    "logEvent: Missing appId, trying to get it from shared preference.")
                appId = SettingsStore.getInstance().getStringValue("APP_ID_PREFERENCE_KEY", brandId, "")
                obj.put("outboundNumber", appId)
            }

            if (event == Event.CONVERSATION) {
                // conversationId comes from withConversationId and is attached only to
                // CONVERSATION events.
                if (!conversationId.isNullOrEmpty()) {
                    obj.put("conversationId", conversationId)
                }
            }

            if (!errCode.isNullOrEmpty()) {
                obj.put("errCode", errCode)
            }

            if (!errMsg.isNullOrEmpty()) {
                obj.put("errMsg", errMsg)
            }
            SchedulerLogger.instance.debug(
                "EventManagerService",
                "Logging event '${event.eventName}' with transactionId: $transactionId"
            )
            // The record is stored before the send check, so a conversation event is part of the
            // batch it triggers.
            cache.store(obj.toString(), brandId)

            // Copied to a local val so the null check smart-casts; the mutable property itself
            // cannot be smart-cast.
            val token = this.token
            // Other event types wait in the cache; a conversation event sends everything cached
            // for the brand.
            if (event == Event.CONVERSATION && !token.isNullOrEmpty()) {
                sendCachedLogs(brandId, token, eventNames)
            }
        } catch (e: Exception) {
            SchedulerLogger.instance.error(
                "EventManagerService", ErrorCode.ERR_0000015A,
                "Failed to log Event Manager event to log preferences"
            )
        }
    }

    fun sendCachedLogs(brandId: String, token: String, eventNames: List<String>?) {
        // Each cached string is parsed here, outside sendLogs' try block, so a malformed entry
        // throws to the caller: logEvent catches it, while setDomain and the auth callback do not.
        val str = cache.getEvents(brandId)
        if (str.isNullOrEmpty()) {
            SchedulerLogger.instance.info(
                "EventManagerService", "sendLogsToEventManager: No logs found in cache."
            )
            return
        }
        val objs = str.map {
            JSONObject(it)
        }
        sendLogs(brandId, token, objs, eventNames)
    }

    /**
     * Returns this so the call can be chained straight into logEvent.
     */
    fun withConversationId(conversationId: String?): EventManagerService {
        this.conversationId = conversationId
        return this
    }

    fun setDomain(domain: String?) {
        // A resend happens only when the domain is first set or changes: with "a" stored,
        // setDomain("a") does nothing, while setDomain("b") stores "b" and sends if a token is
        // held.
        if (this.domain.isNullOrEmpty() || this.domain != domain) {
            this.domain = domain
            val t = token
            if (!t.isNullOrEmpty()) {
                sendCachedLogs(brandId, t, eventNames)
            }
        }
    }

    fun observeConsumerAuth(consumerManager: ConsumerManager) {
        consumerManager.addSubscription(object : ConsumerSubscription {
            override fun onAuthStateChanged(
                oldState: ConsumerManager.AuthState,
                newState: ConsumerManager.AuthState,
                oldConsumer: Consumer?,
                newConsumer: Consumer?
            ) {
                // Only a move into AUTHENTICATED with a non-null brandId and token updates the
                // state; other transitions leave the stored token untouched.
                if (newState == ConsumerManager.AuthState.AUTHENTICATED && newConsumer != null) {
                    val brandId = newConsumer.brandId()
                    val token = newConsumer.token()
                    if (brandId != null && token != null) {
                        this@EventManagerService.token = token
                        // eventNames is replaced even when authParams yields null, which makes
                        // later sends pass null.
                        eventNames = newConsumer.authParams()?.eventNames()
                        // Resend any unsent events now we have authed
                        sendCachedLogs(brandId, token, eventNames)
                    }
                }
            }
        })
    }


}

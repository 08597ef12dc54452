/*
 * Holds a monitoring client's state: the application context, the account id, a per-account
 * parameter cache and a request manager. init sets this state up and logout tears it down.
 * getEngagement and sendSde do nothing useful until init succeeds; before then they report
 * NOT_INITIALIZED through their callback. Each call checks state, then network availability, then
 * builds a request and hands it with the callback to the request manager, so results arrive only
 * through callbacks. The main-thread handler is created in init and used by postOnMainThread.
 */
package com.evdedex.monitoring

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.evdedex.infra.InternetConnectionService
import com.evdedex.infra.log.LPMobileLog
import monitoring.MonitoringParamsCache
import monitoring2.MonitoringRequestManager
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.requests.SendSdeRequest
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.callbacks.SdeCallback
import com.evdedex.network.http.requests.GetEngagementRequest
import com.evdedex.sdk.MonitoringInternalInitParams
import com.evdedex.sdk.MonitoringParams
import com.evdedex.sdk.callbacks.EngagementCallback

open class Monitoring : IMonitoring {

    private val TAG: String = "Monitoring"

    var applicationContext: Context? = null

    /**
     * This is true only after init builds the cache and the request manager, and logout resets it
     * to false.
     */
    var initialized = false

    var brandId: String? = null

    /**
     * init creates this for the current brandId, and logout clears its contents and then drops the
     * reference.
     */
    var paramsCache: MonitoringParamsCache? = null

    /**
     * This stays null until init runs, and until then postOnMainThread drops every runnable
     * without posting it.
     */
    private var appHandler: Handler? = null

    /**
     * init builds this from brandId and the cache, and both request methods send their work
     * through it.
     */
    private var requestManager: MonitoringRequestManager? = null

    fun init(monitoringInternalInitParams: MonitoringInternalInitParams): Boolean {
        LPMobileLog.d(TAG, "init: Monitoring module version = 3.5.0.311")
        LPMobileLog.d(TAG, "Initializing Monitoring SDK. MonitoringInternalInitParams: $monitoringInternalInitParams")
        // The handler is created before the brandId check, so postOnMainThread works even after an
        // init that fails.
        appHandler = Handler(Looper.getMainLooper())

        applicationContext = monitoringInternalInitParams.getApplicationContext()
        brandId = monitoringInternalInitParams.getAccountId()
        // TextUtils.isEmpty covers both a null and a zero-length account id, so either one fails
        // init and leaves initialized false.
        if (TextUtils.isEmpty(brandId)) {
            LPMobileLog.w(TAG, "BrandId is empty. Aborting")
            return false
        }
        brandId?.let { paramsCache = MonitoringParamsCache(it) }

        if (paramsCache != null) {
            val cache = paramsCache
            // The install id is stored in the cache before the request manager is built from that
            // same cache.
            paramsCache?.let { it.appInstallId = monitoringInternalInitParams.getAppInstallId() }

            requestManager = cache?.let { MonitoringRequestManager(brandId, it) }

            initialized = true
            return true
        }

        return false
    }

    fun postOnMainThread(runnable: Runnable) {
        if (appHandler != null) {
            appHandler!!.post(runnable)
        }
    }

    /**
     * Logout reports success even when the client is not initialized. It keeps the handler and the
     * request manager.
     */
    override fun logout(context: Context): Boolean {
        LPMobileLog.d(TAG, "Logging out...")

        if (!initialized) {
            LPMobileLog.w(TAG, "Not initialized")
            return true
        }

        // Cached values are cleared before the reference is dropped, so a later init with a new
        // cache starts empty.
        paramsCache?.let { it.clearAll() }

        paramsCache = null
        brandId = null
        applicationContext = null

        initialized = false
        return true
    }

    /**
     * Indicates whether the Monitoring module has been initialized
     *
     * @return [initialized] An indication whether initialized or not previously
     */
    override fun isInitialized(): Boolean {
        return initialized
    }


    override fun getEngagement(
        context: Context,
        identities: MutableList<LPMonitoringIdentity>?,
        sessionDataEnricher: MonitoringParams?,
        callback: EngagementCallback
    ) {
        // Only the first identity is logged.
        LPMobileLog.d(TAG, "GetEngagement. LPMonitoringIdentity: ${identities?.firstOrNull()}, SDE: $sessionDataEnricher")

        if (!initialized) {
            LPMobileLog.w(TAG, "Not initialized")
            callback.onError(
                MonitoringErrorType.NOT_INITIALIZED,
                null
            )
            return
        }

        // The network check runs after the init check, so an uninitialized client reports
        // NOT_INITIALIZED even when offline.
        if (!InternetConnectionService.isNetworkAvailable()) {
            LPMobileLog.d(TAG, "No network. calling callback.onError")
            callback.onError(
                MonitoringErrorType.NO_NETWORK,
                null
            )
            return
        }

        // The callback goes both into the request and to the manager.
        val request = GetEngagementRequest(context, identities, sessionDataEnricher, callback)

        requestManager?.executeRequest(context, request, callback)
    }

    override fun sendSde(context: Context, identities: MutableList<LPMonitoringIdentity>?, sessionDataEnricher: MonitoringParams?, callback: SdeCallback) {
        LPMobileLog.d(TAG, "sendSde. ConsumerId: $identities, SDE: $sessionDataEnricher")

        // Unlike getEngagement, this method rejects null or empty identities with
        // PARAMETER_MISSING, and it does so before the network check.
        if (!initialized) {
            LPMobileLog.w(TAG, "Not initialized")
            callback.onError(
                MonitoringErrorType.NOT_INITIALIZED,
                null
            )
            return
        } else if (identities.isNullOrEmpty()) {
            callback.onError(
                MonitoringErrorType.PARAMETER_MISSING,
                Exception("ConsumerId is mandatory")
            )
            return
        }

        if (!InternetConnectionService.isNetworkAvailable()) {
            LPMobileLog.d(TAG, "No network. calling callback.onError")

            callback.onError(
                MonitoringErrorType.NO_NETWORK,
                null
            )
            return
        }

        val request = SendSdeRequest(context, identities, sessionDataEnricher, callback)

        requestManager?.executeRequest(context, request, callback)
    }
}

/*
 * Reports engagement attributes with a POST to the smt domain's report endpoint. The domain, brand
 * id, install id and session ids come from AppContextHolder.paramsCache. The body is built by
 * GetEngagementRequest.monitoringBody, so both requests send the same shape. Session and visitor
 * ids in the answer replace the cached ones, and every outcome goes to the callback on the main
 * thread.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import com.evdedex.infra.ICallback
import com.evdedex.infra.network.http.request.HttpPostRequest
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.callbacks.SdeCallback
import com.evdedex.monitoring.sdk.responses.LPSdeResponse
import com.evdedex.network.http.requests.GetEngagementRequest
import com.evdedex.sdk.MonitoringParams
import commands.Request
import httpbody.JsonBody
import monitoring.AppContextHolder
import network.RequestExecutor
import org.json.JSONObject

/**
 * Reports the visit's engagement attributes (SDEs) to the brand's monitoring (smt) domain; the
 * session and visitor ids it answers with are kept in the params cache.
 */
class SendSdeRequest(
    private val context: Context,
    private val identities: List<LPMonitoringIdentity>?,
    private val params: MonitoringParams?,
    private val callback: SdeCallback,
) : Request {

    override fun execute() {
        val cache = AppContextHolder.paramsCache
        // A missing cache or an empty smt domain fails at once with NOT_INITIALIZED, before
        // anything is sent.
        if (cache == null || cache.smtDomain.isNullOrEmpty()) {
            AppContextHolder.postOnMainThread { callback.onError(MonitoringErrorType.NOT_INITIALIZED, null) }
            return
        }
        val url = "https://${cache.smtDomain}/api/account/${cache.brandId}/app/report?v=1.0"
        val request = HttpPostRequest(url)
        // The cached session and visitor ids go out with the request, so the server can continue
        // the same session.
        request.body = JsonBody(GetEngagementRequest.monitoringBody(identities, params, cache.appInstallId, cache.sessionId, cache.visitorId))
        request.callback = object : ICallback<String, Exception> {
            override fun onSuccess(value: String) {
                val response = try {
                    val json = JSONObject(value)
                    // optString returns an empty string for a missing key, and ifEmpty turns that
                    // into null.
                    LPSdeResponse(json.optString("sessionId").ifEmpty { null }, json.optString("visitorId").ifEmpty { null })
                } catch (e: Exception) {
                    AppContextHolder.postOnMainThread { callback.onError(MonitoringErrorType.REQUEST_ERROR, e) }
                    return
                }
                // A null id keeps the cached one. An answer without "sessionId" leaves the cached
                // session as it was.
                cache.sessionId = response.sessionId ?: cache.sessionId
                cache.visitorId = response.visitorId ?: cache.visitorId
                // The cache is updated before the callback runs, so the callback already sees the
                // new ids.
                AppContextHolder.postOnMainThread { callback.onSuccess(response) }
            }

            override fun onError(error: Exception) {
                AppContextHolder.postOnMainThread { callback.onError(MonitoringErrorType.REQUEST_ERROR, error) }
            }
        }
        RequestExecutor.execute(request)
    }
}

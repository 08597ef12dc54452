/*
 * Asks the smt domain's engagement endpoint which engagement fits the visit. The request is built
 * from the params cache, and the answer is parsed by EngagementResponse.fromJson. The companion's
 * monitoringBody builds the JSON body that this request and SendSdeRequest both send. Ids in the
 * answer update the shared cache, so the next monitoring call carries them forward.
 */
package com.evdedex.network.http.requests

import android.content.Context
import com.evdedex.infra.ICallback
import com.evdedex.infra.network.http.request.HttpPostRequest
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.sdk.MonitoringParams
import com.evdedex.sdk.callbacks.EngagementCallback
import commands.Request
import engagement.EngagementResponse
import httpbody.JsonBody
import monitoring.AppContextHolder
import network.RequestExecutor
import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks the brand's monitoring (smt) domain which engagement to offer the visit. The answer's session
 * and visitor ids are kept in the params cache, and the callback is called on the main thread.
 */
class GetEngagementRequest(
    private val context: Context,
    private val identities: List<LPMonitoringIdentity>?,
    private val params: MonitoringParams?,
    private val callback: EngagementCallback,
) : Request {

    override fun execute() {
        val cache = AppContextHolder.paramsCache
        // Without a cache or an smt domain there is no URL to build, so the call fails with
        // NOT_INITIALIZED.
        if (cache == null || cache.smtDomain.isNullOrEmpty()) {
            AppContextHolder.postOnMainThread { callback.onError(MonitoringErrorType.NOT_INITIALIZED, null) }
            return
        }
        val url = "https://${cache.smtDomain}/api/account/${cache.brandId}/app/engagement?v=1.0"
        val request = HttpPostRequest(url)
        // The body carries the current cached session, so a visit keeps one session across calls.
        request.body = JsonBody(monitoringBody(identities, params, cache.appInstallId, cache.sessionId, cache.visitorId))
        request.callback = object : ICallback<String, Exception> {
            override fun onSuccess(value: String) {
                val response = try {
                    // Any exception from parsing or fromJson becomes REQUEST_ERROR, and return
                    // leaves onSuccess before the cache is touched.
                    EngagementResponse.fromJson(JSONObject(value))
                } catch (e: Exception) {
                    AppContextHolder.postOnMainThread { callback.onError(MonitoringErrorType.REQUEST_ERROR, e) }
                    return
                }
                // Null ids from the answer keep the cached values, and ids that are present
                // replace them.
                cache.sessionId = response.sessionId ?: cache.sessionId
                cache.visitorId = response.visitorId ?: cache.visitorId
                AppContextHolder.postOnMainThread { callback.onSuccess(response) }
            }

            override fun onError(error: Exception) {
                AppContextHolder.postOnMainThread { callback.onError(MonitoringErrorType.REQUEST_ERROR, error) }
            }
        }
        RequestExecutor.execute(request)
    }

    companion object {
        /** The JSON body monitoring requests send: who, the visit's params and the current session. */
        @JvmStatic
        fun monitoringBody(identities: List<LPMonitoringIdentity>?, params: MonitoringParams?, appInstallId: String?, sessionId: String?, visitorId: String?): JSONObject {
            val ids = JSONArray()
            // Each identity becomes {"sub": consumerId, "iss": issuer}. A null identities list
            // gives an empty array.
            identities?.forEach { ids.put(JSONObject().put("sub", it.consumerId).put("iss", it.issuer)) }
            // JSONObject.put with a null value leaves the key out. A null params or a null pageId
            // therefore sends no "pageId" at all.
            return JSONObject()
                .put("identities", ids)
                .put("appInstallationId", appInstallId)
                .put("pageId", params?.pageId)
                .put("entryPoints", params?.entryPoints)
                .put("engagementAttributes", params?.engagementAttributes)
                .put("sessionId", sessionId)
                .put("visitorId", visitorId)
        }
    }
}

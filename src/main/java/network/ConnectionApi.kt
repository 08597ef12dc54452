package network

import com.evdedex.infra.ICallback
import com.evdedex.infra.ResultCallback
import com.evdedex.infra.network.http.request.HttpPostRequest
import httpbody.JsonBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends a batch of Event Manager events for a brand, as the authenticated consumer. With eventNames
 * given, only events of those types go; the callback gets the server's answer.
 */
class ConnectionApi(
    private val domain: String?,
    private val brandId: String,
    private val token: String,
    private val events: List<JSONObject>,
    private val eventNames: List<String>?,
    private val callback: ResultCallback<String?, Exception?>,
) {
    fun execute() {
        val selected = JSONArray()
        events.filter { eventNames == null || it.optString("eventType") in eventNames }.forEach { selected.put(it) }
        val request = HttpPostRequest("https://$domain/api/account/$brandId/events")
        request.headers = mapOf("Authorization" to "Bearer $token")
        request.body = JsonBody(JSONObject().put("events", selected))
        request.callback = object : ICallback<String, Exception> {
            override fun onSuccess(value: String) = callback.onSuccess(value)
            override fun onError(error: Exception) = callback.onError(error)
        }
        RequestExecutor.execute(request)
    }
}

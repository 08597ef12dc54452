/*
 * Posts the brand id, auth token and auth secret as JSON to an address built from authId and
 * brandId, and turns the answer into a Consumer for the listener. start() returns early with an
 * error when authId is null or empty, and otherwise hands the request to RequestExecutor. cancel()
 * only sets a flag: the request still runs, but both callback paths check the flag and then stay
 * silent.
 */
package authrequest

import android.content.Context
import authparams.AuthParams
import autherrors.AuthError
import callbacks.ConsumerListener
import com.evdedex.infra.ICallback
import com.evdedex.infra.network.http.request.HttpPostRequest
import httpbody.JsonBody
import models.Consumer
import network.RequestExecutor
import org.json.JSONObject

/**
 * Exchanges the host app's auth token for a messaging consumer at the brand's identity provider
 * (authId is its domain). The listener hears the consumer or the error, unless the request was
 * cancelled first.
 */
class AuthRequest(
    private val appContext: Context,
    private val brandId: String,
    private val authId: String?,
    private val authParams: AuthParams?,
    private val authToken: String?,
    private val encodedCerts: List<String>?,
    private val authSecret: String?,
    private val listener: ConsumerListener,
) {
    /**
     * Volatile so that a cancel() made on one thread is seen by a callback that runs on another.
     */
    @Volatile
    private var cancelled = false

    fun start() {
        if (authId.isNullOrEmpty()) {
            listener.onError(AuthError(0, "No identity provider URL"))
            return
        }
        val request = HttpPostRequest("https://$authId/api/account/$brandId/authenticate")
        request.body = JsonBody(JSONObject().put("brandId", brandId).put("authToken", authToken).put("authSecret", authSecret))
        request.certificates = encodedCerts ?: emptyList()
        request.callback = object : ICallback<String, Exception> {
            override fun onSuccess(value: String) {
                if (cancelled) return
                // A body that is not JSON, or that lacks consumerId or token, makes the parser or
                // getString throw, so the listener gets error code 0 instead of a consumer.
                val consumer = try {
                    val json = JSONObject(value)
                    Consumer(json.getString("consumerId"), brandId, json.getString("token"), authParams)
                } catch (e: Exception) {
                    listener.onError(AuthError(0, "Unreadable identity provider answer: ${e.message}"))
                    return
                }
                listener.onLoginSuccess(consumer)
            }

            override fun onError(error: Exception) {
                if (!cancelled) listener.onError(AuthError(0, error.message))
            }
        }
        RequestExecutor.execute(request)
    }

    fun cancel() {
        cancelled = true
    }
}

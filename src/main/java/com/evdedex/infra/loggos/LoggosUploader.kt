/*
 * Sends a batch of JSON log entries to a domain's log endpoint as a single HTTPS POST. The upload
 * method checks its input, wraps every entry in one JSON array and builds the URL with a fixed
 * app-name query parameter. It then attaches the caller's certificates and hands the request to
 * the executor. A callback logs the outcome and forwards it to the optional listener; on failure
 * the listener gets back the original entry list.
 */
package com.evdedex.infra.loggos

import android.net.Uri
import com.evdedex.infra.ICallback as ConnectionApi
import com.evdedex.infra.network.http.request.HttpPostRequest
import network.RequestExecutor
import httpbody.JsonBody
import logging.SchedulerLogger
import org.json.JSONArray
import org.json.JSONObject

open class LoggosUploader {
    interface UploadListener {
        fun onSuccess(response: String?)
        fun onError(logs: List<JSONObject>, throwable: Throwable?)
    }

    open fun upload(
            domain: String,
            messages: List<JSONObject>,
            certificates: List<String>,
            listener: UploadListener?,
    ) {

        // When either is empty, nothing is sent and the listener is never called, so callers get
        // no completion signal in this case.
        if (domain.isEmpty() || messages.isEmpty()) {
            SchedulerLogger.instance.warning(TAG, "Domain or Message is empty. Did not send log to Loggos.")
            return
        }

        val body = JSONArray()
        messages.forEach {
            body.put(it)
        }

        // The domain is used only as the host, so a value that already has a scheme or path would
        // produce a malformed URL.
        val url = String.format("https://%s/api/loggos/log/", domain)
        var uriBuilder = Uri.parse(url).buildUpon()
        uriBuilder = uriBuilder.appendQueryParameter("appName", "messaging_SDK_Android")

        val request = HttpPostRequest(uriBuilder.build().toString())

        request.body = JsonBody(body)
        request.certificates = certificates

        request.callback = object : ConnectionApi<String?, Throwable?> {
            override fun onSuccess(response: String?) {
                SchedulerLogger.instance.info(TAG, "Successfully uploaded report to Loggos.")
                listener?.onSuccess(response)
            }

            override fun onError(throwable: Throwable?) {
                SchedulerLogger.instance.logWarning(TAG, "Error uploading report to Loggos.", throwable)
                // The listener receives the same list that was passed in, not the serialized
                // array.
                listener?.onError(messages, throwable)
            }
        }

        RequestExecutor.execute(request)
    }

    companion object {
        private const val TAG = "LoggosUploader"
    }
}

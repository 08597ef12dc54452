/*
 * Each execute call queues one request on a shared thread pool. run derives a client from one
 * shared OkHttpClient, applies the request's timeout, pinning, method, body and headers, and makes
 * the call synchronously on that pool thread. Callbacks therefore run on a pool thread.
 */
package network

import com.evdedex.infra.network.http.request.HttpRequest
import okhttp3.CertificatePinner
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs HttpRequests off the caller's thread and hands the body (2xx) or the failure to the request's callback.
 */
object RequestExecutor {
    /**
     * A cached pool reuses idle threads and adds new ones when all are busy, so concurrent
     * requests don't queue behind each other.
     */
    private val executor = Executors.newCachedThreadPool()
    private val baseClient = OkHttpClient()

    @JvmStatic
    fun execute(request: HttpRequest) {
        executor.execute { run(request) }
    }

    private fun run(request: HttpRequest) {
        val callback = request.callback
        try {
            // The derived client shares the base client's connections while taking per-request
            // timeouts in milliseconds: 30000 gives 30 s for connect and for read.
            val builder = baseClient.newBuilder()
                .connectTimeout(request.timeout.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(request.timeout.toLong(), TimeUnit.MILLISECONDS)
            val host: String? = java.net.URI(request.url).host
            // Pinning covers only the URL's host and only when certificates are given.
            if (request.certificates.isNotEmpty() && host != null) {
                builder.certificatePinner(CertificatePinner.Builder().add(host, *request.certificates.toTypedArray()).build())
            }
            val body = request.bodyBytes?.toRequestBody(request.contentType?.toMediaTypeOrNull())
            val requestBuilder = Request.Builder().url(request.url).method(request.method, body)
            request.headers.forEach { (name, value) -> requestBuilder.addHeader(name, value) }
            val call = builder.build().newCall(requestBuilder.build())
            // use closes the response even if the callback throws. Any exception from building,
            // sending or the callback reaches the catch and goes to onError.
            call.execute().use { response ->
                val text = response.body?.string()
                if (response.isSuccessful) callback?.onSuccess(text)
                else callback?.onError(Exception("HTTP ${response.code} from ${request.url}"))
            }
        } catch (e: Exception) {
            callback?.onError(e)
        }
    }
}

/*
 * Decides how each navigation in a brand-specific WebView is handled and reports page lifecycle
 * and errors to a ClientCallback. While interception is on, each navigation is checked against a
 * redirect URI taken from the redirect_uri parameter of earlier URLs. The first match is reported
 * and turns interception off. After that, tel, mailto and several custom prefixes are handed to
 * the callback instead of loading, and every finished page gets the bridge functions injected.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.MultiLogger
import java.net.URLDecoder

/**
 * interceptEnabled is mutable because handleRedirect sets it to false after the first matched
 * redirect, and nothing in this class sets it back to true.
 */
class BrandWebViewClient(
    private val brand: String,
    private var interceptEnabled: Boolean,
    private val callback: ClientCallback
) : WebViewClient() {

    interface ClientCallback {
        fun openTel(url: String)
        fun openMailto(url: String)
        fun openUrl(url: String, trackOpening: Boolean)
        fun onLoadStarted() {}
        fun onRedirectUrl(url: String)
        fun onPageLoaded() {}
        fun onMainFrameError(code: Int)
    }

    /**
     * Running this as a javascript: URL defines notifyApp and nativeCallback as page globals, and
     * each passes its optional argument, null by default, to the NativeBridge method.
     */
    private val bridgeScript =
        "javascript: " +
                "function notifyApp(param = null) { " +
                NativeBridge.SCRIPT_INTERFACE_NAME +
                ".bridgeNotifyApp(param) }; " +
                " function nativeCallback(param = null) { " +
                NativeBridge.SCRIPT_INTERFACE_NAME +
                ".bridgeNativeCallback(param) }; "

    /**
     * Stays empty until some URL carries a redirect_uri, and a blank value means no redirect can
     * match.
     */
    private var redirectUri: String = ""

    // Keeps the previous redirect uri when the url carries none
    private fun parseRedirectUri(url: String) {
        val queryParameter = Uri.parse(URLDecoder.decode(url, CHARSET_NAME))
            .getQueryParameter(QUERY_PARAM_REDIRECT_URI).orEmpty()
        if (queryParameter.isNotBlank()) {
            redirectUri = queryParameter
        }
    }

    private fun handleRedirect(url: String): Boolean {
        parseRedirectUri(url)
        val isUriRedirected = redirectUri.isNotBlank() && url.contains(redirectUri)
        if (isUriRedirected) {
            callback.onRedirectUrl(url)
            interceptEnabled = false
        }
        return isUriRedirected
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        callback.onPageLoaded()
        super.onPageFinished(view, url)
        // The script is injected again after every load because a new page does not keep the
        // previous page's functions.
        view?.loadUrl(bridgeScript)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback.onLoadStarted()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        val errorMessage = "Error Code: ${error?.errorCode}, Desc: ${error?.description}"
        MultiLogger.debug("$errorMessage")
        if (request?.isForMainFrame == true) {
            // Only main-frame failures reach the callback, and a null error is reported as 0.
            callback.onMainFrameError(error?.errorCode ?: 0)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val errorMessage = "Error Code: ${errorResponse?.statusCode}"
        MultiLogger.debug("$errorMessage")
        if (request?.isForMainFrame == true) {
            callback.onMainFrameError(errorResponse?.statusCode ?: 0)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val uri = request?.url.toString()

        // While intercepting, only handleRedirect decides, and it returns true just on a match.
        // Every other URL, tel and mailto included, loads in the WebView.
        if (interceptEnabled) {
            return handleRedirect(uri)
        }

        if (uri.startsWith(TEL_PREFIX)) {
            callback.openTel(uri)
            return true
        }

        if (uri.startsWith(MAILTO_PREIFX)) {
            callback.openMailto(uri)
            return true
        }

        if (uri.startsWith(brand + SCHEME_WEB_PREFIX)) {
            callback.openUrl(uri, true)
            return true
        }

        if (uri.startsWith(EXTERNAL_WEB_LOAD_PREFIX)) {
            callback.openUrl(uri, false)
            return true
        }

        if (uri.startsWith(INTERNAL_WEB_LOAD_HTTPS_PREFIX)) {
            callback.openUrl(uri.replace(INTERNAL_WEB_LOAD_HTTPS_PREFIX, SCHEME_HTTPS), true)
            return true
        }

        if (uri.startsWith(INTERNAL_WEB_LOAD_HTTP_PREFIX)) {
            callback.openUrl(uri.replace(INTERNAL_WEB_LOAD_HTTP_PREFIX, SCHEME_HTTP), true)
            return true
        }

        // Returning true above cancels the WebView's own load, and URLs that match nothing fall
        // through to the default handling.
        return super.shouldOverrideUrlLoading(view, request)
    }

    companion object {
        private const val TEL_PREFIX = "tel:"
        private const val MAILTO_PREIFX = "mailto:"
        private const val SCHEME_WEB_PREFIX = "loans.example"
        private const val EXTERNAL_WEB_LOAD_PREFIX = "mobilelink://"
        private const val INTERNAL_WEB_LOAD_HTTPS_PREFIX = "mobilinkhttps://"
        private const val INTERNAL_WEB_LOAD_HTTP_PREFIX = "mobilinkhttp://"
        private const val SCHEME_HTTPS = "https://"
        private const val SCHEME_HTTP = "http://"
        const val QUERY_PARAM_REDIRECT_URI = "redirect_uri"
        private const val CHARSET_NAME = "UTF-8"
    }
}

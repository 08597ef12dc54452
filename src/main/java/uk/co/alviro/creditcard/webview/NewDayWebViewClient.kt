/*
 * Drives a WebView for in-app pages and reports load progress, errors and link taps to a Callback
 * instead of letting the WebView navigate. Each page start reports loading. Each finish reports
 * loaded and then injects a script defining window.nativeCallback, which calls
 * nativeBridge.closeWebView() so a page can ask the app to close it. Tapped links are matched by
 * scheme text: tel and mobilelink URLs go straight to the callback, while mobilink web URLs are
 * rewritten to plain http or https and confirmed with a dialog first. Certificate errors are
 * handled by the parent class.
 */
package uk.co.alviro.creditcard.webview

import android.content.Context
import android.graphics.Bitmap
import android.support.v7.app.AlertDialog
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

class NewDayWebViewClient(context: Context, private val callback: Callback) : SSLTolerantWebViewClient(context) {

    companion object {
        /**
         * Loaded as a javascript: URL after each page finishes. It relies on the host exposing an
         * object named nativeBridge to the page.
         */
        private const val INJECT_NATIVE_BRIDGE = "javascript:" +
                "function callNativeApp() {" +
                "nativeBridge.closeWebView();" +
                "} " +
                "window.nativeCallback = callNativeApp;"
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        callback.onWebViewLoading()
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // indexOf matches a pattern anywhere in the URL. The checks are independent, so one URL
        // can trigger more than one callback.
        if (request?.url.toString().indexOf("tel:") > -1) {
            callback.onTelephoneClicked(request?.url.toString())
        }

        if (request?.url.toString().indexOf("mobilelink:/") > -1) {
            callback.onUrlClicked(request?.url.toString())
        }

        if (request?.url.toString().indexOf("mobilinkhttps://") > -1) {
            // Only the scheme prefix is swapped; the rest of the URL is kept as it is and shown to
            // the user for confirmation.
            openAlertDialog(request?.url.toString().replace("mobilinkhttps://", "https://"))
        }

        if (request?.url.toString().indexOf("mobilinkhttp://") > -1) {
            openAlertDialog(request?.url.toString().replace("mobilinkhttp://", "http://"))
        }
        // Returning true means the WebView never loads a tapped link itself, including links that
        // match none of the patterns.
        return true
    }

    private fun openAlertDialog(extUrl: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Open Link")
        builder.setMessage("Do you want to leave the app and open this link in a web browser?")
        builder.setPositiveButton("Open Link") { _, _ ->
            callback.onExternalUrlClicked(extUrl)
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        // The dialog cannot be cancelled, so the user must choose Open Link or Cancel.
        builder.create().apply { setCancelable(false) }.show()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // Only failures of the main page are reported; errors for images, scripts and other
        // subresources are ignored.
        if (request?.isForMainFrame == true) {
            callback.onWebViewError()
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) {
            callback.onWebViewError()
        }
        super.onReceivedError(view, request, error)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The load is reported before the bridge script runs, so at that point the page does not
        // yet have nativeCallback.
        callback.onWebViewLoaded(url)
        view.loadUrl(INJECT_NATIVE_BRIDGE)
    }

    interface Callback {
        fun onWebViewLoaded(url: String)
        fun onWebViewLoading()
        fun onWebViewError()
        fun onTelephoneClicked(url: String)
        fun onUrlClicked(url: String)
        fun onExternalUrlClicked(url: String)
    }
}

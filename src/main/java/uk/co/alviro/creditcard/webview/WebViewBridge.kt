/*
 * Exposes closeWebView to page JavaScript and forwards each call to the registered Callback.
 * NATIVE_BRIDGE_NAME holds the name for the script object.
 */
package uk.co.alviro.creditcard.webview

import android.webkit.JavascriptInterface
import javax.inject.Inject

class WebViewBridge @Inject constructor() {

    private lateinit var callback: Callback

    interface Callback {
        fun webViewBridgeClose()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    @JavascriptInterface
    fun closeWebView() {
        callback.webViewBridgeClose()
    }


    companion object {
        const val NATIVE_BRIDGE_NAME = "nativeBridge"
    }



}

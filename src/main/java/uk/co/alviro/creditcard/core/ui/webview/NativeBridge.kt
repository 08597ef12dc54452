/*
 * Exposes two JavaScript-callable methods, each passing the page's message straight to a
 * BridgeCallback. The page reaches them through the functions that BrandWebViewClient injects
 * under SCRIPT_INTERFACE_NAME.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.webkit.JavascriptInterface

class NativeBridge(private val callback: BridgeCallback) {

    companion object {
        const val SCRIPT_INTERFACE_NAME = "nativeBridge"
    }

    interface BridgeCallback {
        fun onNativeCallback(message: String?)
        fun notifyApp2(message: String?)
    }

    @JavascriptInterface
    fun bridgeNativeCallback(message: String?) {
        callback.onNativeCallback(message)
    }

    @JavascriptInterface
    fun bridgeNotifyApp(message: String?) {
        callback.notifyApp2(message)
    }

}

/*
 * Handles certificate errors in web views by cancelling the load and showing a long toast that
 * names the primary error.
 */
package uk.co.alviro.creditcard.webview

import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

/**
 * context is public so that subclasses can build dialogs from it.
 */
open class SSLTolerantWebViewClient(val context: Context) : WebViewClient() {

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Refuse the insecure connection and tell the user why.
        handler.cancel()
        val message: String
        // Only the primary error is described. Any other code, such as an invalid date, falls back
        // to the generic message.
        when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
            SslError.SSL_EXPIRED -> message = "The certificate has expired."
            SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
            SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
            else -> message = "SSL Certificate error."
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    }
}

/*
 * Mirrors WebView load progress onto a progress bar and a swipe-to-refresh spinner: below 100 both
 * are shown and the bar tracks the value, and at 100 both are hidden.
 */
package uk.co.alviro.creditcard.ui.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProgressWebChromeClient(
    private val progressBar: ContentLoadingProgressBar,
    private val swipeRefreshLayout: SwipeRefreshLayout
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress < 100) {
            // Progress is reported many times per load, so show and refresh are only set when not
            // already active.
            if (!progressBar.isShown) {
                progressBar.show()
            }
            if (!swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = true
            }
        }

        // Runs for every value, so the bar is set to 100 just before being hidden.
        progressBar.setProgress(newProgress, true)

        if (newProgress == 100) {
            progressBar.hide()
            swipeRefreshLayout.isRefreshing = false
        }
    }
}

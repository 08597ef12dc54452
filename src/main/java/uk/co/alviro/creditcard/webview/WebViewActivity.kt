/*
 * Hosts a web page in a fragment under a toolbar, in a window kept out of screenshots. The
 * companion start methods put the title, URL and key into the intent, and onCreate hands that
 * whole extras bundle to WebViewFragment. Back and the toolbar home button both step back through
 * the WebView's history before leaving the activity. A splash frame covers the content while
 * paused. A call to webViewBridgeClose finishes the activity.
 */
package uk.co.alviro.creditcard.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.config.MenuItemConfig

class WebViewActivity : AppCompatActivity(), WebViewBridge.Callback {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE stops the window's content from showing in screenshots or on non-secure
        // displays, and it is set before the layout is inflated.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.activity_webview)

        setupToolbar()

        // With no extras, no fragment is added and the container stays empty. A recreated activity
        // keeps the fragment the system restored.
        intent.extras?.takeIf { savedInstanceState == null }?.let { bundle ->
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, WebViewFragment.newInstanceFromWebViewActivity(bundle))
                    .commit()
        }

    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button goes through onBackPressed, so it also steps back through the page
            // history before it closes the screen.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // The WebView is looked up by id on each call. If no view with that id is in the tree, or
        // it has no history, the default back handling runs.
        if (findViewById<WebView>(R.id.webView) != null && findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            super.onBackPressed()
        }

    }



    override fun webViewBridgeClose() {
        finish()
    }

    override fun onPause() {
        // The splash covers the web content while paused. It is hidden again in onResume.
        findViewById<FrameLayout>(R.id.activity_webview_splash).visibility = View.VISIBLE
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        findViewById<FrameLayout>(R.id.activity_webview_splash).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        findViewById<FrameLayout>(R.id.activity_webview_splash).visibility = View.GONE
    }

    companion object {
        fun start(context: Context,
                  config: MenuItemConfig) = start(context, config.displayName, config.link, config.key)

        fun start(context: Context,
                  title: String,
                  url: String,
                  key: String
        ) {
            // The three extras go under fixed names, and onCreate forwards them unchanged as the
            // fragment's bundle.
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("web_view_key", key)
                putExtra("extra_title_String", title)
                putExtra("web_view_path", url)
            }.run {
                context.startActivity(this)
            }
        }
    }
}

/*
 * Shows a web page inside a dialog, optionally full screen with a toolbar title, configured
 * through argument keys that newInstance writes and onCreate reads back. When auth is required the
 * URL goes through WebViewViewModel, whose urlDataLiveData delivers a URL and headers pair that
 * the observer loads; otherwise the WebView loads the URL directly. A BrandWebViewClient callback
 * drives the loading overlay and routes tel, mailto, redirect and child-browser links to other
 * apps. On main-frame errors the callback asks the listener for headers and shows an alert.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.fd.accessplusecs.aqua.R
import databinding.WebDialogBinding
import app.logging.MultiLogger
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment
import uk.co.alviro.creditcard.core.utils.getAndroidId
import uk.co.alviro.creditcard.core.utils.isViewAlive
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible

class WebDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use goes through a
     * null-safe call.
     */
    private var binding: WebDialogBinding? = null
    private var fullScreenMode = false
    private var listener: WebAuthHeaderLoader? = null
    private var authRequired = false
    private var openUrlsInExternalBrowser = false
    private var url = ""
    /**
     * Weak copy of the listener read by onMainFrameError; it starts out holding null and is
     * replaced only by setListener, and onDestroyView clears the strong field but not this
     * reference.
     */
    private var listenerRef = WeakReference(listener)

    private val viewModel: WebViewViewModel by viewModels { viewModelFactory }

    fun setListener(listener: WebAuthHeaderLoader) {
        this.listener = listener
        listenerRef = WeakReference(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, which newInstance always
        // supplies; missing keys fall back to false or an empty URL.
        requireArguments().run {
            fullScreenMode = getBoolean("FULL_SCREEN_MODE", false)
            if (fullScreenMode) {
                // setStyle has effect only before the dialog is created, so it must run here
                // rather than in onViewCreated.
                setStyle(STYLE_NO_FRAME, R.style.FULL_SCREEN)
            }
            authRequired = getBoolean("AUTH_REQUIRED", false)
            url = getString("URL", "")
            openUrlsInExternalBrowser = getBoolean("OPEN_URLS_IN_EXTERNAL_BROWSER", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title bar has to be dropped before the dialog's content view is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val bind = WebDialogBinding.inflate(inflater, container, false)
        binding = bind
        return bind.root
    }

    override fun onDestroyView() {
        listener = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            MultiLogger.debug("Loading URL $url")

            if (fullScreenMode) {
                it.toolbar.setVisible()
                arguments?.run {
                    // The title is read only in full-screen mode; a null title leaves the toolbar
                    // text unchanged.
                    getString("SCREEN_TITLE")?.let { title -> it.toolbarTitle.text = title }
                }
            }

            it.closeButton.setOnClickListener {
                popBackStackAndDismiss()
            }

            val webSettings = it.webView.settings
            // The user agent becomes "Android <release>, AppVersion <app version>, " followed by
            // the WebView's default string.
            val version = "Android ${Build.VERSION.RELEASE}, AppVersion ${buildConfigInfoProvider.appVersion}"
            webSettings.userAgentString =
                version + ", " + webSettings.userAgentString
            webSettings.javaScriptEnabled = true
            if (WebViewFeature.isFeatureSupported(WebViewFeature.START_SAFE_BROWSING)) {
                // Safe Browsing is switched on only when the WebView supports it and
                // initialisation reports success; a failure is only logged and loading continues.
                WebViewCompat.startSafeBrowsing(requireContext()) { success ->
                    if (success) {
                        webSettings.setSafeBrowsingEnabled(true)
                    } else {
                        MultiLogger.error("Unable to initialize Safe Browsing!")
                    }
                }
            }

            if (authRequired) {
                // androidId is null if the fragment has no context; the view model receives it
                // with the URL and answers through urlDataLiveData.
                val androidId = context?.contentResolver?.let { resolver ->
                    resolver.getAndroidId()
                }
                viewModel.loadUrlData(url, authRequired, androidId, false)
            } else {
                binding?.webView?.loadUrl(url)
            }

            // Downloads are not handled in the WebView; the file URL is handed to the external
            // browser instead.
            it.webView.setDownloadListener { extUrl, _, _, _, _ ->
                requireContext().openExternalBrowser(extUrl)
            }
        }

        binding?.webView?.setWebViewClient(
            BrandWebViewClient(
                buildConfigInfoProvider.appShortName.lowercase(),
                false,
                object : BrandWebViewClient.ClientCallback {

                    override fun openUrl(url: String, isOpeningChildBrowser: Boolean) {
                        // Child-browser links go out only when both flags are true; in every other
                        // case this callback does nothing.
                        if (openUrlsInExternalBrowser && isOpeningChildBrowser) {
                            context?.let { c ->
                                c.openExternalBrowser(url)
                            }
                        }
                    }

                    override fun openTel(url: String) {
                        if (this@WebDialogFragment.isViewAlive()) {
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                            // Dialing happens only when some activity can handle ACTION_DIAL; see
                            // startIfResolvable.
                            startIfResolvable(intent)
                        }
                    }

                    override fun openMailto(url: String) {
                        if (this@WebDialogFragment.isViewAlive()) {
                            requireContext().openExternalBrowser(url)
                        }
                    }

                    override fun onLoadStarted() {
                        super.onLoadStarted()
                        binding?.loadingLayout?.loadingContainer?.setVisible()

                    }

                    override fun onPageLoaded() {
                        // The WebView is shown and the overlay hidden before the base callback
                        // runs.
                        binding?.webView?.setVisible()
                        binding?.loadingLayout?.loadingContainer?.setGone()
                        super.onPageLoaded()
                    }

                    override fun onRedirectUrl(url: String) {
                        if (!this@WebDialogFragment.isViewAlive()) {
                            return
                        }
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // NEW_TASK lets the viewing app open in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }

                    override fun onMainFrameError(code: Int) {
                        binding?.loadingLayout?.loadingContainer?.setGone()
                        binding?.webView?.setVisible()
                        // Header reloading runs in a new main-thread scope that is not tied to the
                        // fragment lifecycle; if the weakly held listener is gone, nothing is
                        // reloaded, but the error alert still appears.
                        CoroutineScope(Dispatchers.Main).launch {
                            listenerRef.get()?.loadHeaders()
                        }
                        showErrorDialog()
                    }

                    private fun startIfResolvable(intent: Intent) {
                        // MATCH_DEFAULT_ONLY limits the query to activities that accept
                        // CATEGORY_DEFAULT, which an implicit startActivity needs; an empty list
                        // means there is no handler to start.
                        val activities: List<ResolveInfo> =
                            requireContext().packageManager.queryIntentActivities(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                        val isIntentSafe = activities.isNotEmpty()

                        // Start an activity if it's safe
                        if (isIntentSafe) {
                            startActivity(intent)
                        }
                    }
                }
            )
        )

        // Null values are skipped; the pair's first element is the URL and its second the extra
        // request headers passed to WebView.loadUrl.
        viewModel.urlDataLiveData.observe(viewLifecycleOwner) { urlData ->
            urlData?.let {
                binding?.webView?.loadUrl(urlData.first, urlData.second)
            }
        }
    }

    private fun showErrorDialog() {
        showAlertDialog(R.string.error_occurred_title, R.string.error_generic_message, R.string.label_ok)
    }

    private fun popBackStackAndDismiss() {
        // The back stack is popped synchronously before the dialog itself is dismissed.
        parentFragmentManager.popBackStackImmediate()
        dismiss()
    }

    companion object {
        /**
         * Stores every setting in the arguments Bundle under the keys that onCreate and
         * onViewCreated read, so the settings survive fragment recreation.
         */
        fun newInstance(
            url: String,
            fullScreenMode: Boolean,
            screenTitle: String?,
            openUrlsInExternalBrowser: Boolean,
            authRequired: Boolean
        ): WebDialogFragment {
            val fragment = WebDialogFragment()
            val args = Bundle()
            args.putString("URL", url)
            args.putBoolean("FULL_SCREEN_MODE", fullScreenMode)
            args.putString("SCREEN_TITLE", screenTitle)
            args.putBoolean("AUTH_REQUIRED", authRequired)
            args.putBoolean(
                "OPEN_URLS_IN_EXTERNAL_BROWSER",
                openUrlsInExternalBrowser
            )
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Hosts a WebView that loads a URL described by fragment arguments and turns signals from the page
 * back into native navigation. Arguments written by newInstance are read in onViewCreated to ask
 * the view model for URL data, and initViews observes that data and either loads it or shows the
 * error layout. setupBackHandling configures the WebView with a user agent, JavaScript, the web
 * view client, the progress chrome client and a JavaScript bridge, and these call back into this
 * fragment's overridden methods. The binding exists only between onCreateView and onDestroyView,
 * and view work goes through the nullable binding, so callbacks arriving outside that window do
 * nothing.
 */
package uk.co.alviro.creditcard.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.fd.accessplusecs.aqua.R
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.util.Locale
import javax.inject.Inject
import app.entitlements.PermissionsProvider
import app.logging.MultiLogger
import app.support.AppRater
import app.ui.binding.FragmentWebviewBinding
import app.ui.binding.FragmentWebviewMissingBinding
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.model.data.CollectionsPaymentData
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseStateFragment
import uk.co.alviro.creditcard.core.ui.webview.BrandWebViewClient
import uk.co.alviro.creditcard.core.ui.webview.NativeBridge
import uk.co.alviro.creditcard.core.ui.webview.WebViewViewModel
import uk.co.alviro.creditcard.core.utils.getAndroidId
import uk.co.alviro.creditcard.core.utils.isViewAlive
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.removeSpaces
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity

class WebViewFragment : BaseStateFragment(), BrandWebViewClient.ClientCallback, NativeBridge.BridgeCallback {
    /**
     * Created in onAttach, so it exists before onViewCreated asks it to load URL data.
     */
    private lateinit var viewModel: WebViewViewModel
    /**
     * Set from IS_ORION_APP in setupBackHandling; decides whether a null native callback switches
     * user or finishes the activity.
     */
    private var orionApp = false
    /**
     * Null until configureOptionsMenu runs; while null, onCreateOptionsMenu inflates nothing.
     */
    private var menuRes: Int? = null
    /**
     * Null before onCreateView, after onDestroyView, and whenever the fallback layout without a
     * WebView was inflated.
     */
    private var binding: FragmentWebviewBinding? = null

    @Inject
    lateinit var environmentConfiguration: MoreFragmentFactory

    @Inject
    lateinit var appRater: AppRater

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var permissionsProvider: PermissionsProvider

    /**
     * Keyed by menu item id; onOptionsItemSelected only consumes ids present here.
     */
    private var menuActions: Map<Int, () -> Unit> = emptyMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The display name goes through removeSpaces; "WebView" is used when there are no
        // arguments or no name.
        analytics.trackScreen(arguments?.getString("DISPLAY_NAME")?.removeSpaces() ?: "WebView")
        loadUrlFromArguments(arguments)
    }

    override fun notifyApp2(jsonString: String?) {
        // With native payments on, the string is first tried as payment JSON: a parsed object
        // makes the type "nativePayments", while a plain word such as SCA_REQUIRED fails to parse
        // and is matched as itself. Unmatched strings are ignored.
        var collectionsPaymentData: CollectionsPaymentData? = null
        val type = if (permissionsProvider.isNativePayments()) {
            collectionsPaymentData = jsonString?.let { parsePaymentData(it) }
            if (collectionsPaymentData != null) "nativePayments" else jsonString
        } else {
            jsonString
        }

        when (type) {
            "SCA_REQUIRED" -> {
                val intent = Intent(context, PasscodeActivity::class.java)
                    .putExtra("ARG_IS_STEP_UP", true)
                // Request code 1002 is matched in onActivityResult, which reports the outcome back
                // to the page.
                startActivityForResult(intent, 1002)
            }

            null -> {
                // A null message finishes the host activity only when
                // environmentConfiguration.isAvailable is true.
                if (environmentConfiguration.isAvailable) {
                    activity?.finish()
                }
            }

            "nativePayments" -> {
                collectionsPaymentData?.let { openPaymentsScreen(it) }
            }
        }
    }

    /**
     * Any exception yields null, so malformed or non-object input is treated as a plain command; a
     * new Moshi instance is built on each call.
     */
    private fun parsePaymentData(jsonString: String): CollectionsPaymentData? {
        return try {
            Moshi.Builder().build().adapter(CollectionsPaymentData::class.java).fromJson(jsonString)
        } catch (e: Exception) {
            null
        }
    }

    override fun onNativeCallback(data: String?) {
        // Null ends the flow: the orion app switches user, otherwise the activity finishes if
        // environmentConfiguration.isAvailable; "successfulCLI" may show a rating prompt; other
        // values are ignored.
        when (data) {
            null -> {
                if (orionApp) {
                    viewModel.switchUser()
                } else if (environmentConfiguration.isAvailable) {
                    activity?.finish()
                }
            }
            "successfulCLI" -> appRater.maybeShowRating(requireActivity())
        }
    }

    override fun initViews() {
        binding?.let { binding ->
            switchBipState(OrionState.WEBVIEW)

            viewModel.urlDataLiveData.observe(viewLifecycleOwner) { data ->
                MultiLogger.debug("Loading URL ${data?.first}")
                if (data != null) {
                    showContent()
                    // The pair's first value is the URL and the second is passed to loadUrl as the
                    // extra request headers.
                    binding.webview.loadUrl(data.first, data.second)
                } else {
                    // Missing URL data is shown as a main-frame error with code 0, which never
                    // matches 500, so no server_down event is tracked.
                    onMainFrameError(0)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1002) {
            // Any result other than RESULT_OK, including cancellation, is reported to the page's
            // didAuthenticateUser as false.
            val success = resultCode == Activity.RESULT_OK
            binding?.webview?.evaluateJavascript("didAuthenticateUser($success)", null)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getToolbarTitle(): String =
        if (requireArguments().getBoolean("IS_ORION_APP", false)) {
            requireArguments().getString("DISPLAY_NAME", "")
        } else ""

    override fun onDestroyView() {
        // Cleared before super so later WebView or bridge callbacks find no binding and skip their
        // view work.
        binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so the same instance survives configuration changes of its
        // host.
        viewModel = ViewModelProvider(this, viewModelFactory).get()
    }

    private fun confirmOpenExternalLink(url: String) {
        // Non-cancellable, so the user must choose; only the positive button opens the URL outside
        // the app.
        showAlertDialog(
            titleRes = R.string.label_open_link,
            messageRes = R.string.label_open_external_link,
            positiveRes = R.string.label_open_link,
            negativeRes = R.string.label_cancel,
            posButton = { requireContext().openExternalBrowser(url) },
            cancellable = false
        )
    }

    private fun openDeepLink(url: String, viewBinding: FragmentWebviewBinding) {
        // Internal links are handed to the deep link activity, launched with the WebView's
        // context.
        NewDayDeepLinkActivity.launch(viewBinding.webview.context, url)
    }

    private fun openPaymentsScreen(collectionsPaymentData: CollectionsPaymentData) {
        // Only events whose name starts with "Payment" navigate; a null or other name is dropped.
        // The amount is read as pence and converted with toPounds; a null amount is stored as null
        // under set_amount.
        if (collectionsPaymentData.eventName?.startsWith("Payment") == true) {
            val amount = collectionsPaymentData.amount?.let {
                Money(it.toInt(), CurrencyUnit.PENCE).toPounds().toDouble()
            }
            val extras = bundleOf("set_amount" to amount)
            // The host activity is asked to finish before navigating; navigateTo still uses
            // requireContext from this attached fragment.
            activity?.finish()
            navigator.navigateTo(requireContext(), AppNavigator.Destination.PAYMENTS_ACTIVITY, extras)
        }
    }

    private fun loadUrlFromArguments(arguments: Bundle?) {
        // Bundle.getBoolean returns false for a missing key, so the fallbacks after the elvis
        // operators only apply when arguments itself is null; with arguments but no AUTH_REQUIRED
        // key, authRequired is false.
        val url = arguments?.getString("URL") ?: ""
        val authRequired = arguments?.getBoolean("AUTH_REQUIRED") ?: true
        val useFirstStepToken = arguments?.getBoolean("USE_FIRST_STEP_TOKEN") ?: false

        // Null when the fragment has no context, and it is then passed on as null.
        val androidId = context?.contentResolver?.getAndroidId()
        viewModel.loadUrlData(url, authRequired, androidId, useFirstStepToken)
    }

    override fun openTel(url: String) {
        if (isViewAlive()) {
            // ACTION_DIAL only pre-fills the dialer; nothing happens if no app can handle it.
            startIfResolvable(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
        }
    }

    override fun openMailto(url: String) {
        if (isViewAlive()) {
            requireContext().openExternalBrowser(url)
        }
    }

    override fun openUrl(url: String, isExternal: Boolean) {
        // External links need confirmation first, while internal ones are routed to the deep link
        // activity; neither happens without a binding.
        if (isDetached) return
        binding?.let {
            if (isExternal) {
                confirmOpenExternalLink(url)
            } else {
                openDeepLink(url, it)
            }
        }
    }

    override fun onRedirectUrl(url: String) {
        if (isViewAlive()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // NEW_TASK starts the viewer outside this activity's task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun reloadPage() {
        showContent()
        // Reloads inside the page via JavaScript without asking the view model for fresh URL data,
        // unlike the refresh button, which does.
        binding?.webview?.loadUrl("javascript:window.location.reload(true)")
    }

    private fun startIfResolvable(intent: Intent) {
        // MATCH_DEFAULT_ONLY limits the check to activities that can receive an implicit intent,
        // so startActivity is not reached when nothing can handle it.
        if (requireContext().packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isNotEmpty()
        ) {
            startActivity(intent)
        }
    }

    override fun onMainFrameError(errorCode: Int) {
        if (isViewAlive()) {
            showError(errorCode)
        }
    }

    private fun showContent() {
        binding?.let {
            it.errorLayout.setVisibilityFromBoolean(false)
            it.webview.setVisibilityFromBoolean(true)
            // Made visible here; ProgressWebChromeClient then shows and hides it as loading
            // progresses.
            it.progressBar.setVisibilityFromBoolean(true)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupBackHandling() {
        binding?.let { binding ->
            super.setupBackHandling()

            val isAppToApp = arguments?.getBoolean("IS_APP_TO_APP") ?: false
            // Stored so onNativeCallback can later decide between switching user and finishing.
            orionApp = arguments?.getBoolean("IS_ORION_APP") ?: false

            with(binding.webview.settings) {
                val userAgent = "Android ${Build.VERSION.RELEASE}, AppVersion 4.6.20"
                // The app's own prefix goes before the WebView's default agent, e.g. "Android 14,
                // AppVersion 4.6.20, " followed by the default string.
                userAgentString = "$userAgent, $userAgentString"
                javaScriptEnabled = true
            }
            // Given the brand string in lowercase and this fragment as its ClientCallback, so
            // link, redirect and error events arrive in the overrides below.
            binding.webview.webViewClient = BrandWebViewClient("Aqua".lowercase(Locale.UK), isAppToApp, this)
            binding.webview.webChromeClient =
                ProgressWebChromeClient(binding.progressBar, binding.swipeLayout)
            // Page scripts reach the bridge as window.nativeBridge, and it reports to this
            // fragment as BridgeCallback.
            binding.webview.addJavascriptInterface(NativeBridge(this), "nativeBridge")
            binding.swipeLayout.setColorSchemeResources(R.color.colorSecondary, R.color.colorTertiary)
            binding.swipeLayout.setOnRefreshListener { reloadPage() }
            // The error screen's button requests URL data from the view model again, unlike swipe
            // refresh, which reloads inside the page.
            binding.refreshButton.setOnClickListener { loadUrlFromArguments(arguments) }
        }
    }

    private fun showError(errorCode: Int) {
        binding?.let {
            it.errorLayout.setVisibilityFromBoolean(true)
            it.webview.setVisibilityFromBoolean(null)
            it.progressBar.setVisibilityFromBoolean(false)

            // Log when server error occurs
            if (errorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                analytics.trackEvent("server_down")
            }
        }
    }

    /**
     * Back steps through WebView history and returns true; with no history or no binding it
     * returns false so the caller handles back.
     */
    override fun popChildFragment(): Boolean = binding?.webview?.let {
        if (!it.canGoBack()) return false
        it.goBack()
        true
    } ?: false

    fun configureOptionsMenu(@MenuRes menuRes: Int, menuActions: Map<Int, () -> Unit>) {
        setHasOptionsMenu(true)
        setMenuVisibility(true)
        this.menuRes = menuRes
        this.menuActions = menuActions
        // Invalidating makes the host rebuild the menu, so onCreateOptionsMenu inflates the new
        // menuRes.
        activity?.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuRes?.let { inflater.inflate(it, menu) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (menuActions.containsKey(item.itemId)) {
            menuActions[item.itemId]?.invoke()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return try {
            FragmentWebviewBinding.inflate(inflater, container, false).also {
                binding = it
            }.root
        } catch (inflateException: InflateException) {
            // Only inflation failures mentioning the WebView fall back to the layout without one,
            // leaving binding null; any other InflateException is rethrown.
            if (inflateException.message?.contains("android.webkit.WebView") == true) {
                // webview-related crash
                MultiLogger.error("Unable to inflate layout due to missing web-view")
                FragmentWebviewMissingBinding.inflate(inflater, container, false).root
            } else {
                throw inflateException
            }
        }
    }

    companion object Factory {
        fun newInstance(
            url: String,
            displayName: String,
            authRequired: Boolean = true,
            isAppToApp: Boolean = false,
            isOrionApp: Boolean = false,
            useFirstStepToken: Boolean = false,
        ): WebViewFragment {
            val fragment = WebViewFragment()
            // These keys are the ones read back by loadUrlFromArguments, getToolbarTitle,
            // setupBackHandling and onViewCreated.
            val arguments = Bundle().apply {
                putString("URL", url)
                putBoolean("AUTH_REQUIRED", authRequired)
                putString("DISPLAY_NAME", displayName)
                putBoolean("IS_APP_TO_APP", isAppToApp)
                putBoolean("IS_ORION_APP", isOrionApp)
                putBoolean("USE_FIRST_STEP_TOKEN", useFirstStepToken)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}

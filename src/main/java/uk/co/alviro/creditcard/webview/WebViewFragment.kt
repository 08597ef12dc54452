/*
 * Hosts a WebView screen whose URL, title, auth flag and optional bottom-nav key come from
 * fragment arguments built by the companion factories. On view creation it injects dependencies,
 * copies the arguments into WebViewViewModel, configures the WebView, then observes view-model
 * LiveData to load pages, switch state views, dial numbers, open browser links or push another
 * instance for in-app deep links. Order matters: injection precedes setupViewModel, and the view
 * model must exist before setupWebView hands it to the WebView client. A back-stack listener
 * re-applies the toolbar title and is removed in onDestroyView.
 */
package uk.co.alviro.creditcard.webview

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ViewFlipper

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.NewDayApplication
import uk.co.alviro.creditcard.app.config.BottomNavKey
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivity
import uk.co.alviro.creditcard.dashboard.ui.ToolbarTitleResolver
import uk.co.alviro.creditcard.splash.api.ConfigApiMapper
import uk.co.alviro.creditcard.splash.discovery.DiscoveryInfoEstablisher

class WebViewFragment : Fragment() {

    companion object {
        const val TAG = "WebViewFragment"
        const val EXTRA_WEB_VIEW_PATH = "web_view_path"
        const val EXTRA_WEB_VIEW_AUTH = "web_view_auth"
        const val EXTRA_WEB_VIEW_KEY = "web_view_key"
        private const val EXTRA_NAV_KEY = "web_view_nav_key"

        /**
         * Both newInstance overloads build their bundle and route through here, so every instance
         * is created the same way.
         */
        fun newInstanceFromWebViewActivity(bundle: Bundle): Fragment = WebViewFragment().apply { arguments = bundle }

        /**
         * This overload writes no nav key, so when the host is a BottomNavActivity, getInt in
         * onViewCreated reads its default of 0 and selects the first BottomNavKey.
         */
        fun newInstance(linkConfigKey: String,
                        displayName: String,
                        link: String,
                        requiresAuthentication: Boolean) = Bundle().apply {
            putString(EXTRA_WEB_VIEW_KEY, linkConfigKey)
            putString(EXTRA_WEB_VIEW_PATH, link)
            putString("extra_title_String", displayName)
            putBoolean(EXTRA_WEB_VIEW_AUTH, requiresAuthentication)
        }.run { newInstanceFromWebViewActivity(this) }

        fun newInstance(
            key: BottomNavKey,
            linkConfigKey: String,
            displayName: String,
            link: String,
            requiresAuthentication: Boolean
        ) = Bundle().apply {
            // Stored as an ordinal and read back through BottomNavKey.values(), so reordering the
            // enum changes which entry a saved bundle maps to.
            putInt(EXTRA_NAV_KEY, key.ordinal)
            putString(EXTRA_WEB_VIEW_PATH, link)
            putInt("extra_title_resource", key.titleRes)
            putString("extra_title_String", displayName)
            putString(EXTRA_WEB_VIEW_KEY, linkConfigKey)
            putBoolean(EXTRA_WEB_VIEW_AUTH, requiresAuthentication)
        }.run { newInstanceFromWebViewActivity(this) }
    }

    /**
     * Overwritten by redirectClick with the component resolved for the link being opened.
     */
    private var key = BottomNavKey.HELP

    @Inject
    lateinit var discoveryInfoEstablisher: DiscoveryInfoEstablisher

    @Inject
    lateinit var viewModelFactory: WebViewViewModel.Factory

    @Inject
    lateinit var webViewBridge: WebViewBridge

    @Inject
    lateinit var toolbarTitleResolver: ToolbarTitleResolver

    private lateinit var viewModel: WebViewViewModel
    /**
     * Kept in a field so the same listener instance can be removed in onDestroyView.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before setupViewModel, which needs viewModelFactory.
        NewDayApplication.instance.androidInjector().inject(this)

        setupViewModel(arguments)

        setupWebView()

        arguments?.let {
            if (activity is BottomNavActivity) {
                (activity as BottomNavActivity).updateSelection(BottomNavKey.values()[it.getInt(EXTRA_NAV_KEY)])
            }

            toolbarTitleResolver.setTitle(activity as AppCompatActivity, it)

            // With no path nothing is loaded; the auth flag defaults to false when absent.
            it.getString(EXTRA_WEB_VIEW_PATH)?.let { url ->
                viewModel.setWebViewData(url, it.getBoolean(EXTRA_WEB_VIEW_AUTH, false))
            }
        }



        // The state value is used directly as the ViewFlipper child index, so the view model's
        // states must match the order of children in the layout.
        viewModel.webViewState().observe(viewLifecycleOwner, Observer { state -> state?.let { this.view!!.findViewById<ViewFlipper>(R.id.webViewStateSwitcher).displayedChild = it } })

        viewModel.telephoneClick().observe(viewLifecycleOwner, Observer { num -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(num.toString())))})
        viewModel.urlClick().observe(viewLifecycleOwner, Observer { url -> redirectClick(url.toString())})
        // The intent is first restricted to the Chrome package and gets FLAG_ACTIVITY_NEW_TASK.
        viewModel.externalUrlClick().observe(viewLifecycleOwner, Observer { url ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage("com.android.chrome")
            }

            // try to open external URL in chrome, if chrome is not installed revert to any other available browser
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                intent.setPackage(null)
                startActivity(intent)
            }
        })


        fragmentManager?.apply {
            // When the back stack changes, for example after popping a deep-linked instance, this
            // re-applies this fragment's title from its own arguments, but only inside a
            // BottomNavActivity.
            backStackListener = object : FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                    arguments?.let {
                        if (activity is BottomNavActivity) {
                            toolbarTitleResolver.setTitle(activity as AppCompatActivity, it)                        }
                    }
                }
            }
            addOnBackStackChangedListener(backStackListener!!)

        }

    }

    private fun redirectClick(uri: String){
        var appComponent = BottomNavKey.ACCOUNT_SUMMARY
        // The replace is case-sensitive, so a prefix in different case is left in the slug.
        var slug = Uri.parse(uri.replace("mobilelink://" + discoveryInfoEstablisher.getDiscoveryInfo().brand,
                                         "",
                false))
                .toString()
        var dispName = ""
        var key = ""

        // Resolve the deep link against the configured links
        for (i in ConfigApiMapper.mLinksApiResponseFromDiscovery.indices) {
            if ( slug == ConfigApiMapper.mLinksApiResponseFromDiscovery[i].key) {
                slug =  ConfigApiMapper.mLinksApiResponseFromDiscovery[i].link
                dispName =  ConfigApiMapper.mLinksApiResponseFromDiscovery[i].displayName

                // The appComponent is compared to each prefix ignoring case; the last matching
                // enum value wins.
                for (c in BottomNavKey.values()) {
                    if (ConfigApiMapper.mLinksApiResponseFromDiscovery[i].appComponent
                            .equals(c.prefix, true)) {
                        appComponent = c
                    }
                }
                key = ConfigApiMapper.mLinksApiResponseFromDiscovery[i].key

            }
        }
        // The check uses the full original uri, and messaging starts only when the host is a
        // DashboardActivity; otherwise the click does nothing.
        if (uri.contains("#chat-now")) {
            if (activity is DashboardActivity) {
                NewDayApplication.getInstance().messagingInteractor.startEvdeDexMessaging(activity as DashboardActivity)
            }
        } else if (fragmentManager == null) {
            return
        } else {

            // Skips the push when the top back-stack entry already carries this display name, so
            // repeated taps don't stack the same page; with one entry or fewer the push always
            // happens.
            if (fragmentManager?.backStackEntryCount!! > 1 && fragmentManager?.getBackStackEntryAt((
                    fragmentManager?.backStackEntryCount!! - 1))?.name.equals(dispName)) {
                return
            }

            this.key = appComponent
            // add keeps the current fragment underneath, the new instance always requests
            // authentication, and the back-stack name is dispName, which the guard above compares.
            fragmentManager!!
                .beginTransaction()
                .add(R.id.fragmentContainer, newInstance(appComponent, key, dispName, slug, true))
                .addToBackStack(dispName)
                .commit()

        }


    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        // Every lookup uses view!!, so this must run after onCreateView has returned a view.
        view!!.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true

        view!!.findViewById<WebView>(R.id.webView).webViewClient =
            NewDayWebViewClient(context!!, viewModel)

        // Page JavaScript reaches the bridge under the name "nativeBridge".
        view!!.findViewById<WebView>(R.id.webView).addJavascriptInterface(webViewBridge, "nativeBridge")

        view!!.findViewById<Button>(R.id.errorTryAgain).setOnClickListener {
            view!!.findViewById<WebView>(R.id.webView).reload()            }
        // The bridge gets a callback only when the host activity implements
        // WebViewBridge.Callback.
        if (activity is WebViewBridge.Callback) {
            webViewBridge.setCallback(activity as WebViewBridge.Callback)
        }
    }

    /**
     * Pause and resume are forwarded so the WebView stops and restarts its work with the fragment.
     */
    override fun onPause() {
        view!!.findViewById<WebView>(R.id.webView).onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<WebView>(R.id.webView).onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener uses activity and arguments, so it is detached here together with the view.
        backStackListener?.let { fragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
    }

    private fun setupViewModel(bundle: Bundle?) {
        // Scoped to this fragment, so the same view model survives configuration changes while the
        // bundle values are copied in again on each view creation.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(WebViewViewModel::class.java)

        bundle?.let {
            viewModel.key = it.getString(EXTRA_WEB_VIEW_KEY)
            viewModel.displayName = it.getString("extra_title_String")
            viewModel.link = it.getString(EXTRA_WEB_VIEW_PATH)
        }

        viewModel.webViewData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // first is the URL and second the header map: with headers the page loads with
                // them; with none, all cookies are cleared first and the URL loads only in the
                // removal callback, so no earlier cookie session carries over.
                if(it.second.isNotEmpty()){
                    if(view!!.findViewById<WebView>(R.id.webView) != null) {
                        view!!.findViewById<WebView>(R.id.webView).loadUrl(it.first, it.second)
                    }
                }else{
                    CookieManager.getInstance().removeAllCookies { _ ->
                        if(view!!.findViewById<WebView>(R.id.webView) != null) {
                            view!!.findViewById<WebView>(R.id.webView).loadUrl(it.first)
                        }
                    }
                }
            }
        })
    }

}

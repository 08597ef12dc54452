/*
 * Receives a deep link URI, keeps it as a string and decides where to send the user once
 * authentication allows it. If the brand is closed and the user is not authenticated, the splash
 * screen runs first. Otherwise the refreshed auth state chooses between showing the passcode
 * screen, routing at once, or doing nothing during onboarding. Splash and passcode results come
 * back through two launchers registered in onCreate; on success they rerun the auth check or
 * route, then close this activity. Routing checks payment, broadband-host and chat markers in that
 * order before matching the link against the tab/section route table.
 */
package uk.co.alviro.creditcard.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.garderio.BrandRemoteConfig
import app.ui.deeplink.DeeplinkRoutes
import app.ui.deeplink.DeeplinkTargetMapper
import dagger.android.AndroidInjection
import javax.inject.Inject
import java.util.Locale
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.chat.ChatManager
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.ui.faster_payments.result.FasterPaymentResultActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.orion.loginPSD2.PasscodeActivityOrion
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.webview.WebViewActivity

/**
 * Handles incoming deeplinks
 */
class NewDayDeepLinkActivity : BaseActivity() {

    @Inject
    lateinit var remoteConfig: BrandRemoteConfig
    @Inject
    lateinit var appstate: AppState
    @Inject
    lateinit var bipDeeplinkTargetResolver: DeeplinkTargetMapper

    private lateinit var passcodeLauncher: ActivityResultLauncher<Intent>
    private lateinit var splashLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the last link received by onCreate or onNewIntent; every routing step reads this field
     * rather than the intent.
     */
    private var deepLinkUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // The Activity Result API requires launchers to be registered before the activity reaches
        // STARTED, so both are created here before any launch can happen.
        passcodeLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) {
            handleResult(PASSCODE_REQUEST_CODE, it)
        }
        splashLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) {
            handleResult(SPLASH_REQUEST_CODE, it)
        }
        // Stored before the splash/auth decision because both branches end in routeDeepLink, which
        // reads deepLinkUrl.
        storeDeepLink(
                intent = intent
        )
        if (userPermissions.isBrandClosed() && appstate.getAuthState() != AuthState.AUTHENTICATED) {
            openSplash()
        } else {
            handleAuthState()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AndroidInjection.inject(this)
        // Replacing the stored URL means a link that was still waiting on splash or passcode is
        // dropped in favour of the newer one.
        setIntent(intent)
        storeDeepLink(
            intent = intent
        )
        if (userPermissions.isBrandClosed() && appstate.getAuthState() != AuthState.AUTHENTICATED) {
            openSplash()
        } else {
            handleAuthState()
        }
    }

    /**
     * Both chat outcomes close this activity, because it has no screen of its own to return to.
     */
    override fun onChatError() {
        finish()
    }

    override fun invokeChatAction(state: ChatManager.ChatOpenResult.Success) {
        finish()
        super.invokeChatAction(state)
    }

    private fun openSplash() {
        val splashIntent = Intent(this, SplashActivity::class.java)
        splashLauncher.launch(splashIntent)
    }

    private fun normalizeLink(link: String): String {
        return if (link.contains("mobilelink")) {
            link.replace(MOBILE_LINK_SCHEME, remoteConfig.getHost())
        } else {
            link
        }
    }

    /**
     * A link with no matching route does nothing.
     */
    private fun routeLink(link: String) {
        findRouteTarget(link)?.let {
            val (tab, section) = it
            // An item exists only when the route carries a section; its URL is the normalized
            // link, expanded to a full configured URL where possible.
            val item = section?.let { Section -> SectionItem(Section, expandUrl(normalizeLink(link))) }
            // Supported brands go to the servicing activity with a mapped target; all others open
            // the main tabs with the chosen tab and item.
            if (appstate.isBrandSupported()) {
                val target = if (it.first == MainTabsActivity.Companion.MainTab.KEY_TAB_PAY) {
                    // Pay tab links always open the payment section
                    SectionItem(SectionItem.Companion.Section.MAKE_A_PAYMENT, "")
                } else {
                    item
                }
                OrionServicingActivity.Launcher.start(
                    context = this,
                    bipDeeplinkTarget = bipDeeplinkTargetResolver.toDeeplinkTarget(target)
                )
            } else {
                MainTabsActivity.startFromDeepLink(
                    context = this,
                    tabToSelect = tab,
                    item = item
                )
            }
        }
    }

    /**
     * Returns the first base-plus-path URL that contains the given text, or the input unchanged;
     * e.g. with base "B" and a path "/offers/new", the input "offers" yields "B/offers/new". When
     * several paths match, the map's iteration order decides.
     */
    private fun expandUrl(url: String): String {
        val baseUrl = remoteConfig.getBaseUrl()
        return BrandRemoteConfig.getUrlPaths().values.firstNotNullOfOrNull {
            val urlWithHost = "$baseUrl$it"
            if (urlWithHost.contains(url)) {
                urlWithHost
            } else {
                null
            }
        } ?: url
    }

    /**
     * Returns the first route whose third element appears in the link, so list order decides ties;
     * the credit-coach entry is put at index 0 so it wins. The caller lowercases the link, so
     * fragments match it in lowercase.
     */
    private fun findRouteTarget(
        link: String
    ): Triple<MainTabsActivity.Companion.MainTab, Section?, String>? {
        val possibleRoutes = DeeplinkRoutes.instance.routes.also {
            if (userPermissions.isAlveRio()) {
                it.add(
                    0, Triple(
                        MainTabsActivity.Companion.MainTab.KEY_TAB_MORE,
                        Section.CREDIT_COACH,
                        "credit-coach"
                    )
                )
            }
        }
        return possibleRoutes.firstOrNull {
            link.contains(it.third)
        }
    }

    /**
     * The payment and chat checks run on the raw URL, so they are case-sensitive ("PayOnline"
     * would not match after lowercasing). Only links that reach route matching are lowercased.
     */
    private fun routeDeepLink() {
        when {
            deepLinkUrl.contains(PREFIX_PAYMENT) -> openFasterPayments()
            isBroadbandLink(deepLinkUrl) -> openWebView(deepLinkUrl)
            deepLinkUrl.contains(DEEP_LINK_CHAT_NOW) -> startChatSession()
            else -> routeLink(deepLinkUrl.lowercase(Locale.UK))
        }
    }

    /**
     * Matches the domain itself or any subdomain: "a.api.issuer.example" matches but
     * "xapi.issuer.example" does not, because a dot is required. A URL with no host gives false.
     */
    private fun isBroadbandLink(url: String): Boolean {
        val host = Uri.parse(url).host?.lowercase(Locale.UK) ?: return false
        return host == BROADBAND_DOMAIN_NAME || host.endsWith(".$BROADBAND_DOMAIN_NAME")
    }

    private fun openWebView(url: String) {
        WebViewActivity.start(
                context = this,
                url = url,
                displayName = ""
        )
    }

    private fun handleAuthState() {
        // Refreshed first so the state read on the next line is current.
        appState.refreshAppState()
        when (appState.getAuthState()) {
            AuthState.PASSCODE_REQUIRED -> openPasscode()
            AuthState.AUTHENTICATED -> routeDeepLink()
            AuthState.ONBOARDING -> {
                // no routing while onboarding
            }

            // SCA-required and unknown states only set a flag and then route at once; routing does
            // not wait for that step to finish.
            AuthState.SCA_REQUIRED -> {
                appState.setScaRequired()
                routeDeepLink()
            }

            else -> {
                appState.setAuthenticationRequired()
                routeDeepLink()
            }
        }
    }

    private fun openFasterPayments() {
        startActivity(Intent(this, FasterPaymentResultActivity::class.java))
    }

    /**
     * Only RESULT_OK acts; any other result leaves this activity open without routing. On success,
     * finish() runs right after the routing or auth call.
     */
    private fun handleResult(requestCode: Int, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PASSCODE_REQUEST_CODE -> routeDeepLink()
                SPLASH_REQUEST_CODE -> handleAuthState()
            }
            finish()
        }
    }

    private fun storeDeepLink(intent: Intent) {
        deepLinkUrl = intent.data.toString()
    }

    /**
     * The step-up flag goes to either passcode screen; its result returns through passcodeLauncher
     * to handleResult.
     */
    private fun openPasscode() {
        val intent = if (appstate.isBrandSupported()) {
            Intent(this, PasscodeActivityOrion::class.java)
        } else {
            Intent(this, PasscodeActivity::class.java)
        }
        intent.putExtra("ARG_IS_STEP_UP", true)
        passcodeLauncher.launch(intent)
    }

    companion object {
        private const val MOBILE_LINK_SCHEME = "mobilelink://"
        private const val PREFIX_PAYMENT = "PayOnline"
        private const val BROADBAND_DOMAIN_NAME = "api.issuer.example"
        private const val DEEP_LINK_CHAT_NOW = "#chat-now"
        /**
         * These codes only label which launcher produced a result inside handleResult; they are
         * never passed to the system.
         */
        private const val PASSCODE_REQUEST_CODE = 1003
        private const val SPLASH_REQUEST_CODE = 1004

        /**
         * Builds an explicit intent that carries the URL as its data, which onCreate or
         * onNewIntent then stores.
         */
        fun launch(context: Context, url: String) {
            val intent = Intent(context, NewDayDeepLinkActivity::class.java).apply {
                data = Uri.parse(url)
            }
            context.startActivity(intent)
        }
    }

}

/*
 * Hosts the signed-in dashboard: a bottom navigation bar, a fragment container that shows web
 * pages or submenus, a toolbar chat button, and an optional fingerprint confirmation dialog. Taps
 * on the bottom bar go to DashboardViewModel, and the view model's LiveData streams drive what
 * this activity shows. Fingerprint work runs in a fixed order: the view model confirms the dialog
 * should appear, then the activity shows it and starts authentication, and authentication is
 * stopped again when the dialog is dismissed or the activity pauses. The chat menu is rebuilt from
 * the messaging interactor's unread state whenever the menu is invalidated, such as on resume or
 * when a local push broadcast arrives.
 */
package uk.co.alviro.creditcard.dashboard.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjection
import kotlin.collections.first
import timber.log.Timber
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.NewDayApplication
import uk.co.alviro.creditcard.app.config.BottomNavKey
import uk.co.alviro.creditcard.app.config.MenuItemConfig
import uk.co.alviro.creditcard.app.ui.AsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.DialogFragmentDismissListener
import uk.co.alviro.creditcard.app.ui.ErrorAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.SecureActivity
import uk.co.alviro.creditcard.app.ui.SuccessAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.components.navigation.NavigationViewItemsAdapter
import uk.co.alviro.creditcard.app.ui.components.navigation.submenu.NavigationListFragment
import uk.co.alviro.creditcard.login.fingerprint.FingerprintResult
import uk.co.alviro.creditcard.webview.BottomNavActivity
import uk.co.alviro.creditcard.webview.WebViewFragment
import javax.inject.Inject

class DashboardActivity : AppCompatActivity(), SecureActivity,
        FingerprintCancelDismissListener,
        NavigationViewItemsAdapter.OnNavigationItemSelectedListener,
        DialogFragmentDismissListener,
        BottomNavActivity {

    @Inject
    lateinit var dashboardViewModelFactory: DashboardViewModel.Factory

    @Inject
    lateinit var bottomNavAdapter: NavigationViewItemsAdapter

    /**
     * Assigned in setUpViewModel, so it must not be read before onCreate has called that method.
     */
    private lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Null until the view model first reports a successful confirmation; each later success
     * replaces it with a new dialog.
     */
    private var fingerprintConfirmationDialog: FingerprintConfirmationDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the fields before setUpViewModel and setupMenu use the factory and adapter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_dashboard)
        setUpViewModel()
        setupToolbar()
        setupMenu()
        // A null bundle means a fresh start. Otherwise the adapter gets back the state it wrote in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            dashboardViewModel.setFirstInit()
        } else {
            bottomNavAdapter.restoreState(savedInstanceState)
        }
        // All fingerprint calls in this class are guarded by API 23 (M), the level where
        // fingerprint authentication is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dashboardViewModel.checkIfFingerprintDialogShouldBeShown()
        }

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity. connectionUpdates is a property initialiser, so it already exists when
        // onCreate runs.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(connectionUpdates, IntentFilter("LP_PUSH_MESSAGE_RECEIVED"))
    }

    /**
     * Only forces a menu rebuild, so onCreateOptionsMenu reads the unread state again.
     */
    private val connectionUpdates = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.i("Push Notification broadcast received")
            invalidateOptionsMenu()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setTitle("")
        // The logo's description joins the brand name and the logo string with a space, for screen
        // readers.
        toolbarBrandLogo.contentDescription = "${resources.getString(R.string.brand_name_human)} ${resources.getString(R.string.logo)}"
    }

    private fun setupMenu() {
        // The adapter draws its items into this container. hideAccessibilityFocus later reads the
        // same container's children by index.
        val bottomNavContainer = findViewById<LinearLayout>(R.id.navigation)
        bottomNavAdapter.attachContainer(bottomNavContainer)
        bottomNavAdapter.renderItems()
    }

    /**
     * The chat items are added only when chat is enabled and the user is authenticated. Otherwise
     * the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (NewDayApplication.getInstance().messagingInteractor.isChatEnabled()) {
            if (dashboardViewModel.checkUserAuthenticated()) {
                menuInflater.inflate(R.menu.chat_menu, menu)

                val startChatMenuItem = menu?.findItem(R.id.action_start_chat)
                val startChatMessagesAvailableMenuItem = menu?.findItem(R.id.action_start_chat_messages_available)
                val unreadMessagesPresent = NewDayApplication.getInstance().messagingInteractor.hasUnreadMessages

                // Exactly one of the two chat items is visible: the unread variant when messages
                // are waiting, the plain one when none are.
                startChatMenuItem?.isVisible = !unreadMessagesPresent
                startChatMessagesAvailableMenuItem?.isVisible = unreadMessagesPresent

            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_start_chat -> {
                startEvdeDexMessaging()
                true
            }
            // Both chat items start the same messaging screen; they differ only in which icon is
            // shown.
            R.id.action_start_chat_messages_available -> {
                startEvdeDexMessaging()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Back goes through three steps. First it navigates back inside a visible WebView. Next it
     * pops a fragment when more than one is stacked. When only the first page is left, it finishes
     * the activity instead of leaving the container empty.
     */
    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Dismissing the dialog also cancels fingerprint authentication. The splash view covers the
     * screen while the activity is in the background.
     */
    override fun onPause() {
        fingerprintConfirmationDialog?.dismiss()
        stopFingerprintAuthentication()
        activity_dashboard_splash.visibility = View.VISIBLE
        super.onPause()
    }

    /**
     * Pairs with restoreState in onCreate so the active bottom item survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        bottomNavAdapter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionUpdates)
        super.onDestroy()
    }

    private fun setUpViewModel() {
        // Every observer uses !!, so these LiveData streams must never emit null.
        dashboardViewModel = ViewModelProviders.of(this, dashboardViewModelFactory)[DashboardViewModel::class.java]
        dashboardViewModel.fingerprintAuthenticationAsyncState.observe(this, Observer { result ->
            handleFingerprintAuthentication(result!!)
        })
        dashboardViewModel.fingerprintConfirmationAsyncState.observe(this, Observer { state ->
            handleFingerprintConfirmation(state!!)
        })
        dashboardViewModel.navItemSelected().observe(this, Observer {
            handleMenuSelection(it!!)
        })
    }

    /**
     * Chooses by list size. Two or more items open a submenu list, one item opens its link
     * directly in a web view, and an empty list does nothing.
     */
    private fun handleMenuSelection(pair: Pair<BottomNavKey, List<MenuItemConfig>>) {
        pair.let {
            val (key, menuItems) = pair
            if (menuItems.size > 1) {
                openSubmenu(key, menuItems)
            } else if (menuItems.size == 1) {
                menuItems.first().let {
                    openWebView(key, it.key, it.displayName, it.link)
                }
            }
        }
    }

    private fun openWebView(key: BottomNavKey, linkConfigKey: String, title: String, url: String) {
        // Web view entries are named by title. A tap on the page already on top is ignored so it
        // is not stacked twice. This is checked whenever at least one entry exists.
        if (supportFragmentManager.backStackEntryCount > 0
                && title == supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name) {
            return
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer,
                        WebViewFragment
                                .newInstance(key, linkConfigKey, title, url, true))
                .addToBackStack(title)
                .commit()
    }

    private fun openSubmenu(key: BottomNavKey, menuItems: List<MenuItemConfig>) {
        // A submenu needs the account entitlements. If account details have not loaded yet, the
        // tap is logged to Crashlytics and ignored.
        val entitlements = dashboardViewModel.accountDetailsLiveData.value?.entitlements
        if (entitlements == null) {
            FirebaseCrashlytics.getInstance().log("Aqua: Prevented a crash! Entitlements for submenu key ${key.prefix} was null")
            return
        }
        // Submenu back-stack entries are named by key.name, while web views are named by title.
        // The duplicate check in openWebView compares against whichever name is on top.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer,
                        NavigationListFragment.newInstance(key, menuItems, true, entitlements))
                .addToBackStack(key.name)
                .commit()
    }

    /**
     * Runs when the view model reports successful confirmation. The activity listens for both the
     * cancel button and dismissal.
     */
    private fun showFingerprintDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintConfirmationDialog = FingerprintConfirmationDialog()
            fingerprintConfirmationDialog?.cancelDismissListener = this
            fingerprintConfirmationDialog?.dismissListener = this
            fingerprintConfirmationDialog?.show(this)
            // Authentication starts only after the dialog is shown, so results have a dialog to
            // update.
            dashboardViewModel.startFingerprintAuthentication()
        }
    }

    private fun handleFingerprintConfirmation(asyncOperationUiState: AsyncOperationUiState) {
        when (asyncOperationUiState) {
            SuccessAsyncOperationUiState -> showFingerprintDialog()
            is ErrorAsyncOperationUiState -> fingerprintConfirmationDialog?.dismiss()
            else -> {
            }
        }
    }

    /**
     * On SUCCESS or LOCKOUT the dialog shows its result, then closes after 1000 ms. ERROR shows
     * the fail view and keeps the dialog open for another attempt. Any other result is ignored.
     */
    private fun handleFingerprintAuthentication(fingerprintResult: FingerprintResult) {
        when (fingerprintResult) {
            FingerprintResult.SUCCESS -> {
                fingerprintConfirmationDialog?.showSuccessView()
                Handler().postDelayed({ fingerprintConfirmationDialog?.dismiss() }, 1000)
            }
            FingerprintResult.ERROR -> fingerprintConfirmationDialog?.showFailView()
            FingerprintResult.LOCKOUT -> {
                fingerprintConfirmationDialog?.showLockedView()
                Handler().postDelayed({ fingerprintConfirmationDialog?.dismiss() }, 1000)
            }
            else -> {
            }
        }
    }

    /**
     * Cancel is reported to the view model. Stopping the sensor happens separately in
     * onDialogDismissed.
     */
    override fun onCancelClicked() {
        dashboardViewModel.userCanceledFingerprintConfirmation()
    }

    override fun onDialogDismissed() {
        stopFingerprintAuthentication()
    }

    /**
     * Stops the view model's authentication only when the confirmation state is still Success,
     * which is the state in which showFingerprintDialog started it.
     */
    private fun stopFingerprintAuthentication() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dashboardViewModel.fingerprintConfirmationAsyncState.value == SuccessAsyncOperationUiState) {
                dashboardViewModel.stopFingerprintAuthentication()
            }
        }
    }

    /**
     * Passes the tapped key to the view model. The menu pairs observed from navItemSelected are
     * then routed by handleMenuSelection.
     */
    override fun onNavigationItemSelected(key: BottomNavKey) {
        dashboardViewModel.onNavItemSelected(key)
        hideAccessibilityFocus()
    }

    /**
     * Called through BottomNavActivity to highlight a bottom item without triggering navigation.
     */
    override fun updateSelection(key: BottomNavKey) {
        bottomNavAdapter.setActiveItem(key)
        hideAccessibilityFocus()
    }

    /**
     * Switches accessibility off and back on for the bottom navigation items,
     * so accessibility focus is reset after the menu changes state.
     */
    private fun hideAccessibilityFocus() {
        // Indexes 0 to 4 assume the navigation container holds at least five children. getChildAt
        // returns null past the end, which would throw here.
        navigation.getChildAt(0).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        navigation.getChildAt(1).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        navigation.getChildAt(2).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        navigation.getChildAt(3).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        navigation.getChildAt(4).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        navigation.getChildAt(0).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        navigation.getChildAt(1).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        navigation.getChildAt(2).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        navigation.getChildAt(3).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        navigation.getChildAt(4).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Hides the splash that onPause showed, once the activity is visible again.
     */
    override fun onStart() {
        super.onStart()
        activity_dashboard_splash.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        activity_dashboard_splash.visibility = View.GONE
        // Reloads the unread state before invalidating the menu, so the rebuilt chat icon reflects
        // it.
        NewDayApplication.getInstance().messagingInteractor.reloadUnreadMessages()
        invalidateOptionsMenu()
    }

    /**
     * Clears unread messages and refreshes the menu, so the plain chat icon shows again.
     */
    fun didPauseConversationActivity() {
        NewDayApplication.getInstance().messagingInteractor.clearUnreadMessages()
        invalidateOptionsMenu()
    }

    /**
     * If the messaging SDK is not initialised yet, a chat tap does nothing.
     */
    fun startEvdeDexMessaging() {
        if (NewDayApplication.getInstance().messagingInteractor.evdeDexSDKInitialised) {
            NewDayApplication.getInstance().messagingInteractor.startEvdeDexMessaging(this)
        }
    }
}

/**
 * These properties call findViewById on every access instead of caching the view.
 */
private val DashboardActivity.toolbarBrandLogo get() = findViewById<View>(R.id.toolbarBrandLogo)
private val DashboardActivity.navigation get() = findViewById<LinearLayout>(R.id.navigation)
private val DashboardActivity.activity_dashboard_splash get() = findViewById<View>(R.id.activity_dashboard_splash)

/*
 * Hosts the main tabbed screen: a toolbar, a bottom navigation bar and one fragment container
 * whose content per tab comes from subclasses through createTabFragment and ensureDefaultTab.
 * onCreate inflates the layout, wires the view model and the navigation listener, then picks the
 * starting tab from deep-link extras or the subclass default and selects its menu item, so the
 * listener shows it. showTab asks the subclass for a fragment and optional title, swaps the
 * fragment in and updates the toolbar. While resumed, the activity handles title and back-button
 * events from the bus, and view model LiveData toggles tab badges and a loading overlay.
 */
package uk.co.alviro.creditcard.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.fd.accessplusecs.aqua.R
import badge.BottomNavBadgeHelper
import app.bus.BusEventHub
import app.bus.ConsumableEvent
import app.garderio.BrandRemoteConfig
import app.ui.binding.ActivityMainTabsBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator

abstract class BaseMainTabsActivity : BaseActivity() {
    /**
     * Assigned in setupViewModel during onCreate and read by subclasses inside createTabFragment,
     * so it must be set before any tab is shown.
     */
    lateinit var mainTabsViewModel: MainTabsViewModel

    @Inject
    lateinit var notificationManager: NotificationManagerProvider

    @Inject
    lateinit var brandRemoteConfig: BrandRemoteConfig

    private lateinit var binding: ActivityMainTabsBinding

    /**
     * Tab to show at start, filled from the deep-link extra or by ensureDefaultTab; showTab resets
     * it after each show.
     */
    var selectedTab: MainTabsActivity.Companion.MainTab? = null
    /**
     * Section handed to the next tab's fragment; showTab clears it once used, so it applies to one
     * tab switch only.
     */
    var pendingSectionItem: SectionItem? = null
    /**
     * Fragment last committed to the container; back handling goes through it, and replaceFragment
     * compares against it to skip redundant replacements.
     */
    private var currentFragment: BaseFragment? = null

    /**
     * Returns the tab's fragment and an optional title resource; a null title hides the title text
     * and shows the icon instead.
     */
    abstract fun createTabFragment(tabSelected: MainTabsActivity.Companion.MainTab): Pair<BaseFragment, Int?>

    /**
     * Called only for non-deep-link launches, before the tab's menu item is selected, to fill
     * selectedTab when nothing set it.
     */
    abstract fun ensureDefaultTab()

    private fun showTab(tab: MainTabsActivity.Companion.MainTab) {
        selectedTab = tab
        with(createTabFragment(tab)) {
            replaceFragment(first)
            updateToolbarTitle(second)
            // Visibility follows the fragment returned for this tab, even when replaceFragment
            // kept the existing fragment.
            binding.toolbar.setVisibilityFromBoolean(first.isBackEnabled())
        }

        // Each tab switch hides the up arrow; fragments can turn it back on through the
        // TOOLBAR_BACK_ENABLE event.
        setHomeUpEnabled(false)

        // Once a tab has been shown, later selections start again from the home tab without a pending section
        selectedTab = MainTabsActivity.Companion.MainTab.KEY_TAB_MAIN
        pendingSectionItem = null
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun selectBottomNavTab(tabToChange: MainTabsActivity.Companion.MainTab) {
        binding.bottomNavigation.selectedItemId = tabToChange.menuItemId
    }

    /**
     * The fragment first tries to pop one of its own children; only when nothing was popped and it
     * is still attached does the user get a prompt, whose OK button closes every activity in the
     * task. With no current fragment, back does nothing.
     */
    override fun onBackPressed() {
        mainTabsViewModel.trackBackNavigation()
        currentFragment?.let {
            if (!it.popChildFragment()) {
                if (currentFragment?.isAdded == true)
                    showAlertDialogRes(
                        titleRes = null,
                        messageRes = R.string.label_close_app_prompt,
                        posLabelRes = R.string.label_ok,
                        negLabelRes = R.string.label_cancel,
                        posButton = { finishAffinity() }
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish only schedules the close, so the layout and tab setup below still run.
        finishIfDeepLinkNotAuthenticated()

        binding = ActivityMainTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model must exist before initSelectedTab, since selecting a tab calls
        // createTabFragment, and the listener must be set first so the selection reaches showTab.
        setupViewModel()
        setupToolbarAndNavigation()
        initSelectedTab()
    }

    override fun onPause() {
        // Pairs with the subscription in onResume, so toolbar events are handled only while the
        // activity is resumed.
        unsubscribeToolbarEvents()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        subscribeToolbarEvents()
        mainTabsViewModel.trackHomeView()
        // The auth refresh runs 50 ms later on the main thread, after onResume has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            onResumeDelayed()
        }, 50L)

        // A chat session starts only when notifications are enabled and the channel id equals the
        // Chat type.
        if (notificationManager.isEnabled() && notificationManager.getChannelId() == NotificationManagerProvider.NotificationType.Chat.type) {
            startChatSession()
        }
    }

    /**
     * Deep-link launches need an authenticated user; others are never closed here.
     */
    private fun finishIfDeepLinkNotAuthenticated() {
        if (isDeepLink() && !isAuthenticated()) finish()
    }

    /**
     * Each extra is removed after reading so it is not applied again; the tab extra is cast to
     * MainTab, so any other serializable value throws.
     */
    private fun readIntentExtras() {
        intent.extras?.let {
            if (it.getSerializable("selected_tab") != null) {
                selectedTab =
                    it.getSerializable("selected_tab") as MainTabsActivity.Companion.MainTab
                intent.removeExtra("selected_tab")
            }
            if (it.getParcelable<SectionItem>("section_item_to_open") != null) {
                pendingSectionItem =
                    it.getParcelable<SectionItem>("section_item_to_open")
                intent.removeExtra("section_item_to_open")
            }
        }
    }

    /**
     * Missing extras or a missing flag count as not a deep link.
     */
    private fun isDeepLink() = intent.extras?.getBoolean("is_deep_link") ?: false
    private fun isAuthenticated() = appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED

    /**
     * A fragment is committed when its class differs from the current one, when there is no
     * current fragment, or when the current one has children. Tapping More twice with no children
     * keeps the first MoreFragment and drops the new instance.
     */
    private fun replaceFragment(w: BaseFragment) {
        // The same fragment class is only replaced again when it asks for it
        if (currentFragment?.javaClass?.name != w.javaClass.name ||
            currentFragment?.hasChildFragments() == true
        ) {
            currentFragment = w
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.animator.alpha_in, R.animator.alpha_out,
                    R.animator.alpha_in, R.animator.alpha_out
                )
                .replace(R.id.frame_main_container, currentFragment as BaseFragment)
                .commit()
        }
    }

    /**
     * A deep link without a tab extra leaves selectedTab null, and then no menu item is selected
     * here.
     */
    private fun initSelectedTab() {
        if (isDeepLink()) readIntentExtras() else ensureDefaultTab()

        selectedTab?.let {
            binding.bottomNavigation.selectedItemId = it.menuItemId
        }
    }

    private fun subscribeToolbarEvents() {
        BusEventHub.subscribe(BusEvent.TOOLBAR_TITLE_CHANGE, this) { event -> onToolbarTitleChanged(event) }
        BusEventHub.subscribe(BusEvent.TOOLBAR_BACK_ENABLE, this) { event -> onToolbarBackEnabled(event) }
    }

    private fun onToolbarTitleChanged(event: ConsumableEvent) {
        // The payload is cast to String, so publishers of this event must send a String.
        binding.titleText.text = event.consume() as String
    }

    private fun onToolbarBackEnabled(event: ConsumableEvent) {
        // The payload is cast to Boolean and drives both up-arrow flags.
        setHomeUpEnabled(event.consume() as Boolean)
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        val tab = MainTabsActivity.Companion.MainTab.getMainTabNameFromId(item.itemId)

        // The tab is switched only when the state is not saved, but returning true still marks the tapped
        // item as selected.
        if (!supportFragmentManager.isStateSaved) {
            showTab(tab)
        }
        return true
    }

    private fun onResumeDelayed() {
        refreshAuthState()
    }

    /**
     * A null resource becomes an empty title that is still published. A non-null title equal to
     * the text on screen returns early, with no publish and no visibility change.
     */
    private fun updateToolbarTitle(@StringRes textResId: Int?) {
        val text = if (textResId == null) "" else getString(textResId)
        if (text == binding.titleText.text && textResId != null) return

        BusEventHub.publish(BusEvent.TOOLBAR_TITLE_CHANGE, ConsumableEvent(text))
        val showText = textResId != null
        binding.titleText.setVisibilityFromBoolean(showText)

        // The icon and title text are mutually exclusive: home, with a null title, shows the icon,
        // and other tabs show text.
        binding.icon.setVisibilityFromBoolean(!showText)
    }

    private fun setupToolbarAndNavigation() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // Every tap is reported as handled, so the tapped item is always marked selected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item -> handleNavigationItem(item) }
    }

    private fun handleNavigationItem(menuItem: MenuItem): Boolean {
        return onNavItemSelected(menuItem)
    }

    private fun setupViewModel() {
        mainTabsViewModel = ViewModelProvider(this, viewModelFactory).get(MainTabsViewModel::class.java)

        // Both observers are tied to this activity's lifecycle and stop when it is destroyed.
        mainTabsViewModel.tabsBadges.observe(this) { onBadgeCountsChanged(it) }
        mainTabsViewModel.onBoardingShown.observe(this) { onSpinnerLoadingChanged(it) }
    }

    private fun onBadgeCountsChanged(b: MainTabsViewModel.TabsBadgesVisibility) {
        // Only the transactions and more tabs carry badges; each update wraps the same navigation
        // view.
        BottomNavBadgeHelper(binding.bottomNavigation).updateBadge(MainTabsActivity.Companion.MainTab.KEY_TAB_TRANSACTIONS, b.isTransactionsBadgeVisible)
        BottomNavBadgeHelper(binding.bottomNavigation).updateBadge(MainTabsActivity.Companion.MainTab.KEY_TAB_MORE, b.isMoreBadgeVisible)
    }

    private fun onSpinnerLoadingChanged(isSpinnerLoading: Boolean) {
        setLoadingState(isSpinnerLoading)
    }

    /**
     * While loading, the bottom bar is gone and the overlay view and spinner show. The action bar
     * shows only when not loading and onboarding can be shown: false with onboarding allowed shows
     * it, and any other combination hides it.
     */
    private fun setLoadingState(z: Boolean) {
        binding.bottomNavigation.setVisibleOrGone(!z)
        binding.view.setVisibleOrGone(z)
        binding.progressBar.setVisibleOrGone(z)

        if (z or !mainTabsViewModel.canShowOnBoarding()) {
            hideSupportActionBar()
        } else
            showSupportActionBar()
    }

    private fun unsubscribeToolbarEvents() {
        BusEventHub.removeSubject(BusEvent.TOOLBAR_TITLE_CHANGE)
        BusEventHub.removeSubject(BusEvent.TOOLBAR_BACK_ENABLE)
    }

    /**
     * Both flags change together so the up arrow and home area appear or disappear as one.
     */
    private fun setHomeUpEnabled(z: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(z)
        supportActionBar?.setDisplayShowHomeEnabled(z)
    }

    companion object
}

/*
 * Shows a list of menu items passed in through fragment arguments and reacts to a tap on one: it
 * opens the licences screen, asks before switching user, logs out, opens a web view, or pushes a
 * nested copy of itself with the item's filtered children. The two newInstance builders write a
 * bundle that onViewCreated reads back, so the nav key ordinal, list items, authentication flag
 * and optional entitlement map travel only through arguments. Dependencies are injected on attach
 * and again when the view exists, before any of them is used. A back-stack listener is registered
 * in onViewCreated and removed in onDestroyView, and it restores the toolbar title when the user
 * comes back to this list.
 */
package uk.co.alviro.creditcard.app.ui.components.navigation.submenu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.NewDayApplication
import uk.co.alviro.creditcard.app.config.BottomNavKey
import uk.co.alviro.creditcard.app.config.ConfigProvider
import uk.co.alviro.creditcard.app.config.LoginNavKey
import uk.co.alviro.creditcard.app.config.MenuItemConfig
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor
import uk.co.alviro.creditcard.dashboard.ui.ToolbarTitleResolver
import uk.co.alviro.creditcard.login.ClearSessionsInteractor
import uk.co.alviro.creditcard.login.FirstStepSessionKeystoreInteractor
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepActivity
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivity
import uk.co.alviro.creditcard.splash.api.FirstLayerItemApiObject
import uk.co.alviro.creditcard.webview.BottomNavActivity
import uk.co.alviro.creditcard.webview.WebViewFragment

/**
 * Works inside a BottomNavActivity, where it also updates the bottom bar selection and keeps the
 * entitlement map, or inside another AppCompatActivity, where only the title and the list are set
 * up.
 */
class NavigationListFragment : Fragment(), FragmentManager.OnBackStackChangedListener {

    /**
     * Supplies the remote config; used here only to look up the login contact-us link.
     */
    @Inject
    lateinit var configProvider: ConfigProvider

    @Inject
    lateinit var clearSessionsInteractor: ClearSessionsInteractor

    @Inject
    lateinit var firstStepSessionKeystoreInteractor: FirstStepSessionKeystoreInteractor

    @Inject
    lateinit var fingerprintSettingInteractor: FingerprintSettingInteractor

    /**
     * Sets the toolbar title from this fragment's arguments bundle; called when the view is
     * created, on back-stack changes and when the fragment becomes visible.
     */
    @Inject
    lateinit var toolbarTitleResolver: ToolbarTitleResolver

    /**
     * Read from arguments in onViewCreated; it picks the WebViewFragment factory, decides whether
     * the contact-us link is swapped, and is passed on unchanged to nested submenus.
     */
    private var requiresAuthentication: Boolean = false
    /**
     * Set only when the host is a BottomNavActivity; it stays null otherwise and in nested
     * submenus, whose arguments carry no entitlement bundle, so getChildElements then keeps only
     * unrestricted items.
     */
    private var entitlementBundle: Bundle? = null
    /**
     * Kept so onDestroyView can unregister the same instance that was added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_navigation_list, container, false)
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super so the lateinit fields are set before any later lifecycle
        // work.
        NewDayApplication.instance.androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NewDayApplication.instance.androidInjector().inject(this)
        arguments?.let {
            if (activity is BottomNavActivity) {
                // newInstance stores the key as an enum ordinal; if the key is missing, getInt
                // returns 0 and the first BottomNavKey is chosen.
                val bottomNavKey = BottomNavKey.values()[it.getInt(EXTRA_NAV_KEY)]
                entitlementBundle = it.getBundle(EXTRA_ENTITLEMENT)
                (activity as BottomNavActivity).updateSelection(bottomNavKey)
            }
            toolbarTitleResolver.setTitle(activity as AppCompatActivity, it)
        }
        // A missing bundle or a missing key both give false, which is the unauthenticated path.
        requiresAuthentication = arguments?.getBoolean(EXTRA_WEB_VIEW_AUTH) ?: false
        // Entries in the parcelable array that are not MenuItemConfig are dropped; with no array
        // at all the list view is left as it is.
        setupNavigationList(arguments?.getParcelableArray(EXTRA_NAVIGATION_LIST_ITEMS)?.mapNotNull {
            if (it is MenuItemConfig) it else null
        })
        setupNavigationItemSelectedListener()
        // Applies this list's title again on every back-stack change while it sits in a
        // BottomNavActivity.
        backStackListener = object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                arguments?.let {
                    if (activity is BottomNavActivity)
                        toolbarTitleResolver.setTitle(activity as AppCompatActivity, it)
                }
            }
        }
        fragmentManager?.addOnBackStackChangedListener(backStackListener!!)
    }

    override fun onBackStackChanged() {
        // Looks for a fragment in the rootView container, where openWebView adds pages; when none
        // is there, this list counts as visible again and setUserVisibleHint restores its title.
        val stack = (fragmentManager?.findFragmentById(view!!.findViewById<FrameLayout>(R.id.rootView).id))
        setUserVisibleHint(stack == null)
    }

    private fun setupNavigationList(items: List<MenuItemConfig>?) {
        items?.let {
            view!!.findViewById<NavigationListView>(R.id.navigationList)
                .setNavigationItems(it.toMutableList())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a change to visible resets the title; hiding does nothing beyond the base call.
        if (isVisibleToUser)
            arguments?.let { toolbarTitleResolver.setTitle(activity as AppCompatActivity, it) }
    }

    private fun setupNavigationItemSelectedListener() {
        view!!.findViewById<NavigationListView>(R.id.navigationList).onNavigationItemSelectedListener =
            object : NavigationListView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItemConfig) {
                    // Matched by a fixed display name rather than by key, and checked before every
                    // other case.
                    if (item.displayName == "ACKNOWLEDGEMENTS_MENU_ITEM") {
                        startActivity(Intent(context, OssLicensesMenuActivity::class.java))
                    } else {
                        // Case order matters: named actions are checked before the leaf test, so a
                        // logout item with children still logs out, and any other item with
                        // children opens a submenu of its entitlement-filtered children.
                        when {
                            // These names are compared with localized strings; if the fragment has
                            // no context, getString is not called, nothing matches, and the item
                            // falls through to the leaf or submenu case.
                            item.displayName == context?.getString(R.string.bottom_navigation_submenu_title_switchuser) -> showConfirmation()
                            // Logout clears only the second-step session and returns to the second
                            // login step, while switch user also wipes the keystore session and
                            // fingerprint settings and returns to the first step.
                            item.displayName == context?.getString(R.string.bottom_navigation_submenu_title_logout) -> {
                                NewDayApplication.instance.messagingInteractor.logout()
                                clearSessionsInteractor.clearLoginSecondStepSession()
                                LoginSecondStepActivity.start(context, true)
                            }
                            // An item with no children is a leaf and opens as a web page after the
                            // contact-us link swap.
                            item.childElements.isEmpty() -> {
                                val updatedItem = overrideContactUsMenuItem(item, requiresAuthentication)
                                openWebView(
                                    updatedItem.key,
                                    updatedItem.displayName,
                                    updatedItem.link,
                                    requiresAuthentication
                                )
                            }
                            else -> openSubmenu(getChildElements(item.childElements), item.displayName)
                        }
                    }
                }
            }
    }

    // Without authentication, the contact-us entry uses the link from the login navigation config
    private fun overrideContactUsMenuItem(item: MenuItemConfig, requiresAuthentication: Boolean): MenuItemConfig {
        // For example, key HelpContactUs with requiresAuthentication false and a login CONTACT_US
        // link yields a copy that carries that link; with no such link, or when authenticated, the
        // same item is returned.
        return if (!requiresAuthentication && item.key == "HelpContactUs") {
            val loginContactUsItem = configProvider.get().loginNavItems[LoginNavKey.CONTACT_US]
            loginContactUsItem?.link?.let {
                // A new MenuItemConfig is built with only the link changed, so the passed-in item
                // is left as it was.
                MenuItemConfig(
                    item.key,
                    item.displayName,
                    it,
                    item.position,
                    item.entitlements,
                    item.childElements
                )
            } ?: item
        } else {
            item
        }
    }

    private fun showConfirmation() {
        // No dialog is shown without a context; Continue clears login sessions, keystore session,
        // fingerprint settings and messaging before opening the first login step, and Cancel or
        // dismissal does nothing.
        context?.let {
            AlertDialog.Builder(it)
                .setMessage("This will log you out of the app and you will need to enter a username and password to log in again.")
                .setPositiveButton("Continue", { _, _ ->
                    clearSessionsInteractor.clearLoginSessions()
                    firstStepSessionKeystoreInteractor.clearKeyStoreSession()
                    fingerprintSettingInteractor.resetFingerprintSettings()
                    clearMessaging()
                    // Reads context when the button is clicked, so it is null if the fragment has
                    // been detached by then.
                    LoginFirstStepActivity.start(context, true)
                })
                .setNegativeButton("Cancel", { _, _ -> run {} })
                .setCancelable(true)
                .create()
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentManager?.removeOnBackStackChangedListener(this)
        // Unregisters the listener added in onViewCreated so it cannot fire against a destroyed
        // view, then drops the reference.
        backStackListener?.let { fragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
    }

    private fun openWebView(linkConfigKey: String, title: String, url: String, authRequired: Boolean) {
        // Without arguments nothing opens; the nav key is read the same way as in onViewCreated.
        arguments?.let {
            val bottomNavKey = BottomNavKey.values()[it.getInt(EXTRA_NAV_KEY)]
            val activity = activity ?: return
            // Authenticated pages also get the bottom nav key; both branches add on top of
            // rootView instead of replacing, so this list stays underneath and Back pops the page,
            // which uses its title as the back-stack name.
            if (authRequired) {
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(
                        com.fd.accessplusecs.aqua.R.id.rootView,
                        WebViewFragment.newInstance(bottomNavKey, linkConfigKey, title, url, authRequired)
                    )
                    .addToBackStack(title)
                    .commit()
            } else {
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(
                        com.fd.accessplusecs.aqua.R.id.rootView,
                        WebViewFragment.newInstance(
                            linkConfigKey,
                            title,
                            url, authRequired
                        )
                    )
                    .addToBackStack(title)
                    .commit()
            }
        }
    }

    private fun openSubmenu(menuItems: List<MenuItemConfig>, displayName: String) {
        // Replaces fragmentContainer with a new list, always under the HELP nav key, using the
        // title-string factory, so the child list has no entitlement bundle.
        val activity = activity ?: return
        activity.supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                NavigationListFragment.newInstance(BottomNavKey.HELP, menuItems, requiresAuthentication, displayName)
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Entitlements are lower-cased before the lookup, so bundle keys must be lower case. An item
     * is added once if any of its entitlements matches. For example, ["Unrestricted", "cardholder"] with
     * cardholder=true adds the item once.
     */
    fun getChildElements(items: List<FirstLayerItemApiObject>): MutableList<MenuItemConfig> {
        val result = mutableListOf<MenuItemConfig>()
        for (item in items) {
            for (entitlement in item.entitlements) {
                val hasEntitlement =
                    entitlementBundle?.getBoolean(entitlement.lowercase(), false) ?: false
                if (entitlement.lowercase() == "unrestricted" || hasEntitlement) {
                    // Children become leaf configs with no child elements, so tapping one opens a
                    // web view unless its name matches the licences, switch-user or logout cases.
                    val config =
                        MenuItemConfig(
                            item.key,
                            item.displayName,
                            item.link,
                            item.position,
                            item.entitlements,
                            emptyList()
                        )
                    result.add(config)
                    break
                }
            }
        }
        return result

    }

    companion object {
        /**
         * Argument keys written by newInstance and read back in onViewCreated and openWebView.
         */
        private const val EXTRA_NAVIGATION_LIST_ITEMS = "extra_nav_list"
        private const val EXTRA_NAV_KEY = "web_view_nav_key"
        private const val EXTRA_WEB_VIEW_AUTH = "web_view_auth"
        private const val EXTRA_ENTITLEMENT = "extra_entitlement"

        /**
         * Used for nested submenus: the title is stored as a plain string and no entitlement
         * bundle is written.
         */
        fun newInstance(
            key: BottomNavKey,
            navigationListItems: List<MenuItemConfig>,
            requiresAuthentication: Boolean,
            displayName: String
        ): Fragment {

            return NavigationListFragment().apply {
                this.arguments = Bundle().apply {
                    putInt(EXTRA_NAV_KEY, key.ordinal)
                    putParcelableArray(EXTRA_NAVIGATION_LIST_ITEMS, navigationListItems.toTypedArray())
                    putBoolean(EXTRA_WEB_VIEW_AUTH, requiresAuthentication)
                    putString("extra_title_String", displayName)
                }
            }
        }

        /**
         * Used for top-level lists: the title comes from the nav key's string resource, and the
         * entitlement map is copied into a nested Bundle with one boolean per key.
         */
        fun newInstance(
            key: BottomNavKey,
            navigationListItems: List<MenuItemConfig>,
            requiresAuthentication: Boolean,
            entitlementData: Map<String, Boolean>
        ): Fragment {

            return NavigationListFragment().apply {
                this.arguments = Bundle().apply {
                    putInt(EXTRA_NAV_KEY, key.ordinal)
                    putInt("extra_title_resource", key.titleRes)
                    putParcelableArray(EXTRA_NAVIGATION_LIST_ITEMS, navigationListItems.toTypedArray())
                    putBoolean(EXTRA_WEB_VIEW_AUTH, requiresAuthentication)
                    val bundle = Bundle()
                    entitlementData.entries.forEach {
                        bundle.putBoolean(it.key, it.value)
                    }
                    putBundle(EXTRA_ENTITLEMENT, bundle)
                }
            }
        }

        interface OnNavigationSubmenuItemSelectedListener {
            fun onNavigationSubmenuItemSelected(item: MenuItemConfig)
        }
    }

    /**
     * Runs the same messaging logout that the logout menu action calls directly.
     */
    fun clearMessaging() {
        NewDayApplication.instance.messagingInteractor.logout()
    }
}

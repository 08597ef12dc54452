/*
 * Shows a help area as a secure screen of nested menu lists that lead to web pages. start passes
 * the menu items to onCreate, which filters them through HelpViewModel and shows them as the root
 * submenu. Choosing an item either opens a WebViewFragment for a leaf or swaps in a filtered list
 * of its children. Back first steps back through the web page's own history, then pops the web
 * view back-stack entry, then finishes.
 */
package uk.co.alviro.creditcard.help.ui

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.WindowManager
import android.webkit.WebView
import dagger.android.AndroidInjection
import javax.inject.Inject
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.config.BottomNavKey
import uk.co.alviro.creditcard.app.config.MenuItemConfig
import uk.co.alviro.creditcard.app.ui.components.navigation.submenu.NavigationListFragment
import uk.co.alviro.creditcard.splash.api.FirstLayerItemApiObject
import uk.co.alviro.creditcard.webview.WebViewFragment

class HelpActivity : AppCompatActivity(), NavigationListFragment.Companion.OnNavigationSubmenuItemSelectedListener {

    @Inject
    lateinit var helpViewModelFactory: HelpViewModel.Factory
    private lateinit var helpViewModel: HelpViewModel

    companion object {

        private const val TITLE_RESOURCE_ID = "TITLE_RESOURCE_ID"
        private const val MENU_ITEMS = "MENU_ITEMS"

        /**
         * If menuItems is null no MENU_ITEMS extra is added, so onCreate shows no submenu and the
         * container keeps whatever the layout holds.
         */
        fun start(context: Context, titleResourceId: Int, menuItems: ArrayList<MenuItemConfig>?) {
            val starter = Intent(context, HelpActivity::class.java)
            menuItems?.let { starter.putParcelableArrayListExtra(MENU_ITEMS, menuItems) }
            starter.putExtra(TITLE_RESOURCE_ID, titleResourceId)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setUpViewModel reads the lateinit helpViewModelFactory, or that read
        // throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // FLAG_SECURE stops screenshots and screen recording, and hides the content in the
        // recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.activity_help)

        setUpViewModel()

        // Root items go through the same entitlement filter as nested ones before they are shown,
        // under the fixed title "More".
        intent.getParcelableArrayListExtra<MenuItemConfig>(MENU_ITEMS)?.let { menuItems ->
            openSubmenu(helpViewModel.checkConfigEntitlements(menuItems), "More")
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    private fun setUpViewModel() {
        helpViewModel = ViewModelProviders
                .of(this, helpViewModelFactory)
                .get(HelpViewModel::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The WebView is looked up in the live view hierarchy, so it is only found while a
        // WebViewFragment is showing; with no page history, Back falls through to pop that
        // fragment's back-stack entry.
        if (findViewById<WebView>(R.id.webView) != null && findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Not added to the back stack, so Back from a nested list does not return to its parent list
     * but finishes the activity.
     */
    private fun openSubmenu(menuItems: List<MenuItemConfig>, displayName: String) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer,
                        NavigationListFragment.newInstance(
                                BottomNavKey.HELP,
                                menuItems,
                                requiresAuthentication = false,
                                displayName = displayName))
                .commit()
    }

    override fun onNavigationSubmenuItemSelected(item: MenuItemConfig) {
        // An item with no children is a leaf and opens its link; otherwise its children are
        // converted, filtered and shown under the item's own display name.
        if (item.childElements.isEmpty()) {
            openWebView(item.key, item.displayName, item.link)
        } else {
            openSubmenu(helpViewModel.checkConfigEntitlements(getChildElements(item.childElements)), item.displayName)
        }
    }

    /**
     * Added to the back stack as "WebViewFragment", so Back (once web history is exhausted)
     * returns to the list the link was chosen from.
     */
    private fun openWebView(linkConfigKey: String, title: String, url: String) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer,
                        WebViewFragment.newInstance(linkConfigKey, title, url, requiresAuthentication = false))
                .addToBackStack("WebViewFragment")
                .commit()
    }

    /**
     * Copies each child in order into a MenuItemConfig with an empty childElements list, so
     * children are always leaves and selecting one always opens a web view; an empty input gives
     * an empty submenu.
     */
    private fun getChildElements(items: List<FirstLayerItemApiObject>): List<MenuItemConfig> {
        val menuItemConfigList = mutableListOf<MenuItemConfig>()
        items.forEach {
            menuItemConfigList.add(
                    MenuItemConfig(
                            it.key,
                            it.displayName,
                            it.link,
                            it.position,
                            it.entitlements,
                            listOf()
                    )
            )
        }
        return menuItemConfigList
    }
}

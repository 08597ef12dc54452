/*
 * Shows a WebViewFragment under a toolbar whose title and loading options come from intent extras
 * written by start() and read back in onCreate(). Back and up navigation first let the fragment
 * consume the press through popChildFragment(), except in app-to-app mode. When listening is
 * requested, each chat state change invalidates the options menu, and onPrepareOptionsMenu() reads
 * the current state again to show or hide the chat item and pick its icon.
 */
package uk.co.alviro.creditcard.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.fd.accessplusecs.aqua.R
import app.ui.binding.ActivityWebviewBinding
import uk.co.alviro.creditcard.chat.unauthenticated_chat.UnAuthenticatedChatFragment
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine

class WebViewActivity : BaseActivity() {

    /**
     * Read lazily, so the intent is only consulted on first use, from onCreate() or menu
     * preparation.
     */
    private val shouldListenChatState: Boolean by lazy {
        intent.getBooleanExtra(ARG_LISTEN_CHAT_STATE, false)
    }

    /**
     * The state argument is not used; invalidating the menu makes onPrepareOptionsMenu() read the
     * latest state itself.
     */
    private fun onChatStateChanged(chatState: ChatEngine.ChatState?) {
        invalidateOptionsMenu()
    }

    private fun showChat() {
        UnAuthenticatedChatFragment.newInstance().show(supportFragmentManager, WebViewActivity::class.java.simpleName)
    }

    private lateinit var binding: ActivityWebviewBinding

    private lateinit var fragment: WebViewFragment
    private var isAppToApp: Boolean = false
    private var isOrionApp: Boolean = false
    private var useFirstStepToken: Boolean = false

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * In app-to-app mode the fragment is never asked, so back always goes to the default handling.
     */
    override fun onBackPressed() {
        if (!isAppToApp) {
            if (fragment.popChildFragment()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        supportActionBar?.title = ""
        val url = intent.getStringExtra(URL) ?: ""
        val displayName = intent.getStringExtra(DISPLAY_NAME) ?: ""
        // A missing AUTH_REQUIRED extra means true; the other flags default to false, and a
        // missing URL or name becomes an empty string.
        val authRequired = intent.getBooleanExtra(AUTH_REQUIRED, true)
        isAppToApp = intent.getBooleanExtra(IS_APP_TO_APP, false)
        isOrionApp = intent.getBooleanExtra(IS_ORION_APP, false)
        useFirstStepToken = intent.getBooleanExtra(USE_FIRST_STEP_TOKEN, false)
        binding.titleText.text = displayName

        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids adding a second one to the container.
        val existing = supportFragmentManager.findFragmentById(R.id.web_container) as? WebViewFragment
        fragment = existing ?: WebViewFragment.newInstance(url, displayName, authRequired, isAppToApp, isOrionApp, useFirstStepToken)
        if (existing == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.web_container, fragment)
                .commit()
        }

        // Observing with this activity as lifecycle owner ties the subscription to the activity's
        // lifecycle.
        if (shouldListenChatState) {
            chatManager.chatEngine.getState().observe(this, ::onChatStateChanged)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_chat -> {
                showChat()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val activeState = chatManager.chatEngine.getState().value as? ChatEngine.ChatState.ChatSessionActiveState
        val chatItem = menu?.findItem(R.id.action_chat)
        // The item shows only when both hold, for example an active session with listening off
        // stays hidden.
        chatItem?.isVisible = activeState != null && shouldListenChatState
        // The icon is still updated while hidden, so it is correct as soon as the item becomes
        // visible.
        if (activeState != null) {
            val icon = if (activeState.hasUnreadMessages) R.drawable.ic_chat_bubble_new_unread
                else R.drawable.ic_chat_bubble_new
            chatItem?.setIcon(icon)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    companion object {

        /**
         * These keys are shared by start() and onCreate(), so both sides must use the same
         * constants.
         */
        private const val URL = "URL"
        private const val DISPLAY_NAME = "DISPLAY_NAME"
        private const val AUTH_REQUIRED = "AUTH_REQUIRED"
        private const val IS_APP_TO_APP = "IS_APP_TO_APP"
        private const val IS_ORION_APP = "IS_ORION_APP"
        private const val USE_FIRST_STEP_TOKEN = "USE_FIRST_STEP_TOKEN"
        private const val ARG_LISTEN_CHAT_STATE = "ARG_LISTEN_CHAT_STATE"

        fun start(
            context: Context,
            url: String,
            displayName: String,
            authRequired: Boolean = true,
            isAppToApp: Boolean = false,
            isOrionApp: Boolean = false,
            useFirstStepToken: Boolean = false,
            listenChatState: Boolean = false
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(URL, url)
                .putExtra(AUTH_REQUIRED, authRequired)
                .putExtra(DISPLAY_NAME, displayName)
                .putExtra(IS_APP_TO_APP, isAppToApp)
                .putExtra(IS_ORION_APP, isOrionApp)
                .putExtra(USE_FIRST_STEP_TOKEN, useFirstStepToken)
                .putExtra(ARG_LISTEN_CHAT_STATE, listenChatState)
            if (isAppToApp) {
                // Assigning flags replaces any earlier ones; with NO_HISTORY the screen is not
                // kept in the back stack once the user leaves it.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            }
            context.startActivity(intent)
        }
    }
}

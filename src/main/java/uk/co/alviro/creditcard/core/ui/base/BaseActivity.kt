/*
 * Base activity for the app's screens. On creation it injects its dependencies, blocks screen
 * capture outside debug builds, optionally colours the status bar, and observes chat state if the
 * user is already authenticated. Between onResume and onPause it listens on the event bus for
 * tombstone, server-issue, unauthorised and auth-change events, which lead to navigation or a
 * dialog. Results from push tokenization and test token provisioning are handled in
 * onActivityResult. At most one alert dialog is tracked at a time, and a separate loading dialog
 * follows chat availability.
 */
package uk.co.alviro.creditcard.core.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.entitlements.PermissionsProvider
import reporting.ErrorReporting
import app.bus.BusEventHub
import app.ui.adapters.BuildConfigInfoProvider
import app.viewmodel.AppState2
import app.viewmodel.CardArtImages
import com.fd.accessplusecs.aqua.R
import app.viewmodel.MapViewModelFactory
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ChatStateException
import uk.co.alviro.creditcard.core.repo.AuthToken
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.utils.showDialogWithResources
import uk.co.alviro.creditcard.core.utils.showDialogWithText
import uk.co.alviro.creditcard.core.utils.logException
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.chat.ChatManager
import uk.co.alviro.creditcard.navigation.AppNavigator

abstract class BaseActivity : AppCompatActivity() {

    /**
     * This is read only once, in onCreate. A subclass must call setTransparentStatusBar before
     * super.onCreate for the change to have any effect.
     */
    private var transparentStatusBar = true
    /**
     * This holds the one alert dialog the activity tracks. Each showAlertDialog call dismisses the
     * previous dialog before storing the new one, and onPause clears it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * The chat loading dialog is built lazily on its first use and then reused. It is dismissed
     * and released only in onDestroy.
     */
    private var chatLoadingDialog: AlertDialog? = null

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var appState: AppState2

    @Inject
    lateinit var buildConfigInfoProvider: BuildConfigInfoProvider

    @Inject
    lateinit var errorReporting: ErrorReporting

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var userPermissions: PermissionsProvider

    @Inject
    lateinit var chatManager: ChatManager

    @Inject
    lateinit var viewBinder: ActivityComponent

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var walletRepository: AppStateRepository

    @Inject
    lateinit var googlePayManager: WalletRepository

    protected fun setTransparentStatusBar(transparentStatusBar: Boolean) {
        this.transparentStatusBar = transparentStatusBar
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so buildConfigInfoProvider, appState and
        // chatManager are set before the steps below read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (!buildConfigInfoProvider.isDebugBuild()) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings, and it is
            // left off in debug builds.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        if (transparentStatusBar) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = getColor(CardArtImages.statusBar)
            }
        }

        // The auth state is checked only at creation. A screen created while unauthenticated never
        // observes chat, even after the user later signs in.
        if (appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED) {
            observeChatState()
        }
    }

    override fun onPause() {
        // Unregistering here and registering in onResume means bus events are handled only while
        // this activity is resumed.
        unregisterFromEventBus()
        // Dismissing the tracked dialog on pause means it does not carry over when the user leaves
        // the screen.
        alertDialog?.takeIf { it.isShowing }?.dismiss()
        alertDialog = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerToEventBus()
    }

    override fun onDestroy() {
        // The loading dialog is dismissed before destruction so its window does not outlive the
        // activity.
        chatLoadingDialog?.dismiss()
        chatLoadingDialog = null
        super.onDestroy()
    }

    // --- Chat Loading Logic ---

    private fun setChatLoadingVisible(isLoading: Boolean) {
        if (chatLoadingDialog == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.chat_loading, null)
            chatLoadingDialog = AlertDialog.Builder(this)
                .setView(view)
                .create()
        }

        if (isLoading) {
            // This guard keeps repeated true values from calling show on a dialog that is already
            // showing.
            if (!chatLoadingDialog!!.isShowing) chatLoadingDialog!!.show()
        } else {
            chatLoadingDialog!!.dismiss()
        }
    }

    // --- Navigation & Chat Observation ---

    private fun observeChatState() {
        // Both observers use the activity as the lifecycle owner, so their callbacks stop once it
        // is destroyed. A true value from availability shows the loading dialog and a false value
        // hides it.
        chatManager.availability.observe(this) { isLoading ->
            setChatLoadingVisible(isLoading)
        }
        chatManager.chatState.observe(this) { chatState ->
            when (chatState) {
                is ChatManager.ChatOpenResult.Error -> {
                    // An error result is logged as a ChatStateException and then passed to the
                    // onChatError hook.
                    ChatStateException(chatState.error).logException()
                    onChatError()
                }

                is ChatManager.ChatOpenResult.Success -> invokeChatAction(chatState)
            }
        }
    }

    private fun handleAuthState(authState: AppNavigator.AuthState) {
        navigator.navigateToAuthState(this, authState)
    }

    /**
     * Subclasses can override this to change what happens on a successful chat open. By default it
     * just runs the showChat action.
     */
    protected open fun invokeChatAction(state: ChatManager.ChatOpenResult.Success) {
        state.showChat.invoke()
    }

    fun startChatSession() {
        chatManager.startChat(this)
    }

    @CallSuper
    open fun onChatError() = Unit

    // --- Event Bus Management ---

    private fun unregisterFromEventBus() {
        BusEventHub.apply {
            removeSubject(BusEvent.TOMBSTONE)
            removeSubject(BusEvent.SERVER_ISSUE)
            removeSubject(BusEvent.AUTH_STATE_CHANGE)
            removeSubject(BusEvent.UNAUTHORISED)
        }
    }

    /**
     * This drops only the auth-related subscriptions, so tombstone and server-issue events are
     * still handled. All four subscriptions return at the next onResume.
     */
    protected fun unregisterAuthEvents() {
        BusEventHub.removeSubject(BusEvent.AUTH_STATE_CHANGE)
        BusEventHub.removeSubject(BusEvent.UNAUTHORISED)
    }

    /**
     * The current auth state is read again from appState and passed to the navigator, which
     * decides the destination.
     */
    protected fun refreshAuthState() {
        handleAuthState(appState.getAuthState())
    }

    private fun registerToEventBus() {
        BusEventHub.apply {
            // --- Event Handler Functions ---
            subscribe(BusEvent.TOMBSTONE, this@BaseActivity) { event ->
                event.consume()
                // A tombstone event opens the tombstone screen, then finishes this one with
                // RESULT_CANCELED.
                navigator.navigateTo(this@BaseActivity, AppNavigator.Destination.TOMBSTONE_ACTIVITY, null, null, null)
                finishCancelled()
            }
            subscribe(BusEvent.SERVER_ISSUE, this@BaseActivity) { event ->
                event.consume()
                // The server-issue dialog has only a positive button, and that button runs an
                // empty action.
                showAlertDialogRes(
                    titleRes = R.string.titleRes,
                    messageRes = R.string.messageRes,
                    posLabelRes = R.string.positiveRes,
                )
            }
            subscribe(BusEvent.UNAUTHORISED, this@BaseActivity) { event ->
                event.consume()
                // The unauthorised dialog has no title, and its positive button starts a user
                // switch.
                showAlertDialogRes(
                    titleRes = null,
                    messageRes = R.string.unauthorisedMessageRes,
                    posLabelRes = R.string.positiveRes,
                    posButton = { switchUser() },
                )
            }
            subscribe(BusEvent.AUTH_STATE_CHANGE, this@BaseActivity) { event ->
                handleAuthState(event.consume() as AppNavigator.AuthState)
            }
        }
    }

    @CallSuper
    open fun showSupportActionBar() {
        // The action bar is shown only when it is hidden, and nothing happens if the activity has
        // no support action bar.
        supportActionBar?.let {
            if (!it.isShowing) it.show()
        }
    }

    @CallSuper
    open fun hideSupportActionBar() {
        supportActionBar?.let {
            if (it.isShowing) it.hide()
        }
    }

    /** A screen with a divider under its toolbar shows it here; the base screen has none. */
    @CallSuper
    open fun showToolbarDivider() = Unit

    @CallSuper
    open fun hideToolbarDivider() = Unit

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes other than the two below are passed only to super.
        when (requestCode) {
            REQUEST_CODE_PUSH_TOKENIZE -> {
                // The flag is cleared for every tokenization result, including a cancelled one.
                appState.setFlag(false)

                if (resultCode == RESULT_OK) {
                    try {
                        // value passed in from the activity that started the pending intent
                        val issuerTokenId =
                            data?.getStringExtra("extra_issuer_token_id")
                        // The wallet state is updated and setup finished only when the result
                        // carries an issuer token id. With no id, nothing else happens.
                        if (issuerTokenId != null) {
                            walletRepository.setNavigationState(
                                AuthToken(issuerTokenId)
                            )
                            googlePayManager.finishSetup()
                        }
                    } catch (e: Exception) {
                        // Any exception from storing the token or finishing setup is reported and
                        // not rethrown, so the activity keeps running.
                        errorReporting.report(e)
                    }
                }
            }
            REQUEST_CODE_TEST_TOKEN_PROVISIONING -> {
                if (resultCode == RESULT_OK) {
                    // An OK result marks the app authenticated. Every other result, including a
                    // cancellation, closes this activity.
                    appState.setAuthenticated()
                } else {
                    finish()
                }
            }
        }
        // super runs after the handling above for every request code, including the two handled
        // here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected fun showAlertDialogRes(
        @StringRes titleRes: Int?,
        @StringRes messageRes: Int?,
        @StringRes posLabelRes: Int? = null,
        @StringRes negLabelRes: Int? = null,
        posButton: () -> Unit = { Unit },
        negButton: () -> Unit = { Unit },
        cancelable: Boolean = true
    ) {
        // Dismissing first keeps at most one tracked dialog on screen, with the new one replacing
        // the old.
        dismissAlertDialog()
        alertDialog = showDialogWithResources(
            titleRes = titleRes,
            messageRes = messageRes,
            positiveRes = posLabelRes,
            negativeRes = negLabelRes,
            posButton = posButton,
            negButton = negButton,
            cancelable = cancelable
        )
    }

    protected fun showAlertDialogText(
        title: String?,
        message: String?,
        @StringRes posLabelRes: Int? = null,
        @StringRes negLabelRes: Int? = null,
        posButton: () -> Unit = { Unit },
        negButton: () -> Unit = { Unit },
        cancelable: Boolean = true
    ) {
        // This matches showAlertDialogRes, except that the title and message are given as strings
        // rather than resource ids.
        dismissAlertDialog()
        alertDialog = showDialogWithText(
            title = title,
            message = message,
            positiveRes = posLabelRes,
            negativeRes = negLabelRes,
            posButton = posButton,
            negButton = negButton,
            cancelable = cancelable
        )
    }

    private fun finishCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun dismissAlertDialog() {
        alertDialog?.takeIf { it.isShowing }?.dismiss()
        alertDialog = null
    }

    private fun switchUser() {
        // appState.switchUser runs on the IO dispatcher in lifecycleScope, so the work is
        // cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            appState.switchUser()
        }
    }

    companion object {
        /**
         * These request codes are matched in onActivityResult.
         */
        private const val REQUEST_CODE_TEST_TOKEN_PROVISIONING = 1002
        private const val REQUEST_CODE_PUSH_TOKENIZE = 1005
    }
}

/*
 * Runs the Orion servicing screens as fragments in one container. It keeps a list of states next
 * to the fragment manager's back stack, and showState and onBackPressed update both together.
 * onCreate picks the first state either from the deep-link extras or from the display type.
 * onResume subscribes to toolbar bus events and onPause unsubscribes, so only the resumed activity
 * reacts to them. currentState changes only through setOrionState, which OrionStateListener calls;
 * showState compares against it but never writes it.
 */
package uk.co.alviro.creditcard.bip

import com.fd.accessplusecs.aqua.R
import app.account.ErrorCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.os.bundleOf
import app.ui.binding2.ToolbarLayoutBinding
import app.bus.BusEventHub
import display.displayType
import display.hasDisplayType
import javax.inject.Inject
import app.onboarding.BaseCoordinator
import transitions.DefaultTransition
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.DisplayType

/**
 * Host activity for the Orion servicing flow.
 *
 * Swaps one fragment per [OrionState] in its container, keeps its own stack of states for
 * back navigation, resolves deep-link targets on launch and keeps the toolbar title and
 * back arrow in sync with the bus events sent by the fragments.
 * @see OrionState
 * @see BipDeeplinkTarget
 * @see BaseCoordinator
 */
class OrionServicingActivity : BaseActivity() {

    /**
     * start builds an intent with two extras, which isDeepLink and resolveDeeplink read back under
     * the same keys.
     */
    companion object Launcher {

        /**
         * Starts [OrionServicingActivity] with the given deep-link target, setting the
         * deep-link flag so [onCreate] routes directly to the corresponding [OrionState].
         *
         * @param context the calling context
         * @param bipDeeplinkTarget the [BipDeeplinkTarget] that determines which screen is opened
         * @see BipDeeplinkTarget
         */
        fun start(context: Context, bipDeeplinkTarget: BipDeeplinkTarget) {
            val intent =
                Intent(context, OrionServicingActivity::class.java).apply {
                    putExtra("is_deep_link", true)
                    // resolveDeeplink reads this back with getSerializable and casts it to
                    // BipDeeplinkTarget.
                    putExtra("section_item_to_open", bipDeeplinkTarget)
                }
            context.startActivity(intent)
        }
    }

    /**
     * The binding is nulled in onDestroy; after that, any access through binding_ throws.
     */
    private var binding: ToolbarLayoutBinding? = null

    @Inject
    lateinit var notificationManager: NotificationManagerProvider

    @Inject
    lateinit var orionFragmentNavigator: BaseCoordinator

    @Inject
    lateinit var logger: ErrorCallback

    /**
     * This stays unassigned until a fragment is shown, which is why onBackPressed checks
     * isInitialized first.
     */
    private lateinit var currentFragment: BaseFragment

    /** Screen name reported to analytics. */
    private val tag = "Home"

    /**
     * Starting at EMPTY_STATE lets the first showState call through, since showState ignores a
     * request equal to currentState.
     */
    private var currentState = OrionState.EMPTY_STATE

    /** States shown by this activity, the last one being the visible one. */
    private var backStack = ArrayList<OrionState>()

    /**
     * The non-null accessor throws before inflation in onCreate or after onDestroy.
     */
    private val binding_: ToolbarLayoutBinding get() = binding!!

    val containerId: Int
        get() = R.id.contentFrameId

    /**
     * Inflates the layout and sets up the toolbar. If the activity is launched with a
     * deep-link bundle (`is_deep_link` + `section_item_to_open`), routes directly to the
     * corresponding [OrionState]. Otherwise resolves the initial state from the intent
     * display type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding_.root)
        setUpToolbar()
        analytics.trackEvent("logged_in")
        val extras = intent.extras
        // This route is taken only when the is_deep_link flag is true; a missing flag reads as
        // false.
        if (extras != null && isDeepLink(extras)) {
            handleDeeplink(extras)
        } else {
            // For example, extras whose display type is ONBOARDING give ADDED_TO_GPAY, while null
            // extras or any other type give ACCOUNT_SUMMARY.
            val initialState =
                if (extras?.hasDisplayType() == true &&
                    extras.displayType == DisplayType.ONBOARDING
                ) {
                    OrionState.ADDED_TO_GPAY
                } else {
                    OrionState.ACCOUNT_SUMMARY
                }
            // The whole launch extras bundle becomes the first fragment's arguments.
            showState(initialState, intent.extras)
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        // Unsubscribing here pairs with registerBusEvents in onResume, so a paused activity gets
        // no toolbar events.
        unregisterBusEvents()
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        registerBusEvents()
        analytics.trackScreen(
            this,
            tag,
        )
        Handler(Looper.getMainLooper()).postDelayed({ refreshAuthState() }, 50)
        // A chat session starts only when notifications are enabled and the channel id equals the
        // Chat type.
        if (notificationManager.isEnabled() &&
            notificationManager.getChannelId() == NotificationManagerProvider.NotificationType.Chat.type
        ) {
            startChatSession()
        }
    }

    /**
     * This updates only currentState; the state list and the fragments stay as they are.
     */
    fun setOrionState(orionState: OrionState) {
        currentState = orionState
    }

    override fun showToolbarDivider() {
        super.showToolbarDivider()
        binding?.divider?.visibility = View.VISIBLE
    }

    override fun hideToolbarDivider() {
        super.hideToolbarDivider()
        binding?.divider?.visibility = View.GONE
    }

    /**
     * A null bundle or a missing key yields false.
     */
    fun isDeepLink(bundle: Bundle?): Boolean = bundle?.getBoolean("is_deep_link") ?: false

    /**
     * Opens a web view screen on top of the current one, with custom animations, and moves
     * accessibility focus to the fragment container.
     */
    fun openWebView(
        title: String,
        url: String,
        menuId: Int?,
        menuActions: Map<Int, () -> Unit>,
    ) {
        val fragment =
            orionFragmentNavigator.createWebView(title, url, menuId, menuActions) as? BaseFragment
        pushState(OrionState.WEBVIEW)
        if (fragment != null) {
            currentFragment = fragment
            // The four animations apply to enter, exit, pop-enter and pop-exit. The unnamed back
            // entry lets a back press undo the web view.
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.card_flip_right_in,
                    R.anim.card_flip_right_out,
                    R.anim.card_flip_left_in,
                    R.anim.card_flip_left_out,
                ).replace(containerId, fragment)
                .addToBackStack(null)
                .commit()
            showToolbarDivider()
            // The container is made focusable so that the focus accessibility event it sends has a
            // target.
            val container = binding_.contentFrame
            container.isFocusable = true
            container.isFocusableInTouchMode = true
            container.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Shows the fragment for [state]. Going to the previous state acts as a back press,
     * states with a back state are stacked, anything else (or [asRoot]) clears the
     * fragment back stack and becomes the new root.
     */
    fun showState(
        state: OrionState,
        bundle: Bundle? = null,
        animate: Boolean = true,
        asRoot: Boolean = false,
    ) {
        // Nothing happens on a destroyed activity or when the requested state is already the
        // current one.
        if (!isDestroyed && state != currentState) {
            // Event logs open a separate activity, so neither the state list nor the fragment
            // stack changes.
            if (state == OrionState.SHOW_EVENT_LOGS) {
                navigator.navigateTo(this, AppNavigator.Destination.EVENT_LOG_ACTIVITY)
                return
            }
            try {
                // The fragment is created before the branch is chosen; the previous-state branch
                // does not use it.
                val fragment = orionFragmentNavigator.createFragment(state) as? BaseFragment
                if (fragment != null) {
                    fragment.arguments = bundle
                    if (animate) {
                        // A fragment that supplies no transition of its own falls back to
                        // DefaultTransition.
                        fragment.enterTransition = fragment.provideEnterTransition() ?: DefaultTransition()
                        fragment.exitTransition = fragment.provideExitTransition() ?: DefaultTransition()
                    }
                }
                val fragmentManager = supportFragmentManager
                // For example, with the list [ACCOUNT_SUMMARY, SPENDING_CAP], asking for
                // ACCOUNT_SUMMARY matches the previous state and is handled as a back press.
                if (!asRoot && isPreviousState(state)) {
                    onBackPressed()
                } else if (!asRoot && state.hasBackState() && fragment != null) {
                    // States that have a back state stack on top of the current one, so a back
                    // press can pop them.
                    pushState(state)
                    currentFragment = fragment
                    fragmentManager
                        .beginTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack("other")
                        .commitAllowingStateLoss()
                } else {
                    // This pops the fragment entries before the new root is added. popBackStack
                    // only queues the pops, and they run before the replace committed below
                    // because they were queued first.
                    for (i in 0..fragmentManager.backStackEntryCount) {
                        fragmentManager.popBackStack()
                    }
                    if (fragment != null) {
                        currentFragment = fragment
                        // Clearing and then pushing leaves the list as exactly [state], which
                        // makes isAtRoot true.
                        clearStates()
                        pushState(state)
                        fragmentManager
                            .beginTransaction()
                            .replace(containerId, fragment)
                            .addToBackStack("root_fragment")
                            .commitAllowingStateLoss()
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged and swallowed, so the screen stays as it was.
                logger.onError(e)
            }
        }
    }

    private fun pushState(state: OrionState) {
        backStack.add(state)
    }

    private fun clearStates() {
        backStack.clear()
    }

    /**
     * Popping an empty list does nothing.
     */
    private fun popState() {
        if (backStack.size > 0) {
            backStack.removeAt(backStack.size - 1)
        }
    }

    /**
     * Only exactly one entry counts as root; an empty list does not.
     */
    private fun isAtRoot(): Boolean = backStack.size == 1

    /**
     * The previous state is the entry second from the top; for [A, B, C] it is B.
     */
    private fun isPreviousState(state: OrionState): Boolean {
        if (backStack.size < 2) {
            return false
        }
        return backStack[backStack.size - 2] == state
    }

    /** Fades the toolbar title out and back in, swapping the text in between. */
    private fun animateToolbarTitle(title: String) {
        // The title fades out over 150 ms and then plays in reverse for another 150 ms.
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 150L
        animation.repeatCount = 1
        animation.repeatMode = Animation.REVERSE
        animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                    // The repeat callback fires at the midpoint, while the title is fully
                    // transparent, so the text swap is not seen.
                    binding_.titleText.text = title
                }

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}
            },
        )
        binding_.titleText.startAnimation(animation)
    }

    /**
     * A missing target reads as null and falls to the else branch, giving ACCOUNT_SUMMARY.
     */
    private fun resolveDeeplink(bundle: Bundle): Pair<OrionState, Bundle?> {
        val target =
            if (bundle.getSerializable("section_item_to_open") != null) {
                bundle.getSerializable("section_item_to_open") as BipDeeplinkTarget
            } else {
                null
            }
        // This removes the key from the activity's intent. getExtras returns a copy, so the bundle
        // passed in keeps the key, and a later resolveDeeplink over the activity's extras falls
        // back to ACCOUNT_SUMMARY.
        intent.removeExtra("section_item_to_open")
        return when (target) {
            BipDeeplinkTarget.SPENDING_CAP -> Pair(OrionState.SPENDING_CAP, null)
            BipDeeplinkTarget.TIPS -> Pair(OrionState.TIPS, null)
            BipDeeplinkTarget.ACCOUNT_SUMMARY -> Pair(OrionState.ACCOUNT_SUMMARY, null)
            BipDeeplinkTarget.PAYMENT_CALCULATOR ->
                Pair(OrionState.PAYMENT_CALCULATOR, bundleOf("KEY_DEEPLINK_TO_PAYMENT" to true))
            BipDeeplinkTarget.HELP_AND_SUPPORT -> Pair(OrionState.HELP_AND_SUPPORT, null)
            BipDeeplinkTarget.TRUSTED_RETAILERS ->
                Pair(OrionState.VIEW_CARD, bundleOf("KEY_DEEPLINK_TO_TRUSTED_RETAILERS" to true))
            else -> Pair(OrionState.ACCOUNT_SUMMARY, null)
        }
    }

    /** Opens the deep-link target on top of the account summary. */
    private fun handleDeeplink(bundle: Bundle) {
        val pair = resolveDeeplink(bundle)
        val rootState = OrionState.ACCOUNT_SUMMARY
        // A target-specific bundle also receives every launch extra through putAll; otherwise the
        // activity's current extras are passed as they are.
        val arguments = pair.second?.apply { putAll(bundle) } ?: intent.extras
        // ACCOUNT_SUMMARY is pushed with no fragment behind it. For a target with a back state,
        // the list becomes [ACCOUNT_SUMMARY, target], so a back press returns to the summary.
        pushState(rootState)
        showState(pair.first, arguments)
    }

    private fun registerBusEvents() {
        BusEventHub.subscribe(BusEvent.TOOLBAR_TITLE_CHANGE, this) {
            // The payload is cast directly, so a payload of another type throws.
            animateToolbarTitle(it.data as String)
        }
        BusEventHub.subscribe(BusEvent.TOOLBAR_BACK_ENABLE, this) {
            setBackNavigationEnabled(it.data as Boolean)
        }
    }

    private fun unregisterBusEvents() {
        // Unsubscribing goes by event type only; no subscriber is named.
        BusEventHub.unsubscribe(BusEvent.TOOLBAR_TITLE_CHANGE)
        BusEventHub.unsubscribe(BusEvent.TOOLBAR_BACK_ENABLE)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding_.toolbar)
        // The action bar title is blanked because animateToolbarTitle writes the title into
        // titleText.
        supportActionBar?.title = ""
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
    }

    /**
     * Shows or hides the toolbar back arrow. Invoked from fragments via the
     * [BusEvent.TOOLBAR_BACK_ENABLE] bus event. When shown, moves accessibility focus
     * to the up button.
     *
     * @param enabled `true` to show the back arrow, `false` to hide it
     */
    private fun setBackNavigationEnabled(enabled: Boolean) {
        supportActionBar?.setHomeButtonEnabled(enabled)
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
        if (enabled) {
            val views = ArrayList<View>()
            // The up button is found by a content description containing "up". findViewsWithText
            // matches substrings without regard to case.
            binding_.toolbar.findViewsWithText(
                views,
                "up",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION,
            )
            if (views.isNotEmpty()) {
                // Only the first match gets accessibility focus.
                views[0].requestAccessibilityFocus(100L)
            }
        }
    }

    override fun onBackPressed() {
        analytics.trackAction(tag, "Back")
        if (::currentFragment.isInitialized) {
            // The hosted fragment gets the first chance to handle back by popping its own child
            // fragment.
            val hostedInterceptedBack = currentFragment.popChildFragment()
            if (!hostedInterceptedBack) {
                // At root, or in a state with no back state, back asks for confirmation to exit
                // instead of navigating.
                if (currentState.hasBackState() && !isAtRoot()) {
                    popState()
                    // super pops the top fragment transaction immediately, so findFragmentById
                    // below already sees the result.
                    super.onBackPressed()
                    val fragment = supportFragmentManager.findFragmentById(containerId)
                    if (fragment == null) {
                        // The container is empty when the state being returned to has no fragment,
                        // as happens after handleDeeplink; showState builds its fragment.
                        showState(backStack.last())
                        return
                    }
                    if (fragment !is BaseFragment) {
                        throw IllegalStateException("All fragments must inherit from BaseFragment")
                    }
                    currentFragment = fragment
                } else {
                    // Confirming calls finishAffinity, which closes this activity and the ones
                    // below it in the task.
                    showAlertDialogRes(
                        R.string.exit_dialog_title,
                        R.string.exit_dialog_message,
                        R.string.exit_dialog_confirm,
                        posButton = { finishAffinity() },
                    )
                }
            }
        }
    }
}

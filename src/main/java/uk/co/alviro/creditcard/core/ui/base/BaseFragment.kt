/*
 * Base for screens: dependencies are injected in onAttach, and onViewCreated then runs setupUI,
 * initViews and setupBackHandling in that order. A listener on the child back stack re-checks
 * whether the screen handles back itself. It publishes toolbar back-enable and title events
 * through BusEventHub. The listener is added in setupBackHandling and removed in onDestroyView.
 * The class also keeps one alert dialog at a time and offers navigation helpers that forward to
 * the host activity, StateSwitcher and the web view launcher.
 */
package uk.co.alviro.creditcard.core.ui.base

import action.ScreenAction
import analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bus.BusEventHub
import app.bus.ConsumableEvent
import app.entitlements.GardeRio
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.onboarding.BaseNavigation
import app.onboarding.StateSwitcher
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.core.utils.showDialogWithResources
import uk.co.alviro.creditcard.core.utils.showDialogWithText
import app.viewmodel.MapViewModelFactory
import app.viewmodel.AppState2

abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var serviceChecker: AppState2

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var remoteConfig: GardeRio

    @Inject
    lateinit var webviewLauncher: BaseNavigation

    @Inject
    lateinit var stateSwitcher: StateSwitcher

    /**
     * Only one alert is tracked; showing a new one dismisses the old one first.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Kept as a field so the same instance that was added can be removed in onDestroyView.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        updateToolbarOnBackStack(this@BaseFragment)
    }

    open fun getHeaderAction(): ScreenAction? {
        return null
    }

    open fun getFooterAction(): ScreenAction? {
        return null
    }

    open fun isBackEnabled(): Boolean {
        return true
    }

    /**
     * Pops one child entry and returns true so the caller treats back as handled; false leaves
     * back handling to the caller. FragmentManager.popBackStack is queued, so the count may not
     * have dropped yet when this returns.
     */
    open fun popChildFragment(): Boolean {
        return if (hasChildFragments()) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    protected open fun getToolbarTitle(): String = ""

    /** Transition the host uses when this screen enters; null lets the host use its default. */
    open fun provideEnterTransition(): Any? = null

    /** Transition the host uses when this screen exits; null lets the host use its default. */
    open fun provideExitTransition(): Any? = null

    protected abstract fun initViews()

    /** Builds the screen's views (adapters, listeners) before initViews starts observing. */
    protected open fun setupUI() {}

    fun clearBackStack() {
        (activity as? BaseActivity)?.hideSupportActionBar()
    }

    fun resetNavigation() {
        (activity as? BaseActivity)?.startChatSession()
    }

    protected open fun getRootView(): View? {
        return null
    }

    fun switchState(state: OrionState, bundle: Bundle? = null, addToBackStack: Boolean = false) {
        stateSwitcher.switchState(state, bundle, addToBackStack, requireActivity())
    }

    /**
     * The base URL comes from remoteConfig and is passed next to relativeUrl. After launching,
     * clearBackStack hides the host activity's support action bar.
     */
    fun openWebView(title: String, relativeUrl: String, iconRes: Int? = null, menuActions: Map<Int, () -> Unit> = mapOf()) {
        webviewLauncher.launchWebView(title, remoteConfig.getBaseUrl(), relativeUrl, requireActivity(), iconRes, menuActions)
        clearBackStack()
    }

    fun openWebLink(webLink: NavLink, iconRes: Int? = null, menuActions: Map<Int, () -> Unit> = mapOf()) {
        openWebView(webLink.title, webLink.url, iconRes, menuActions)
    }

    override fun onAttach(context: Context) {
        // Injecting here means every injected field is set before onViewCreated calls setupUI and
        // initViews.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI builds views before initViews starts observing, and back handling is set up
        // last, once the views exist.
        setupUI()
        initViews()
        setupBackHandling();
    }

    override fun onPause() {
        dismissAlertDialog()
        super.onPause()
    }

    override fun onDestroyView() {
        // This pairs with the add in setupBackHandling. The child manager outlives the view, so
        // without removal a recreated view would register the listener again and it would fire
        // twice.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    protected open fun setupBackHandling() {
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        // The listener fires only on later back stack changes, so this sets the initial toolbar
        // state; it is empty here and overridden by subclasses.
        updateToolbarBack()
    }

    protected open fun updateToolbarBack() {}

    /**
     * By default, back is handled only while the child back stack has entries.
     */
    protected open fun shouldHandleBack() = hasChildFragments()

    private fun updateToolbarOnBackStack(fragment: BaseFragment) {
        // Example: popping the last child entry leaves a count of 0, so handleBack is false. The
        // root view's visibility follows false, toolbar back is disabled and the title is reset to
        // getToolbarTitle().
        val handleBack = fragment.shouldHandleBack();
        fragment.getRootView()?.let {
            it.setVisibilityFromBoolean(handleBack)
        }
        BusEventHub.publish(BusEvent.TOOLBAR_BACK_ENABLE, ConsumableEvent(handleBack))
        if (!handleBack) {
            fragment.setToolbarTitle(fragment.getToolbarTitle())
        }
    }

    fun goBack(){
        (activity as? BaseActivity)?.onBackPressed()
    }

    fun showAlertDialog(
        @StringRes titleRes: Int?,
        @StringRes messageRes: Int?,
        @StringRes positiveRes: Int? = null,
        @StringRes negativeRes: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancellable: Boolean = true
    ) {
        dismissAlertDialog()
        alertDialog = requireContext().showDialogWithResources(titleRes, messageRes, positiveRes, negativeRes, posButton, negButton, cancellable)
    }

    protected fun showAlertDialog(
        title: String?,
        message: String?,
        @StringRes positiveRes: Int? = null,
        @StringRes negativeRes: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancellable: Boolean = true
    ) {
        dismissAlertDialog()
        alertDialog = requireContext().showDialogWithText(title, message, positiveRes, negativeRes, posButton, negButton, cancellable)
    }

    private fun dismissAlertDialog() {
        alertDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        alertDialog = null
    }

    /**
     * The fragment does not touch the toolbar itself; the title is sent as a consumable event for
     * whoever listens on the bus.
     */
    protected fun setToolbarTitle(title: String) {
        BusEventHub.publish(BusEvent.TOOLBAR_TITLE_CHANGE, ConsumableEvent(title))
    }

    /**
     * Returns false when not added, because reading childFragmentManager before the fragment is
     * attached throws IllegalStateException.
     */
    fun hasChildFragments(): Boolean {
        return if (isAdded) {
            return childFragmentManager.backStackEntryCount > 0
        } else {
            false
        }
    }


    fun resetToolbarState() {
        (activity as? BaseActivity)?.showSupportActionBar();
    }

    /**
     * Delegates to the injected AppState2's isBrandSupported.
     */
    fun isServiceAvailable() = serviceChecker.isBrandSupported()

    companion object {
    }
}

package uk.co.alviro.creditcard.feature_acquisition.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.onboarding.StateOptionsPair
import bundleutils.hasHomeOptions
import installreferrer.InstallReferrerTracker
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.fd.accessplusecs.aqua.R
import storage.ApplicationKeyStorage
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.usecases.ResetAllDataUseCase
import uk.co.alviro.creditcard.core.utils.OnboardingConstants
import uk.co.alviro.creditcard.feature_acquisition.utils.showToast
import uk.co.alviro.creditcard.navigation.AppNavigator
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Hosts the onboarding fragments and keeps its own list of state/options pairs alongside the
 * fragment manager, so the list and the fragment transactions have to be changed together.
 */
class OnboardingActivity : BaseActivity(), OnboardingView {

    /**
     * Request code that ties the result of the create-document picker back to a pending export in
     * onActivityResult.
     */
    private val REQUEST_CREATE_DOCUMENT = 18372


    @Inject
    lateinit var resetAllDataUseCase: ResetAllDataUseCase
    @Inject
    lateinit var installReferrer : InstallReferrerTracker
    @Inject
    lateinit var privateStore: ApplicationKeyStorage
    @Inject
    lateinit var acquisitionFragmentNavigator: OnboardingFragmentFactory

    /**
     * The last entry is the state on screen and the one before it is the state going back returns
     * to. onCreate rebuilds the fragments from this list in order.
     */
    private val backStack = mutableListOf<StateOptionsPair>()
    private var currentState = OrionState.EMPTY_STATE
    /**
     * Bytes held between starting the picker and getting its result. An export only writes when
     * both this and the returned uri are non-null.
     */
    private var pendingFileContent: ByteArray? = null

    /**
     * Blocks a second export while the picker is open. It is cleared on any result for this
     * request code, including a cancel.
     */
    private var isExportPending = false

    private fun pushBackState(state: OrionState, options: Bundle?) {
        backStack.add(StateOptionsPair(state, options))
    }

    private fun clearBackStack() {
        backStack.clear()
    }

    /**
     * True only when staying on the current state and the options carry a "DeepLinkOptions" Uri. A
     * null options bundle never counts as a deep link.
     */
    private fun isDeepLinkTo(state: OrionState, options: Bundle?): Boolean {
        // Check if the currently active state is the same as the state we are navigating to
        // Also check if the options contain a DeepLinkOptions uri
        if (state != currentState) {
            return false // The states are different so don't attempt to deeplink
        }
        return options?.getParcelable<Uri>("DeepLinkOptions") != null
    }

    /**
     * Needs at least two entries. With a list like [WELCOME, APPLICATION], only WELCOME counts as
     * the previous state.
     */
    private fun isPreviousState(state: OrionState): Boolean {
        // If our back stack size is not at least 2, we are on the top level fragment
        if (backStack.size < 2) {
            return false
        }
        // Get the previous state
        val pair = backStack[backStack.size - 2]

        val rtn = pair.state == state
        return rtn
    }

    /**
     * When either bundle is null, the state match alone is enough. With both present, the web view
     * path and the authentication result must also match, and two missing values count as equal.
     */
    private fun isSameAsPrevious(state: OrionState, options: Bundle?, previousOptions: Bundle?): Boolean {
        var isPreviousState = isPreviousState(state)

        // If the current state is not equal to the previous state, immediately return false
        if (isPreviousState == false) {
            return false
        }
        if (options != null && previousOptions != null) {
            // If both the current state and the previous state match, check the options to see if they are the same
            val uri1 = options.getString("web_view_path", null)
            val uri2 = previousOptions.getString("web_view_path", null)
            val p1 = options.getString("KEY_AuthenticationWasSuccessful", null)
            val p2 = previousOptions.getString("KEY_AuthenticationWasSuccessful", null)
            if (uri1 == uri2 && p1 == p2) {
                return true // Both web view path and authentication result are the same, so return true
            }
            // The web view path and/or authentication result differ
            return false
        }
        // If one or both of the options are null, just return true
        return true
    }

    private fun refreshAfterResume(activity: OnboardingActivity) {
        activity.refreshAuthState()
    }

    private fun popBackState() {
        if (backStack.size > 0) {
            backStack.removeAt(backStack.size - 1)
        }
    }

    /**
     * Only seeds the list when it is empty, so a list that already has entries is kept as it is.
     */
    private fun ensureInitialState(passcodeActivationScreen: Boolean) {
        if (backStack.size == 0) {
            val inititalState = appState.resolveOrionStateFor(passcodeActivationScreen)
            backStack.add(StateOptionsPair(inititalState, null))
        }
    }

    /**
     * Replays every saved pair as its own transaction, in order, so going back walks through them
     * one at a time.
     */
    private fun restoreFragments() {
        val fragmentManager = supportFragmentManager
        for (index in backStack.indices) {
            val pair = backStack[index]
            val state = pair.state
            val fragment = acquisitionFragmentNavigator.createFragment(state)
            fragment.setArguments(pair.options)
            fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(null).commit()
        }
    }

    private fun isSingleEntry() : Boolean{
        return backStack.size == 1
    }

    private fun getVisibleOnboardingFragment(): BaseOnboardingFragment? {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseOnboardingFragment && fragment.isVisible()) {
                return fragment
            }
        }
        return null
    }

    override fun handleOrionState(orionState: OrionState) {
        this.currentState = orionState
    }

    /**
     * A visible onboarding fragment handles back itself. Only when there is none does the activity
     * pop or finish.
     */
    override fun onBackPressed() {
        val fragment = getVisibleOnboardingFragment()
        if (fragment != null) {
            fragment.dismissHost()
            return
        }
        closeOnboarding()
    }

    fun resetAcquisition() {
        // The flush and reset run in a coroutine, so switching to WELCOME below does not wait for
        // them to finish.
        lifecycleScope.launch {
            analytics.flush()
            resetAllDataUseCase.execute(Unit)
        }

        switchToOnboardingState(OrionState.WELCOME, null, true, false, false, null)

    }

    /**
     * Goes back one step only when the current state allows it and more than one entry is left.
     * Otherwise the whole list is dropped and the activity finishes.
     */
    override fun closeOnboarding() {
        if(currentState.hasBackState() && !isSingleEntry()){
            popBackState()
            super.onBackPressed()
            return
        }
        clearBackStack()
        finish()
    }

    override fun attachFragment(fragment: BaseOnboardingFragment) {
    }

    override fun switchToOnboardingState(
        orionState: OrionState,
        options: Bundle?,
        shouldUseTransition: Boolean,
        shouldForceRefresh: Boolean,
        shouldReset: Boolean,
        previousOptions: Bundle?
    ) {
        // Navigation can still be requested after the activity is destroyed, when fragment
        // transactions can no longer be committed.
        if (isDestroyed) {
            return
        }
        val shouldForce = shouldForceRefresh
        // A forced refresh skips the same-state check, so it can rebuild the state already on
        // screen.
        if(!shouldForce) {
            // Navigating to the same state only continues if we are navigating to a deeplink
            if (orionState == currentState && !isDeepLinkTo(orionState, options)) {
                return
            }
        }

        // The event logs are shown in their own activity
        if (orionState == OrionState.SHOW_EVENT_LOGS) {
            navigator.navigateTo(this, AppNavigator.Destination.EVENT_LOG_ACTIVITY, null, this, supportFragmentManager)
            return
        }
        try {
            // The account summary is shown in the home activity
            if (orionState == OrionState.ACCOUNT_SUMMARY) {
                appState.setAuthenticated()
                val summaryOptions = if (hasHomeOptions(options)) {
                    options
                } else {
                    null
                }
                // App-level navigation using the navigator
                navigator.navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY, summaryOptions, this, supportFragmentManager)
                finish()
                return
            }

            val fragment = acquisitionFragmentNavigator.createFragment(orionState)
            fragment.setArguments(options)

            if (shouldUseTransition) {
                fragment.setEnterTransition(fragment.enterAnimation)
                fragment.setExitTransition(fragment.exitAnimation)
            }
            val fragmentManager = supportFragmentManager

            // Going to the previous state with equal options is treated as going back, rather than
            // adding a duplicate entry.
            if (!shouldForce && isSameAsPrevious(orionState, options, previousOptions)) {
                // Navigating to the previous state with the same options goes back instead
                closeOnboarding()
            } else if (!shouldForce && (shouldReset || isDeepLinkTo(orionState, options))
                && orionState.hasBackState()
            ) {
                // We are not forcing a reset, we want to reset or are performing a deeplink and
                // the orionState uses the back button
                fragmentManager.popBackStackImmediate()
                // The top entry is replaced, so the list keeps the same length.
                popBackState()
                pushBackState(orionState, options)

                fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(
                    "other"
                ).commit()
            } else if (!shouldForce && orionState.hasBackState()) {
                // We are not forcing a reset or doing a deeplink and the orionState uses the back button
                pushBackState(orionState, options)
                fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(
                    "other"
                ).commit()
            } else {
                // We are forcing the state or the state we are navigating to has no back state
                // Bring us to the root fragment
                val backStackCount = fragmentManager.backStackEntryCount
                // Every stacked entry is dropped, and then the list holds just this state as the
                // root.
                for (i in 0..backStackCount) {
                    fragmentManager.popBackStackImmediate()
                }
                clearBackStack()
                pushBackState(orionState, options)

                fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(
                    "root_fragment"
                ).commit()
            }
        } catch (e: java.lang.Exception) {
            // Any failure while navigating is only reported, and the current screen stays as it
            // is.
            errorReporting.report(e)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        val autoOpenPasscode = intent.getBooleanExtra(OnboardingConstants.getPasscodeActivationScreen(), false)
        currentState = OrionState.EMPTY_STATE
        ensureInitialState(autoOpenPasscode)
        restoreFragments()
        installReferrer.connectIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        val activity = this
        // The auth refresh runs 50 ms after resume on the main looper, rather than inside onResume
        // itself.
        Handler(Looper.getMainLooper()).postDelayed({ refreshAfterResume(activity) }, 50)
    }

    override fun onStop() {
        analytics.flush()
        super.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CREATE_DOCUMENT) {
            val uri = data?.data
            val content = pendingFileContent
            // A cancelled picker or missing content writes nothing. The pending flag is still
            // cleared below.
            if (resultCode == RESULT_OK && uri != null && content != null) {
                try {
                    // "w" opens the chosen document for writing. A null descriptor skips the
                    // write.
                    val pfd = contentResolver.openFileDescriptor(uri, "w")
                    if (pfd != null) {
                        pfd.use {
                            FileOutputStream(pfd.fileDescriptor).use { fos ->
                                fos.write(content)
                            }
                        }
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            isExportPending = false
        }
    }

    override fun saveBinaryData(filename: String, data: ByteArray?) {
        // A null argument, or an export already in progress, makes this request do nothing.
        if (isExportPending || data == null) {
            return
        }

        isExportPending = true
        // The content is written once the file dialog returns a location
        pendingFileContent = data

        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_TITLE, filename)

        startActivityForResult(intent, REQUEST_CREATE_DOCUMENT)
    }

    override fun openRoute(message: String) {
        showToast(message)
    }
}

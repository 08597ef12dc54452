/*
 * Turns navigation destinations and authentication states into screen changes. navigateTo asks
 * targetFor whether a destination is activity-based or fragment-based, then either builds and
 * starts an Intent or shows a fragment. navigateToAuthState reuses navigateTo or the passcode
 * screens, and in most states it finishes the current activity as cancelled. Brand support, read
 * from appState, chooses between parallel screen variants in several places, and appState also
 * supplies the payment permission flag.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import app.logging.MultiLogger
import app.onboarding.StateSwitcher
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.bip.OrionServicingActivity
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.deeplink.NewDayDeepLinkActivity
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingActivity
import uk.co.alviro.creditcard.feature_inbox.InboxMessageOverviewFragment
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.payments.PaymentsActivity
import uk.co.alviro.creditcard.ui.event_logs.EventLogActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.main.transactions_old.PdfActivity
import uk.co.alviro.creditcard.ui.orion.loginPSD2.PasscodeActivityOrion
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity
import uk.co.alviro.creditcard.ui.splash.SplashActivity
import uk.co.alviro.creditcard.ui.tombstone.TombstoneActivity

/**
 * Central class for navigating to flows
 */
class NavigatorImpl(
    private val appState: AppState,
    private val stateSwitcher: StateSwitcher
) : AppNavigator {

    // cancel out from an activity without any action
    private fun Activity.finishCancelled() {
        // The result is set to cancelled before finishing, so an activity that started this one
        // for a result sees RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Launches or presents new activity based on destination/feature that has to be shown.
     *
     * @param context    context that should be used for intent creation.
     * @param to         destination/feature that has to be shown.
     * @param extras     extras that should be passed along.
     */
    private fun launchActivity(context: Context, to: AppNavigator.Destination, extras: Bundle?) {
        val intent = when (to) {
            AppNavigator.Destination.SPLASH_ACTIVITY -> Intent(
                context,
                SplashActivity::class.java
            )
            AppNavigator.Destination.ONBOARDING_ACTIVITY -> Intent(
                context,
                OnboardingActivity::class.java
            )
            AppNavigator.Destination.TOMBSTONE_ACTIVITY -> Intent(
                context,
                TombstoneActivity::class.java
            )
            // Home resolves to one of two activities depending on brand support, which is checked
            // again on every navigation.
            AppNavigator.Destination.HOME_ACTIVITY ->
                when (appState.isBrandSupported()) {
                    true -> Intent(context, OrionServicingActivity::class.java)
                    false -> Intent(context, MainTabsActivity::class.java)
                }
            // The user permission flag travels to the payments screen as the
            // faster_payments_available extra.
            AppNavigator.Destination.PAYMENTS_ACTIVITY -> Intent(
                context,
                PaymentsActivity::class.java
            ).putExtra("faster_payments_available", appState.hasUserPermission())
            AppNavigator.Destination.EVENT_LOG_ACTIVITY -> Intent(
                context,
                EventLogActivity::class.java
            )
            AppNavigator.Destination.PDF_ACTIVITY -> Intent(
                context,
                PdfActivity::class.java
            )
            else -> null
        }
        // Caller extras are merged after the when, so a caller key named faster_payments_available
        // replaces the permission value set above.
        if (extras != null) intent?.putExtras(extras)
        // A destination with no Intent branch is logged instead of launched, so no screen change
        // happens for it.
        intent?.let {
            context.startActivity(it)
        } ?: kotlin.run {
            MultiLogger.error(
                "No Intent defined for $to. Did you forget to add it in navigateToActivity method?"
            )
        }
    }

    private fun showFragment(
        fragmentHost: FragmentActivity?,
        fragmentManager: FragmentManager?,
        destination: AppNavigator.Destination,
        extras: Bundle?
    ) {
        // Only INBOX_MESSAGE_OVERVIEW has fragment handling; any other destination passed here
        // does nothing.
        when (destination) {
            AppNavigator.Destination.INBOX_MESSAGE_OVERVIEW -> {
                showInboxOverview(
                    fragmentHost,
                    fragmentManager,
                    extras
                )
            }
            else -> {
            }
        }
    }

    private fun showInboxOverview(
        fragmentHost: FragmentActivity?,
        fragmentManager: FragmentManager?,
        extras: Bundle?
    ) {
        // When the brand is supported, the call is handed to the state switcher with the activity
        // as host; otherwise a fragment is swapped into more_container directly. Each branch does
        // nothing if the host or manager it needs is null.
        if (appState.isBrandSupported()) {
            fragmentHost?.also { host ->
                stateSwitcher.switchState(
                    target = OrionState.INBOX_MESSAGE_OVERVIEW,
                    args = extras,
                    forwardNavigationHost = host
                )
            }
        } else {
            fragmentManager?.also { manager ->
                val fragment = InboxMessageOverviewFragment().also {
                    extras?.let(it::setArguments)
                }
                // The fragment replaces the container's content and is added to the back stack, so
                // Back pops it using the reverse slide animations.
                manager.beginTransaction()
                    .setCustomAnimations(
                        R.animator.slide_in_left,
                        R.animator.slide_out_right,
                        R.animator.slide_in_right,
                        R.animator.slide_out_left
                    )
                    .replace(
                        R.id.more_container,
                        fragment
                    )
                    .addToBackStack("messageOverviewFragment")
                    .commit()
            }
        }
    }

    override fun openWebUrl(context: Context, url: String) {
        NewDayDeepLinkActivity.launch(context, url)
    }

    override fun navigateToAuthState(activity: Activity, state: AppNavigator.AuthState) {
        when (state) {
            // Both states send the user back to the splash screen and close the current activity
            // with a left-to-right transition.
            AppNavigator.AuthState.UNLOCK_ACCOUNT_REQUIRED,
            AppNavigator.AuthState.AUTHENTICATION_REQUIRED -> {
                navigateTo(activity, AppNavigator.Destination.SPLASH_ACTIVITY)
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
                activity.finishCancelled()
            }
            AppNavigator.AuthState.PASSCODE_REQUIRED -> {
                if (appState.isBrandSupported()) {
                    // Request code 1001 with false sets this launch apart from the SCA launch
                    // below, which uses 1002 and true.
                    PasscodeActivityOrion.launch(activity, 1001, false)
                } else {
                    PasscodeActivity.start(activity, 1001, false)
                }
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
                activity.finishCancelled()
            }
            AppNavigator.AuthState.SCA_REQUIRED -> {
                // Unlike the other states, SCA leaves the current activity open underneath the
                // passcode screen.
                PasscodeActivity.start(activity, 1002, true)
            }
            AppNavigator.AuthState.ONBOARDING -> {
                // If the current activity is already the onboarding activity nothing happens;
                // otherwise onboarding is opened and the current activity closed.
                val onboardingActivity = activity as? OnboardingActivity
                if(onboardingActivity == null) {
                    navigateTo(activity, AppNavigator.Destination.ONBOARDING_ACTIVITY)
                    activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
                    activity.finishCancelled()
                }
            }
            AppNavigator.AuthState.ONBOARDING_RESET -> {
                val onboardingActivity = activity as? OnboardingActivity
                // The reset only applies when called from an onboarding activity; from any other
                // activity, appState stays unchanged.
                onboardingActivity?.let {
                    onboardingActivity.resetAcquisition()
                    appState.setOnboarding()
                }
            }
            else -> {
                /* no-op */
            }
        }
    }

    override fun navigateTo(
        context: Context,
        destination: AppNavigator.Destination,
        args: Bundle?,
        fragmentHost: FragmentActivity?,
        fragmentManager: FragmentManager?
    ) {
        // targetFor maps every listed destination to exactly one of the two targets, so each
        // destination follows only one of these paths.
        when (destination.targetFor()) {
            is NavigationTarget.ActivityTarget -> launchActivity(context, destination, args)
            is NavigationTarget.FragmentTarget -> showFragment(
                fragmentHost,
                fragmentManager,
                destination,
                args
            )
        }
    }
}

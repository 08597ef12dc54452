package navigation

import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Defines the types of targets used by destinations, effectively stating whether navigation
 * to these destination should be activity-based, or fragment-based.
 */
@Suppress("SpellCheckingInspection")
internal fun AppNavigator.Destination.targetFor(): NavigationTarget = when (this) {
    // This when is an expression with no else, so a new Destination will not compile until it is
    // mapped here.
    AppNavigator.Destination.SPLASH_ACTIVITY -> NavigationTarget.ActivityTarget
    AppNavigator.Destination.ONBOARDING_ACTIVITY -> NavigationTarget.ActivityTarget
    AppNavigator.Destination.TOMBSTONE_ACTIVITY -> NavigationTarget.ActivityTarget
    AppNavigator.Destination.HOME_ACTIVITY -> NavigationTarget.ActivityTarget
    AppNavigator.Destination.PAYMENTS_ACTIVITY -> NavigationTarget.ActivityTarget
    AppNavigator.Destination.EVENT_LOG_ACTIVITY -> NavigationTarget.ActivityTarget
    AppNavigator.Destination.PDF_ACTIVITY -> NavigationTarget.ActivityTarget
    // This is the only fragment destination, and it must also be handled in showFragment, whose
    // else does nothing.
    AppNavigator.Destination.INBOX_MESSAGE_OVERVIEW -> NavigationTarget.FragmentTarget
}

/*
 * Static setters that assign MoreFragment fields one at a time: the MoreFragmentFactory goes to
 * environmentConfiguration, the AppNavigator to navigator, and injectTracker stores a
 * FeatureFlagResolver in userPermissions. Each overwrites its field without checks.
 */
package uk.co.alviro.creditcard.ui.main.more;

import app.garderio.FeatureFlagResolver;
import uk.co.alviro.creditcard.app.MoreFragmentFactory;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class MoreFragmentInjector {

    public static void injectAppConfig(MoreFragment fragment, MoreFragmentFactory environmentConfiguration) {
        fragment.environmentConfiguration = environmentConfiguration;
    }

    public static void injectNavigator(MoreFragment fragment, AppNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectTracker(MoreFragment fragment, FeatureFlagResolver userPermissions) {
        fragment.userPermissions = userPermissions;
    }
}

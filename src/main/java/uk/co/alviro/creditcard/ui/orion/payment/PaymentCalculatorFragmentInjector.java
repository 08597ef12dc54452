/*
 * Static setters that assign a PaymentCalculatorFragment's navigator and permissionsProvider
 * fields directly; injectTracker stores its PermissionsProvider argument into permissionsProvider.
 */
package uk.co.alviro.creditcard.ui.orion.payment;

import app.entitlements.PermissionsProvider;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class PaymentCalculatorFragmentInjector {
    public static void injectNavigator(PaymentCalculatorFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectTracker(PaymentCalculatorFragment instance, PermissionsProvider tracker) {
        instance.permissionsProvider = tracker;
    }
}

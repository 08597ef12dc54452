/*
 * Declares the navigation contract, built around one five-argument navigateTo that takes a
 * context, a destination, an optional bundle, a host activity and a fragment manager. Shorter
 * overloads pass null for the arguments they leave out. AppNavigatorDefaults does the same
 * defaulting from a bitmask, and the nested enums name the destinations and the authentication
 * states used by navigateToAuthState.
 */
package uk.co.alviro.creditcard.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

public interface AppNavigator {

    final class AppNavigatorDefaults {
        // Bits 4, 8 and 16 of i mark bundle, host and fragmentManager as omitted; omitted ones become null.
        public static void navigateTo(AppNavigator appNavigator, Context context, Destination destination, Bundle bundle, FragmentActivity host, FragmentManager fragmentManager, int i, Object obj) {
            // Any non-null obj is rejected before the mask is read.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateTo");
            }
            // For example, i = 24 sets bits 8 and 16. Then host and fragmentManager become null,
            // while bundle keeps the value passed in.
            if ((i & 4) != 0) {
                bundle = null;
            }
            if ((i & 8) != 0) {
                host = null;
            }
            if ((i & 16) != 0) {
                fragmentManager = null;
            }
            // Always hands off to the abstract five-argument form once the masked arguments have
            // been cleared.
            appNavigator.navigateTo(context, destination, bundle, host, fragmentManager);
        }
    }

    public enum AuthState  {
        AUTHENTICATION_REQUIRED,
        UNLOCK_ACCOUNT_REQUIRED,
        PASSCODE_REQUIRED,
        SCA_REQUIRED,
        AUTHENTICATED,
        ONBOARDING,
        ONBOARDING_RESET,
        REQUIRES_ACTIVATION_WITH_GPAY;
    }

    public enum Destination  {
        SPLASH_ACTIVITY, ONBOARDING_ACTIVITY, TOMBSTONE_ACTIVITY, HOME_ACTIVITY, PAYMENTS_ACTIVITY, EVENT_LOG_ACTIVITY, PDF_ACTIVITY, INBOX_MESSAGE_OVERVIEW;
    }

    void navigateTo(Context context, Destination destination, Bundle bundle, FragmentActivity host, FragmentManager fragmentManager);

    /**
     * Same as calling the full form with null for the bundle, the host and the fragmentManager.
     */
    default void navigateTo(Context context, Destination destination) {
        navigateTo(context, destination, null, null, null);
    }

    default void navigateTo(Context context, Destination destination, Bundle bundle) {
        navigateTo(context, destination, bundle, null, null);
    }

    void openWebUrl(Context context, String str);

    void navigateToAuthState(Activity activity, AuthState authState);
}

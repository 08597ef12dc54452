/*
 * Callbacks an onboarding fragment can make on its host: attach a fragment, close onboarding,
 * react to or switch to an OrionState, open a route and save bytes under a key. DefaultImpls fills
 * in omitted arguments of switchToOnboardingState.
 */
package uk.co.alviro.creditcard.feature_acquisition.base;

import android.os.Bundle;

import uk.co.alviro.creditcard.core.onboarding.base.OrionState;

public interface OnboardingView {
    void attachFragment(BaseOnboardingFragment fragment);

    void closeOnboarding();

    void handleOrionState(OrionState orionState);

    void openRoute(String route);

    void saveBinaryData(String key, byte[] data);

    void switchToOnboardingState(OrionState orionState, Bundle values, boolean popBackStack, boolean popBackStackAll, boolean animate, Bundle fragmentArgs);

    final class DefaultImpls {
        /**
         * No mask bit is read for orionState, so it is always passed as given. Example: mask 0x3C
         * keeps values but sends popBackStack true, popBackStackAll false, animate false and
         * fragmentArgs null.
         */
        public static void switchToOnboardingState$default(OnboardingView onboardingView, OrionState orionState,
                Bundle values, boolean popBackStack, boolean popBackStackAll, boolean animate, Bundle fragmentArgs,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: switchToOnboardingState");
            }
            // Each set bit in the mask replaces the matching argument with its default value
            onboardingView.switchToOnboardingState(orionState, (mask & 2) != 0 ? null : values,
                    (mask & 4) != 0 ? true : popBackStack, (mask & 8) != 0 ? false : popBackStackAll,
                    (mask & 0x10) == 0 ? animate : false, (mask & 0x20) == 0 ? fragmentArgs : null);
        }
    }
}

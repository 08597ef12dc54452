/*
 * Sets a PasscodeViewModel's remoteConfig field from a BrandRemoteConfig.
 * PasscodeViewModelFactory.get() calls it right after construction.
 */
package uk.co.alviro.creditcard.ui.passcode;

import app.garderio.BrandRemoteConfig;

public final class PasscodeViewModelMembersInjector {
    public static void injectNotifier(PasscodeViewModel passcodeViewModel,
                                      BrandRemoteConfig remoteConfig) {
        passcodeViewModel.remoteConfig = remoteConfig;
    }
}

/*
 * Static helpers that each write one dependency into a field of an existing PasscodeActivityBase.
 * The reference passed in, null included, is stored as it is.
 */
package uk.co.alviro.creditcard.ui.passcode;

import app.account.FingerprintHelper;

import app.garderio.BrandRemoteConfig;

import uk.co.alviro.creditcard.utils.interstitials.LauncherManager;

public final class PasscodeActivityMembersInjector {
    public static void injectLauncherManager(PasscodeActivityBase passcodeActivity,
                                             LauncherManager launcherManager) {
        passcodeActivity.launcherManager = launcherManager;
    }

    /**
     * Writes biometricComponent from a FingerprintHelper. Trace this by the field name, because
     * the method name does not follow it.
     */
    public static void injectChatHandler(PasscodeActivityBase passcodeActivity,
                                         FingerprintHelper biometricComponent) {
        passcodeActivity.biometricComponent = biometricComponent;
    }

    /**
     * Writes remoteConfig from a BrandRemoteConfig. The method name and the field it sets differ
     * here too.
     */
    public static void injectNavigator(PasscodeActivityBase passcodeActivity,
                                       BrandRemoteConfig remoteConfig) {
        passcodeActivity.remoteConfig = remoteConfig;
    }
}

/*
 * Four static setters each write one dependency straight into a field of an existing
 * LoginPSD2Activity. The method names do not always match what they set: injectNavigationHandler
 * stores the FingerprintHelper, and injectSessionManager stores an ApiService. No order between
 * the calls is enforced here.
 */
package uk.co.alviro.creditcard.ui.login_psd2;

import app.account.FingerprintHelper;

import app.garderio.BrandRemoteConfig;

import uk.co.alviro.android.ApiService;

import uk.co.alviro.creditcard.utils.interstitials.LauncherManager;

public final class LoginPSD2ActivityMembersInjector {
  public static void injectNavigationHandler(LoginPSD2Activity instance,
      FingerprintHelper biometricComponent) {
    instance.biometricComponent = biometricComponent;
  }

  public static void injectLauncherManager(LoginPSD2Activity instance,
      LauncherManager launcherManager) {
    instance.launcherManager = launcherManager;
  }

  public static void injectErrorReporter(LoginPSD2Activity instance,
      BrandRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectSessionManager(LoginPSD2Activity instance, ApiService sessionManager) {
    instance.sessionManager = sessionManager;
  }
}

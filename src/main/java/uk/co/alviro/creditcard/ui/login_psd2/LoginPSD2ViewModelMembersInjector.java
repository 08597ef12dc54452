/*
 * Assigns a BrandRemoteConfig directly to the remoteConfig field of an existing
 * LoginPSD2ViewModel; LoginPSD2ViewModelFactory.get() calls it after construction.
 */
package uk.co.alviro.creditcard.ui.login_psd2;

import app.garderio.BrandRemoteConfig;

public final class LoginPSD2ViewModelMembersInjector {
  public static void injectErrorReporter(LoginPSD2ViewModel instance,
      BrandRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}

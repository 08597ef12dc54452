/*
 * Writes the given BrandRemoteConfig straight into the remoteConfig field of an existing
 * LoginActivity.
 */
package uk.co.alviro.creditcard.ui.login;

import app.garderio.BrandRemoteConfig;

public final class LoginActivityMembersInjector {
  public static void injectErrorReporter(LoginActivity instance, BrandRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}

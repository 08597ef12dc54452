/*
 * Builds a new LoginSecondStepNavigator on every get(), handing it the Activity that its provider
 * supplies.
 */
package uk.co.alviro.creditcard.login.ui.secondstep;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSecondStepNavigator_Factory implements Factory<LoginSecondStepNavigator> {
  private final Provider<Activity> activityProvider;

  public LoginSecondStepNavigator_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginSecondStepNavigator get() {
    // The Activity is resolved on each call, so the navigator holds whatever instance the provider
    // returns at that moment; nothing is cached here.
    return new LoginSecondStepNavigator(activityProvider.get());
  }

  public static LoginSecondStepNavigator_Factory create(Provider<Activity> activityProvider) {
    return new LoginSecondStepNavigator_Factory(activityProvider);
  }
}

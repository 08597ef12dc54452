/*
 * Creates a LoginFirstStepNavigator around the Activity taken from its provider, building a new
 * navigator on every get call.
 */
package uk.co.alviro.creditcard.login.ui.firststep;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFirstStepNavigator_Factory implements Factory<LoginFirstStepNavigator> {
  private final Provider<Activity> activityProvider;

  public LoginFirstStepNavigator_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginFirstStepNavigator get() {
    // The navigator receives the general Activity type rather than LoginFirstStepActivity, so it
    // can only use what Activity offers.
    return new LoginFirstStepNavigator(activityProvider.get());
  }

  public static LoginFirstStepNavigator_Factory create(Provider<Activity> activityProvider) {
    return new LoginFirstStepNavigator_Factory(activityProvider);
  }
}

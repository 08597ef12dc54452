/*
 * Supplies the plain Activity binding for the login first-step subcomponent. It passes the
 * LoginFirstStepActivity from its provider through LoginFirstStepActivityModule.provideActivity.
 * LoginFirstStepNavigator's factory takes a Provider of Activity, which is the type this class
 * supplies.
 */
package uk.co.alviro.creditcard.login.ui.firststep;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFirstStepActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final LoginFirstStepActivityModule module;

  private final Provider<LoginFirstStepActivity> activityProvider;

  public LoginFirstStepActivityModule_ProvideActivityFactory(
      LoginFirstStepActivityModule module, Provider<LoginFirstStepActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is read from its provider on each call, and the module's result must be
    // non-null; otherwise a NullPointerException with the fixed message is thrown.
    return Preconditions.checkNotNull(
        module.provideActivity(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginFirstStepActivityModule_ProvideActivityFactory create(
      LoginFirstStepActivityModule module, Provider<LoginFirstStepActivity> activityProvider) {
    return new LoginFirstStepActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  /**
   * Static form for callers that already hold the module and the activity, bypassing the provider.
   */
  public static Activity proxyProvideActivity(
      LoginFirstStepActivityModule instance, LoginFirstStepActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the Activity binding for the second login step: each request takes the current
 * LoginSecondStepActivity from its provider, passes it through
 * LoginSecondStepActivityModule.provideActivity, and rejects a null result.
 */
package uk.co.alviro.creditcard.login.ui.secondstep;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginSecondStepActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final LoginSecondStepActivityModule module;

  private final Provider<LoginSecondStepActivity> activityProvider;

  public LoginSecondStepActivityModule_ProvideActivityFactory(LoginSecondStepActivityModule module,
      Provider<LoginSecondStepActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is fetched again on every get(), and a null from provideActivity throws
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideActivity(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginSecondStepActivityModule_ProvideActivityFactory create(
      LoginSecondStepActivityModule module, Provider<LoginSecondStepActivity> activityProvider) {
    return new LoginSecondStepActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  /**
   * Applies the same null check as get(), for callers that already hold the module and the
   * activity rather than providers.
   */
  public static Activity proxyProvideActivity(
      LoginSecondStepActivityModule instance, LoginSecondStepActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

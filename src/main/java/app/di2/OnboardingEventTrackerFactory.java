/*
 * Supplies an OnboardingEventTracker by passing an ApplicantLocalStore and a PermissionsProvider
 * to AppModule.provideOnboardingEventTracker. Both inputs are held as Providers and are resolved
 * only inside get(). get() then delegates to the static provide method, which code that already
 * holds the objects may call directly. Nothing is cached between calls.
 */
package app.di2;

import app.entitlements.PermissionsProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.ico_consent.events.OnboardingEventTracker;

public final class OnboardingEventTrackerFactory implements Factory<OnboardingEventTracker> {
  private final AppModule module;

  private final Provider<ApplicantLocalStore> localDataSourceProvider;

  /**
   * Despite its name, this provider yields the PermissionsProvider that becomes the module's
   * second argument.
   */
  private final Provider<PermissionsProvider> analyticsProvider;

  public OnboardingEventTrackerFactory(
      AppModule module,
      Provider<ApplicantLocalStore> localDataSourceProvider,
      Provider<PermissionsProvider> analyticsProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static OnboardingEventTrackerFactory create(
      AppModule module,
      Provider<ApplicantLocalStore> localDataSourceProvider,
      Provider<PermissionsProvider> analyticsProvider) {
    return new OnboardingEventTrackerFactory(
        module, localDataSourceProvider, analyticsProvider);
  }

  public static OnboardingEventTracker provideOnboardingEventTracker(
      AppModule module, ApplicantLocalStore localDataSource, PermissionsProvider analytics) {
    // A null tracker from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideOnboardingEventTracker(localDataSource, analytics));
  }

  @Override
  public OnboardingEventTracker get() {
    // The local store is resolved before the permissions provider, because Java evaluates
    // arguments left to right. If either provider throws, the module is not called.
    return provideOnboardingEventTracker(
        module, localDataSourceProvider.get(), analyticsProvider.get());
  }
}

/*
 * Puts a SplashViewModel.Factory into the splashViewModelFactory field of a SplashActivity. The
 * value is fetched from the stored provider each time members are injected. The static helper
 * writes the field directly, so the field must be visible in this package.
 */
package uk.co.alviro.creditcard.splash.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.alviro.creditcard.splash.SplashViewModel;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashViewModel.Factory> splashViewModelFactoryProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashViewModel.Factory> splashViewModelFactoryProvider) {
    this.splashViewModelFactoryProvider = splashViewModelFactoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashViewModel.Factory> splashViewModelFactoryProvider) {
    return new SplashActivity_MembersInjector(splashViewModelFactoryProvider);
  }

  /**
   * This must run before the activity reads splashViewModelFactory, or the activity will find the
   * field still null.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectSplashViewModelFactory(instance, splashViewModelFactoryProvider.get());
  }

  public static void injectSplashViewModelFactory(SplashActivity instance,
      SplashViewModel.Factory splashViewModelFactory) {
    instance.splashViewModelFactory = splashViewModelFactory;
  }
}

/*
 * Injects three fields into a LoginSecondStepActivity: the view-model factory, the navigator and
 * the ConfigProvider. injectMembers pulls one value from each provider and hands it to a static
 * setter that writes the activity's field directly. Those fields must therefore stay visible
 * within this package, with these names and types.
 */
package uk.co.alviro.creditcard.login.ui.secondstep;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.config.ConfigProvider;

public final class LoginSecondStepActivity_MembersInjector implements MembersInjector<LoginSecondStepActivity> {
  private final Provider<LoginSecondStepViewModel.Factory> loginSecondStepViewModelFactoryProvider;

  private final Provider<LoginSecondStepNavigator> loginSecondStepNavigatorProvider;

  private final Provider<ConfigProvider> configProvider;

  public LoginSecondStepActivity_MembersInjector(
      Provider<LoginSecondStepViewModel.Factory> loginSecondStepViewModelFactoryProvider,
      Provider<LoginSecondStepNavigator> loginSecondStepNavigatorProvider,
      Provider<ConfigProvider> configProvider) {
    this.loginSecondStepViewModelFactoryProvider = loginSecondStepViewModelFactoryProvider;
    this.loginSecondStepNavigatorProvider = loginSecondStepNavigatorProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<LoginSecondStepActivity> create(
      Provider<LoginSecondStepViewModel.Factory> loginSecondStepViewModelFactoryProvider,
      Provider<LoginSecondStepNavigator> loginSecondStepNavigatorProvider,
      Provider<ConfigProvider> configProvider) {
    return new LoginSecondStepActivity_MembersInjector(loginSecondStepViewModelFactoryProvider, loginSecondStepNavigatorProvider, configProvider);
  }

  /**
   * Each provider's get() runs once per call, so an unscoped binding gives every injected activity
   * its own objects; the fields are assigned in the order written here.
   */
  @Override
  public void injectMembers(LoginSecondStepActivity instance) {
    injectLoginSecondStepViewModelFactory(instance, loginSecondStepViewModelFactoryProvider.get());
    injectLoginSecondStepNavigator(instance, loginSecondStepNavigatorProvider.get());
    injectConfigProvider(instance, configProvider.get());
  }

  /**
   * These static setters let other injection code assign a single field without a provider; they
   * make no null check, so a null argument is stored as given.
   */
  public static void injectLoginSecondStepViewModelFactory(
      LoginSecondStepActivity instance,
      LoginSecondStepViewModel.Factory loginSecondStepViewModelFactory) {
    instance.loginSecondStepViewModelFactory = loginSecondStepViewModelFactory;
  }

  public static void injectLoginSecondStepNavigator(
      LoginSecondStepActivity instance,
      LoginSecondStepNavigator loginSecondStepNavigator) {
    instance.loginSecondStepNavigator = loginSecondStepNavigator;
  }

  public static void injectConfigProvider(
      LoginSecondStepActivity instance, ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}

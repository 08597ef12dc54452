/*
 * Fills three fields of an already created LoginFirstStepActivity: the view-model factory, the
 * navigator and the ClearSessionsInteractor. injectMembers draws one value from each stored
 * provider. It hands each value to a static setter that assigns the matching field directly. For
 * that to compile, those fields must be reachable from this package and must not be final. The
 * static setters can also be called one at a time.
 */
package uk.co.alviro.creditcard.login.ui.firststep;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.alviro.creditcard.login.ClearSessionsInteractor;

public final class LoginFirstStepActivity_MembersInjector implements MembersInjector<LoginFirstStepActivity> {
  private final Provider<LoginFirstStepViewModel.Factory> loginFirstStepViewModelFactoryProvider;

  private final Provider<LoginFirstStepNavigator> loginFirstStepNavigatorProvider;

  private final Provider<ClearSessionsInteractor> clearSessionsInteractorProvider;

  public LoginFirstStepActivity_MembersInjector(
      Provider<LoginFirstStepViewModel.Factory> loginFirstStepViewModelFactoryProvider, Provider<LoginFirstStepNavigator> loginFirstStepNavigatorProvider, Provider<ClearSessionsInteractor> clearSessionsInteractorProvider) {
    this.loginFirstStepViewModelFactoryProvider = loginFirstStepViewModelFactoryProvider;
    this.loginFirstStepNavigatorProvider = loginFirstStepNavigatorProvider;
    this.clearSessionsInteractorProvider = clearSessionsInteractorProvider;
  }

  public static MembersInjector<LoginFirstStepActivity> create(
      Provider<LoginFirstStepViewModel.Factory> loginFirstStepViewModelFactoryProvider, Provider<LoginFirstStepNavigator> loginFirstStepNavigatorProvider, Provider<ClearSessionsInteractor> clearSessionsInteractorProvider) {
    return new LoginFirstStepActivity_MembersInjector(
        loginFirstStepViewModelFactoryProvider, loginFirstStepNavigatorProvider, clearSessionsInteractorProvider);
  }

  /**
   * Runs on an existing instance, so the activity only sees these fields once this call has
   * finished.
   */
  @Override
  public void injectMembers(LoginFirstStepActivity instance) {
      // Fields are set in a fixed order: view-model factory, navigator, then interactor. Each
      // provider is asked once per injection, so calling injectMembers again may assign different
      // objects if the providers do not return a shared one.
      injectLoginFirstStepViewModelFactory(instance, loginFirstStepViewModelFactoryProvider.get());
      injectLoginFirstStepNavigator(instance, loginFirstStepNavigatorProvider.get());
      injectClearSessionsInteractor(instance, clearSessionsInteractorProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null argument is stored as-is; the other two
   * setters behave the same way.
   */
  public static void injectLoginFirstStepViewModelFactory(
      LoginFirstStepActivity instance,
      LoginFirstStepViewModel.Factory loginFirstStepViewModelFactory) {
    instance.loginFirstStepViewModelFactory = loginFirstStepViewModelFactory;
  }

  public static void injectLoginFirstStepNavigator(
      LoginFirstStepActivity instance,
      LoginFirstStepNavigator loginFirstStepNavigator) {
    instance.loginFirstStepNavigator = loginFirstStepNavigator;
  }

  public static void injectClearSessionsInteractor(
      LoginFirstStepActivity instance,
      ClearSessionsInteractor clearSessionsInteractor) {
    instance.clearSessionsInteractor = clearSessionsInteractor;
  }
}

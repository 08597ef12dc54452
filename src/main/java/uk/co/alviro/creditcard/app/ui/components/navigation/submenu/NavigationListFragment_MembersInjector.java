/*
 * Fills five fields of a NavigationListFragment: the toolbar title resolver, the session-clearing
 * interactor, the first-step keystore interactor, the fingerprint setting interactor and the
 * config provider. injectMembers pulls one value from each stored Provider, in that order, and
 * hands it to a static setter that writes the field directly. Because the setters assign the
 * fields directly, those fields must be visible from this package. Each setter can also be called
 * on its own to set one field without touching the others.
 */
package uk.co.alviro.creditcard.app.ui.components.navigation.submenu;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.config.ConfigProvider;
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor;
import uk.co.alviro.creditcard.dashboard.ui.ToolbarTitleResolver;
import uk.co.alviro.creditcard.login.ClearSessionsInteractor;
import uk.co.alviro.creditcard.login.FirstStepSessionKeystoreInteractor;

public final class NavigationListFragment_MembersInjector implements MembersInjector<NavigationListFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks every provider again.
   * Whether that yields a new object or a shared one depends on the provider's scope.
   */
  private final Provider<ToolbarTitleResolver> toolbarTitleResolverProvider;

  private final Provider<ClearSessionsInteractor> clearSessionsInteractorProvider;

  private final Provider<FirstStepSessionKeystoreInteractor> firstStepSessionKeystoreInteractorProvider;

  private final Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider;

  private final Provider<ConfigProvider> configProvider;

  /**
   * Keeps the five providers for later use by injectMembers. None is checked for null here, so a
   * null provider fails only when injectMembers calls get on it.
   */
  public NavigationListFragment_MembersInjector(
      Provider<ToolbarTitleResolver> toolbarTitleResolverProvider,
      Provider<ClearSessionsInteractor> clearSessionsInteractorProvider,
      Provider<FirstStepSessionKeystoreInteractor> firstStepSessionKeystoreInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<ConfigProvider> configProvider) {
    this.toolbarTitleResolverProvider = toolbarTitleResolverProvider;
    this.clearSessionsInteractorProvider = clearSessionsInteractorProvider;
    this.firstStepSessionKeystoreInteractorProvider = firstStepSessionKeystoreInteractorProvider;
    this.fingerprintSettingInteractorProvider = fingerprintSettingInteractorProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector, taking its arguments in
   * the same order as the constructor.
   */
  public static MembersInjector<NavigationListFragment> create(
      Provider<ToolbarTitleResolver> toolbarTitleResolverProvider,
      Provider<ClearSessionsInteractor> clearSessionsInteractorProvider,
      Provider<FirstStepSessionKeystoreInteractor> firstStepSessionKeystoreInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<ConfigProvider> configProvider) {
    return new NavigationListFragment_MembersInjector(toolbarTitleResolverProvider, clearSessionsInteractorProvider, firstStepSessionKeystoreInteractorProvider, fingerprintSettingInteractorProvider, configProvider);
  }

  @Override
  public void injectMembers(NavigationListFragment instance) {
    // Each provider is resolved just before its field is set. If one provider throws, the fields
    // earlier in this sequence stay set and the later ones are left untouched.
    injectToolbarTitleResolver(instance, toolbarTitleResolverProvider.get());
    injectClearSessionsInteractor(instance, clearSessionsInteractorProvider.get());
    injectFirstStepSessionKeystoreInteractor(instance, firstStepSessionKeystoreInteractorProvider.get());
    injectFingerprintSettingInteractor(instance, fingerprintSettingInteractorProvider.get());
    injectConfigProvider(instance, configProvider.get());
  }

  /**
   * Assigns the value without a null check, so passing null leaves the field null.
   */
  public static void injectToolbarTitleResolver(NavigationListFragment instance,
      ToolbarTitleResolver toolbarTitleResolver) {
    instance.toolbarTitleResolver = toolbarTitleResolver;
  }

  public static void injectClearSessionsInteractor(NavigationListFragment instance,
      ClearSessionsInteractor clearSessionsInteractor) {
    instance.clearSessionsInteractor = clearSessionsInteractor;
  }

  public static void injectFirstStepSessionKeystoreInteractor(NavigationListFragment instance,
      FirstStepSessionKeystoreInteractor firstStepSessionKeystoreInteractor) {
    instance.firstStepSessionKeystoreInteractor = firstStepSessionKeystoreInteractor;
  }

  public static void injectFingerprintSettingInteractor(NavigationListFragment instance,
      FingerprintSettingInteractor fingerprintSettingInteractor) {
    instance.fingerprintSettingInteractor = fingerprintSettingInteractor;
  }

  public static void injectConfigProvider(NavigationListFragment instance,
      ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}

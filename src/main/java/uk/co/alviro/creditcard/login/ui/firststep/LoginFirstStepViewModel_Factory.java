/*
 * Creates a LoginFirstStepViewModel from three dependencies: a LoginFirstStepInteractor, a
 * FingerprintSettingInteractor and a ConfigProvider. Each get call resolves all three from their
 * providers and constructs a new view model, with no caching. The activity's members injector
 * receives LoginFirstStepViewModel.Factory, which is built by a separate class from the same three
 * inputs, rather than a view model from here.
 */
package uk.co.alviro.creditcard.login.ui.firststep;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.config.ConfigProvider;
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor;
import uk.co.alviro.creditcard.login.LoginFirstStepInteractor;

public final class LoginFirstStepViewModel_Factory implements Factory<LoginFirstStepViewModel> {
  private final Provider<LoginFirstStepInteractor> loginFirstStepInteractorProvider;

  private final Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider;

  private final Provider<ConfigProvider> configProvider;

  public LoginFirstStepViewModel_Factory(Provider<LoginFirstStepInteractor> loginFirstStepInteractorProvider, Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider, Provider<ConfigProvider> configProvider) {
    this.loginFirstStepInteractorProvider = loginFirstStepInteractorProvider;
    this.fingerprintSettingInteractorProvider = fingerprintSettingInteractorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LoginFirstStepViewModel get() {
    // Arguments are resolved in the view model's constructor order: interactor, fingerprint
    // setting interactor, then config. Any change to that constructor must be mirrored here.
    return new LoginFirstStepViewModel(loginFirstStepInteractorProvider.get(), fingerprintSettingInteractorProvider.get(), configProvider.get());
  }

  /**
   * Static builder that only stores the three providers; none is resolved until get runs.
   */
  public static LoginFirstStepViewModel_Factory create(Provider<LoginFirstStepInteractor> loginFirstStepInteractorProvider, Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider, Provider<ConfigProvider> configProvider) {
    return new LoginFirstStepViewModel_Factory(loginFirstStepInteractorProvider, fingerprintSettingInteractorProvider, configProvider);
  }
}

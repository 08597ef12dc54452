/*
 * Builds LoginFirstStepViewModel.Factory, the nested type that
 * LoginFirstStepActivity_MembersInjector writes into the activity. It takes the same
 * LoginFirstStepInteractor, FingerprintSettingInteractor and ConfigProvider as the direct
 * view-model factory. Each is resolved from its provider when get is called and passed to the
 * nested Factory's constructor. Every get call returns a new nested Factory.
 */
package uk.co.alviro.creditcard.login.ui.firststep;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.config.ConfigProvider;
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor;
import uk.co.alviro.creditcard.login.LoginFirstStepInteractor;

public final class LoginFirstStepViewModel_Factory_Factory implements Factory<LoginFirstStepViewModel.Factory> {
  private final Provider<LoginFirstStepInteractor> loginFirstStepInteractorProvider;

  private final Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider;

  private final Provider<ConfigProvider> configProvider;

  public LoginFirstStepViewModel_Factory_Factory(
      Provider<LoginFirstStepInteractor> loginFirstStepInteractorProvider, Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider, Provider<ConfigProvider> configProvider) {
    this.loginFirstStepInteractorProvider = loginFirstStepInteractorProvider;
    this.fingerprintSettingInteractorProvider = fingerprintSettingInteractorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LoginFirstStepViewModel.Factory get() {
    // Providers are queried only at this point, so the values passed reflect what the providers
    // return at injection time, not when this class was constructed.
    return new LoginFirstStepViewModel.Factory(loginFirstStepInteractorProvider.get(), fingerprintSettingInteractorProvider.get(), configProvider.get());
  }

  /**
   * Keeps the providers unresolved; nothing is fetched until get runs, which keeps creating this
   * class cheap.
   */
  public static LoginFirstStepViewModel_Factory_Factory create(
      Provider<LoginFirstStepInteractor> loginFirstStepInteractorProvider, Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider, Provider<ConfigProvider> configProvider) {
    return new LoginFirstStepViewModel_Factory_Factory(loginFirstStepInteractorProvider, fingerprintSettingInteractorProvider, configProvider);
  }
}

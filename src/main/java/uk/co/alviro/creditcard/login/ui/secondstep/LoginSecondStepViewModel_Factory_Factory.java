/*
 * Supplies LoginSecondStepViewModel.Factory, the object that
 * LoginSecondStepActivity_MembersInjector places into the activity. It holds the same ten
 * providers as LoginSecondStepViewModel_Factory, in the same order. On get() it resolves each
 * provider and passes the resulting instances to the Factory's constructor. The Factory therefore
 * receives instances rather than providers, and which instances it holds is fixed at the moment it
 * is created.
 */
package uk.co.alviro.creditcard.login.ui.secondstep;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.config.ConfigProvider;
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor;
import uk.co.alviro.creditcard.login.ClearSessionsInteractor;
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor;
import uk.co.alviro.creditcard.login.FirstStepSessionKeystoreInteractor;
import uk.co.alviro.creditcard.login.GetPasscodeChallengeInteractor;
import uk.co.alviro.creditcard.login.LoginCreateDeviceForBiometricInteractor;
import uk.co.alviro.creditcard.login.LoginCreateDeviceForPasscodeInteractor;
import uk.co.alviro.creditcard.login.LoginSecondStepInteractor;
import uk.co.alviro.creditcard.login.LoginWithBiometricInteractor;

/**
 * Each get() returns a new LoginSecondStepViewModel.Factory; nothing here caches it, so repeated
 * requests through this class never share one.
 */
public final class LoginSecondStepViewModel_Factory_Factory implements Factory<LoginSecondStepViewModel.Factory> {
  private final Provider<GetPasscodeChallengeInteractor> getPasscodeChallengeInteractorProvider;

  private final Provider<LoginSecondStepInteractor> loginSecondStepInteractorProvider;

  /**
   * This field is named fingerprintInteractorProvider, while LoginSecondStepViewModel_Factory
   * calls the same FingerprintAuthenticationInteractor provider
   * fingerprintAuthenticationInteractorProvider; only the type and position link the two.
   */
  private final Provider<FingerprintAuthenticationInteractor> fingerprintInteractorProvider;

  private final Provider<LoginWithBiometricInteractor> loginWithBiometricInteractorProvider;

  private final Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<ClearSessionsInteractor> clearSessionsInteractorProvider;

  private final Provider<LoginCreateDeviceForPasscodeInteractor> createDeviceForPasscodeInteractorProvider;

  private final Provider<LoginCreateDeviceForBiometricInteractor> createDeviceForBiometricInteractorProvider;

  private final Provider<FirstStepSessionKeystoreInteractor> firstStepSessionKeystoreInteractorProvider;

  /**
   * Only stores the providers; no dependency is resolved and no null check is made until get().
   */
  public LoginSecondStepViewModel_Factory_Factory(
      Provider<GetPasscodeChallengeInteractor> getPasscodeChallengeInteractorProvider,
      Provider<LoginSecondStepInteractor> loginSecondStepInteractorProvider,
      Provider<FingerprintAuthenticationInteractor> fingerprintInteractorProvider,
      Provider<LoginWithBiometricInteractor> loginWithBiometricInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ClearSessionsInteractor> clearSessionsInteractorProvider,
      Provider<LoginCreateDeviceForPasscodeInteractor> createDeviceForPasscodeInteractorProvider,
      Provider<LoginCreateDeviceForBiometricInteractor> createDeviceForBiometricInteractorProvider,
      Provider<FirstStepSessionKeystoreInteractor> firstStepSessionKeystoreInteractorProvider) {
    this.getPasscodeChallengeInteractorProvider = getPasscodeChallengeInteractorProvider;
    this.loginSecondStepInteractorProvider = loginSecondStepInteractorProvider;
    this.fingerprintInteractorProvider = fingerprintInteractorProvider;
    this.loginWithBiometricInteractorProvider = loginWithBiometricInteractorProvider;
    this.fingerprintSettingInteractorProvider = fingerprintSettingInteractorProvider;
    this.configProvider = configProvider;
    this.clearSessionsInteractorProvider = clearSessionsInteractorProvider;
    this.createDeviceForPasscodeInteractorProvider = createDeviceForPasscodeInteractorProvider;
    this.createDeviceForBiometricInteractorProvider = createDeviceForBiometricInteractorProvider;
    this.firstStepSessionKeystoreInteractorProvider = firstStepSessionKeystoreInteractorProvider;
  }

  @Override
  public LoginSecondStepViewModel.Factory get() {
    // All ten providers are called left to right in the order of the Factory constructor's
    // parameters. Example: if the config provider throws, the first five providers have already
    // been resolved, the remaining four are not called, and no Factory is returned.
    return new LoginSecondStepViewModel.Factory(getPasscodeChallengeInteractorProvider.get(), loginSecondStepInteractorProvider.get(), fingerprintInteractorProvider.get(), loginWithBiometricInteractorProvider.get(), fingerprintSettingInteractorProvider.get(), configProvider.get(), clearSessionsInteractorProvider.get(), createDeviceForPasscodeInteractorProvider.get(), createDeviceForBiometricInteractorProvider.get(), firstStepSessionKeystoreInteractorProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the argument order must follow the field order above,
   * which get() relies on when it builds the Factory.
   */
  public static LoginSecondStepViewModel_Factory_Factory create(
      Provider<GetPasscodeChallengeInteractor> getPasscodeChallengeInteractorProvider,
      Provider<LoginSecondStepInteractor> loginSecondStepInteractorProvider,
      Provider<FingerprintAuthenticationInteractor> fingerprintInteractorProvider,
      Provider<LoginWithBiometricInteractor> loginWithBiometricInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ClearSessionsInteractor> clearSessionsInteractorProvider,
      Provider<LoginCreateDeviceForPasscodeInteractor> createDeviceForPasscodeInteractorProvider,
      Provider<LoginCreateDeviceForBiometricInteractor> createDeviceForBiometricInteractorProvider,
      Provider<FirstStepSessionKeystoreInteractor> firstStepSessionKeystoreInteractorProvider) {
    return new LoginSecondStepViewModel_Factory_Factory(getPasscodeChallengeInteractorProvider, loginSecondStepInteractorProvider, fingerprintInteractorProvider, loginWithBiometricInteractorProvider, fingerprintSettingInteractorProvider, configProvider, clearSessionsInteractorProvider, createDeviceForPasscodeInteractorProvider, createDeviceForBiometricInteractorProvider, firstStepSessionKeystoreInteractorProvider);
  }
}

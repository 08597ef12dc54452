/*
 * Creates LoginSecondStepViewModel instances from ten interactor and config providers. The
 * constructor and create() only store the providers, and nothing is resolved until get(). That
 * method resolves all ten and passes them by position to the view model's constructor. It takes
 * the same providers in the same order as LoginSecondStepViewModel_Factory_Factory, but it builds
 * the view model itself rather than its Factory.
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
 * Wherever this is used as a Provider<LoginSecondStepViewModel>, each get() yields a distinct view
 * model, because the class keeps no instance of its own.
 */
public final class LoginSecondStepViewModel_Factory implements Factory<LoginSecondStepViewModel> {
  /**
   * The ten provider fields are final and set once; their order matches the view model
   * constructor's parameters, which is also the order in which get() reads them.
   */
  private final Provider<GetPasscodeChallengeInteractor> getPasscodeChallengeInteractorProvider;

  private final Provider<LoginSecondStepInteractor> loginSecondStepInteractorProvider;

  private final Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider;

  private final Provider<LoginWithBiometricInteractor> loginWithBiometricInteractorProvider;

  private final Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<ClearSessionsInteractor> clearSessionsInteractorProvider;

  private final Provider<LoginCreateDeviceForPasscodeInteractor> createDeviceForPasscodeInteractorProvider;

  private final Provider<LoginCreateDeviceForBiometricInteractor> createDeviceForBiometricInteractorProvider;

  private final Provider<FirstStepSessionKeystoreInteractor> firstStepSessionKeystoreInteractorProvider;

  /**
   * Stores the providers without checking them for null; a null provider fails only later, with a
   * NullPointerException when get() dereferences it.
   */
  public LoginSecondStepViewModel_Factory(
      Provider<GetPasscodeChallengeInteractor> getPasscodeChallengeInteractorProvider,
      Provider<LoginSecondStepInteractor> loginSecondStepInteractorProvider,
      Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider,
      Provider<LoginWithBiometricInteractor> loginWithBiometricInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ClearSessionsInteractor> clearSessionsInteractorProvider,
      Provider<LoginCreateDeviceForPasscodeInteractor> createDeviceForPasscodeInteractorProvider,
      Provider<LoginCreateDeviceForBiometricInteractor> createDeviceForBiometricInteractorProvider,
      Provider<FirstStepSessionKeystoreInteractor> firstStepSessionKeystoreInteractorProvider) {
    this.getPasscodeChallengeInteractorProvider = getPasscodeChallengeInteractorProvider;
    this.loginSecondStepInteractorProvider = loginSecondStepInteractorProvider;
    this.fingerprintAuthenticationInteractorProvider = fingerprintAuthenticationInteractorProvider;
    this.loginWithBiometricInteractorProvider = loginWithBiometricInteractorProvider;
    this.fingerprintSettingInteractorProvider = fingerprintSettingInteractorProvider;
    this.configProvider = configProvider;
    this.clearSessionsInteractorProvider = clearSessionsInteractorProvider;
    this.createDeviceForPasscodeInteractorProvider = createDeviceForPasscodeInteractorProvider;
    this.createDeviceForBiometricInteractorProvider = createDeviceForBiometricInteractorProvider;
    this.firstStepSessionKeystoreInteractorProvider = firstStepSessionKeystoreInteractorProvider;
  }

  @Override
  public LoginSecondStepViewModel get() {
    // Resolves every dependency afresh on each call, left to right in constructor order; if any
    // provider throws, no view model is built and the exception reaches the caller. Example: two
    // calls give two view models, and with unscoped bindings each one has its own interactor
    // instances.
    return new LoginSecondStepViewModel(getPasscodeChallengeInteractorProvider.get(), loginSecondStepInteractorProvider.get(), fingerprintAuthenticationInteractorProvider.get(), loginWithBiometricInteractorProvider.get(), fingerprintSettingInteractorProvider.get(), configProvider.get(), clearSessionsInteractorProvider.get(), createDeviceForPasscodeInteractorProvider.get(), createDeviceForBiometricInteractorProvider.get(), firstStepSessionKeystoreInteractorProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and takes the providers in the same
   * order; swapping two arguments does not compile, because each provider has a distinct type.
   */
  public static LoginSecondStepViewModel_Factory create(
      Provider<GetPasscodeChallengeInteractor> getPasscodeChallengeInteractorProvider,
      Provider<LoginSecondStepInteractor> loginSecondStepInteractorProvider,
      Provider<FingerprintAuthenticationInteractor> fingerprintAuthenticationInteractorProvider,
      Provider<LoginWithBiometricInteractor> loginWithBiometricInteractorProvider,
      Provider<FingerprintSettingInteractor> fingerprintSettingInteractorProvider,
      Provider<ConfigProvider> configProvider,
      Provider<ClearSessionsInteractor> clearSessionsInteractorProvider,
      Provider<LoginCreateDeviceForPasscodeInteractor> createDeviceForPasscodeInteractorProvider,
      Provider<LoginCreateDeviceForBiometricInteractor> createDeviceForBiometricInteractorProvider,
      Provider<FirstStepSessionKeystoreInteractor> firstStepSessionKeystoreInteractorProvider) {
    return new LoginSecondStepViewModel_Factory(getPasscodeChallengeInteractorProvider, loginSecondStepInteractorProvider, fingerprintAuthenticationInteractorProvider, loginWithBiometricInteractorProvider, fingerprintSettingInteractorProvider, configProvider, clearSessionsInteractorProvider, createDeviceForPasscodeInteractorProvider, createDeviceForBiometricInteractorProvider, firstStepSessionKeystoreInteractorProvider);
  }
}

/*
 * Assembles a LoginPSD2ViewModel from twenty-five providers held as fields. get() reads
 * twenty-three of them in field order and passes the results by position to newInstance, which
 * calls the view model constructor. The remaining two are applied to the finished object: the
 * ErrorCallback through BaseWidgetInjector.injectNavigator, and the BrandRemoteConfig through
 * LoginPSD2ViewModelMembersInjector.injectErrorReporter. create and the public constructor only
 * store the providers, so no dependency is resolved until get() runs, and each get() builds a new
 * view model.
 */
package uk.co.alviro.creditcard.ui.login_psd2;

import app.account.DeviceInfoProvider;
import app.account.ErrorCallback;

import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureFlagResolver;
import app.garderio.FeatureToggleStore;

import app.resources2.Dispatchers;

import auth.ResendOtpUseCase;
import auth.SendOtpUseCase;
import auth.VerifyUsernameUseCase;

import dagger.internal.Factory;

import login.IncrementLoginCountUseCase;

import analytics.NewDayAnalytics;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;
import uk.co.alviro.creditcard.shared_usecases.EnablePushNotificationsUseCase;
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase;
import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase;
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase;
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor;
import uk.co.alviro.creditcard.usecase.CheckAuthUseCase;
import uk.co.alviro.creditcard.usecase.GetPasscodeDigitsUseCase;
import uk.co.alviro.creditcard.usecase.SignInPasscodeOtpUseCase;
import uk.co.alviro.creditcard.usecase.SignInPasscodeUseCase;

/**
 * Constructor arguments are matched by position. Adding or removing a dependency therefore means
 * changing the field list, both parameter lists, the assignments and the argument list in get(),
 * at the same position in each.
 */
public final class LoginPSD2ViewModelFactory implements Factory<LoginPSD2ViewModel> {
  /**
   * Field names do not describe the types they carry: secureStorageProvider holds NewDayAnalytics and
   * featureFlagsProvider holds IncrementLoginCountUseCase. Go by the type parameter when wiring or
   * reordering.
   */
  private final Provider<AppState> appStateProvider;

  private final Provider<CheckAuthUseCase> loginUseCaseProvider;

  /**
   * Typed VerifyUsernameUseCase despite the name; it is the third constructor argument.
   */
  private final Provider<VerifyUsernameUseCase> loginRepositoryProvider;

  /**
   * Supplies GetPasscodeDigitsUseCase, which newInstance receives under the name
   * sessionAuthUseCase as the fourth argument.
   */
  private final Provider<GetPasscodeDigitsUseCase> passcodeUseCaseProvider;

  private final Provider<SignInPasscodeUseCase> signInPasscodeUseCaseProvider;

  private final Provider<SignInPasscodeOtpUseCase> signInPasscodeOtpUseCaseProvider;

  /**
   * Supplies ClearAppDataUseCase, the seventh constructor argument.
   */
  private final Provider<ClearAppDataUseCase> sharedSignInUseCaseProvider;

  /**
   * Supplies MarkOnboardingCompleteUseCase, which newInstance receives as the capitalised
   * parameter SessionUseCase in eighth position.
   */
  private final Provider<MarkOnboardingCompleteUseCase> sharedSessionUseCaseProvider;

  /**
   * Supplies SendOtpUseCase, the ninth argument, which newInstance names authTokenUseCase.
   */
  private final Provider<SendOtpUseCase> authTokenStoreProvider;

  /**
   * Supplies DeviceInfoProvider, the tenth constructor argument.
   */
  private final Provider<DeviceInfoProvider> configProvider;

  /**
   * Holds FeatureToggleStore, the eleventh constructor argument.
   */
  private final Provider<FeatureToggleStore> errorMapperProvider;

  /**
   * Supplies BiometricAvailabilityUseCase, the twelfth argument, which newInstance names
   * accountUseCaseBiometric.
   */
  private final Provider<BiometricAvailabilityUseCase> sharedAccountUseCaseProvider;

  /**
   * Supplies ResendOtpUseCase, the thirteenth constructor argument.
   */
  private final Provider<ResendOtpUseCase> deviceRepositoryProvider;

  private final Provider<IncrementLoginCountUseCase> featureFlagsProvider;

  private final Provider<AccountDetailsUseCase> accountUseCaseProvider;

  /**
   * Supplies AppStateAccessor, the sixteenth argument, separate from the AppState that
   * appStateProvider supplies first.
   */
  private final Provider<AppStateAccessor> accountSummaryUseCaseProvider;

  /**
   * Supplies AppPreferencesUseCase, the seventeenth argument, which newInstance names
   * accountUseCase.
   */
  private final Provider<AppPreferencesUseCase> accountUseCaseBaseProvider;

  /**
   * Supplies LogoutUseCase, the eighteenth constructor argument.
   */
  private final Provider<LogoutUseCase> acquisitionUseCaseProvider;

  /**
   * Supplies FeatureFlagResolver, the nineteenth argument, which newInstance calls
   * analyticsEventLogger.
   */
  private final Provider<FeatureFlagResolver> analyticsEventLoggerProvider;

  private final Provider<NewDayAnalytics> secureStorageProvider;

  private final Provider<ChatManager> chatSupportProvider;

  private final Provider<EnablePushNotificationsUseCase> pushNotificationsUseCaseProvider;

  /**
   * Supplies Dispatchers, the twenty-third and last constructor argument, which newInstance names
   * remoteConfigUseCase; the BrandRemoteConfig comes from errorReporterProvider instead.
   */
  private final Provider<Dispatchers> remoteConfigProvider;

  /**
   * Supplies the ErrorCallback; get() reads it only after construction and passes it to
   * BaseWidgetInjector.injectNavigator.
   */
  private final Provider<ErrorCallback> baseInjectorProvider;

  /**
   * Supplies the BrandRemoteConfig; get() reads it last, and LoginPSD2ViewModelMembersInjector
   * writes it to the view model's remoteConfig field.
   */
  private final Provider<BrandRemoteConfig> errorReporterProvider;

  /**
   * Only stores the providers, and resolves nothing; the parameter order here equals both the
   * field order and the order in create.
   */
  public LoginPSD2ViewModelFactory(Provider<AppState> appStateProvider,
      Provider<CheckAuthUseCase> loginUseCaseProvider,
      Provider<VerifyUsernameUseCase> loginRepositoryProvider,
      Provider<GetPasscodeDigitsUseCase> passcodeUseCaseProvider,
      Provider<SignInPasscodeUseCase> signInPasscodeUseCaseProvider,
      Provider<SignInPasscodeOtpUseCase> signInPasscodeOtpUseCaseProvider,
      Provider<ClearAppDataUseCase> sharedSignInUseCaseProvider,
      Provider<MarkOnboardingCompleteUseCase> sharedSessionUseCaseProvider,
      Provider<SendOtpUseCase> authTokenStoreProvider,
      Provider<DeviceInfoProvider> configProvider,
      Provider<FeatureToggleStore> errorMapperProvider,
      Provider<BiometricAvailabilityUseCase> sharedAccountUseCaseProvider,
      Provider<ResendOtpUseCase> deviceRepositoryProvider,
      Provider<IncrementLoginCountUseCase> featureFlagsProvider,
      Provider<AccountDetailsUseCase> accountUseCaseProvider,
      Provider<AppStateAccessor> accountSummaryUseCaseProvider,
      Provider<AppPreferencesUseCase> accountUseCaseBaseProvider,
      Provider<LogoutUseCase> acquisitionUseCaseProvider,
      Provider<FeatureFlagResolver> analyticsEventLoggerProvider,
      Provider<NewDayAnalytics> secureStorageProvider,
      Provider<ChatManager> chatSupportProvider,
      Provider<EnablePushNotificationsUseCase> pushNotificationsUseCaseProvider,
      Provider<Dispatchers> remoteConfigProvider, Provider<ErrorCallback> baseInjectorProvider,
      Provider<BrandRemoteConfig> errorReporterProvider) {
    this.appStateProvider = appStateProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.passcodeUseCaseProvider = passcodeUseCaseProvider;
    this.signInPasscodeUseCaseProvider = signInPasscodeUseCaseProvider;
    this.signInPasscodeOtpUseCaseProvider = signInPasscodeOtpUseCaseProvider;
    this.sharedSignInUseCaseProvider = sharedSignInUseCaseProvider;
    this.sharedSessionUseCaseProvider = sharedSessionUseCaseProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.configProvider = configProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.sharedAccountUseCaseProvider = sharedAccountUseCaseProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.accountUseCaseProvider = accountUseCaseProvider;
    this.accountSummaryUseCaseProvider = accountSummaryUseCaseProvider;
    this.accountUseCaseBaseProvider = accountUseCaseBaseProvider;
    this.acquisitionUseCaseProvider = acquisitionUseCaseProvider;
    this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.chatSupportProvider = chatSupportProvider;
    this.pushNotificationsUseCaseProvider = pushNotificationsUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.baseInjectorProvider = baseInjectorProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Forwards all twenty-five providers unchanged to the constructor in the same order, adding no
   * caching or checks.
   */
  public static LoginPSD2ViewModelFactory create(Provider<AppState> appStateProvider,
      Provider<CheckAuthUseCase> loginUseCaseProvider,
      Provider<VerifyUsernameUseCase> loginRepositoryProvider,
      Provider<GetPasscodeDigitsUseCase> passcodeUseCaseProvider,
      Provider<SignInPasscodeUseCase> signInPasscodeUseCaseProvider,
      Provider<SignInPasscodeOtpUseCase> signInPasscodeOtpUseCaseProvider,
      Provider<ClearAppDataUseCase> sharedSignInUseCaseProvider,
      Provider<MarkOnboardingCompleteUseCase> sharedSessionUseCaseProvider,
      Provider<SendOtpUseCase> authTokenStoreProvider,
      Provider<DeviceInfoProvider> configProvider,
      Provider<FeatureToggleStore> errorMapperProvider,
      Provider<BiometricAvailabilityUseCase> sharedAccountUseCaseProvider,
      Provider<ResendOtpUseCase> deviceRepositoryProvider,
      Provider<IncrementLoginCountUseCase> featureFlagsProvider,
      Provider<AccountDetailsUseCase> accountUseCaseProvider,
      Provider<AppStateAccessor> accountSummaryUseCaseProvider,
      Provider<AppPreferencesUseCase> accountUseCaseBaseProvider,
      Provider<LogoutUseCase> acquisitionUseCaseProvider,
      Provider<FeatureFlagResolver> analyticsEventLoggerProvider,
      Provider<NewDayAnalytics> secureStorageProvider,
      Provider<ChatManager> chatSupportProvider,
      Provider<EnablePushNotificationsUseCase> pushNotificationsUseCaseProvider,
      Provider<Dispatchers> remoteConfigProvider, Provider<ErrorCallback> baseInjectorProvider,
      Provider<BrandRemoteConfig> errorReporterProvider) {
    return new LoginPSD2ViewModelFactory(appStateProvider, loginUseCaseProvider, loginRepositoryProvider, passcodeUseCaseProvider, signInPasscodeUseCaseProvider, signInPasscodeOtpUseCaseProvider, sharedSignInUseCaseProvider, sharedSessionUseCaseProvider, authTokenStoreProvider, configProvider, errorMapperProvider, sharedAccountUseCaseProvider, deviceRepositoryProvider, featureFlagsProvider, accountUseCaseProvider, accountSummaryUseCaseProvider, accountUseCaseBaseProvider, acquisitionUseCaseProvider, analyticsEventLoggerProvider, secureStorageProvider, chatSupportProvider, pushNotificationsUseCaseProvider, remoteConfigProvider, baseInjectorProvider, errorReporterProvider);
  }

  /**
   * Takes the twenty-three constructor dependencies in constructor order. Several parameter names
   * differ from the field names, so match them by type. The result has neither the ErrorCallback
   * nor the BrandRemoteConfig applied.
   */
  public static LoginPSD2ViewModel newInstance(AppState applicationData,
      CheckAuthUseCase loginUseCase, VerifyUsernameUseCase verifyUsernameUseCase,
      GetPasscodeDigitsUseCase sessionAuthUseCase,
      SignInPasscodeUseCase signInPasscodeUseCase,
      SignInPasscodeOtpUseCase signInPasscodeOtpUseCase,
      ClearAppDataUseCase clearAppDataUseCase,
      MarkOnboardingCompleteUseCase SessionUseCase, SendOtpUseCase authTokenUseCase,
      DeviceInfoProvider deviceInfoProvider, FeatureToggleStore featureToggleStore,
      BiometricAvailabilityUseCase accountUseCaseBiometric,
      ResendOtpUseCase resendOtpUseCase, IncrementLoginCountUseCase featureFlags,
      AccountDetailsUseCase accountDetailsUseCase,
      AppStateAccessor accountSummaryUseCase, AppPreferencesUseCase accountUseCase,
      LogoutUseCase acquisitionUseCase, FeatureFlagResolver analyticsEventLogger,
      NewDayAnalytics secureStorage, ChatManager chatSupport,
      EnablePushNotificationsUseCase pushNotificationsUseCase,
      Dispatchers remoteConfigUseCase) {
    return new LoginPSD2ViewModel(applicationData, loginUseCase, verifyUsernameUseCase, sessionAuthUseCase, signInPasscodeUseCase, signInPasscodeOtpUseCase, clearAppDataUseCase, SessionUseCase, authTokenUseCase, deviceInfoProvider, featureToggleStore, accountUseCaseBiometric, resendOtpUseCase, featureFlags, accountDetailsUseCase, accountSummaryUseCase, accountUseCase, acquisitionUseCase, analyticsEventLogger, secureStorage, chatSupport, pushNotificationsUseCase, remoteConfigUseCase);
  }

  @Override
  public LoginPSD2ViewModel get() {
    // Java evaluates these provider calls left to right, so dependencies are obtained in field
    // order, from appStateProvider first to remoteConfigProvider last. A provider that throws
    // stops the build before the view model exists.
    LoginPSD2ViewModel instance = newInstance(appStateProvider.get(), loginUseCaseProvider.get(), loginRepositoryProvider.get(), passcodeUseCaseProvider.get(), signInPasscodeUseCaseProvider.get(), signInPasscodeOtpUseCaseProvider.get(), sharedSignInUseCaseProvider.get(), sharedSessionUseCaseProvider.get(), authTokenStoreProvider.get(), configProvider.get(), errorMapperProvider.get(), sharedAccountUseCaseProvider.get(), deviceRepositoryProvider.get(), featureFlagsProvider.get(), accountUseCaseProvider.get(), accountSummaryUseCaseProvider.get(), accountUseCaseBaseProvider.get(), acquisitionUseCaseProvider.get(), analyticsEventLoggerProvider.get(), secureStorageProvider.get(), chatSupportProvider.get(), pushNotificationsUseCaseProvider.get(), remoteConfigProvider.get());
    // Both member injections come after construction, so the constructor and anything it calls run
    // before the ErrorCallback and BrandRemoteConfig are set.
    BaseWidgetInjector.injectNavigator(instance, baseInjectorProvider.get());
    // An instance built through newInstance alone does not receive this BrandRemoteConfig.
    LoginPSD2ViewModelMembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }
}

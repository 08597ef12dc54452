/*
 * Wires the application's object graph: one component, built once from a set of modules, holds
 * cached app-wide providers (session repositories, preference marshalling, lifecycle observer,
 * Retrofit, config) and one nested builder and implementation pair per injectable screen.
 * Builder.build() fills in a default for every module except ApplicationModule, and the
 * constructor's initialize() creates providers in dependency order, closing the Retrofit and
 * refresh-token cycle through a delegate. inject(NewDayApplication) then gives the application two
 * dispatching injectors whose class maps point at the per-screen builders. Each listed Activity or
 * Fragment later gets its own subcomponent, which reads the outer cached providers and builds
 * everything else anew on each injection.
 */
package uk.co.alviro.creditcard.app.di;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.AndroidIDProvider;
import uk.co.alviro.creditcard.app.DisplayResolutionProvider;
import uk.co.alviro.creditcard.app.NewDayApplication;
import uk.co.alviro.creditcard.app.NewDayApplication_MembersInjector;
import uk.co.alviro.creditcard.app.api.ApiModule;
import uk.co.alviro.creditcard.app.api.ApiModule_ProvideClientFactory;
import uk.co.alviro.creditcard.app.api.RefreshTokenAuthenticator_Factory;
import uk.co.alviro.creditcard.app.api.RetrofitModule;
import uk.co.alviro.creditcard.app.api.RetrofitModule_ProvideRetrofitProviderFactory;
import uk.co.alviro.creditcard.app.api.RetrofitProvider;
import uk.co.alviro.creditcard.app.api.SslSocketFactoryCreator_Factory;
import uk.co.alviro.creditcard.app.brand.BrandModule;
import uk.co.alviro.creditcard.app.brand.BrandModule_ProvideBrandFactory;
import uk.co.alviro.creditcard.app.config.ConfigModule;
import uk.co.alviro.creditcard.app.config.ConfigModule_ProvideConfigProviderFactory;
import uk.co.alviro.creditcard.app.config.ConfigProvider;
import uk.co.alviro.creditcard.app.config.ConfigRepository_Factory;
import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller;
import uk.co.alviro.creditcard.app.persistence.prefs.PrefsModule;
import uk.co.alviro.creditcard.app.persistence.prefs.PrefsModule_ProvidePrefsDataMarshaller$app_aquaProdReleaseFDFactory;
import uk.co.alviro.creditcard.app.ui.AppLifecycleObserver;
import uk.co.alviro.creditcard.app.ui.StringsModule;
import uk.co.alviro.creditcard.app.ui.components.navigation.NavigationViewItemsAdapter;
import uk.co.alviro.creditcard.app.ui.components.navigation.submenu.NavigationListFragment;
import uk.co.alviro.creditcard.app.ui.components.navigation.submenu.NavigationListFragment_MembersInjector;
import uk.co.alviro.creditcard.dashboard.FetchAccountDetailInteractor;
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor;
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor_Factory;
import uk.co.alviro.creditcard.dashboard.FingerprintSettingRepository;
import uk.co.alviro.creditcard.dashboard.SessionKeystoreInteractor;
import uk.co.alviro.creditcard.dashboard.WebviewRefreshTokenInteractor;
import uk.co.alviro.creditcard.dashboard.api.AccountApi;
import uk.co.alviro.creditcard.dashboard.api.AccountApiMapper;
import uk.co.alviro.creditcard.dashboard.api.AccountApiModule;
import uk.co.alviro.creditcard.dashboard.api.AccountApiModule_ProvideAccountApiFactory;
import uk.co.alviro.creditcard.dashboard.api.AccountDetailFetcher;
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository;
import uk.co.alviro.creditcard.dashboard.keystore.PrefsSessionKeyStore;
import uk.co.alviro.creditcard.dashboard.keystore.PrefsSessionKeyStore_Factory;
import uk.co.alviro.creditcard.dashboard.keystore.SessionKeyStoreModule;
import uk.co.alviro.creditcard.dashboard.keystore.SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryFactory;
import uk.co.alviro.creditcard.dashboard.keystore.SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryForRefreshTokenFactory;
import uk.co.alviro.creditcard.dashboard.prefs.PrefsFingerprintSettingRepositoryModule;
import uk.co.alviro.creditcard.dashboard.prefs.PrefsFingerprintSettingRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory;
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivity;
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivityBindingModule_ContributeDashboardActivityInjector;
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivityBindingModule_ContributeNavigationListFragmentInjector;
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivityModule;
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivityModule_ProvideBottomNavAdapterFactory;
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivity_MembersInjector;
import uk.co.alviro.creditcard.dashboard.ui.DashboardViewModel;
import uk.co.alviro.creditcard.dashboard.ui.ToolbarTitleResolver;
import uk.co.alviro.creditcard.help.di.HelpActivityBindingModule_ContributeHelpActivityInjector;
import uk.co.alviro.creditcard.help.ui.HelpActivity;
import uk.co.alviro.creditcard.help.ui.HelpActivity_MembersInjector;
import uk.co.alviro.creditcard.help.ui.HelpViewModel;
import uk.co.alviro.creditcard.login.ClearSessionsInteractor;
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor;
import uk.co.alviro.creditcard.login.FingerprintAuthenticationInteractor_Factory;
import uk.co.alviro.creditcard.login.FingerprintReader;
import uk.co.alviro.creditcard.login.FirstStepSessionKeystoreInteractor;
import uk.co.alviro.creditcard.login.GetPasscodeChallengeInteractor;
import uk.co.alviro.creditcard.login.GetPasscodeMaskChallengeFetcher;
import uk.co.alviro.creditcard.login.LoginCreateDeviceCreator;
import uk.co.alviro.creditcard.login.LoginCreateDeviceForBiometricInteractor;
import uk.co.alviro.creditcard.login.LoginCreateDeviceForPasscodeInteractor;
import uk.co.alviro.creditcard.login.LoginFirstStepInteractor;
import uk.co.alviro.creditcard.login.LoginFirstStepSessionEstablisher;
import uk.co.alviro.creditcard.login.LoginRefreshTokenRefresher;
import uk.co.alviro.creditcard.login.LoginSecondStepEstablisher;
import uk.co.alviro.creditcard.login.LoginSecondStepInteractor;
import uk.co.alviro.creditcard.login.LoginWithBiometricEstablisher;
import uk.co.alviro.creditcard.login.LoginWithBiometricInteractor;
import uk.co.alviro.creditcard.login.RefreshTokenInteractor;
import uk.co.alviro.creditcard.login.RefreshTokenInteractor_Factory;
import uk.co.alviro.creditcard.login.SessionRepository;
import uk.co.alviro.creditcard.login.api.LoginApiMapper;
import uk.co.alviro.creditcard.login.api.LoginApiMapper_Factory;
import uk.co.alviro.creditcard.login.api.LoginApiModule;
import uk.co.alviro.creditcard.login.api.LoginApiModule_ProvideAuthorizationCodeFactory;
import uk.co.alviro.creditcard.login.api.LoginApiModule_ProvideGetPasscodeChallengeFetcherFactory;
import uk.co.alviro.creditcard.login.api.LoginApiModule_ProvideLoginDeviceCreatorFactory;
import uk.co.alviro.creditcard.login.api.LoginApiModule_ProvideLoginFirstStepSessionEstablisherFactory;
import uk.co.alviro.creditcard.login.api.LoginApiModule_ProvideLoginRefreshTokenRefresherFactory;
import uk.co.alviro.creditcard.login.api.LoginApiModule_ProvideLoginSecondStepEstablisherFactory;
import uk.co.alviro.creditcard.login.api.LoginApiModule_ProvideLoginWithBiometricEstablisherFactory;
import uk.co.alviro.creditcard.login.fingerprint.FingerprintAuthenticationModule;
import uk.co.alviro.creditcard.login.fingerprint.FingerprintAuthenticationModule_ProvideFingerprintHelperFactory;
import uk.co.alviro.creditcard.login.keystore.FirstStepSessionKeyStoreModule;
import uk.co.alviro.creditcard.login.keystore.FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryFactory;
import uk.co.alviro.creditcard.login.keystore.PrefsFirstStepSessionKeyStore_Factory;
import uk.co.alviro.creditcard.login.memory.MemorySessionRepositoryModule;
import uk.co.alviro.creditcard.login.memory.MemorySessionRepositoryModule_ProvideMemorySessionRepositoryFactory;
import uk.co.alviro.creditcard.login.prefs.PrefsSessionRepositoryModule;
import uk.co.alviro.creditcard.login.prefs.PrefsSessionRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory;
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepActivity;
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector;
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepActivityModule;
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepActivityModule_ProvideActivityFactory;
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepActivity_MembersInjector;
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepNavigator;
import uk.co.alviro.creditcard.login.ui.firststep.LoginFirstStepViewModel;
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivity;
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector;
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivityModule;
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivityModule_ProvideActivityFactory;
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepActivity_MembersInjector;
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepNavigator;
import uk.co.alviro.creditcard.login.ui.secondstep.LoginSecondStepViewModel;
import uk.co.alviro.creditcard.messaging.MessagingInteractor;
import uk.co.alviro.creditcard.messaging.api.APIAuthorizationCodeEstablisher;
import uk.co.alviro.creditcard.messaging.api.AuthorizationCodeInteractor;
import uk.co.alviro.creditcard.splash.FetchConfigInteractor;
import uk.co.alviro.creditcard.splash.GetSessionInteractor;
import uk.co.alviro.creditcard.splash.SplashViewModel;
import uk.co.alviro.creditcard.splash.api.ConfigApi;
import uk.co.alviro.creditcard.splash.api.ConfigApiMapper;
import uk.co.alviro.creditcard.splash.api.ConfigApiModule;
import uk.co.alviro.creditcard.splash.api.ConfigApiModule_ProvideConfigApiFactory;
import uk.co.alviro.creditcard.splash.api.ConfigRequestFetcher;
import uk.co.alviro.creditcard.splash.di.SplashActivityBindingModule_ContributeSplashActivityInjector;
import uk.co.alviro.creditcard.splash.discovery.DiscoveryInfoEstablisher;
import uk.co.alviro.creditcard.splash.ui.SplashActivity;
import uk.co.alviro.creditcard.splash.ui.SplashActivity_MembersInjector;
import uk.co.alviro.creditcard.webview.AuthHeadersProvider;
import uk.co.alviro.creditcard.webview.BuildWebViewUrlInteractor;
import uk.co.alviro.creditcard.webview.WebViewActivity;
import uk.co.alviro.creditcard.webview.WebViewBridge;
import uk.co.alviro.creditcard.webview.WebViewFragment;
import uk.co.alviro.creditcard.webview.WebViewFragment_MembersInjector;
import uk.co.alviro.creditcard.webview.WebViewViewModel;
import uk.co.alviro.creditcard.webview.di.WebViewActivityBindingModule_ContributeWebViewActivityInjector;
import uk.co.alviro.creditcard.webview.di.WebViewActivityBindingModule_ContributeWebViewFragmentInjector;

/**
 * Implements ApplicationComponent and can only be created through builder(). The subcomponent
 * classes below are non-static inner classes that read this instance's fields directly, so every
 * screen injected from one component shares the same cached singletons (session repositories,
 * marshaller, RetrofitProvider, ConfigProvider) while getting fresh instances of everything else.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * First of eight builder providers, one per screen type. Each get() returns a new builder, so
   * every injection starts from an empty seed. These are the values stored in the Activity and
   * Fragment class maps built further down.
   */
  private Provider<SplashActivityBindingModule_ContributeSplashActivityInjector.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<WebViewActivityBindingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent.Builder>
      webViewActivitySubcomponentBuilderProvider;

  private Provider<WebViewActivityBindingModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent.Builder>
      webViewFragmentSubcomponentBuilderProvider;

  private Provider<HelpActivityBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent.Builder>
      helpActivitySubcomponentBuilderProvider;

  private Provider<LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector.LoginFirstStepActivitySubcomponent.Builder>
      loginFirstStepActivitySubcomponentBuilderProvider;

  private Provider<LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector.LoginSecondStepActivitySubcomponent.Builder>
      loginSecondStepActivitySubcomponentBuilderProvider;

  private Provider<DashboardActivityBindingModule_ContributeDashboardActivityInjector.DashboardActivitySubcomponent.Builder>
      dashboardActivitySubcomponentBuilderProvider;

  private Provider<DashboardActivityBindingModule_ContributeNavigationListFragmentInjector.NavigationListFragmentSubcomponent.Builder>
      navigationListFragmentSubcomponentBuilderProvider;

  /**
   * Becomes a DoubleCheck-wrapped provider in initialize(), so the first AppLifecycleObserver it
   * creates is returned on every later get() for the life of this component.
   */
  private Provider<AppLifecycleObserver>
      provideAppLifecycleObserver$app_aquaProdReleaseFDProvider;

  /**
   * Cached session repository from PrefsSessionRepositoryModule. The one instance is shared by
   * GetSessionInteractor, the refresh token authenticator, both login steps, the clear-session
   * interactors and FirstStepSessionKeystoreInteractor.
   */
  private Provider<SessionRepository> providePrefsSessionRepositoryModuleProvider;

  /**
   * Cached marshaller passed to both key-store session repositories, the refresh-token key-store
   * repository and ConfigRepository, so all of them use one instance.
   */
  private Provider<PrefsDataMarshaller> providePrefsDataMarshaller$app_aquaProdReleaseFDProvider;

  /**
   * Unscoped factory that builds a PrefsFirstStepSessionKeyStore from the application context; it
   * is consumed only through the cached first-step repository below, so in practice it runs once.
   */
  private PrefsFirstStepSessionKeyStore_Factory prefsFirstStepSessionKeyStoreProvider;

  /**
   * Cached first-step session repository, built from the shared marshaller and the first-step key
   * store; read by GetSessionInteractor, the passcode challenge interactor and
   * FirstStepSessionKeystoreInteractor.
   */
  private Provider<SessionRepository> provideKeyFirstStepSessionRepositoryProvider;

  /**
   * Cached in-memory session repository. The same object reaches the authenticator, messaging, web
   * view, second login step and dashboard code, so all of them work on one repository instance.
   */
  private Provider<SessionRepository> provideMemorySessionRepositoryProvider;

  /**
   * Unscoped factory for PrefsSessionKeyStore, handed both to the cached key-store repository and
   * to the uncached refresh-token variant.
   */
  private PrefsSessionKeyStore_Factory prefsSessionKeyStoreProvider;

  /**
   * Cached key-store session repository used by GetSessionInteractor, the fingerprint reader
   * factory, ClearSessionsInteractor, the biometric device interactor and
   * SessionKeystoreInteractor.
   */
  private Provider<KeyStoreSessionRepository> provideKeyStoreSessionRepositoryProvider;

  /**
   * Holds a DelegateFactory during most of initialize() and the cached real provider afterwards.
   * Factories created in between keep the delegate object they were given, and the delegate
   * forwards to the real provider once set, so both paths end at the same RetrofitProvider.
   */
  private Provider<RetrofitProvider> provideRetrofitProvider;

  /**
   * Unscoped authenticator factory given to RetrofitModule; it sits on the other side of the
   * Retrofit cycle and reaches Retrofit only through the delegate.
   */
  private RefreshTokenAuthenticator_Factory refreshTokenAuthenticatorProvider;

  /**
   * Module reference used by the direct proxy calls in the establisher and fetcher helper methods;
   * the same module object is also passed to factories in initialize() via the builder.
   */
  private LoginApiModule loginApiModule;

  /**
   * Refresher factory for the authenticator chain only; it was created with the Retrofit delegate,
   * not with the final cached provider.
   */
  private LoginApiModule_ProvideLoginRefreshTokenRefresherFactory
      provideLoginRefreshTokenRefresherProvider;

  /**
   * Kept so getForRefreshTokenKeyStoreSessionRepository() can call the module method directly
   * without going through the factory field.
   */
  private SessionKeyStoreModule sessionKeyStoreModule;

  /**
   * Builds a new RefreshTokenInteractor on each get(), each wrapping a refresher from the factory
   * above.
   */
  private RefreshTokenInteractor_Factory refreshTokenInteractorProvider;

  /**
   * Refresh-token key-store repository factory; unlike the key-store repository field above it is
   * not wrapped in DoubleCheck, so each get() calls the module method again.
   */
  private SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryForRefreshTokenFactory
      provideKeyStoreSessionRepositoryForRefreshTokenProvider;

  /**
   * Kept for getFingerprintReader(), which calls the module's proxy method directly.
   */
  private FingerprintAuthenticationModule fingerprintAuthenticationModule;

  /**
   * Fingerprint reader factory for the authenticator path; it takes the cached key-store
   * repository provider, so it reads the same repository as the rest of the app.
   */
  private FingerprintAuthenticationModule_ProvideFingerprintHelperFactory
      provideFingerprintHelperProvider;

  /**
   * Interactor factory feeding the authenticator; it wraps a reader from the factory above on each
   * get().
   */
  private FingerprintAuthenticationInteractor_Factory fingerprintAuthenticationInteractorProvider;

  /**
   * Kept for getFingerprintSettingRepository(), which calls the module directly with the
   * application context.
   */
  private PrefsFingerprintSettingRepositoryModule prefsFingerprintSettingRepositoryModule;

  /**
   * Fingerprint setting repository factory; the trailing 2 only separates it from the prefs
   * session provider above, because both module methods share the name
   * ProvidePrefsSessionRepositoryModule.
   */
  private PrefsFingerprintSettingRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory
      providePrefsSessionRepositoryModuleProvider2;

  /**
   * Fingerprint setting interactor factory used only as an argument to the authenticator factory.
   */
  private FingerprintSettingInteractor_Factory fingerprintSettingInteractorProvider;

  /**
   * This and the next two module fields let helper methods call static proxy methods directly;
   * each such call builds a new object instead of reusing a provider.
   */
  private BrandModule brandModule;

  private ApiModule apiModule;

  private ApplicationModule applicationModule;

  /**
   * Unscoped ConfigRepository factory built from the context and marshaller providers; it is
   * consumed only by the cached ConfigProvider below.
   */
  private ConfigRepository_Factory configRepositoryProvider;

  /**
   * Cached ConfigProvider shared by every screen that reads config: splash, web view, help, both
   * login steps, dashboard and the navigation list all receive this one instance.
   */
  private Provider<ConfigProvider> provideConfigProvider;

  /**
   * Unscoped context factory. Every key store, fingerprint and config factory in initialize()
   * takes this provider object, so it has to be assigned before any of them.
   */
  private ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory
      provideApplicationContext$app_aquaProdReleaseFDProvider;

  /**
   * Client factory passed only to the refresh-token refresher factory; the establisher helpers
   * call ApiModule's proxy method instead.
   */
  private ApiModule_ProvideClientFactory provideClientProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already replaced every missing
   * optional module with a default and checked for ApplicationModule.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Assigns providers in dependency order. Each create() call receives the provider objects it is
   * given at that moment, so reading a field before its assignment would hand null to that
   * factory. The module fields used by the helper methods are copied near the end, after the
   * provider graph is complete.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Eight anonymous providers, one per screen type, each returning a new builder that is an
    // inner class of this component. They are looked up by class through the dispatching injectors
    // when a screen is injected.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivityBindingModule_ContributeSplashActivityInjector.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityBindingModule_ContributeSplashActivityInjector
                  .SplashActivitySubcomponent.Builder
              get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.webViewActivitySubcomponentBuilderProvider =
        new Provider<
            WebViewActivityBindingModule_ContributeWebViewActivityInjector
                .WebViewActivitySubcomponent.Builder>() {
          @Override
          public WebViewActivityBindingModule_ContributeWebViewActivityInjector
                  .WebViewActivitySubcomponent.Builder
              get() {
            return new WebViewActivitySubcomponentBuilder();
          }
        };
    this.webViewFragmentSubcomponentBuilderProvider =
        new Provider<
            WebViewActivityBindingModule_ContributeWebViewFragmentInjector
                .WebViewFragmentSubcomponent.Builder>() {
          @Override
          public WebViewActivityBindingModule_ContributeWebViewFragmentInjector
                  .WebViewFragmentSubcomponent.Builder
              get() {
            return new WebViewFragmentSubcomponentBuilder();
          }
        };
    this.helpActivitySubcomponentBuilderProvider =
        new Provider<HelpActivityBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent.Builder>() {
          @Override
          public HelpActivityBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent
                  .Builder
              get() {
            return new HelpActivitySubcomponentBuilder();
          }
        };
    this.loginFirstStepActivitySubcomponentBuilderProvider =
        new Provider<
            LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector
                .LoginFirstStepActivitySubcomponent.Builder>() {
          @Override
          public LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector
                  .LoginFirstStepActivitySubcomponent.Builder
              get() {
            return new LoginFirstStepActivitySubcomponentBuilder();
          }
        };
    this.loginSecondStepActivitySubcomponentBuilderProvider =
        new Provider<
            LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector
                .LoginSecondStepActivitySubcomponent.Builder>() {
          @Override
          public LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector
                  .LoginSecondStepActivitySubcomponent.Builder
              get() {
            return new LoginSecondStepActivitySubcomponentBuilder();
          }
        };
    this.dashboardActivitySubcomponentBuilderProvider =
        new Provider<
            DashboardActivityBindingModule_ContributeDashboardActivityInjector
                .DashboardActivitySubcomponent.Builder>() {
          @Override
          public DashboardActivityBindingModule_ContributeDashboardActivityInjector
                  .DashboardActivitySubcomponent.Builder
              get() {
            return new DashboardActivitySubcomponentBuilder();
          }
        };
    this.navigationListFragmentSubcomponentBuilderProvider =
        new Provider<
            DashboardActivityBindingModule_ContributeNavigationListFragmentInjector
                .NavigationListFragmentSubcomponent.Builder>() {
          @Override
          public DashboardActivityBindingModule_ContributeNavigationListFragmentInjector
                  .NavigationListFragmentSubcomponent.Builder
              get() {
            return new NavigationListFragmentSubcomponentBuilder();
          }
        };
    // Wrapping in DoubleCheck makes get() return the first AppLifecycleObserver for the rest of
    // the component's life; later gets skip the module.
    this.provideAppLifecycleObserver$app_aquaProdReleaseFDProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppLifecycleObserver$app_aquaProdReleaseFDFactory.create(
                builder.applicationModule));
    // Cached so that every consumer of the prefs session repository, from the application to the
    // login screens, receives the same instance.
    this.providePrefsSessionRepositoryModuleProvider =
        DoubleCheck.provider(
            PrefsSessionRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory.create(
                builder.prefsSessionRepositoryModule));
    // The marshaller is cached here and must exist before the first-step, key-store and config
    // repositories below, which all take this provider.
    this.providePrefsDataMarshaller$app_aquaProdReleaseFDProvider =
        DoubleCheck.provider(
            PrefsModule_ProvidePrefsDataMarshaller$app_aquaProdReleaseFDFactory.create(
                builder.prefsModule));
    // Left unscoped, so each get() asks ApplicationModule for the context again. It has to be
    // assigned before the two key-store factories that follow.
    this.provideApplicationContext$app_aquaProdReleaseFDProvider =
        ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory.create(
            builder.applicationModule);
    // Takes the context provider just assigned; the order of these two statements matters.
    this.prefsFirstStepSessionKeyStoreProvider =
        PrefsFirstStepSessionKeyStore_Factory.create(
            provideApplicationContext$app_aquaProdReleaseFDProvider);
    // Builder.build() guarantees firstStepSessionKeyStoreModule is non-null, so the module
    // argument here always has a value.
    this.provideKeyFirstStepSessionRepositoryProvider =
        DoubleCheck.provider(
            FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryFactory.create(
                builder.firstStepSessionKeyStoreModule,
                providePrefsDataMarshaller$app_aquaProdReleaseFDProvider,
                prefsFirstStepSessionKeyStoreProvider));
    // Memory repository is cached with no dependencies beyond its module.
    this.provideMemorySessionRepositoryProvider =
        DoubleCheck.provider(
            MemorySessionRepositoryModule_ProvideMemorySessionRepositoryFactory.create(
                builder.memorySessionRepositoryModule));
    // Key-store factory created from the context provider; it is shared by the cached repository
    // below and the refresh-token repository further on.
    this.prefsSessionKeyStoreProvider =
        PrefsSessionKeyStore_Factory.create(provideApplicationContext$app_aquaProdReleaseFDProvider);
    // Cached. The refresh-token repository created later uses the same module, marshaller and key
    // store, but is a separate uncached binding, so the two do not share an instance.
    this.provideKeyStoreSessionRepositoryProvider =
        DoubleCheck.provider(
            SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryFactory.create(
                builder.sessionKeyStoreModule,
                providePrefsDataMarshaller$app_aquaProdReleaseFDProvider,
                prefsSessionKeyStoreProvider));
    // Copied early because the helper methods read this field directly; the factories below still
    // take the module from the builder.
    this.loginApiModule = builder.loginApiModule;
    // Client factory must exist before the refresher factory, which takes it.
    this.provideClientProvider = ApiModule_ProvideClientFactory.create(builder.apiModule);
    // The Retrofit provider and the refresh token authenticator depend on each other;
    // a delegate stands in until the real provider exists.
    this.provideRetrofitProvider = new DelegateFactory<RetrofitProvider>();
    // Receives the delegate assigned just above. No get() runs during wiring, so the delegate only
    // needs its target by the time the authenticator chain is first used.
    this.provideLoginRefreshTokenRefresherProvider =
        LoginApiModule_ProvideLoginRefreshTokenRefresherFactory.create(
            builder.loginApiModule,
            provideClientProvider,
            provideRetrofitProvider,
            LoginApiMapper_Factory.create());
    // Interactor factory wrapping the refresher; still part of the chain that reaches Retrofit
    // only via the delegate.
    this.refreshTokenInteractorProvider =
        RefreshTokenInteractor_Factory.create(provideLoginRefreshTokenRefresherProvider);
    // Uncached repository for the refresh-token path, built from the shared marshaller and the
    // prefs key-store factory.
    this.provideKeyStoreSessionRepositoryForRefreshTokenProvider =
        SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryForRefreshTokenFactory.create(
            builder.sessionKeyStoreModule,
            providePrefsDataMarshaller$app_aquaProdReleaseFDProvider,
            prefsSessionKeyStoreProvider);
    // The fingerprint helper factory receives the cached key-store repository provider, not the
    // refresh-token variant.
    this.provideFingerprintHelperProvider =
        FingerprintAuthenticationModule_ProvideFingerprintHelperFactory.create(
            builder.fingerprintAuthenticationModule,
            provideApplicationContext$app_aquaProdReleaseFDProvider,
            provideKeyStoreSessionRepositoryProvider);
    // Interactor factory for the authenticator, wrapping a fingerprint reader on each get().
    this.fingerprintAuthenticationInteractorProvider =
        FingerprintAuthenticationInteractor_Factory.create(provideFingerprintHelperProvider);
    // Setting repository factory; it needs only its module and the application context.
    this.providePrefsSessionRepositoryModuleProvider2 =
        PrefsFingerprintSettingRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory.create(
            builder.prefsFingerprintSettingRepositoryModule,
            provideApplicationContext$app_aquaProdReleaseFDProvider);
    // Interactor factory wrapping the setting repository factory above.
    this.fingerprintSettingInteractorProvider =
        FingerprintSettingInteractor_Factory.create(providePrefsSessionRepositoryModuleProvider2);
    // Authenticator factory combining the refresh-token interactor, the prefs and memory
    // repositories, the refresh-token key-store repository and both fingerprint interactors. All
    // of these are assigned above, and the chain reaches Retrofit through the delegate, so
    // building Retrofit with this authenticator does not loop back on itself during wiring.
    this.refreshTokenAuthenticatorProvider =
        RefreshTokenAuthenticator_Factory.create(
            refreshTokenInteractorProvider,
            providePrefsSessionRepositoryModuleProvider,
            provideMemorySessionRepositoryProvider,
            provideKeyStoreSessionRepositoryForRefreshTokenProvider,
            fingerprintAuthenticationInteractorProvider,
            fingerprintSettingInteractorProvider);
    // Keeps a typed handle to the delegate before the field is overwritten; once the field holds
    // the DoubleCheck provider the cast would fail with ClassCastException.
    DelegateFactory<RetrofitProvider> retrofitProviderDelegateFactory =
        (DelegateFactory<RetrofitProvider>) provideRetrofitProvider;
    // The real Retrofit provider is cached, so the authenticator it takes is resolved once, when
    // the first RetrofitProvider is built.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitProviderFactory.create(
                builder.retrofitModule,
                SslSocketFactoryCreator_Factory.create(),
                refreshTokenAuthenticatorProvider));
    // Points the delegate at the cached provider, so every factory that captured the delegate now
    // reaches the same RetrofitProvider as direct callers of the field. A get() on the delegate
    // before this line would fail because it has no target yet.
    retrofitProviderDelegateFactory.setDelegatedProvider(provideRetrofitProvider);
    // Plain module references for the helper methods, which call static proxies and so bypass the
    // factories created above.
    this.apiModule = builder.apiModule;
    this.brandModule = builder.brandModule;
    this.prefsFingerprintSettingRepositoryModule = builder.prefsFingerprintSettingRepositoryModule;
    this.applicationModule = builder.applicationModule;
    // Repository factory using the context and marshaller providers; both are assigned earlier.
    this.configRepositoryProvider =
        ConfigRepository_Factory.create(
            provideApplicationContext$app_aquaProdReleaseFDProvider,
            providePrefsDataMarshaller$app_aquaProdReleaseFDProvider);
    // Cached, so ConfigRepository is built only when the first ConfigProvider is requested; every
    // screen after that gets the same instance.
    this.provideConfigProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideConfigProviderFactory.create(
                builder.configModule, configRepositoryProvider));
    // Last module references, read by getFingerprintReader() and
    // getForRefreshTokenKeyStoreSessionRepository().
    this.fingerprintAuthenticationModule = builder.fingerprintAuthenticationModule;
    this.sessionKeyStoreModule = builder.sessionKeyStoreModule;
  }

  /**
   * Entry point. Call applicationModule(...) before build(), since that is the only module without
   * a default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a six-entry map from each injectable Activity class to its builder provider. The raw
   * Provider casts are needed because Java generics do not accept a provider of a specific
   * subcomponent builder as a Provider of AndroidInjector.Factory<? extends Activity>. A new map
   * is built on every call.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(6)
        .put(
            LoginFirstStepActivity.class,
            (Provider) loginFirstStepActivitySubcomponentBuilderProvider)
        .put(
            LoginSecondStepActivity.class,
            (Provider) loginSecondStepActivitySubcomponentBuilderProvider)
        .put(
            WebViewActivity.class,
            (Provider) webViewActivitySubcomponentBuilderProvider)
        .put(
            SplashActivity.class,
            (Provider) splashActivitySubcomponentBuilderProvider)
        .put(
            DashboardActivity.class,
            (Provider) dashboardActivitySubcomponentBuilderProvider)
        .put(
            HelpActivity.class,
            (Provider) helpActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Creates the Activity injector from the class map and an empty second map, so lookup is by
   * class only; an Activity without an entry in the map cannot be injected through it.
   */
  private DispatchingAndroidInjector<Activity>
      getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        (Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Same shape for support-library Fragments, with two entries: WebViewFragment and
   * NavigationListFragment.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(2)
        .put(
            WebViewFragment.class,
            (Provider) webViewFragmentSubcomponentBuilderProvider)
        .put(
            NavigationListFragment.class,
            (Provider) navigationListFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Fragment injector built like the Activity one, also with an empty second map.
   */
  private DispatchingAndroidInjector<Fragment>
      getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(
        (Map) getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap());
  }

  /**
   * Builds a new GetSessionInteractor on each call, passing the four cached session repositories
   * in the order prefs, first-step key store, memory, key store.
   */
  private GetSessionInteractor getGetSessionInteractor() {
    return new GetSessionInteractor(
        providePrefsSessionRepositoryModuleProvider.get(),
        provideKeyFirstStepSessionRepositoryProvider.get(),
        provideMemorySessionRepositoryProvider.get(),
        provideKeyStoreSessionRepositoryProvider.get());
  }

  /**
   * Each call builds a new establisher with a fresh LoginApiMapper and the cached
   * RetrofitProvider.
   */
  private APIAuthorizationCodeEstablisher getAPIAuthorizationCodeEstablisher() {
    return LoginApiModule_ProvideAuthorizationCodeFactory.proxyProvideAuthorizationCode(
        loginApiModule, provideRetrofitProvider.get(), new LoginApiMapper());
  }

  /**
   * Pairs the cached memory repository with a new authorization code establisher.
   */
  private AuthorizationCodeInteractor getAuthorizationCodeInteractor() {
    return new AuthorizationCodeInteractor(
        provideMemorySessionRepositoryProvider.get(),
        getAPIAuthorizationCodeEstablisher());
  }

  /**
   * Chain for the application: MessagingInteractor wraps AuthorizationCodeInteractor, which wraps
   * the establisher above; a new chain is built on each call.
   */
  private MessagingInteractor getMessagingInteractor() {
    return new MessagingInteractor(getAuthorizationCodeInteractor());
  }

  /**
   * Calls the ApiModule and BrandModule proxies directly, so client and brand come from fresh
   * module calls rather than from provideClientProvider.
   */
  private LoginFirstStepSessionEstablisher getLoginFirstStepSessionEstablisher() {
    return LoginApiModule_ProvideLoginFirstStepSessionEstablisherFactory
        .proxyProvideLoginFirstStepSessionEstablisher(
            loginApiModule,
            ApiModule_ProvideClientFactory.proxyProvideClient(apiModule),
            BrandModule_ProvideBrandFactory.proxyProvideBrand(brandModule),
            provideRetrofitProvider.get(),
            new LoginApiMapper());
  }

  /**
   * Calls the module method directly with a context obtained from ApplicationModule, bypassing the
   * factory field used by the authenticator chain.
   */
  private FingerprintSettingRepository getFingerprintSettingRepository() {
    return PrefsFingerprintSettingRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory
        .proxyProvidePrefsSessionRepositoryModule(
            prefsFingerprintSettingRepositoryModule,
            ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory
                .proxyProvideApplicationContext$app_aquaProdReleaseFD(applicationModule));
  }

  /**
   * Wraps a repository from the method above; called by the login screens, the web view refresh
   * chain, the dashboard and the navigation list.
   */
  private FingerprintSettingInteractor getFingerprintSettingInteractor() {
    return new FingerprintSettingInteractor(getFingerprintSettingRepository());
  }

  /**
   * Mask challenge fetcher built from the cached RetrofitProvider and a fresh mapper on each call.
   */
  private GetPasscodeMaskChallengeFetcher getGetPasscodeMaskChallengeFetcher() {
    return LoginApiModule_ProvideGetPasscodeChallengeFetcherFactory
        .proxyProvideGetPasscodeChallengeFetcher(
            loginApiModule, provideRetrofitProvider.get(), new LoginApiMapper());
  }

  /**
   * Each call builds a new AndroidIDProvider from the application context; it is used by the
   * second login step, device creation, web view headers and discovery info.
   */
  private AndroidIDProvider getAndroidIDProvider() {
    return new AndroidIDProvider(
        ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory
            .proxyProvideApplicationContext$app_aquaProdReleaseFD(applicationModule));
  }

  /**
   * Same inputs as the first-step establisher plus an AndroidIDProvider, passed in the order the
   * module method declares.
   */
  private LoginSecondStepEstablisher getLoginSecondStepEstablisher() {
    return LoginApiModule_ProvideLoginSecondStepEstablisherFactory
        .proxyProvideLoginSecondStepEstablisher(
            loginApiModule,
            ApiModule_ProvideClientFactory.proxyProvideClient(apiModule),
            BrandModule_ProvideBrandFactory.proxyProvideBrand(brandModule),
            provideRetrofitProvider.get(),
            new LoginApiMapper(),
            getAndroidIDProvider());
  }

  /**
   * Reader built from the application context and the cached key-store repository, so direct
   * callers and the authenticator path read the same repository.
   */
  private FingerprintReader getFingerprintReader() {
    return FingerprintAuthenticationModule_ProvideFingerprintHelperFactory
        .proxyProvideFingerprintHelper(
            fingerprintAuthenticationModule,
            ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory
                .proxyProvideApplicationContext$app_aquaProdReleaseFD(applicationModule),
            provideKeyStoreSessionRepositoryProvider.get());
  }

  /**
   * New interactor per call around a reader from the method above.
   */
  private FingerprintAuthenticationInteractor getFingerprintAuthenticationInteractor() {
    return new FingerprintAuthenticationInteractor(getFingerprintReader());
  }

  /**
   * Unlike the two step establishers, this one takes no client, only brand, Retrofit and a mapper.
   */
  private LoginWithBiometricEstablisher getLoginWithBiometricEstablisher() {
    return LoginApiModule_ProvideLoginWithBiometricEstablisherFactory
        .proxyProvideLoginWithBiometricEstablisher(
            loginApiModule,
            BrandModule_ProvideBrandFactory.proxyProvideBrand(brandModule),
            provideRetrofitProvider.get(),
            new LoginApiMapper());
  }

  /**
   * New DisplayResolutionProvider per call from the application context.
   */
  private DisplayResolutionProvider getDisplayResolutionProvider() {
    return new DisplayResolutionProvider(
        ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory
            .proxyProvideApplicationContext$app_aquaProdReleaseFD(applicationModule));
  }

  /**
   * The device creator gets both the device ID and display resolution providers. Both the passcode
   * and biometric device interactors call this, so each receives its own creator.
   */
  private LoginCreateDeviceCreator getLoginCreateDeviceCreator() {
    return LoginApiModule_ProvideLoginDeviceCreatorFactory.proxyProvideLoginDeviceCreator(
        loginApiModule,
        provideRetrofitProvider.get(),
        new LoginApiMapper(),
        getAndroidIDProvider(),
        getDisplayResolutionProvider());
  }

  /**
   * Builds a PrefsSessionKeyStore through its constructor rather than
   * prefsSessionKeyStoreProvider; each call makes a new one.
   */
  private PrefsSessionKeyStore getPrefsSessionKeyStore() {
    return new PrefsSessionKeyStore(
        ApplicationModule_ProvideApplicationContext$app_aquaProdReleaseFDFactory
            .proxyProvideApplicationContext$app_aquaProdReleaseFD(applicationModule));
  }

  /**
   * Uncached counterpart of the refresh-token repository factory for the web view path: it shares
   * the cached marshaller but gets a new key store.
   */
  private KeyStoreSessionRepository getForRefreshTokenKeyStoreSessionRepository() {
    return SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryForRefreshTokenFactory
        .proxyProvideKeyStoreSessionRepositoryForRefreshToken(
            sessionKeyStoreModule,
            providePrefsDataMarshaller$app_aquaProdReleaseFDProvider.get(),
            getPrefsSessionKeyStore());
  }

  /**
   * Refresher built directly through the module proxies and the cached RetrofitProvider, separate
   * from the refresher factory in the authenticator chain.
   */
  private LoginRefreshTokenRefresher getLoginRefreshTokenRefresher() {
    return LoginApiModule_ProvideLoginRefreshTokenRefresherFactory
        .proxyProvideLoginRefreshTokenRefresher(
            loginApiModule,
            ApiModule_ProvideClientFactory.proxyProvideClient(apiModule),
            provideRetrofitProvider.get(),
            new LoginApiMapper());
  }

  /**
   * New RefreshTokenInteractor per call around a refresher from the method above.
   */
  private RefreshTokenInteractor getRefreshTokenInteractor() {
    return new RefreshTokenInteractor(getLoginRefreshTokenRefresher());
  }

  /**
   * Screens can only be dispatched after this runs, because the injectors it installs hold the
   * screen builder maps.
   */
  @Override
  public void inject(NewDayApplication application) {
    injectNewDayApplication(application);
  }

  /**
   * Order: the two dispatching injectors first, then the cached lifecycle observer, then a fresh
   * session interactor and messaging chain.
   */
  private NewDayApplication injectNewDayApplication(NewDayApplication instance) {
    NewDayApplication_MembersInjector.injectDispatchingActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    NewDayApplication_MembersInjector.injectDispatchingFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    NewDayApplication_MembersInjector.injectAppLifecycleObserver(
        instance, provideAppLifecycleObserver$app_aquaProdReleaseFDProvider.get());
    NewDayApplication_MembersInjector.injectGetSessionInteractor(
        instance, getGetSessionInteractor());
    NewDayApplication_MembersInjector.injectMessagingInteractor(
        instance, getMessagingInteractor());
    return instance;
  }

  /**
   * Splash builder: ConfigApiModule falls back to a default, while the activity must be supplied
   * through seedInstance() or build() throws IllegalStateException.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityBindingModule_ContributeSplashActivityInjector
          .SplashActivitySubcomponent.Builder {
    private ConfigApiModule configApiModule;

    private SplashActivity seedInstance;

    @Override
    public SplashActivityBindingModule_ContributeSplashActivityInjector.SplashActivitySubcomponent
        build() {
      if (configApiModule == null) {
        this.configApiModule = new ConfigApiModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, so a null seed fails here rather than at
     * build().
     */
    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Only the seed is required; the implementation takes nothing from the builder.
   */
  private final class WebViewActivitySubcomponentBuilder
      extends WebViewActivityBindingModule_ContributeWebViewActivityInjector
          .WebViewActivitySubcomponent.Builder {
    private WebViewActivity seedInstance;

    /**
     * Throws IllegalStateException with the activity's canonical name if seedInstance() was never
     * called.
     */
    @Override
    public WebViewActivityBindingModule_ContributeWebViewActivityInjector
            .WebViewActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Fragment builder with the same single rule: the seed must be set before build().
   */
  private final class WebViewFragmentSubcomponentBuilder
      extends WebViewActivityBindingModule_ContributeWebViewFragmentInjector
          .WebViewFragmentSubcomponent.Builder {
    private WebViewFragment seedInstance;

    @Override
    public WebViewActivityBindingModule_ContributeWebViewFragmentInjector
            .WebViewFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WebViewFragment.class.getCanonicalName() + " must be set");
      }
      return new WebViewFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Help builder; the seed is checked, and the implementation needs nothing else from it.
   */
  private final class HelpActivitySubcomponentBuilder
      extends HelpActivityBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent
          .Builder {
    private HelpActivity seedInstance;

    @Override
    public HelpActivityBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Defaults LoginFirstStepActivityModule, then requires the seed, which the implementation keeps
   * for getActivity().
   */
  private final class LoginFirstStepActivitySubcomponentBuilder
      extends LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector
          .LoginFirstStepActivitySubcomponent.Builder {
    private LoginFirstStepActivityModule loginFirstStepActivityModule;

    private LoginFirstStepActivity seedInstance;

    @Override
    public LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector
            .LoginFirstStepActivitySubcomponent
        build() {
      if (loginFirstStepActivityModule == null) {
        this.loginFirstStepActivityModule = new LoginFirstStepActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginFirstStepActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginFirstStepActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginFirstStepActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern as the first step: the module defaults, the seed is required and is kept for the
   * navigator.
   */
  private final class LoginSecondStepActivitySubcomponentBuilder
      extends LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector
          .LoginSecondStepActivitySubcomponent.Builder {
    private LoginSecondStepActivityModule loginSecondStepActivityModule;

    private LoginSecondStepActivity seedInstance;

    @Override
    public LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector
            .LoginSecondStepActivitySubcomponent
        build() {
      if (loginSecondStepActivityModule == null) {
        this.loginSecondStepActivityModule = new LoginSecondStepActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginSecondStepActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSecondStepActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginSecondStepActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Two modules default here; the seed is later handed to the bottom navigation adapter module.
   */
  private final class DashboardActivitySubcomponentBuilder
      extends DashboardActivityBindingModule_ContributeDashboardActivityInjector
          .DashboardActivitySubcomponent.Builder {
    private AccountApiModule accountApiModule;

    private DashboardActivityModule dashboardActivityModule;

    private DashboardActivity seedInstance;

    @Override
    public DashboardActivityBindingModule_ContributeDashboardActivityInjector
            .DashboardActivitySubcomponent
        build() {
      if (accountApiModule == null) {
        this.accountApiModule = new AccountApiModule();
      }
      if (dashboardActivityModule == null) {
        this.dashboardActivityModule = new DashboardActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            DashboardActivity.class.getCanonicalName() + " must be set");
      }
      return new DashboardActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DashboardActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Navigation list builder; only the seed check applies.
   */
  private final class NavigationListFragmentSubcomponentBuilder
      extends DashboardActivityBindingModule_ContributeNavigationListFragmentInjector
          .NavigationListFragmentSubcomponent.Builder {
    private NavigationListFragment seedInstance;

    @Override
    public DashboardActivityBindingModule_ContributeNavigationListFragmentInjector
            .NavigationListFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NavigationListFragment.class.getCanonicalName() + " must be set");
      }
      return new NavigationListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NavigationListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Splash subcomponent. Everything is built fresh per injection except RetrofitProvider,
   * ConfigProvider and the session repositories, which come from the outer cached providers.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityBindingModule_ContributeSplashActivityInjector.SplashActivitySubcomponent {
    private ConfigApiModule configApiModule;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // Takes the module that the builder has already defaulted, so it is never null here.
      this.configApiModule = builder.configApiModule;
    }

    /**
     * Config API built from the module and the cached RetrofitProvider.
     */
    private ConfigApi getConfigApi() {
      return ConfigApiModule_ProvideConfigApiFactory.proxyProvideConfigApi(
          configApiModule, provideRetrofitProvider.get());
    }

    /**
     * Fetcher pairs a new ConfigApi with a new mapper.
     */
    private ConfigRequestFetcher getConfigRequestFetcher() {
      return new ConfigRequestFetcher(getConfigApi(), new ConfigApiMapper());
    }

    /**
     * Discovery info gets display resolution, device ID and brand, each built fresh.
     */
    private DiscoveryInfoEstablisher getDiscoveryInfoEstablisher() {
      return new DiscoveryInfoEstablisher(
          getDisplayResolutionProvider(),
          getAndroidIDProvider(),
          BrandModule_ProvideBrandFactory.proxyProvideBrand(brandModule));
    }

    /**
     * Combines the config fetcher, discovery info, cached RetrofitProvider and cached
     * ConfigProvider.
     */
    private FetchConfigInteractor getFetchConfigInteractor() {
      return new FetchConfigInteractor(
          getConfigRequestFetcher(),
          getDiscoveryInfoEstablisher(),
          provideRetrofitProvider.get(),
          provideConfigProvider.get());
    }

    /**
     * View-model factory holding the config interactor and a new GetSessionInteractor over the
     * cached repositories.
     */
    private SplashViewModel.Factory getFactory() {
      return new SplashViewModel.Factory(getFetchConfigInteractor(), getGetSessionInteractor());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Only the view-model factory is set on the activity.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSplashViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * The builder's seed is checked, but inject() sets nothing on the activity, so injecting a
   * WebViewActivity leaves its fields as they were.
   */
  private final class WebViewActivitySubcomponentImpl
      implements WebViewActivityBindingModule_ContributeWebViewActivityInjector.WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WebViewActivity activity) {}
  }

  /**
   * Web view fragment subcomponent; its helpers mix the cached memory repository and config with
   * fresh refresh-token and fingerprint objects.
   */
  private final class WebViewFragmentSubcomponentImpl
      implements WebViewActivityBindingModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent {
    private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {}

    /**
     * URL interactor reads the cached ConfigProvider.
     */
    private BuildWebViewUrlInteractor getBuildWebViewUrlInteractor() {
      return new BuildWebViewUrlInteractor(provideConfigProvider.get());
    }

    /**
     * Headers come from the cached memory session repository plus a new AndroidIDProvider.
     */
    private AuthHeadersProvider getAuthHeadersProvider() {
      return new AuthHeadersProvider(
          provideMemorySessionRepositoryProvider.get(), getAndroidIDProvider());
    }

    /**
     * Built through the helper methods rather than the authenticator's factories; within this
     * chain only the memory repository, marshaller and key-store repository are cached instances
     * shared with the rest of the app.
     */
    private WebviewRefreshTokenInteractor getWebviewRefreshTokenInteractor() {
      return new WebviewRefreshTokenInteractor(
          provideMemorySessionRepositoryProvider.get(),
          getForRefreshTokenKeyStoreSessionRepository(),
          getFingerprintAuthenticationInteractor(),
          getFingerprintSettingInteractor(),
          getRefreshTokenInteractor());
    }

    /**
     * Factory receives the memory repository twice in effect: once inside the interactors and once
     * directly, always the same cached instance.
     */
    private WebViewViewModel.Factory getFactory() {
      return new WebViewViewModel.Factory(
          getBuildWebViewUrlInteractor(),
          getAuthHeadersProvider(),
          getWebviewRefreshTokenInteractor(),
          provideMemorySessionRepositoryProvider.get());
    }

    /**
     * Same construction as the splash version; each subcomponent class keeps its own copy of this
     * helper.
     */
    private DiscoveryInfoEstablisher getDiscoveryInfoEstablisher() {
      return new DiscoveryInfoEstablisher(
          getDisplayResolutionProvider(),
          getAndroidIDProvider(),
          BrandModule_ProvideBrandFactory.proxyProvideBrand(brandModule));
    }

    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }

    /**
     * Four members are injected; ToolbarTitleResolver and WebViewBridge are created with plain
     * constructors on each injection.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectToolbarTitleResolver(
          instance, new ToolbarTitleResolver());
      WebViewFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      WebViewFragment_MembersInjector.injectWebViewBridge(instance, new WebViewBridge());
      WebViewFragment_MembersInjector.injectDiscoveryInfoEstablisher(
          instance, getDiscoveryInfoEstablisher());
      return instance;
    }
  }

  /**
   * Help subcomponent; it needs only the cached ConfigProvider.
   */
  private final class HelpActivitySubcomponentImpl
      implements HelpActivityBindingModule_ContributeHelpActivityInjector.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {}

    /**
     * New view-model factory per injection over the shared config.
     */
    private HelpViewModel.Factory getFactory() {
      return new HelpViewModel.Factory(provideConfigProvider.get());
    }

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivity_MembersInjector.injectHelpViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * Login first step: keeps the module and seed from the builder so getActivity() can pass them to
   * the module.
   */
  private final class LoginFirstStepActivitySubcomponentImpl
      implements LoginFirstStepActivityBindingModule_ContributeLoginActivityInjector
          .LoginFirstStepActivitySubcomponent {
    private LoginFirstStepActivityModule loginFirstStepActivityModule;

    private LoginFirstStepActivity seedInstance;

    private LoginFirstStepActivitySubcomponentImpl(LoginFirstStepActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginFirstStepActivitySubcomponentBuilder builder) {
      this.loginFirstStepActivityModule = builder.loginFirstStepActivityModule;
      this.seedInstance = builder.seedInstance;
    }

    /**
     * Interactor pairs a new first-step establisher with the cached prefs session repository.
     */
    private LoginFirstStepInteractor getLoginFirstStepInteractor() {
      return new LoginFirstStepInteractor(
          getLoginFirstStepSessionEstablisher(), providePrefsSessionRepositoryModuleProvider.get());
    }

    /**
     * View-model factory combining the first-step interactor, a new fingerprint setting interactor
     * and the cached config.
     */
    private LoginFirstStepViewModel.Factory getFactory() {
      return new LoginFirstStepViewModel.Factory(
          getLoginFirstStepInteractor(), getFingerprintSettingInteractor(), provideConfigProvider.get());
    }

    /**
     * Returns the seed activity through the module; the navigator is built on it.
     */
    private Activity getActivity() {
      return LoginFirstStepActivityModule_ProvideActivityFactory.proxyProvideActivity(
          loginFirstStepActivityModule, seedInstance);
    }

    private LoginFirstStepNavigator getLoginFirstStepNavigator() {
      return new LoginFirstStepNavigator(getActivity());
    }

    /**
     * Clears through the cached prefs, memory and key-store repositories; the same construction
     * appears in the second-step and navigation list subcomponents.
     */
    private ClearSessionsInteractor getClearSessionsInteractor() {
      return new ClearSessionsInteractor(
          providePrefsSessionRepositoryModuleProvider.get(),
          provideMemorySessionRepositoryProvider.get(),
          provideKeyStoreSessionRepositoryProvider.get());
    }

    @Override
    public void inject(LoginFirstStepActivity activity) {
      injectLoginFirstStepActivity(activity);
    }

    /**
     * Three members are set: the view-model factory, the navigator and the clear-session
     * interactor.
     */
    private LoginFirstStepActivity injectLoginFirstStepActivity(LoginFirstStepActivity instance) {
      LoginFirstStepActivity_MembersInjector.injectLoginFirstStepViewModelFactory(
          instance, getFactory());
      LoginFirstStepActivity_MembersInjector.injectLoginFirstStepNavigator(
          instance, getLoginFirstStepNavigator());
      LoginFirstStepActivity_MembersInjector.injectClearSessionsInteractor(
          instance, getClearSessionsInteractor());
      return instance;
    }
  }

  /**
   * Second login step; like the first, it keeps module and seed for getActivity().
   */
  private final class LoginSecondStepActivitySubcomponentImpl
      implements LoginSecondStepActivityBindingModule_ContributeLoginActivityInjector
          .LoginSecondStepActivitySubcomponent {
    private LoginSecondStepActivityModule loginSecondStepActivityModule;

    private LoginSecondStepActivity seedInstance;

    private LoginSecondStepActivitySubcomponentImpl(LoginSecondStepActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginSecondStepActivitySubcomponentBuilder builder) {
      this.loginSecondStepActivityModule = builder.loginSecondStepActivityModule;
      this.seedInstance = builder.seedInstance;
    }

    /**
     * Challenge flow reads the cached prefs and first-step key-store repositories and a new mask
     * challenge fetcher.
     */
    private GetPasscodeChallengeInteractor getGetPasscodeChallengeInteractor() {
      return new GetPasscodeChallengeInteractor(
          providePrefsSessionRepositoryModuleProvider.get(),
          provideKeyFirstStepSessionRepositoryProvider.get(),
          getGetPasscodeMaskChallengeFetcher());
    }

    /**
     * Pairs a new second-step establisher with the cached prefs and memory repositories.
     */
    private LoginSecondStepInteractor getLoginSecondStepInteractor() {
      return new LoginSecondStepInteractor(
          getLoginSecondStepEstablisher(),
          providePrefsSessionRepositoryModuleProvider.get(),
          provideMemorySessionRepositoryProvider.get());
    }

    /**
     * Biometric login uses the cached memory repository and a new establisher and device ID
     * provider.
     */
    private LoginWithBiometricInteractor getLoginWithBiometricInteractor() {
      return new LoginWithBiometricInteractor(
          getLoginWithBiometricEstablisher(),
          provideMemorySessionRepositoryProvider.get(),
          getAndroidIDProvider());
    }

    private ClearSessionsInteractor getClearSessionsInteractor() {
      return new ClearSessionsInteractor(
          providePrefsSessionRepositoryModuleProvider.get(),
          provideMemorySessionRepositoryProvider.get(),
          provideKeyStoreSessionRepositoryProvider.get());
    }

    /**
     * Passcode device interactor; it gets its own device creator from
     * getLoginCreateDeviceCreator().
     */
    private LoginCreateDeviceForPasscodeInteractor getLoginCreateDeviceForPasscodeInteractor() {
      return new LoginCreateDeviceForPasscodeInteractor(
          provideMemorySessionRepositoryProvider.get(), getLoginCreateDeviceCreator());
    }

    /**
     * Biometric device interactor also writes through the cached key-store repository, unlike the
     * passcode variant.
     */
    private LoginCreateDeviceForBiometricInteractor getLoginCreateDeviceForBiometricInteractor() {
      return new LoginCreateDeviceForBiometricInteractor(
          provideKeyStoreSessionRepositoryProvider.get(),
          provideMemorySessionRepositoryProvider.get(),
          getLoginCreateDeviceCreator());
    }

    /**
     * Bridges the cached first-step key-store and prefs repositories.
     */
    private FirstStepSessionKeystoreInteractor getFirstStepSessionKeystoreInteractor() {
      return new FirstStepSessionKeystoreInteractor(
          provideKeyFirstStepSessionRepositoryProvider.get(),
          providePrefsSessionRepositoryModuleProvider.get());
    }

    /**
     * Builds all ten collaborators on every injection, each through its own helper, so each
     * injection gets a new set apart from the cached repositories and config.
     */
    private LoginSecondStepViewModel.Factory getFactory() {
      return new LoginSecondStepViewModel.Factory(
          getGetPasscodeChallengeInteractor(),
          getLoginSecondStepInteractor(),
          getFingerprintAuthenticationInteractor(),
          getLoginWithBiometricInteractor(),
          getFingerprintSettingInteractor(),
          provideConfigProvider.get(),
          getClearSessionsInteractor(),
          getLoginCreateDeviceForPasscodeInteractor(),
          getLoginCreateDeviceForBiometricInteractor(),
          getFirstStepSessionKeystoreInteractor());
    }

    /**
     * Passes the stored module and seed to the module method to obtain the Activity.
     */
    private Activity getActivity() {
      return LoginSecondStepActivityModule_ProvideActivityFactory.proxyProvideActivity(
          loginSecondStepActivityModule, seedInstance);
    }

    private LoginSecondStepNavigator getLoginSecondStepNavigator() {
      return new LoginSecondStepNavigator(getActivity());
    }

    @Override
    public void inject(LoginSecondStepActivity activity) {
      injectLoginSecondStepActivity(activity);
    }

    /**
     * Also injects ConfigProvider directly, the same cached instance the view-model factory
     * received.
     */
    private LoginSecondStepActivity injectLoginSecondStepActivity(LoginSecondStepActivity instance) {
      LoginSecondStepActivity_MembersInjector.injectLoginSecondStepViewModelFactory(
          instance, getFactory());
      LoginSecondStepActivity_MembersInjector.injectLoginSecondStepNavigator(
          instance, getLoginSecondStepNavigator());
      LoginSecondStepActivity_MembersInjector.injectConfigProvider(
          instance, provideConfigProvider.get());
      return instance;
    }
  }

  /**
   * Dashboard subcomponent; it keeps both modules and the seed from the builder.
   */
  private final class DashboardActivitySubcomponentImpl
      implements DashboardActivityBindingModule_ContributeDashboardActivityInjector.DashboardActivitySubcomponent {
    private AccountApiModule accountApiModule;

    private DashboardActivityModule dashboardActivityModule;

    private DashboardActivity seedInstance;

    private DashboardActivitySubcomponentImpl(DashboardActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DashboardActivitySubcomponentBuilder builder) {
      this.accountApiModule = builder.accountApiModule;
      this.dashboardActivityModule = builder.dashboardActivityModule;
      this.seedInstance = builder.seedInstance;
    }

    /**
     * Keystore interactor over the cached key-store and memory repositories.
     */
    private SessionKeystoreInteractor getSessionKeystoreInteractor() {
      return new SessionKeystoreInteractor(
          provideKeyStoreSessionRepositoryProvider.get(),
          provideMemorySessionRepositoryProvider.get());
    }

    /**
     * Account API built from the module and the cached RetrofitProvider.
     */
    private AccountApi getAccountApi() {
      return AccountApiModule_ProvideAccountApiFactory.proxyProvideAccountApi(
          accountApiModule, provideRetrofitProvider.get());
    }

    private AccountDetailFetcher getAccountDetailFetcher() {
      return new AccountDetailFetcher(getAccountApi(), new AccountApiMapper());
    }

    /**
     * Account details fetched with the cached memory repository and a new fetcher.
     */
    private FetchAccountDetailInteractor getFetchAccountDetailInteractor() {
      return new FetchAccountDetailInteractor(
          provideMemorySessionRepositoryProvider.get(), getAccountDetailFetcher());
    }

    /**
     * Factory combining the fingerprint and setting interactors, keystore interactor, config,
     * account interactor and the cached memory repository.
     */
    private DashboardViewModel.Factory getFactory() {
      return new DashboardViewModel.Factory(
          getFingerprintAuthenticationInteractor(),
          getFingerprintSettingInteractor(),
          getSessionKeystoreInteractor(),
          provideConfigProvider.get(),
          getFetchAccountDetailInteractor(),
          provideMemorySessionRepositoryProvider.get());
    }

    /**
     * Gives the bottom navigation adapter the seed activity itself, not an Activity obtained
     * through a module.
     */
    private NavigationViewItemsAdapter getNavigationViewItemsAdapter() {
      return DashboardActivityModule_ProvideBottomNavAdapterFactory.proxyProvideBottomNavAdapter(
          dashboardActivityModule, seedInstance);
    }

    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    /**
     * Two members are set: the view-model factory and the navigation adapter.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DashboardActivity_MembersInjector.injectDashboardViewModelFactory(instance, getFactory());
      DashboardActivity_MembersInjector.injectBottomNavAdapter(
          instance, getNavigationViewItemsAdapter());
      return instance;
    }
  }

  /**
   * Navigation list subcomponent; the builder's seed is checked but not stored.
   */
  private final class NavigationListFragmentSubcomponentImpl
      implements DashboardActivityBindingModule_ContributeNavigationListFragmentInjector.NavigationListFragmentSubcomponent {
    private NavigationListFragmentSubcomponentImpl(NavigationListFragmentSubcomponentBuilder builder) {}

    private ClearSessionsInteractor getClearSessionsInteractor() {
      return new ClearSessionsInteractor(
          providePrefsSessionRepositoryModuleProvider.get(),
          provideMemorySessionRepositoryProvider.get(),
          provideKeyStoreSessionRepositoryProvider.get());
    }

    private FirstStepSessionKeystoreInteractor getFirstStepSessionKeystoreInteractor() {
      return new FirstStepSessionKeystoreInteractor(
          provideKeyFirstStepSessionRepositoryProvider.get(),
          providePrefsSessionRepositoryModuleProvider.get());
    }

    @Override
    public void inject(NavigationListFragment fragment) {
      injectNavigationListFragment(fragment);
    }

    /**
     * Five members are injected, all built fresh except the cached ConfigProvider and the
     * repositories inside the interactors.
     */
    private NavigationListFragment injectNavigationListFragment(NavigationListFragment instance) {
      NavigationListFragment_MembersInjector.injectToolbarTitleResolver(
          instance, new ToolbarTitleResolver());
      NavigationListFragment_MembersInjector.injectClearSessionsInteractor(
          instance, getClearSessionsInteractor());
      NavigationListFragment_MembersInjector.injectFirstStepSessionKeystoreInteractor(
          instance, getFirstStepSessionKeystoreInteractor());
      NavigationListFragment_MembersInjector.injectFingerprintSettingInteractor(
          instance, getFingerprintSettingInteractor());
      NavigationListFragment_MembersInjector.injectConfigProvider(
          instance, provideConfigProvider.get());
      return instance;
    }
  }

  /**
   * Collects module instances before build(); each setter rejects null and returns this for
   * chaining.
   */
  public static final class Builder {
    private BrandModule brandModule;

    private ApiModule apiModule;

    private ApplicationModule applicationModule;

    private RetrofitModule retrofitModule;

    private PrefsModule prefsModule;

    private ConfigModule configModule;

    private LoginApiModule loginApiModule;

    private FingerprintAuthenticationModule fingerprintAuthenticationModule;

    private PrefsFingerprintSettingRepositoryModule prefsFingerprintSettingRepositoryModule;

    private SessionKeyStoreModule sessionKeyStoreModule;

    private FirstStepSessionKeyStoreModule firstStepSessionKeyStoreModule;

    private MemorySessionRepositoryModule memorySessionRepositoryModule;

    private PrefsSessionRepositoryModule prefsSessionRepositoryModule;

    private Builder() {}

    /**
     * Only ApplicationModule is mandatory; every other unset module gets a no-arg default here,
     * which lets initialize() read builder fields without null checks. For example,
     * builder().applicationModule(m).build() yields a component whose twelve other modules are
     * fresh defaults.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (prefsSessionRepositoryModule == null) {
        this.prefsSessionRepositoryModule = new PrefsSessionRepositoryModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (firstStepSessionKeyStoreModule == null) {
        this.firstStepSessionKeyStoreModule = new FirstStepSessionKeyStoreModule();
      }
      if (memorySessionRepositoryModule == null) {
        this.memorySessionRepositoryModule = new MemorySessionRepositoryModule();
      }
      if (sessionKeyStoreModule == null) {
        this.sessionKeyStoreModule = new SessionKeyStoreModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      if (fingerprintAuthenticationModule == null) {
        this.fingerprintAuthenticationModule = new FingerprintAuthenticationModule();
      }
      if (prefsFingerprintSettingRepositoryModule == null) {
        this.prefsFingerprintSettingRepositoryModule = new PrefsFingerprintSettingRepositoryModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (brandModule == null) {
        this.brandModule = new BrandModule();
      }
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Required module; a null argument throws here rather than at build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    /**
     * Only checks its argument for null and keeps nothing, so calling it does not change the
     * graph.
     */
    @Deprecated
    public Builder stringsModule(StringsModule stringsModule) {
      Preconditions.checkNotNull(stringsModule);
      return this;
    }

    public Builder brandModule(BrandModule brandModule) {
      this.brandModule = Preconditions.checkNotNull(brandModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder loginApiModule(LoginApiModule loginApiModule) {
      this.loginApiModule = Preconditions.checkNotNull(loginApiModule);
      return this;
    }

    /**
     * Replaces the default prefs session module; the cached repository is created from whichever
     * module is set when build() runs.
     */
    public Builder prefsSessionRepositoryModule(
        PrefsSessionRepositoryModule prefsSessionRepositoryModule) {
      this.prefsSessionRepositoryModule =
          Preconditions.checkNotNull(prefsSessionRepositoryModule);
      return this;
    }

    public Builder fingerprintAuthenticationModule(
        FingerprintAuthenticationModule fingerprintAuthenticationModule) {
      this.fingerprintAuthenticationModule =
          Preconditions.checkNotNull(fingerprintAuthenticationModule);
      return this;
    }

    public Builder memorySessionRepositoryModule(
        MemorySessionRepositoryModule memorySessionRepositoryModule) {
      this.memorySessionRepositoryModule =
          Preconditions.checkNotNull(memorySessionRepositoryModule);
      return this;
    }

    public Builder prefsFingerprintSettingRepositoryModule(
        PrefsFingerprintSettingRepositoryModule prefsFingerprintSettingRepositoryModule) {
      this.prefsFingerprintSettingRepositoryModule =
          Preconditions.checkNotNull(prefsFingerprintSettingRepositoryModule);
      return this;
    }

    public Builder sessionKeyStoreModule(SessionKeyStoreModule sessionKeyStoreModule) {
      this.sessionKeyStoreModule = Preconditions.checkNotNull(sessionKeyStoreModule);
      return this;
    }

    public Builder firstStepSessionKeyStoreModule(
        FirstStepSessionKeyStoreModule firstStepSessionKeyStoreModule) {
      this.firstStepSessionKeyStoreModule =
          Preconditions.checkNotNull(firstStepSessionKeyStoreModule);
      return this;
    }
  }
}

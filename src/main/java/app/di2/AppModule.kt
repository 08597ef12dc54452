/*
 * A hand-written dependency module: each provide method builds one collaborator from its
 * parameters, or from the Context held by the module, and returns it as the type its consumers ask
 * for. Nothing is cached here. Each constructing method makes a new object on every call, so
 * objects are shared only when the caller passes the same instance on. Several methods hand back
 * their argument under another interface, so one object can serve as both. The caller must follow
 * the order the parameters imply. For example, provideRemoteConfig and provideUserPermissions come
 * before provideMoreScreenPresenter, and provideChatManager comes before provideAppState.
 */
package app.di2

import app.account.ApiErrorMapper
import app.account.DeviceInfoProvider
import app.account.FingerprintHelper
import app.account.ErrorCallback as InAppLogger
import app.account.OrionStateCallback
import app.account.PushMessageHandler
import analytics.NewDayAnalytics
import android.content.Context
import android.content.res.Configuration
import app.auth.SessionListener
import app.auth.TokenContainer
import brand.BrandLogoResources
import app.garderio.BrandRemoteConfig
import app.garderio.FeatureFlagResolver
import app.garderio.FeatureToggleStore
import branding.BrandConfig
import app.ui.adapters.BuildConfigInfoProvider
import app.bus.BusEventHub
import chat.GetChatAuthCodeUseCase
import push.GetPushIdUseCase
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.deeplink.DeeplinkTargetMapper
import app.entitlements.FeatureToggles
import app.entitlements.PermissionsProvider
import app.entitlements.GardeRio as RemoteConfigProvider
import app.entitlements.UserEntitlements
import app.config.AppEnvironment
import reporting.ErrorReporting
import app.eventlog.EventLogger
import installreferrer.InstallReferrerTracker
import interstitial.GetInterstitialNotificationUseCase
import login.IncrementLoginCountUseCase
import app.mapper.ResponseMapper
import analytics.Analytics
import navigation.NavigatorImpl
import app.onboarding.BaseCoordinator
import app.onboarding.BaseNavigation
import app.onboarding.StateSwitcher
import app.profiling.DeviceProfiler
import app.push.MarketingCloudPushHandler
import reporting.ErrorReporterImpl
import app.resources2.DefaultDispatcherProvider
import app.resources2.Dispatchers
import app.resources2.ResourceProvider
import storage.ApplicationKeyStorage
import app.support.AppConfig
import app.support.AppRater
import app.support.ExceptionLogger
import app.support.InAppRater
import app.support.SplashIntentFactory
import tracking.OnboardingEventTrackerImpl
import app.account2.GetPendingAuthorisationTransactionsUseCase
import ui.AppNotificationManager
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.creditcard.app.AppLifecycleObserver
import uk.co.alviro.creditcard.app.AquaCardTheme
import uk.co.alviro.creditcard.app.MoreFragmentFactory
import uk.co.alviro.creditcard.app.MoreSectionFactory
import uk.co.alviro.creditcard.base.OrionFragmentFactory
import uk.co.alviro.creditcard.base.WebViewNavigator
import uk.co.alviro.creditcard.bip.InterestCalculator
import uk.co.alviro.creditcard.bip.OrionStateListener
import uk.co.alviro.creditcard.bip.ServicingActivityNavigator
import uk.co.alviro.creditcard.chat.ChatManager
import uk.co.alviro.creditcard.chat.EvdeDexChatEngine
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.PublicFileWriter
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage
import uk.co.alviro.creditcard.core.ui.base.ActivityComponent
import uk.co.alviro.creditcard.core.utils.AppResourceProvider
import uk.co.alviro.creditcard.core.utils.IntentFactory
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine
import uk.co.alviro.creditcard.core.utils.chat.ChatManager as ChatManager2
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingFragmentFactory
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.SystemClockTimeSource
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.TimeSource
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetCreditOfferUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase
import uk.co.alviro.creditcard.ui.main.more.MoreMenuBuilder
import uk.co.alviro.creditcard.ui.webview.WebViewComponent
import uk.co.alviro.creditcard.usecase.credit_coach.CanShowAlveRioInterstitialUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.CheckWelcomePermissionUseCase
import uk.co.alviro.creditcard.utils.device_binding.DeviceBinder
import uk.co.alviro.creditcard.utils.interstitials.LauncherManager
import uk.co.alviro.creditcard.utils.jailbreak_detection.SafetyNetHelper
import uk.co.alviro.ico_consent.events.OnboardingEventTracker
import app.viewmodel.AppState2

/**
 * Methods with no Context parameter use this held context: feature toggles, onboarding tracker,
 * Firebase, preferences, remote config, SafetyNet and the connection client. Methods that take a
 * Context argument use that argument instead.
 */
class AppModule(private val context: Context) {
    /**
     * Passing the resolver from provideUserPermissions here and to provideMoreScreenPresenter
     * gives the menu and its sections one set of flags.
     */
    fun provideBrandConfiguration(userPermissions: FeatureFlagResolver): MoreSectionFactory  = MoreSectionFactory(userPermissions)

    fun provideBrandLogoMapper(gardeRio: BrandConfig): BrandLogoResources = BrandLogoResources(gardeRio)

    /**
     * AppConfig is returned behind BuildConfigInfoProvider, which provideChatEngine,
     * provideChatManager and provideNotificationManager consume.
     */
    fun provideBuildConfigInfoProvider(context: Context, dalsaLioProfileDeviceUseCase: DeviceProfiler): BuildConfigInfoProvider {
        return AppConfig(context, dalsaLioProfileDeviceUseCase)
    }

    /**
     * The endpoint URLs, pin hashes, client ID and biometrics flag are copied as values when the
     * client is built. Later changes to envDetails, featureToggles or AppEnvironment.env do not
     * reach this client.
     */
    fun provideConnectionClient(tokenContainer: TokenContainer, remoteConfig: BrandRemoteConfig, featureToggles:FeatureToggleStore): ConnectionClient {
        return ConnectionClient(
            context,
            tokenContainer,
            remoteConfig.envDetails.mobileAPIUrl,
            remoteConfig.envDetails.mobileAPICertificatePinHash,
            remoteConfig.envDetails.acquisitionAPIUrl,
            remoteConfig.envDetails.acquisitionAPICertificatePinHash,
            remoteConfig.envDetails.openMobileAPIUrl,
            "4.6.20",
            2011050067,
            "Aqua",
            // Release flag: release build type and not the SIT environment
            "releaseFD".startsWith("release", true) && AppEnvironment.env != Env.SIT,
            featureToggles.isBiometrics,
            remoteConfig.envDetails.customClientID
        )
    }

    /**
     * This returns the same object it receives, so with provideConnectionClientBinding one
     * ConnectionClient can act as both ApiService and SessionListener.
     */
    fun provideAndroidConnection(connectionClient: ConnectionClient): ApiService = connectionClient

    /**
     * It takes no inputs and returns a new DefaultDispatcherProvider as Dispatchers on every call.
     */
    fun provideDefaultLocaleProvider(): Dispatchers {
        return DefaultDispatcherProvider()
    }

    fun provideEnvironmentConfiguration(remoteConfig: BrandRemoteConfig): MoreFragmentFactory = MoreFragmentFactory(remoteConfig)

    /**
     * EventLogger writes through the SecureStorage it is given. Pass the instance from
     * provideSecureStorage to keep one backing store.
     */
    fun provideSecureSessionStore(secureStorage: SecureStorage): EventLogger {
        return EventLogger(secureStorage)
    }

    fun provideExternalStorage(context: Context): PublicFileWriter {
        return PublicFileWriter(context)
    }

    /**
     * It uses the module's context and returns the concrete store that provideConnectionClient,
     * provideUserPermissions and provideLauncherManager require.
     */
    fun provideFeatureToggles(): FeatureToggleStore = FeatureToggleStore(context)

    /**
     * It uses the supplied context and exposes only the FeatureToggles interface. It is a separate
     * instance from the one provideFeatureToggles makes.
     */
    fun provideContextFeatureToggles(context: Context): FeatureToggles = FeatureToggleStore(context)

    /**
     * The tracker combines the applicant store, error reporting and the client built by
     * provideInstallReferrerClient.
     */
    fun provideInstallReferrerHandler(
        database: ApplicantLocalStore,
        errorReporting: ErrorReporting,
        installReferrerClient: InstallReferrerClient
    ): InstallReferrerTracker {
        return InstallReferrerTracker(database, errorReporting, installReferrerClient)
    }

    /**
     * The builder's build() does not open a connection to the referrer service.
     */
    fun provideInstallReferrerClient(context: Context): InstallReferrerClient {
        return InstallReferrerClient.newBuilder(context).build()
    }

    /**
     * ExceptionLogger is exposed as ErrorCallback through the InAppLogger import alias.
     */
    fun provideDefaultInAppLogger(): InAppLogger = ExceptionLogger()

    /**
     * It combines the resolver and remote config with the factories from
     * provideEnvironmentConfiguration and provideBrandConfiguration.
     */
    fun provideMoreScreenPresenter(
        userPermissions: FeatureFlagResolver,
        remoteConfig: BrandRemoteConfig,
        environmentConfiguration: MoreFragmentFactory,
        brandConfiguration: MoreSectionFactory
    ): MoreMenuBuilder {
        return MoreMenuBuilder(userPermissions, remoteConfig, environmentConfiguration, brandConfiguration)
    }

    /**
     * The StateSwitcher normally comes from provideStateSwitcher, which is a
     * ServicingActivityNavigator.
     */
    fun provideAppNavigator(appState: AppState, stateSwitcher: StateSwitcher): AppNavigator {
        return NavigatorImpl(appState, stateSwitcher)
    }

    /**
     * The context comes from the module, not from a parameter.
     */
    fun provideOnboardingEventTracker(
        database: ApplicantLocalStore,
        permissionsProvider: PermissionsProvider
    ): OnboardingEventTracker {
        return OnboardingEventTrackerImpl(context, database, permissionsProvider)
    }

    fun provideDeeplinkTargetMapper(): DeeplinkTargetMapper {
        return DeeplinkTargetMapper()
    }

    fun provideAcquisitionBaseHelper(): OnboardingFragmentFactory {
        return OnboardingFragmentFactory()
    }

    /**
     * OrionFragmentFactory is returned behind the BaseCoordinator interface.
     */
    fun provideBaseCoordinator(): BaseCoordinator {
        return OrionFragmentFactory()
    }

    fun provideBipHelper(): InterestCalculator {
        return InterestCalculator()
    }

    /**
     * It returns the resolver itself, so permission checks and feature-flag lookups read the same
     * object.
     */
    fun providePermissionsProvider(userPermissions: FeatureFlagResolver): PermissionsProvider {
        return userPermissions
    }

    /**
     * It wraps the given SecureStorage.
     */
    fun provideSecureValueStore(secureStorage: SecureStorage): ApplicationKeyStorage {
        return ApplicationKeyStorage(secureStorage)
    }

    /**
     * The remote config is returned unchanged as GardeRio, under the RemoteConfigProvider alias
     * that provideChatEngine takes.
     */
    fun provideRemoteConfigProvider(remoteConfig: BrandRemoteConfig): RemoteConfigProvider = remoteConfig

    fun provideSecureStorage(context: Context): SecureStorage {
        return SecureStorage(context)
    }

    fun provideBipHandler(): OrionStateCallback {
        return OrionStateListener()
    }

    /**
     * NewDayAnalytics reaches provideSafetyNetHelper through this Analytics view.
     * provideInAppRater and provideAppState take the concrete type directly.
     */
    fun provideAnalyticsTracker(newDayAnalytics: NewDayAnalytics): Analytics {
        return newDayAnalytics
    }

    fun provideStateSwitcher(): StateSwitcher {
        return ServicingActivityNavigator()
    }

    /**
     * InAppRater normally comes from provideInAppRater.
     */
    fun provideInAppRatingPolicy(
        prefsStorage: AppPreferences,
        inAppRater: InAppRater
    ): AppRater {
        return AppRater(prefsStorage, inAppRater)
    }

    fun provideTimestampProvider(): TimeSource {
        return SystemClockTimeSource()
    }

    /**
     * It takes no inputs and makes a new helper on every call.
     */
    fun provideDefaultCheckPolicy(): FingerprintHelper {
        return FingerprintHelper()
    }

    fun provideTokenContainer(): TokenContainer {
        return TokenContainer()
    }

    /**
     * The engine takes the GardeRio view of remote config, while provideChatManager takes
     * BrandRemoteConfig itself.
     */
    fun provideChatEngine(
        context: Context,
        remoteConfig: RemoteConfigProvider,
        getPushIdUseCase: GetPushIdUseCase,
        errorReporting: ErrorReporting,
        buildConfigInfoProvider: BuildConfigInfoProvider
    ): ChatEngine {
        return EvdeDexChatEngine(context, remoteConfig, getPushIdUseCase, errorReporting, buildConfigInfoProvider)
    }

    fun provideConnectionClientBinding(connectionClient: ConnectionClient): SessionListener = connectionClient

    /**
     * The creditcard.chat ChatManager is returned as the core.utils.chat ChatManager, aliased
     * ChatManager2. Its getAccountDetailsUseCase argument is a FetchAccountUseCase, and chatEngine
     * normally comes from provideChatEngine.
     */
    fun provideChatManager(
        getChatAuthCodeUseCase: GetChatAuthCodeUseCase,
        getAccountDetailsUseCase: FetchAccountUseCase,
        getPushIdUseCase: GetPushIdUseCase,
        permissionsProvider: PermissionsProvider,
        notificationManager: NotificationManagerProvider,
        remoteConfig: BrandRemoteConfig,
        chatEngine: ChatEngine,
        context: Context,
        buildConfigInfoProvider: BuildConfigInfoProvider,
        errorReporting: ErrorReporting
    ): ChatManager2 {
        return ChatManager(
            getChatAuthCodeUseCase,
            getAccountDetailsUseCase,
            getPushIdUseCase,
            permissionsProvider,
            notificationManager,
            remoteConfig,
            chatEngine,
            context,
            buildConfigInfoProvider,
            errorReporting
        )
    }

    fun provideUserEntitlements(): UserEntitlements {
        return UserEntitlements()
    }

    /**
     * DatabaseImp combines preferences, public files and secure storage. Under the
     * ApplicantLocalStore type it feeds provideInstallReferrerHandler and
     * provideOnboardingEventTracker.
     */
    fun provideDatabase(
        prefsStorage: AppPreferences,
        externalStorage: PublicFileWriter,
        secureStorage: SecureStorage
    ): ApplicantLocalStore {
        return DatabaseImp(prefsStorage, externalStorage, secureStorage)
    }

    /**
     * Arguments are reordered for the constructor: remoteConfig, then userEntitlements, then
     * featureToggles.
     */
    fun provideUserPermissions(
        remoteConfig: BrandRemoteConfig,
        featureToggles:FeatureToggleStore,
        userEntitlements: UserEntitlements
    ): FeatureFlagResolver = FeatureFlagResolver(remoteConfig, userEntitlements, featureToggles)

    /**
     * The Configuration is read from the given context's resources at this call and passed to
     * DeviceBinder with the repositories and the AppState2 view.
     */
    fun provideDeviceBinder(
        authRepository: AuthRepository,
        appRepository: AppStateRepositoryImpl,
        appState: AppState2,
        context: Context
    ): DeviceInfoProvider {
        val configuration: Configuration = context.resources.configuration
        return DeviceBinder(appRepository, authRepository, appState, configuration)
    }

    fun provideBaseNavigation(): BaseNavigation {
        return WebViewNavigator()
    }

    /**
     * It makes a new reporter on every call.
     */
    fun provideErrorReporting(): ErrorReporting = ErrorReporterImpl()

    /**
     * Any exception from getInstance becomes null. provideNewDayAnalytics accepts a nullable
     * FirebaseAnalytics, so the analytics chain can still be built.
     */
    fun provideFirebaseAnalytics(): FirebaseAnalytics? {
        return try {
            FirebaseAnalytics.getInstance(context)
        } catch (e: Exception){
            null
        }
    }

    /**
     * The return type is inferred as InAppRater, which provideInAppRatingPolicy consumes.
     */
    fun provideInAppRater(analytics: NewDayAnalytics) = InAppRater(analytics)

    /**
     * The cache parameter is a GetAccountDetailsUseCase, unlike the FetchAccountUseCase given to
     * the chat manager. All nine inputs are passed in declaration order.
     */
    fun provideLauncherManager(
        shouldShowWelcomePortalUseCase: CheckWelcomePermissionUseCase,
        canShowGoogleWalletPromptUseCase: CanShowGoogleWalletPromptUseCase,
        canShowAlveRioInterstitialUseCase: CanShowAlveRioInterstitialUseCase,
        getInterstitialNotificationUseCase: GetInterstitialNotificationUseCase,
        getPendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
        cacheAccountDetailsUseCase: GetAccountDetailsUseCase,
        featureToggles: FeatureToggleStore,
        incrementLoginCountUseCase: IncrementLoginCountUseCase,
        brandLogoMapper: BrandLogoResources,
    ): LauncherManager {
        return LauncherManager(
            shouldShowWelcomePortalUseCase,
            canShowGoogleWalletPromptUseCase,
            canShowAlveRioInterstitialUseCase,
            getInterstitialNotificationUseCase,
            getPendingAuthorisationTransactionsUseCase,
            cacheAccountDetailsUseCase,
            featureToggles,
            incrementLoginCountUseCase,
            brandLogoMapper
        )
    }

    /**
     * MarketingCloudPushHandler receives the given context and AppState and is exposed as
     * PushMessageHandler.
     */
    fun provideNotificationFactory(context: Context, appState: AppState): PushMessageHandler {
        return MarketingCloudPushHandler(
            context,
            appState
        )
    }

    fun provideDefaultAnalyticsSink(): ResponseMapper = ResponseMapper()

    /**
     * BusEventHub is referenced as an object, so every mapper built here posts to the same hub.
     */
    fun provideDefaultConfigStore(): ApiErrorMapper = ApiErrorMapper(eventBus = BusEventHub)

    /**
     * Build order is provideFirebaseAnalytics, then this method, then provideAnalyticsTracker,
     * provideInAppRater and provideAppState.
     */
    fun provideNewDayAnalytics(analytics: FirebaseAnalytics?) = NewDayAnalytics(analytics)

    /**
     * The IntentFactory normally comes from provideUtilityInterface.
     */
    fun provideNotificationManager(
        buildConfigInfoProvider: BuildConfigInfoProvider,
        utilityInterface: IntentFactory
    ): NotificationManagerProvider {
        return AppNotificationManager(buildConfigInfoProvider, utilityInterface)
    }

    fun provideSharedPrefsStorage(): AppPreferences {
        return AppPreferences(context)
    }

    /**
     * It passes the same brand literal that provideConnectionClient passes to ConnectionClient.
     */
    fun provideRemoteConfig(): BrandRemoteConfig {
        return BrandRemoteConfig(context, "Aqua")
    }

    fun provideDeviceUtils(context: Context): ResourceProvider {
        return AppResourceProvider(context)
    }

    /**
     * currentTimeMillis() is called once here. SafetyNetHelper receives that single reading, not
     * the TimeSource.
     */
    fun provideSafetyNetHelper(
        timestampProvider: TimeSource,
        prefsStorage: AppPreferences,
        analytics: Analytics
    ): SafetyNetHelper {
        return SafetyNetHelper(
            context = context,
            timestampProvider.currentTimeMillis(),
            prefsStorage = prefsStorage,
            analytics = analytics
        )
    }

    fun provideUtilityInterface(): IntentFactory {
        return SplashIntentFactory()
    }

    /**
     * The observer receives the shared AppState passed in.
     */
    fun provideAppLifecycleObserver(
        appState: AppState
    ): AppLifecycleObserver {
        return AppLifecycleObserver(appState)
    }

    /**
     * It needs the chat manager and the analytics chain built first. The result feeds
     * provideAppNavigator, provideNotificationFactory, provideAppLifecycleObserver and
     * provideAppStateReader. Both AppStateRepository parameters are passed separately even if they
     * are one object.
     */
    fun provideAppState(
        userPermissions: FeatureFlagResolver,
        authRepository: AuthRepository,
        appRepository: AppStateRepositoryImpl,
        chatManager: ChatManager2,
        walletRepository: AppStateRepository,
        amlUseCases: AmlUseCase,
        getCachedCreditOfferUseCase: GetCreditOfferUseCase,
        getPartialApplicantUseCase: PartialApplicantUseCase,
        getCompletedApplicantUseCase: CompletedApplicantUseCase,
        checkApplicantEligibilityUseCase: CheckApplicantEligibilityUseCase,
        newDayAnalytics: NewDayAnalytics
    ): AppState {
        return AppState(
            userPermissions,
            authRepository,
            appRepository,
            chatManager,
            walletRepository,
            amlUseCases,
            getCachedCreditOfferUseCase,
            getPartialApplicantUseCase,
            getCompletedApplicantUseCase,
            checkApplicantEligibilityUseCase,
            newDayAnalytics
        )
    }

    /**
     * It returns the same AppState object, so DeviceBinder can read the state the navigator and
     * lifecycle observer use.
     */
    fun provideAppStateReader(appState: AppState): AppState2 = appState

    fun provideWebViewComponent(): ActivityComponent {
        return WebViewComponent()
    }

    /**
     * AquaCardTheme is the BrandConfig that provideBrandLogoMapper consumes.
     */
    fun provideGardeRio(): BrandConfig = AquaCardTheme()

}

package uk.co.alviro.creditcard.ui.main.more;

import app.account.ErrorCallback;
import analytics.AnalyticsTracker;
import brand.BrandLogoResources;
import app.garderio.FeatureFlagResolver;
import app.garderio.FeatureToggleStore;
import dagger.internal.Factory;
import app.resources2.Dispatchers;
import app.resources2.ResourceProvider;
import uf.a_2;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.CanShowAlveRioInterstitialUseCase;

/**
 * Twelve providers feed MoreViewModel. Eleven go to the constructor in the order newInstance lists
 * them, and dependencyProvider supplies the ErrorCallback injected afterwards.
 */
public final class MoreViewModelFactory implements Factory<MoreViewModel> {
  private final a_2<MoreMenuBuilder> routerProvider;

  private final a_2<AppState> appStateProvider;

  private final a_2<CanShowAlveRioInterstitialUseCase> alveRioUseCaseProvider;

  private final a_2<GetAccountDetailsUseCase> sharedUseCaseProvider;

  private final a_2<AnalyticsTracker> configProvider;

  private final a_2<ChatManager> chatProvider;

  private final a_2<ResourceProvider> useCaseProvider;

  private final a_2<FeatureFlagResolver> trackerProvider;

  private final a_2<BrandLogoResources> bannerProvider;

  private final a_2<FeatureToggleStore> resourceProvider;

  private final a_2<Dispatchers> navigatorProvider;

  private final a_2<ErrorCallback> dependencyProvider;

  /**
   * Providers are only stored here and none is called until get(), so building the factory never
   * constructs any dependency.
   */
  public MoreViewModelFactory(a_2<MoreMenuBuilder> routerProvider,
      a_2<AppState> appStateProvider,
      a_2<CanShowAlveRioInterstitialUseCase> alveRioUseCaseProvider,
      a_2<GetAccountDetailsUseCase> sharedUseCaseProvider,
      a_2<AnalyticsTracker> configProvider, a_2<ChatManager> chatProvider,
      a_2<ResourceProvider> useCaseProvider,
      a_2<FeatureFlagResolver> trackerProvider,
      a_2<BrandLogoResources> bannerProvider,
      a_2<FeatureToggleStore> resourceProvider,
      a_2<Dispatchers> navigatorProvider,
      a_2<ErrorCallback> dependencyProvider) {
    this.routerProvider = routerProvider;
    this.appStateProvider = appStateProvider;
    this.alveRioUseCaseProvider = alveRioUseCaseProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
    this.configProvider = configProvider;
    this.chatProvider = chatProvider;
    this.useCaseProvider = useCaseProvider;
    this.trackerProvider = trackerProvider;
    this.bannerProvider = bannerProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static MoreViewModelFactory create(a_2<MoreMenuBuilder> routerProvider,
      a_2<AppState> appStateProvider,
      a_2<CanShowAlveRioInterstitialUseCase> alveRioUseCaseProvider,
      a_2<GetAccountDetailsUseCase> sharedUseCaseProvider,
      a_2<AnalyticsTracker> configProvider, a_2<ChatManager> chatProvider,
      a_2<ResourceProvider> useCaseProvider,
      a_2<FeatureFlagResolver> trackerProvider,
      a_2<BrandLogoResources> bannerProvider,
      a_2<FeatureToggleStore> resourceProvider,
      a_2<Dispatchers> navigatorProvider,
      a_2<ErrorCallback> dependencyProvider) {
    return new MoreViewModelFactory(routerProvider, appStateProvider, alveRioUseCaseProvider, sharedUseCaseProvider, configProvider, chatProvider, useCaseProvider, trackerProvider, bannerProvider, resourceProvider, navigatorProvider, dependencyProvider);
  }

  /**
   * Parameters are bound by position and type, not by name: config receives the AnalyticsTracker,
   * tracker the FeatureFlagResolver and navigator the Dispatchers. Keep this order in step with
   * the MoreViewModel constructor.
   */
  public static MoreViewModel newInstance(MoreMenuBuilder router, AppState appState,
      CanShowAlveRioInterstitialUseCase alveRioUseCase,
      GetAccountDetailsUseCase sharedUseCase, AnalyticsTracker config,
      ChatManager chat, ResourceProvider useCase, FeatureFlagResolver tracker,
      BrandLogoResources banner, FeatureToggleStore resource,
      Dispatchers navigator) {
    return new MoreViewModel(router, appState, alveRioUseCase, sharedUseCase, config, chat, useCase, tracker, banner, resource, navigator);
  }

  @Override
  public MoreViewModel get() {
    // Every call creates a new MoreViewModel and calls get() on all eleven providers again, left
    // to right. Whether they hand back shared objects is up to the providers.
    MoreViewModel instance = newInstance(routerProvider.get(), appStateProvider.get(), alveRioUseCaseProvider.get(), sharedUseCaseProvider.get(), configProvider.get(), chatProvider.get(), useCaseProvider.get(), trackerProvider.get(), bannerProvider.get(), resourceProvider.get(), navigatorProvider.get());
    // This must follow construction, so the constructor never sees the ErrorCallback.
    BaseWidgetInjector.injectNavigator(instance, dependencyProvider.get());
    return instance;
  }
}

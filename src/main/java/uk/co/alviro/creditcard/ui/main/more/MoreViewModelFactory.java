/*
 * Produces MoreViewModel instances for Dagger from twelve providers. Eleven of them feed the view
 * model constructor in a fixed positional order. The twelfth, the ErrorCallback provider, is used
 * only after construction, when get() hands the new instance and that callback to
 * BaseWidgetInjector.injectNavigator. Several provider fields have names that do not match their
 * types, so check the wiring against each declared generic type, not the field name.
 */
package uk.co.alviro.creditcard.ui.main.more;

import app.account.ErrorCallback;
import analytics.Analytics;
import brand.BrandLogoResources;
import app.garderio.FeatureFlagResolver;
import app.garderio.FeatureToggleStore;
import dagger.internal.Factory;
import app.resources2.Dispatchers;
import app.resources2.ResourceProvider;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.CanShowAlveRioInterstitialUseCase;

public final class MoreViewModelFactory implements Factory<MoreViewModel> {
  private final Provider<MoreMenuBuilder> routerProvider;

  private final Provider<AppState> appStateProvider;

  private final Provider<CanShowAlveRioInterstitialUseCase> alveRioUseCaseProvider;

  private final Provider<GetAccountDetailsUseCase> sharedUseCaseProvider;

  private final Provider<Analytics> configProvider;

  private final Provider<ChatManager> chatProvider;

  /**
   * Despite its name this yields a ResourceProvider, passed seventh as useCase.
   */
  private final Provider<ResourceProvider> useCaseProvider;

  private final Provider<FeatureFlagResolver> trackerProvider;

  /**
   * Yields BrandLogoResources, passed ninth as banner.
   */
  private final Provider<BrandLogoResources> bannerProvider;

  /**
   * Yields a FeatureToggleStore, not a ResourceProvider; it is the tenth argument, while the
   * ResourceProvider comes from useCaseProvider.
   */
  private final Provider<FeatureToggleStore> resourceProvider;

  /**
   * Yields Dispatchers and fills the last constructor slot; it has no part in the injectNavigator
   * call, which takes the ErrorCallback instead.
   */
  private final Provider<Dispatchers> navigatorProvider;

  /**
   * The only source of the ErrorCallback; it is never passed to newInstance.
   */
  private final Provider<ErrorCallback> dependencyProvider;

  public MoreViewModelFactory(Provider<MoreMenuBuilder> routerProvider,
      Provider<AppState> appStateProvider,
      Provider<CanShowAlveRioInterstitialUseCase> alveRioUseCaseProvider,
      Provider<GetAccountDetailsUseCase> sharedUseCaseProvider,
      Provider<Analytics> configProvider, Provider<ChatManager> chatProvider,
      Provider<ResourceProvider> useCaseProvider,
      Provider<FeatureFlagResolver> trackerProvider,
      Provider<BrandLogoResources> bannerProvider,
      Provider<FeatureToggleStore> resourceProvider,
      Provider<Dispatchers> navigatorProvider,
      Provider<ErrorCallback> dependencyProvider) {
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

  /**
   * Takes the same twelve providers in the same order as the constructor; every provider has a
   * distinct type argument, so passing them in the wrong order fails to compile.
   */
  public static MoreViewModelFactory create(Provider<MoreMenuBuilder> routerProvider,
      Provider<AppState> appStateProvider,
      Provider<CanShowAlveRioInterstitialUseCase> alveRioUseCaseProvider,
      Provider<GetAccountDetailsUseCase> sharedUseCaseProvider,
      Provider<Analytics> configProvider, Provider<ChatManager> chatProvider,
      Provider<ResourceProvider> useCaseProvider,
      Provider<FeatureFlagResolver> trackerProvider,
      Provider<BrandLogoResources> bannerProvider,
      Provider<FeatureToggleStore> resourceProvider,
      Provider<Dispatchers> navigatorProvider,
      Provider<ErrorCallback> dependencyProvider) {
    return new MoreViewModelFactory(routerProvider, appStateProvider, alveRioUseCaseProvider, sharedUseCaseProvider, configProvider, chatProvider, useCaseProvider, trackerProvider, bannerProvider, resourceProvider, navigatorProvider, dependencyProvider);
  }

  /**
   * Parameters are bound by position and type, not by name: config receives the Analytics,
   * tracker the FeatureFlagResolver and navigator the Dispatchers. Keep this order in step with
   * the MoreViewModel constructor.
   */
  public static MoreViewModel newInstance(MoreMenuBuilder router, AppState appState,
      CanShowAlveRioInterstitialUseCase alveRioUseCase,
      GetAccountDetailsUseCase sharedUseCase, Analytics config,
      ChatManager chat, ResourceProvider useCase, FeatureFlagResolver tracker,
      BrandLogoResources banner, FeatureToggleStore resource,
      Dispatchers navigator) {
    return new MoreViewModel(router, appState, alveRioUseCase, sharedUseCase, config, chat, useCase, tracker, banner, resource, navigator);
  }

  @Override
  public MoreViewModel get() {
    // Every call queries each provider in parameter order, so eleven lookups come before the
    // ErrorCallback lookup; an exception from any of them propagates before injectNavigator runs.
    MoreViewModel instance = newInstance(routerProvider.get(), appStateProvider.get(), alveRioUseCaseProvider.get(), sharedUseCaseProvider.get(), configProvider.get(), chatProvider.get(), useCaseProvider.get(), trackerProvider.get(), bannerProvider.get(), resourceProvider.get(), navigatorProvider.get());
    // Must follow construction because it receives the instance; an instance made through
    // newInstance alone never gets this ErrorCallback handoff.
    BaseWidgetInjector.injectNavigator(instance, dependencyProvider.get());
    return instance;
  }
}

/*
 * Builds a LauncherManager from nine dependencies. get() resolves each provider once, in
 * constructor order, and passes the results by position through the static provideInstance to
 * AppModule.provideLauncherManager. These cover the welcome permission, wallet prompt,
 * interstitial and notification checks, pending authorisations, account details, feature toggles,
 * login count and brand logos. None of them is cached here. A null result from the module aborts
 * the call with a NullPointerException.
 */
package app.di2;

import app.account2.GetPendingAuthorisationTransactionsUseCase;
import app.garderio.FeatureToggleStore;
import brand.BrandLogoResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import interstitial.GetInterstitialNotificationUseCase;
import javax.inject.Provider;
import login.IncrementLoginCountUseCase;
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.CanShowAlveRioInterstitialUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.CheckWelcomePermissionUseCase;
import uk.co.alviro.creditcard.utils.interstitials.LauncherManager;

public final class LauncherManagerFactory implements Factory<LauncherManager> {
  private final AppModule module;

  /**
   * welcomePortalUseCaseProvider supplies CheckWelcomePermissionUseCase, the first argument handed
   * to provideLauncherManager.
   */
  private final Provider<CheckWelcomePermissionUseCase> welcomePortalUseCaseProvider;

  private final Provider<CanShowGoogleWalletPromptUseCase> googleWalletPromptUseCaseProvider;

  private final Provider<CanShowAlveRioInterstitialUseCase> alveRioInterstitialUseCaseProvider;

  /**
   * interstitialProvider supplies GetInterstitialNotificationUseCase, a different type from the
   * GetInterstitialStatusUseCase that ReminderRepoFactory builds.
   */
  private final Provider<GetInterstitialNotificationUseCase> interstitialProvider;

  /**
   * sharedUseCaseProvider holds GetPendingAuthorisationTransactionsUseCase and sharedUseCasesProvider holds
   * GetAccountDetailsUseCase. Both are passed on, and their names differ by one letter, so go by
   * type when wiring them.
   */
  private final Provider<GetPendingAuthorisationTransactionsUseCase> sharedUseCaseProvider;

  private final Provider<GetAccountDetailsUseCase> sharedUseCasesProvider;

  /**
   * From here the names stop matching the types: resourceProvider gives FeatureToggleStore,
   * storageProvider gives IncrementLoginCountUseCase and preferencesProvider gives
   * BrandLogoResources.
   */
  private final Provider<FeatureToggleStore> resourceProvider;

  private final Provider<IncrementLoginCountUseCase> storageProvider;

  private final Provider<BrandLogoResources> preferencesProvider;

  /**
   * Every argument has a distinct type, so a swapped position fails to compile rather than wiring
   * the wrong use case.
   */
  public LauncherManagerFactory(AppModule module,
      Provider<CheckWelcomePermissionUseCase> welcomePortalUseCaseProvider,
      Provider<CanShowGoogleWalletPromptUseCase> googleWalletPromptUseCaseProvider,
      Provider<CanShowAlveRioInterstitialUseCase> alveRioInterstitialUseCaseProvider,
      Provider<GetInterstitialNotificationUseCase> interstitialProvider,
      Provider<GetPendingAuthorisationTransactionsUseCase> sharedUseCaseProvider,
      Provider<GetAccountDetailsUseCase> sharedUseCasesProvider,
      Provider<FeatureToggleStore> resourceProvider,
      Provider<IncrementLoginCountUseCase> storageProvider,
      Provider<BrandLogoResources> preferencesProvider) {
    this.module = module;
    this.welcomePortalUseCaseProvider = welcomePortalUseCaseProvider;
    this.googleWalletPromptUseCaseProvider = googleWalletPromptUseCaseProvider;
    this.alveRioInterstitialUseCaseProvider = alveRioInterstitialUseCaseProvider;
    this.interstitialProvider = interstitialProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
    this.sharedUseCasesProvider = sharedUseCasesProvider;
    this.resourceProvider = resourceProvider;
    this.storageProvider = storageProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LauncherManager get() {
    // Provider get() calls run left to right, so the welcome permission use case is resolved first
    // and the brand logo resources last. A provider that throws stops the later ones from running.
    return provideInstance(module, welcomePortalUseCaseProvider.get(), googleWalletPromptUseCaseProvider.get(), alveRioInterstitialUseCaseProvider.get(), interstitialProvider.get(), sharedUseCaseProvider.get(), sharedUseCasesProvider.get(), resourceProvider.get(), storageProvider.get(), preferencesProvider.get());
  }

  /**
   * create takes the same ten arguments as the constructor and only forwards them to it.
   */
  public static LauncherManagerFactory create(AppModule module,
      Provider<CheckWelcomePermissionUseCase> welcomePortalUseCaseProvider,
      Provider<CanShowGoogleWalletPromptUseCase> googleWalletPromptUseCaseProvider,
      Provider<CanShowAlveRioInterstitialUseCase> alveRioInterstitialUseCaseProvider,
      Provider<GetInterstitialNotificationUseCase> interstitialProvider,
      Provider<GetPendingAuthorisationTransactionsUseCase> sharedUseCaseProvider,
      Provider<GetAccountDetailsUseCase> sharedUseCasesProvider,
      Provider<FeatureToggleStore> resourceProvider,
      Provider<IncrementLoginCountUseCase> storageProvider,
      Provider<BrandLogoResources> preferencesProvider) {
    return new LauncherManagerFactory(module, welcomePortalUseCaseProvider, googleWalletPromptUseCaseProvider, alveRioInterstitialUseCaseProvider, interstitialProvider, sharedUseCaseProvider, sharedUseCasesProvider, resourceProvider, storageProvider, preferencesProvider);
  }

  /**
   * provideInstance needs no factory instance, so callers holding ready use cases can build a
   * LauncherManager directly, skipping the providers.
   */
  public static LauncherManager provideInstance(AppModule module,
      CheckWelcomePermissionUseCase welcomePortalUseCase,
      CanShowGoogleWalletPromptUseCase googleWalletPromptUseCase,
      CanShowAlveRioInterstitialUseCase alveRioInterstitialUseCase,
      GetInterstitialNotificationUseCase interstitial,
      GetPendingAuthorisationTransactionsUseCase sharedUseCase, GetAccountDetailsUseCase sharedUseCases,
      FeatureToggleStore resource, IncrementLoginCountUseCase storage,
      BrandLogoResources preferences) {
    // A null from provideLauncherManager is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideLauncherManager(welcomePortalUseCase, googleWalletPromptUseCase, alveRioInterstitialUseCase, interstitial, sharedUseCase, sharedUseCases, resource, storage, preferences));
  }
}

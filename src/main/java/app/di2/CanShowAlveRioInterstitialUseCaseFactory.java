/*
 * Builds a CanShowAlveRioInterstitialUseCase by handing an account, card, app-state and AlveRio
 * repository plus a FeatureFlagResolver to UseCaseModule. The five dependencies are held as
 * Providers and are resolved only when get() runs. get() then passes them to the static provide
 * method, which is the single path to the module. Nothing is cached, so each get() asks the module
 * for whatever it returns for that call's provider values.
 */
package app.di2;

import di.UseCaseModule;
import app.garderio.FeatureFlagResolver;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.usecase.credit_coach.CanShowAlveRioInterstitialUseCase;

public final class CanShowAlveRioInterstitialUseCaseFactory implements Factory<CanShowAlveRioInterstitialUseCase> {
  private final UseCaseModule module;

  /**
   * The lettered repository providers follow the module's parameter order, A to D: account, card,
   * app state, then AlveRio. Each is resolved once per get() call.
   */
  private final Provider<AccountRepository> repositoryAProvider;

  private final Provider<CardRepository> repositoryBProvider;

  private final Provider<AppStateRepository> repositoryCProvider;

  private final Provider<AlveRioRepository> repositoryDProvider;

  /**
   * Supplies the FeatureFlagResolver, which is passed to the module last.
   */
  private final Provider<FeatureFlagResolver> eventsProvider;

  public CanShowAlveRioInterstitialUseCaseFactory(UseCaseModule module,
      Provider<AccountRepository> repositoryAProvider,
      Provider<CardRepository> repositoryBProvider,
      Provider<AppStateRepository> repositoryCProvider,
      Provider<AlveRioRepository> repositoryDProvider,
      Provider<FeatureFlagResolver> eventsProvider) {
    this.module = module;
    this.repositoryAProvider = repositoryAProvider;
    this.repositoryBProvider = repositoryBProvider;
    this.repositoryCProvider = repositoryCProvider;
    this.repositoryDProvider = repositoryDProvider;
    this.eventsProvider = eventsProvider;
  }

  public static CanShowAlveRioInterstitialUseCaseFactory create(UseCaseModule module,
      Provider<AccountRepository> repositoryAProvider,
      Provider<CardRepository> repositoryBProvider,
      Provider<AppStateRepository> repositoryCProvider,
      Provider<AlveRioRepository> repositoryDProvider,
      Provider<FeatureFlagResolver> eventsProvider) {
    return new CanShowAlveRioInterstitialUseCaseFactory(module, repositoryAProvider, repositoryBProvider, repositoryCProvider, repositoryDProvider, eventsProvider);
  }

  /**
   * Static entry point for callers holding all five dependencies. Their order must match
   * provideCanShowAlveRioInterstitialUseCase.
   */
  public static CanShowAlveRioInterstitialUseCase provideCanShowAlveRioInterstitialUseCase(UseCaseModule module, AccountRepository accountRepository, CardRepository cardRepository, AppStateRepository appStateRepository, AlveRioRepository repository, FeatureFlagResolver featureFlagResolver) {
    // A null from the module raises NullPointerException here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideCanShowAlveRioInterstitialUseCase(accountRepository, cardRepository, appStateRepository, repository, featureFlagResolver));
  }

  @Override
  public CanShowAlveRioInterstitialUseCase get() {
    // Java evaluates the arguments left to right, so the providers are invoked in field order
    // before the module is called. A provider that throws stops the call before the module runs.
    return provideCanShowAlveRioInterstitialUseCase(module, repositoryAProvider.get(), repositoryBProvider.get(), repositoryCProvider.get(), repositoryDProvider.get(), eventsProvider.get());
  }
}

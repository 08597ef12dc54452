/*
 * Supplies a WalletRepository built by RepositoryModule.createLimitsRepository from five inputs:
 * an AppStateRepository, a FeatureFlagResolver, an EventLogger, an AppState and a
 * BuildConfigInfoProvider. The constructor and create only store the providers; get() resolves all
 * five on each call and hands them to the static provideSessionRepo, which makes the module call
 * and rejects null. provideSessionRepo can also be called directly when the inputs are already at
 * hand.
 */
package app.di2;

import app.garderio.FeatureFlagResolver;
import app.eventlog.EventLogger;
import app.ui.adapters.BuildConfigInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.model.AppState;

public final class SessionRepoFactory implements Factory<WalletRepository> {
  private final RepositoryModule module;

  private final Provider<AppStateRepository> appStateRepository;

  private final Provider<FeatureFlagResolver> featureFlagResolver;

  private final Provider<EventLogger> eventLogger;

  /**
   * AppState comes from its own binding, so the value passed in is whatever that provider returns
   * when get() runs, not a value fixed at construction.
   */
  private final Provider<AppState> appState;

  private final Provider<BuildConfigInfoProvider> buildConfigInfoProvider;

  public SessionRepoFactory(RepositoryModule module,
      Provider<AppStateRepository> appStateRepository,
      Provider<FeatureFlagResolver> featureFlagResolver, Provider<EventLogger> eventLogger,
      Provider<AppState> appState, Provider<BuildConfigInfoProvider> buildConfigInfoProvider) {
    this.module = module;
    this.appStateRepository = appStateRepository;
    this.featureFlagResolver = featureFlagResolver;
    this.eventLogger = eventLogger;
    this.appState = appState;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
  }

  @Override
  public WalletRepository get() {
    return provideSessionRepo(module, appStateRepository.get(), featureFlagResolver.get(), eventLogger.get(), appState.get(), buildConfigInfoProvider.get());
  }

  public static SessionRepoFactory create(RepositoryModule module,
      Provider<AppStateRepository> appStateRepository,
      Provider<FeatureFlagResolver> featureFlagResolver, Provider<EventLogger> eventLogger,
      Provider<AppState> appState, Provider<BuildConfigInfoProvider> buildConfigInfoProvider) {
    return new SessionRepoFactory(module, appStateRepository, featureFlagResolver, eventLogger, appState, buildConfigInfoProvider);
  }

  public static WalletRepository provideSessionRepo(RepositoryModule instance,
      AppStateRepository appStateRepository, FeatureFlagResolver featureFlagResolver,
      EventLogger eventLogger, AppState appState,
      BuildConfigInfoProvider buildConfigInfoProvider) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createLimitsRepository(appStateRepository, featureFlagResolver, eventLogger, appState, buildConfigInfoProvider));
  }
}

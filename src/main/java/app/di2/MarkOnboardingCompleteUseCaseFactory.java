/*
 * Builds the onboarding-complete use case on demand. get() resolves the app state provider and
 * then the feature toggle provider, in that order, and passes both with the module to the static
 * provideSharedUseCase. That method calls the module and throws if it returns null. The
 * constructor and create only store their arguments.
 */
package app.di2;

import di.UseCaseModule;
import app.garderio.FeatureToggleStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl;
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase;

/**
 * Supplies MarkOnboardingCompleteUseCase from UseCaseModule, using the app state repository and
 * the feature toggle store.
 */
public final class MarkOnboardingCompleteUseCaseFactory implements Factory<MarkOnboardingCompleteUseCase> {
  private final UseCaseModule module;

  /**
   * This provider must yield the concrete AppStateRepositoryImpl type that the module method
   * takes.
   */
  private final Provider<AppStateRepositoryImpl> appState;

  private final Provider<FeatureToggleStore> featureToggleStore;

  public MarkOnboardingCompleteUseCaseFactory(UseCaseModule module, Provider<AppStateRepositoryImpl> appState,
      Provider<FeatureToggleStore> featureToggleStore) {
    this.module = module;
    this.appState = appState;
    this.featureToggleStore = featureToggleStore;
  }

  @Override
  public MarkOnboardingCompleteUseCase get() {
    // If appState.get() throws, the toggle store is not resolved and the module is not called.
    return provideSharedUseCase(module, appState.get(), featureToggleStore.get());
  }

  public static MarkOnboardingCompleteUseCaseFactory create(UseCaseModule module,
      Provider<AppStateRepositoryImpl> appState, Provider<FeatureToggleStore> featureToggleStore) {
    return new MarkOnboardingCompleteUseCaseFactory(module, appState, featureToggleStore);
  }

  public static MarkOnboardingCompleteUseCase provideSharedUseCase(UseCaseModule instance,
      AppStateRepositoryImpl appState, FeatureToggleStore featureToggleStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarkOnboardingCompleteUseCase(appState, featureToggleStore));
  }
}

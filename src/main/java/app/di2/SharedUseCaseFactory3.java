package app.di2;

import app.garderio.FeatureToggleStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl;
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase;

/**
 * Supplies MarkOnboardingCompleteUseCase from UseCaseModule, using the app state repository and
 * the feature toggle store.
 */
public final class SharedUseCaseFactory3 implements Factory<MarkOnboardingCompleteUseCase> {
  private final UseCaseModule module;

  private final a_2<AppStateRepositoryImpl> appState;

  private final a_2<FeatureToggleStore> featureToggleStore;

  public SharedUseCaseFactory3(UseCaseModule module, a_2<AppStateRepositoryImpl> appState,
      a_2<FeatureToggleStore> featureToggleStore) {
    this.module = module;
    this.appState = appState;
    this.featureToggleStore = featureToggleStore;
  }

  @Override
  public MarkOnboardingCompleteUseCase get() {
    return provideSharedUseCase(module, appState.get(), featureToggleStore.get());
  }

  public static SharedUseCaseFactory3 create(UseCaseModule module,
      a_2<AppStateRepositoryImpl> appState, a_2<FeatureToggleStore> featureToggleStore) {
    return new SharedUseCaseFactory3(module, appState, featureToggleStore);
  }

  public static MarkOnboardingCompleteUseCase provideSharedUseCase(UseCaseModule instance,
      AppStateRepositoryImpl appState, FeatureToggleStore featureToggleStore) {
    return Preconditions.e(instance.provideMarkOnboardingCompleteUseCase(appState, featureToggleStore));
  }
}

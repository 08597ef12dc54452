package app.di2;

import app.di2.Factory;
import dagger.internal.Preconditions;
import app.garderio.FeatureToggleStore;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.LogOutUseCase;

/**
 * Supplies LogOutUseCase, which UseCaseModule.provideLogOutUseCase builds from a PreferencesStore
 * and a FeatureToggleStore.
 */
public final class LogOutUseCaseFactory implements Factory<LogOutUseCase> {
  private final UseCaseModule module;

  private final a_2<PreferencesStore> preferencesStore;

  private final a_2<FeatureToggleStore> featureToggleStore;

  public LogOutUseCaseFactory(UseCaseModule module,
                              a_2<PreferencesStore> preferencesStore,
                              a_2<FeatureToggleStore> featureToggleStore) {
    this.module = module;
    this.preferencesStore = preferencesStore;
    this.featureToggleStore = featureToggleStore;
  }

  @Override
  public LogOutUseCase get() {
    // Both stores are fetched on each get(), preferences first and then feature toggles, matching
    // the order the module method takes them.
    return proxyProvideLogOutUseCase(module, preferencesStore.get(), featureToggleStore.get());
  }

  public static LogOutUseCaseFactory create(
      UseCaseModule module, a_2<PreferencesStore> preferencesStore,
      a_2<FeatureToggleStore> featureToggleStore) {
    return new LogOutUseCaseFactory(module, preferencesStore, featureToggleStore);
  }

  public static LogOutUseCase proxyProvideLogOutUseCase(
      UseCaseModule instance, PreferencesStore preferencesStore,
      FeatureToggleStore featureToggleStore) {
    return Preconditions.e(instance.provideLogOutUseCase(preferencesStore, featureToggleStore));
  }
}

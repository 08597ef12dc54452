/*
 * Dagger factory for LogOutUseCase: get() resolves a PreferencesStore and then a
 * FeatureToggleStore from their providers and passes both, in that order, with UseCaseModule to
 * provideLogOutUseCase through the static proxy.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.garderio.FeatureToggleStore;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.LogOutUseCase;

public final class LogOutUseCaseFactory implements Factory<LogOutUseCase> {
  private final UseCaseModule module;

  /**
   * Holds a provider despite the field name; the store itself is only fetched inside get(), as is
   * the FeatureToggleStore below.
   */
  private final Provider<PreferencesStore> preferencesStore;

  private final Provider<FeatureToggleStore> featureToggleStore;

  public LogOutUseCaseFactory(UseCaseModule module,
                              Provider<PreferencesStore> preferencesStore,
                              Provider<FeatureToggleStore> featureToggleStore) {
    this.module = module;
    this.preferencesStore = preferencesStore;
    this.featureToggleStore = featureToggleStore;
  }

  @Override
  public LogOutUseCase get() {
    return proxyProvideLogOutUseCase(module, preferencesStore.get(), featureToggleStore.get());
  }

  /**
   * Only wraps the constructor; the two providers keep the same order here.
   */
  public static LogOutUseCaseFactory create(
      UseCaseModule module, Provider<PreferencesStore> preferencesStore,
      Provider<FeatureToggleStore> featureToggleStore) {
    return new LogOutUseCaseFactory(module, preferencesStore, featureToggleStore);
  }

  /**
   * A null result from provideLogOutUseCase throws NullPointerException instead of being returned.
   */
  public static LogOutUseCase proxyProvideLogOutUseCase(
      UseCaseModule instance, PreferencesStore preferencesStore,
      FeatureToggleStore featureToggleStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogOutUseCase(preferencesStore, featureToggleStore));
  }
}

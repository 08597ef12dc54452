/*
 * Supplies CardTypeUseCase. get() takes a PreferencesStore from its provider and passes it, with
 * the stored UseCaseModule, to provideProfileUseCase, which calls the module and rejects a null
 * result. Nothing is cached, so every get() builds anew.
 */
package app.di2;

import di.UseCaseModule;
import auth.CardTypeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;

/**
 * Supplies CardTypeUseCase by passing a PreferencesStore to UseCaseModule.provideCardTypeUseCase.
 */
public final class CardTypeUseCaseFactory implements Factory<CardTypeUseCase> {
  private final UseCaseModule module;

  private final Provider<PreferencesStore> preferencesStore;

  public CardTypeUseCaseFactory(UseCaseModule module,
      Provider<PreferencesStore> preferencesStore) {
    this.module = module;
    this.preferencesStore = preferencesStore;
  }

  @Override
  public CardTypeUseCase get() {
    return provideProfileUseCase(module, preferencesStore.get());
  }

  public static CardTypeUseCaseFactory create(UseCaseModule module,
      Provider<PreferencesStore> preferencesStore) {
    return new CardTypeUseCaseFactory(module, preferencesStore);
  }

  /**
   * Returns CardTypeUseCase from provideCardTypeUseCase. It is static, so it can be used without a
   * factory instance.
   */
  public static CardTypeUseCase provideProfileUseCase(UseCaseModule instance,
      PreferencesStore preferencesStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardTypeUseCase(preferencesStore));
  }
}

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
public final class ProfileUseCaseFactory2 implements Factory<CardTypeUseCase> {
  private final UseCaseModule module;

  private final Provider<PreferencesStore> preferencesStore;

  public ProfileUseCaseFactory2(UseCaseModule module,
      Provider<PreferencesStore> preferencesStore) {
    this.module = module;
    this.preferencesStore = preferencesStore;
  }

  @Override
  public CardTypeUseCase get() {
    return provideProfileUseCase(module, preferencesStore.get());
  }

  public static ProfileUseCaseFactory2 create(UseCaseModule module,
      Provider<PreferencesStore> preferencesStore) {
    return new ProfileUseCaseFactory2(module, preferencesStore);
  }

  public static CardTypeUseCase provideProfileUseCase(UseCaseModule instance,
      PreferencesStore preferencesStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardTypeUseCase(preferencesStore));
  }
}

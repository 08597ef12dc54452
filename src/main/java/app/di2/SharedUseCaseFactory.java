/*
 * Creates a ClearAppDataUseCase from a PreferencesStore via
 * UseCaseModule.provideClearAppDataUseCase. get() pulls the store from repoProvider and passes it
 * to newInstance, which null-checks the result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;

public final class SharedUseCaseFactory implements Factory<ClearAppDataUseCase> {
  private final UseCaseModule module;

  /**
   * Despite its name, this provider supplies the PreferencesStore that the use case is built from.
   */
  private final Provider<PreferencesStore> repoProvider;

  public SharedUseCaseFactory(UseCaseModule module, Provider<PreferencesStore> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static SharedUseCaseFactory create(UseCaseModule module,
      Provider<PreferencesStore> repoProvider) {
    return new SharedUseCaseFactory(module, repoProvider);
  }

  public static ClearAppDataUseCase newInstance(UseCaseModule instance,
      PreferencesStore preferencesStore) {
    // Throws a NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClearAppDataUseCase(preferencesStore));
  }

  @Override
  public ClearAppDataUseCase get() {
    // Each call resolves the store and builds through the module again.
    return newInstance(this.module, this.repoProvider.get());
  }
}

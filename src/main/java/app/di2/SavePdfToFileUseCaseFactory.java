/*
 * Dagger factory for SavePdfToFileUseCase: get() resolves a PreferencesStore and passes it with
 * UseCaseModule to provideSavePdfToFileUseCase via the static proxy.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase;

public final class SavePdfToFileUseCaseFactory implements Factory<SavePdfToFileUseCase> {
  private final UseCaseModule module;

  /**
   * PreferencesStore is the same type that LogOutUseCaseFactory requests first; it is fetched here
   * on every get().
   */
  private final Provider<PreferencesStore> preferencesStoreProvider;

  public SavePdfToFileUseCaseFactory(UseCaseModule module,
                                     Provider<PreferencesStore> preferencesStoreProvider) {
    this.module = module;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public SavePdfToFileUseCase get() {
    return proxyProvideSavePdfToFileUseCase(module, preferencesStoreProvider.get());
  }

  /**
   * Only wraps the constructor; the provider is untouched.
   */
  public static SavePdfToFileUseCaseFactory create(
      UseCaseModule module, Provider<PreferencesStore> preferencesStoreProvider) {
    return new SavePdfToFileUseCaseFactory(module, preferencesStoreProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static SavePdfToFileUseCase proxyProvideSavePdfToFileUseCase(
      UseCaseModule instance, PreferencesStore preferencesStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavePdfToFileUseCase(preferencesStore));
  }
}

package app.di2;

import app.di2.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase;

/**
 * Supplies SavePdfToFileUseCase, which UseCaseModule.provideSavePdfToFileUseCase builds from a
 * PreferencesStore, the same store type LogOutUseCaseFactory takes.
 */
public final class SavePdfToFileUseCaseFactory implements Factory<SavePdfToFileUseCase> {
  private final UseCaseModule module;

  private final a_2<PreferencesStore> preferencesStoreProvider;

  public SavePdfToFileUseCaseFactory(UseCaseModule module,
                                     a_2<PreferencesStore> preferencesStoreProvider) {
    this.module = module;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public SavePdfToFileUseCase get() {
    // The store is fetched from its provider on each get() and is never kept in this class.
    return proxyProvideSavePdfToFileUseCase(module, preferencesStoreProvider.get());
  }

  public static SavePdfToFileUseCaseFactory create(
      UseCaseModule module, a_2<PreferencesStore> preferencesStoreProvider) {
    return new SavePdfToFileUseCaseFactory(module, preferencesStoreProvider);
  }

  public static SavePdfToFileUseCase proxyProvideSavePdfToFileUseCase(
      UseCaseModule instance, PreferencesStore preferencesStore) {
    return Preconditions.e(instance.provideSavePdfToFileUseCase(preferencesStore));
  }
}

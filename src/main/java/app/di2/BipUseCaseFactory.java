/*
 * Supplies a ClearWalletUseCase built by UseCaseModule.provideClearWalletUseCase from an
 * AppStateRepository; get() fetches the repository from its provider and routes it through the
 * static provideBipUseCase.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.usecase.ClearWalletUseCase;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;

public final class BipUseCaseFactory implements Factory<ClearWalletUseCase> {
  private final UseCaseModule module;

  /**
   * Requests the AppStateRepository type, whereas AppPreferencesUseCaseFactory requests
   * AppStateRepositoryImpl; each type needs its own binding in the graph.
   */
  private final Provider<AppStateRepository> appStateRepository;

  public BipUseCaseFactory(UseCaseModule module, Provider<AppStateRepository> appStateRepository) {
    this.module = module;
    this.appStateRepository = appStateRepository;
  }

  @Override
  public ClearWalletUseCase get() {
    return provideBipUseCase(module, appStateRepository.get());
  }

  public static BipUseCaseFactory create(UseCaseModule module,
      Provider<AppStateRepository> appStateRepository) {
    return new BipUseCaseFactory(module, appStateRepository);
  }

  public static ClearWalletUseCase provideBipUseCase(UseCaseModule instance,
      AppStateRepository appStateRepository) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClearWalletUseCase(appStateRepository));
  }
}

/*
 * Dagger factory that yields an AlveRioCacheUseCase: get() pulls a repository from the stored
 * provider and hands it with the module to the static proxy, which calls the module's provides
 * method and rejects a null result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioCacheUseCase;

/**
 * Supplies AlveRioCacheUseCase from UseCaseModule.provideAlveRioCacheUseCase, given a
 * AlveRioRepository.
 */
public final class AlveRioUseCaseFactory implements Factory<AlveRioCacheUseCase> {
  private final UseCaseModule module;

  private final Provider<AlveRioRepository> repoProvider;

  public AlveRioUseCaseFactory(UseCaseModule module,
                                   Provider<AlveRioRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public AlveRioCacheUseCase get() {
    return proxyProvideAlveRioUseCase(module, repoProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor; neither argument is called here.
   */
  public static AlveRioUseCaseFactory create(
      UseCaseModule module, Provider<AlveRioRepository> repoProvider) {
    return new AlveRioUseCaseFactory(module, repoProvider);
  }

  /**
   * Usable without a factory instance; throws NullPointerException if provideAlveRioCacheUseCase
   * returns null.
   */
  public static AlveRioCacheUseCase proxyProvideAlveRioUseCase(
      UseCaseModule instance, AlveRioRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlveRioCacheUseCase(repo));
  }
}

package app.di2;

import app.di2.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioCacheUseCase;

/**
 * Supplies AlveRioCacheUseCase from UseCaseModule.provideAlveRioCacheUseCase, given a
 * AlveRioRepository.
 */
public final class AlveRioUseCaseFactory implements Factory<AlveRioCacheUseCase> {
  private final UseCaseModule module;

  private final a_2<AlveRioRepository> repoProvider;

  public AlveRioUseCaseFactory(UseCaseModule module,
                                   a_2<AlveRioRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public AlveRioCacheUseCase get() {
    // Each get() asks repoProvider again, so this class keeps no instance between calls.
    return proxyProvideAlveRioUseCase(module, repoProvider.get());
  }

  public static AlveRioUseCaseFactory create(
      UseCaseModule module, a_2<AlveRioRepository> repoProvider) {
    return new AlveRioUseCaseFactory(module, repoProvider);
  }

  public static AlveRioCacheUseCase proxyProvideAlveRioUseCase(
      UseCaseModule instance, AlveRioRepository repo) {
    return Preconditions.e(instance.provideAlveRioCacheUseCase(repo));
  }
}

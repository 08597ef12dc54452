package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.repo.AlveRioRepository;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioAvailabilityUseCase;

/**
 * Supplies AlveRioAvailabilityUseCase from a AlveRioRepository. The field and parameter
 * are named accountRepository but hold a AlveRioRepository.
 */
public final class AlveRioRepoUseCaseFactory implements Factory<AlveRioAvailabilityUseCase> {
  private final UseCaseModule module;

  private final a_2<AlveRioRepository> accountRepository;

  public AlveRioRepoUseCaseFactory(UseCaseModule module,
      a_2<AlveRioRepository> accountRepository) {
    this.module = module;
    this.accountRepository = accountRepository;
  }

  @Override
  public AlveRioAvailabilityUseCase get() {
    return provideAlveRioRepoUseCase(module, accountRepository.get());
  }

  public static AlveRioRepoUseCaseFactory create(UseCaseModule module,
      a_2<AlveRioRepository> accountRepository) {
    return new AlveRioRepoUseCaseFactory(module, accountRepository);
  }

  public static AlveRioAvailabilityUseCase provideAlveRioRepoUseCase(UseCaseModule instance,
      AlveRioRepository accountRepository) {
    return Preconditions.e(instance.provideAlveRioAvailabilityUseCase(accountRepository));
  }
}

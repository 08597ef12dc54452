package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

/**
 * Supplies GetSpendCapUseCase by passing an AccountRepository to
 * UseCaseModule.provideGetSpendCapUseCase.
 */
public final class GetSpendCapUseCaseFactory implements Factory<GetSpendCapUseCase> {
  private final UseCaseModule module;

  private final a_2<AccountRepository> accountRepository;

  public GetSpendCapUseCaseFactory(UseCaseModule module,
      a_2<AccountRepository> accountRepository) {
    this.module = module;
    this.accountRepository = accountRepository;
  }

  @Override
  public GetSpendCapUseCase get() {
    return provideGetSpendCapUseCase(module, accountRepository.get());
  }

  public static GetSpendCapUseCaseFactory create(UseCaseModule module,
      a_2<AccountRepository> accountRepository) {
    return new GetSpendCapUseCaseFactory(module, accountRepository);
  }

  public static GetSpendCapUseCase provideGetSpendCapUseCase(UseCaseModule instance,
      AccountRepository accountRepository) {
    return Preconditions.e(instance.provideGetSpendCapUseCase(accountRepository));
  }
}

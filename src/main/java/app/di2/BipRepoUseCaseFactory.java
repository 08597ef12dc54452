/*
 * Produces a GetRepaymentInfoUseCase by passing an AccountSummaryMapper from its provider to
 * UseCaseModule; get() and the static provideBipRepoUseCase share one path, so either entry gives
 * the same module call and null check.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.AccountSummaryMapper;
import uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase;

/**
 * Supplies GetRepaymentInfoUseCase from UseCaseModule. Its only input is an AccountSummaryMapper, not a
 * repository.
 */
public final class BipRepoUseCaseFactory implements Factory<GetRepaymentInfoUseCase> {
  private final UseCaseModule module;

  private final Provider<AccountSummaryMapper> accountSummaryMapper;

  public BipRepoUseCaseFactory(UseCaseModule module,
      Provider<AccountSummaryMapper> accountSummaryMapper) {
    this.module = module;
    this.accountSummaryMapper = accountSummaryMapper;
  }

  @Override
  public GetRepaymentInfoUseCase get() {
    // A mapper is requested from the provider on each call, and the module is invoked again each
    // time.
    return provideBipRepoUseCase(module, accountSummaryMapper.get());
  }

  public static BipRepoUseCaseFactory create(UseCaseModule module,
      Provider<AccountSummaryMapper> accountSummaryMapper) {
    return new BipRepoUseCaseFactory(module, accountSummaryMapper);
  }

  public static GetRepaymentInfoUseCase provideBipRepoUseCase(UseCaseModule instance,
      AccountSummaryMapper accountSummaryMapper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRepaymentInfoUseCase(accountSummaryMapper));
  }
}

/*
 * Supplies CancelDirectDebitUseCase by resolving a DirectDebitRepository and passing it to
 * UseCaseModule.provideCancelDirectDebitUseCase. The static method lets a caller that already has
 * the repository skip the provider.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import directdebit.CancelDirectDebitUseCase;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository;

public final class CancelDirectDebitUseCaseFactory implements Factory<CancelDirectDebitUseCase> {
  private final UseCaseModule componentModule;

  private final Provider<DirectDebitRepository> repository;

  public CancelDirectDebitUseCaseFactory(UseCaseModule componentModule,
      Provider<DirectDebitRepository> repository) {
    this.componentModule = componentModule;
    this.repository = repository;
  }

  public static CancelDirectDebitUseCaseFactory create(UseCaseModule componentModule,
      Provider<DirectDebitRepository> repository) {
    return new CancelDirectDebitUseCaseFactory(componentModule, repository);
  }

  public static CancelDirectDebitUseCase provideCancelDirectDebitUseCase(UseCaseModule componentModule,
      DirectDebitRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(componentModule.provideCancelDirectDebitUseCase(repository));
  }

  @Override
  public CancelDirectDebitUseCase get() {
    // The repository is fetched on every call and the result is not cached, so repeated calls
    // re-run the module method.
    return provideCancelDirectDebitUseCase(componentModule, repository.get());
  }
}

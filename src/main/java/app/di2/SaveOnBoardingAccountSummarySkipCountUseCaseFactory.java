/*
 * Supplies SaveOnBoardingAccountSummarySkipCountUseCase by resolving a StatusRepository, the same
 * type SaveOnBoardingAccountSummaryFinishedUseCaseFactory uses, and passing it to UseCaseModule.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.repo.StatusRepository;
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummarySkipCountUseCase;

public final class SaveOnBoardingAccountSummarySkipCountUseCaseFactory implements Factory<SaveOnBoardingAccountSummarySkipCountUseCase> {
  private final UseCaseModule componentModule;

  /**
   * Kept as a provider, so the repository is not requested until get() runs.
   */
  private final Provider<StatusRepository> repository;

  public SaveOnBoardingAccountSummarySkipCountUseCaseFactory(UseCaseModule componentModule,
      Provider<StatusRepository> repository) {
    this.componentModule = componentModule;
    this.repository = repository;
  }

  public static SaveOnBoardingAccountSummarySkipCountUseCaseFactory create(
      UseCaseModule componentModule, Provider<StatusRepository> repository) {
    return new SaveOnBoardingAccountSummarySkipCountUseCaseFactory(componentModule, repository);
  }

  /**
   * provideSkipCountUseCase is a shorter name for a call to
   * provideSaveOnBoardingAccountSummarySkipCountUseCase on the module.
   */
  public static SaveOnBoardingAccountSummarySkipCountUseCase provideSkipCountUseCase(
      UseCaseModule componentModule, StatusRepository repository) {
    // A null module result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(componentModule.provideSaveOnBoardingAccountSummarySkipCountUseCase(repository));
  }

  @Override
  public SaveOnBoardingAccountSummarySkipCountUseCase get() {
    // No caching: every call fetches the repository and builds the use case through the module
    // again.
    return provideSkipCountUseCase(componentModule, repository.get());
  }
}

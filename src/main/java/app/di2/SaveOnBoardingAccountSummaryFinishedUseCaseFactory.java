/*
 * Supplies SaveOnBoardingAccountSummaryFinishedUseCase by resolving a StatusRepository and passing
 * it to the matching UseCaseModule method; SaveOnBoardingAccountSummarySkipCountUseCaseFactory
 * draws on the same repository type.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.repo.StatusRepository;
import uk.co.alviro.creditcard.usecase.account_summary.SaveOnBoardingAccountSummaryFinishedUseCase;

public final class SaveOnBoardingAccountSummaryFinishedUseCaseFactory implements Factory<SaveOnBoardingAccountSummaryFinishedUseCase> {
  private final UseCaseModule componentModule;

  /**
   * Only the provider is kept; the repository is resolved inside get().
   */
  private final Provider<StatusRepository> repository;

  public SaveOnBoardingAccountSummaryFinishedUseCaseFactory(UseCaseModule componentModule,
      Provider<StatusRepository> repository) {
    this.componentModule = componentModule;
    this.repository = repository;
  }

  public static SaveOnBoardingAccountSummaryFinishedUseCaseFactory create(
      UseCaseModule componentModule, Provider<StatusRepository> repository) {
    return new SaveOnBoardingAccountSummaryFinishedUseCaseFactory(componentModule, repository);
  }

  /**
   * The static method's short name, provideSaveFinishedUseCase, does not match the module method
   * it calls, provideSaveOnBoardingAccountSummaryFinishedUseCase.
   */
  public static SaveOnBoardingAccountSummaryFinishedUseCase provideSaveFinishedUseCase(
      UseCaseModule componentModule, StatusRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(componentModule.provideSaveOnBoardingAccountSummaryFinishedUseCase(repository));
  }

  @Override
  public SaveOnBoardingAccountSummaryFinishedUseCase get() {
    // Each call resolves StatusRepository and re-runs the module method; nothing is cached.
    return provideSaveFinishedUseCase(componentModule, repository.get());
  }
}

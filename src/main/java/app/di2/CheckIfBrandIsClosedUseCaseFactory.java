/*
 * Supplies CheckIfBrandIsClosedUseCase from UseCaseModule, feeding it a BrandRepository drawn from
 * the injected provider each time get() runs.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.repo.BrandRepository;
import uk.co.alviro.creditcard.usecase.CheckIfBrandIsClosedUseCase;

public final class CheckIfBrandIsClosedUseCaseFactory implements Factory<CheckIfBrandIsClosedUseCase> {
  private final UseCaseModule componentModule;

  /**
   * Only the provider is stored; the BrandRepository itself is resolved inside get().
   */
  private final Provider<BrandRepository> repository;

  public CheckIfBrandIsClosedUseCaseFactory(UseCaseModule componentModule,
      Provider<BrandRepository> repository) {
    this.componentModule = componentModule;
    this.repository = repository;
  }

  public static CheckIfBrandIsClosedUseCaseFactory create(UseCaseModule componentModule,
      Provider<BrandRepository> repository) {
    return new CheckIfBrandIsClosedUseCaseFactory(componentModule, repository);
  }

  public static CheckIfBrandIsClosedUseCase provideCheckIfBrandIsClosedUseCase(
      UseCaseModule componentModule, BrandRepository repository) {
    // A null module result is rejected with NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(componentModule.provideCheckIfBrandIsClosedUseCase(repository));
  }

  @Override
  public CheckIfBrandIsClosedUseCase get() {
    // The repository is resolved before the module call, so a failure there means the module is
    // never invoked.
    return provideCheckIfBrandIsClosedUseCase(componentModule, repository.get());
  }
}

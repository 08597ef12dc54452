/*
 * Supplies a ValidateDirectDebitUseCase by passing a DirectDebitRepository to
 * UseCaseModule.provideValidateDirectDebitUseCase. The constructor only stores the module and the
 * provider. Each get() resolves the repository and delegates to the static provideInstance, which
 * throws a NullPointerException if the module returns null.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import directdebit.ValidateDirectDebitUseCase;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository;

public final class ValidateDirectDebitUseCaseFactory implements Factory<ValidateDirectDebitUseCase> {
  private final UseCaseModule appComponent;

  private final Provider<DirectDebitRepository> profileRepoProvider;

  public ValidateDirectDebitUseCaseFactory(UseCaseModule appComponent,
      Provider<DirectDebitRepository> profileRepoProvider) {
    this.appComponent = appComponent;
    this.profileRepoProvider = profileRepoProvider;
  }

  public static ValidateDirectDebitUseCaseFactory create(UseCaseModule appComponent,
      Provider<DirectDebitRepository> profileRepoProvider) {
    return new ValidateDirectDebitUseCaseFactory(appComponent, profileRepoProvider);
  }

  public static ValidateDirectDebitUseCase provideInstance(UseCaseModule appComponent,
      DirectDebitRepository directDebitRepository) {
    return Preconditions.checkNotNullFromProvides(appComponent.provideValidateDirectDebitUseCase(directDebitRepository));
  }

  @Override
  public ValidateDirectDebitUseCase get() {
    // The repository is resolved on every call, so changes in what the provider returns reach each
    // new use case.
    return provideInstance(appComponent, profileRepoProvider.get());
  }
}

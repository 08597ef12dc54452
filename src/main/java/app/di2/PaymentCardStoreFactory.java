/*
 * Supplies a ResendOtpUseCase by passing an AuthRepository to
 * UseCaseModule.provideResendOtpUseCase. The constructor only stores the module and the provider.
 * Each get() resolves the repository and delegates to the static provideInstance, which throws a
 * NullPointerException if the module returns null.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import auth.ResendOtpUseCase;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;

public final class PaymentCardStoreFactory implements Factory<ResendOtpUseCase> {
  private final UseCaseModule appComponent;

  private final Provider<AuthRepository> coreRepoProvider;

  public PaymentCardStoreFactory(UseCaseModule appComponent,
      Provider<AuthRepository> coreRepoProvider) {
    this.appComponent = appComponent;
    this.coreRepoProvider = coreRepoProvider;
  }

  public static PaymentCardStoreFactory create(UseCaseModule appComponent,
      Provider<AuthRepository> coreRepoProvider) {
    return new PaymentCardStoreFactory(appComponent, coreRepoProvider);
  }

  public static ResendOtpUseCase provideInstance(UseCaseModule appComponent,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(appComponent.provideResendOtpUseCase(authRepository));
  }

  @Override
  public ResendOtpUseCase get() {
    // The repository provider is asked on every call, not once at construction, so each get()
    // reaches the module again.
    return provideInstance(appComponent, coreRepoProvider.get());
  }
}

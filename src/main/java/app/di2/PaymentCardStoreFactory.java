package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import auth.ResendOtpUseCase;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.AuthRepository;

/**
 * Supplies a ResendOtpUseCase built by the module from an AuthRepository.
 */
public final class PaymentCardStoreFactory implements Factory<ResendOtpUseCase> {
  private final UseCaseModule appComponent;

  private final a_2<AuthRepository> coreRepoProvider;

  public PaymentCardStoreFactory(UseCaseModule appComponent,
      a_2<AuthRepository> coreRepoProvider) {
    this.appComponent = appComponent;
    this.coreRepoProvider = coreRepoProvider;
  }

  public static PaymentCardStoreFactory create(UseCaseModule appComponent,
      a_2<AuthRepository> coreRepoProvider) {
    return new PaymentCardStoreFactory(appComponent, coreRepoProvider);
  }

  public static ResendOtpUseCase provideInstance(UseCaseModule appComponent,
      AuthRepository authRepository) {
    return Preconditions.e(appComponent.provideResendOtpUseCase(authRepository));
  }

  @Override
  public ResendOtpUseCase get() {
    // The repository is resolved again on each call, and this factory caches nothing.
    return provideInstance(appComponent, coreRepoProvider.get());
  }
}

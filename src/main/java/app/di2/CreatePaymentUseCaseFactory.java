/*
 * Dagger factory for CreatePaymentUseCase: get() fetches a CustomerRepository from its provider
 * and passes it with UseCaseModule to provideCreatePaymentUseCase through the static proxy.
 * GetPaymentStatusUseCaseFactory takes the same repository type.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import payments.CreatePaymentUseCase;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.CustomerRepository;

public final class CreatePaymentUseCaseFactory implements Factory<CreatePaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public CreatePaymentUseCaseFactory(UseCaseModule module,
                                     Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public CreatePaymentUseCase get() {
    return proxyProvideCreatePaymentUseCase(module, customerRepositoryProvider.get());
  }

  /**
   * Stores both arguments without invoking the provider.
   */
  public static CreatePaymentUseCaseFactory create(
      UseCaseModule module, Provider<CustomerRepository> customerRepositoryProvider) {
    return new CreatePaymentUseCaseFactory(module, customerRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so get() never yields null.
   */
  public static CreatePaymentUseCase proxyProvideCreatePaymentUseCase(
      UseCaseModule instance, CustomerRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreatePaymentUseCase(repo));
  }
}

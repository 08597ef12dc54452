/*
 * Dagger factory for GetPaymentStatusUseCase: get() resolves a CustomerRepository and passes it
 * with UseCaseModule to provideGetPaymentStatusUseCase via the static proxy, which throws
 * NullPointerException on a null result.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import payments.GetPaymentStatusUseCase;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.CustomerRepository;

public final class GetPaymentStatusUseCaseFactory implements Factory<GetPaymentStatusUseCase> {
  private final UseCaseModule module;

  /**
   * The same repository type that CreatePaymentUseCaseFactory depends on.
   */
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public GetPaymentStatusUseCaseFactory(UseCaseModule module,
                                        Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public GetPaymentStatusUseCase get() {
    return proxyProvideGetPaymentStatusUseCase(module, customerRepositoryProvider.get());
  }

  /**
   * Stores the arguments; the provider is not called here.
   */
  public static GetPaymentStatusUseCaseFactory create(
      UseCaseModule module, Provider<CustomerRepository> customerRepositoryProvider) {
    return new GetPaymentStatusUseCaseFactory(module, customerRepositoryProvider);
  }

  /**
   * Usable directly with a repository instance, bypassing the provider.
   */
  public static GetPaymentStatusUseCase proxyProvideGetPaymentStatusUseCase(
      UseCaseModule instance, CustomerRepository customerRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPaymentStatusUseCase(customerRepository));
  }
}

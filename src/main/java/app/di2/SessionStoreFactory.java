/*
 * Supplies a FasterPaymentUseCase by passing a CustomerRepository to
 * UseCaseModule.provideFasterPaymentUseCase. The provider is stored at construction and resolved
 * only inside get(). The static provideInstance makes the module call and turns a null result into
 * a NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import payments.FasterPaymentUseCase;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.CustomerRepository;

public final class SessionStoreFactory implements Factory<FasterPaymentUseCase> {
  private final UseCaseModule appComponent;

  private final Provider<CustomerRepository> sessionRepoProvider;

  public SessionStoreFactory(UseCaseModule appComponent,
      Provider<CustomerRepository> sessionRepoProvider) {
    this.appComponent = appComponent;
    this.sessionRepoProvider = sessionRepoProvider;
  }

  public static SessionStoreFactory create(UseCaseModule appComponent,
      Provider<CustomerRepository> sessionRepoProvider) {
    return new SessionStoreFactory(appComponent, sessionRepoProvider);
  }

  public static FasterPaymentUseCase provideInstance(UseCaseModule appComponent,
      CustomerRepository customerRepository) {
    // Can be called directly with a CustomerRepository already in hand, skipping the provider and
    // this factory instance.
    return Preconditions.checkNotNullFromProvides(appComponent.provideFasterPaymentUseCase(customerRepository));
  }

  @Override
  public FasterPaymentUseCase get() {
    return provideInstance(appComponent, sessionRepoProvider.get());
  }
}

/*
 * Delivers a CardOverviewUseCase built by UseCaseModule from a PaymentRepository. Each get() takes
 * the repository from its provider and calls the static provideCardRepo, which calls
 * provideCardOverviewUseCase and checks for null.
 */
package app.di2;

import di.UseCaseModule;
import app.domain.usecase.CardOverviewUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.PaymentRepository;

public final class CardRepoFactory implements Factory<CardOverviewUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentRepository> paymentRepository;

  public CardRepoFactory(UseCaseModule module, Provider<PaymentRepository> paymentRepository) {
    this.module = module;
    this.paymentRepository = paymentRepository;
  }

  @Override
  public CardOverviewUseCase get() {
    return provideCardRepo(module, paymentRepository.get());
  }

  public static CardRepoFactory create(UseCaseModule module,
      Provider<PaymentRepository> paymentRepository) {
    return new CardRepoFactory(module, paymentRepository);
  }

  public static CardOverviewUseCase provideCardRepo(UseCaseModule instance,
      PaymentRepository paymentRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // return is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCardOverviewUseCase(paymentRepository));
  }
}

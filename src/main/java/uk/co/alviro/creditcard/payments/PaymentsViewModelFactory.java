/*
 * Is a Dagger factory for PaymentsViewModel. The constructor and create only store six providers,
 * and nothing is resolved until get() is called. Each get() takes one value from each of five
 * providers and passes them to newInstance in a fixed order. It then hands the sixth, an
 * ErrorCallback, to BaseWidgetInjector.injectNavigator. Adding or reordering a dependency
 * therefore means changing the fields, the constructor, create, newInstance and get all together.
 */
package uk.co.alviro.creditcard.payments;

import app.account.ErrorCallback;
import app.entitlements.GardeRio;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.domain.usecase.CardOverviewUseCase;
import app.domain.usecase.GetPaymentUseCase;
import app.domain.usecase.PostPaymentUseCase;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.GetCacheAccountFullDetailsUseCase;

/**
 * Field names do not match the types they provide; the constructor order CardOverviewUseCase,
 * GardeRio, PostPaymentUseCase, GetCacheAccountFullDetailsUseCase, GetPaymentUseCase is what
 * counts.
 */
public final class PaymentsViewModelFactory implements Factory<PaymentsViewModel> {
  private final Provider<CardOverviewUseCase> authRepositoryProvider;

  private final Provider<GardeRio> transactionRepositoryProvider;

  private final Provider<PostPaymentUseCase> accountRepositoryProvider;

  private final Provider<GetCacheAccountFullDetailsUseCase> getCacheAccountFullDetailsUseCaseProvider;

  private final Provider<GetPaymentUseCase> paymentRepositoryProvider;

  /**
   * This provider is never passed to the view model's constructor; get() uses it only after
   * construction.
   */
  private final Provider<ErrorCallback> baseDependencyProvider;

  public PaymentsViewModelFactory(Provider<CardOverviewUseCase> authRepositoryProvider,
      Provider<GardeRio> transactionRepositoryProvider,
      Provider<PostPaymentUseCase> accountRepositoryProvider,
      Provider<GetCacheAccountFullDetailsUseCase> getCacheAccountFullDetailsUseCaseProvider,
      Provider<GetPaymentUseCase> paymentRepositoryProvider,
      Provider<ErrorCallback> baseDependencyProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.getCacheAccountFullDetailsUseCaseProvider = getCacheAccountFullDetailsUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.baseDependencyProvider = baseDependencyProvider;
  }

  public static PaymentsViewModelFactory create(
      Provider<CardOverviewUseCase> authRepositoryProvider,
      Provider<GardeRio> transactionRepositoryProvider,
      Provider<PostPaymentUseCase> accountRepositoryProvider,
      Provider<GetCacheAccountFullDetailsUseCase> getCacheAccountFullDetailsUseCaseProvider,
      Provider<GetPaymentUseCase> paymentRepositoryProvider,
      Provider<ErrorCallback> baseDependencyProvider) {
    return new PaymentsViewModelFactory(authRepositoryProvider, transactionRepositoryProvider, accountRepositoryProvider, getCacheAccountFullDetailsUseCaseProvider, paymentRepositoryProvider, baseDependencyProvider);
  }

  /**
   * Builds a PaymentsViewModel from values that are already made, with no provider lookups. It
   * does not hand over any ErrorCallback.
   */
  public static PaymentsViewModel newInstance(CardOverviewUseCase authRepository,
      GardeRio transactionRepository, PostPaymentUseCase accountRepository,
      GetCacheAccountFullDetailsUseCase getCacheAccountFullDetailsUseCase,
      GetPaymentUseCase paymentRepository) {
    return new PaymentsViewModel(authRepository, transactionRepository, accountRepository, getCacheAccountFullDetailsUseCase, paymentRepository);
  }

  @Override
  public PaymentsViewModel get() {
    // Calls each provider's get() once per view model, in parameter order. Whether that yields a
    // new object or a shared one depends on how the provider is bound.
    PaymentsViewModel instance = newInstance(authRepositoryProvider.get(), transactionRepositoryProvider.get(), accountRepositoryProvider.get(), getCacheAccountFullDetailsUseCaseProvider.get(), paymentRepositoryProvider.get());
    // Runs after construction, so the PaymentsViewModel constructor cannot see this ErrorCallback.
    BaseWidgetInjector.injectNavigator(instance, baseDependencyProvider.get());
    return instance;
  }
}

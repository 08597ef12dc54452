/*
 * Builds ReviewAmazonCardViewModel instances for Dagger. get() pulls a GetAccountDetailsUseCase
 * and constructs the view model through newInstance. It then passes the instance and an
 * ErrorCallback from the second provider to BaseWidgetInjector.injectNavigator.
 */
package uk.co.alviro.creditcard.ui.main.more.review_card;

import app.account.ErrorCallback;
import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase;

public final class ReviewAmazonCardViewModelFactory implements Factory<ReviewAmazonCardViewModel> {
  private final Provider<GetAccountDetailsUseCase> sharedUseCaseProvider;

  private final Provider<ErrorCallback> dependencyProvider;

  public ReviewAmazonCardViewModelFactory(
      Provider<GetAccountDetailsUseCase> sharedUseCaseProvider,
      Provider<ErrorCallback> dependencyProvider) {
    this.sharedUseCaseProvider = sharedUseCaseProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ReviewAmazonCardViewModelFactory create(
      Provider<GetAccountDetailsUseCase> sharedUseCaseProvider,
      Provider<ErrorCallback> dependencyProvider) {
    return new ReviewAmazonCardViewModelFactory(sharedUseCaseProvider, dependencyProvider);
  }

  /**
   * Takes only the use case; the ErrorCallback is not part of construction and is left to get().
   */
  public static ReviewAmazonCardViewModel newInstance(GetAccountDetailsUseCase sharedUseCase) {
    return new ReviewAmazonCardViewModel(sharedUseCase);
  }

  @Override
  public ReviewAmazonCardViewModel get() {
    ReviewAmazonCardViewModel instance = newInstance(sharedUseCaseProvider.get());
    // Comes after newInstance because it needs the constructed view model, which is returned only
    // once this call completes.
    BaseWidgetInjector.injectNavigator(instance, dependencyProvider.get());
    return instance;
  }
}

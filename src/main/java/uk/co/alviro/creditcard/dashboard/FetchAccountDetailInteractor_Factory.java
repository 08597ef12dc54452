/*
 * Creates a FetchAccountDetailInteractor from a SessionRepository and an AccountDetailFetcher.
 * Both are resolved from their providers each time get is called, and every call constructs a new
 * interactor.
 */
package uk.co.alviro.creditcard.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.api.AccountDetailFetcher;
import uk.co.alviro.creditcard.login.SessionRepository;

public final class FetchAccountDetailInteractor_Factory implements Factory<FetchAccountDetailInteractor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountDetailFetcher> accountDetailFetcherProvider;

  public FetchAccountDetailInteractor_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountDetailFetcher> accountDetailFetcherProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountDetailFetcherProvider = accountDetailFetcherProvider;
  }

  @Override
  public FetchAccountDetailInteractor get() {
    // Arguments are resolved left to right, session repository first, matching the interactor
    // constructor's parameter order.
    return new FetchAccountDetailInteractor(sessionRepositoryProvider.get(), accountDetailFetcherProvider.get());
  }

  /**
   * Static builder used in place of the constructor; it adds no checks or caching.
   */
  public static FetchAccountDetailInteractor_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountDetailFetcher> accountDetailFetcherProvider) {
    return new FetchAccountDetailInteractor_Factory(sessionRepositoryProvider, accountDetailFetcherProvider);
  }
}

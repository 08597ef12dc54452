/*
 * Creates an AccountDetailFetcher from an AccountApi and an AccountApiMapper, each resolved from
 * its Provider when get is called. Every call yields a new fetcher wired with whatever those
 * providers return at that moment.
 */
package uk.co.alviro.creditcard.dashboard.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailFetcher_Factory implements Factory<AccountDetailFetcher> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<AccountApiMapper> accountApiMapperProvider;

  public AccountDetailFetcher_Factory(
      Provider<AccountApi> accountApiProvider,
      Provider<AccountApiMapper> accountApiMapperProvider) {
    this.accountApiProvider = accountApiProvider;
    this.accountApiMapperProvider = accountApiMapperProvider;
  }

  @Override
  public AccountDetailFetcher get() {
    // Arguments follow the constructor order: the API first, the mapper second.
    return new AccountDetailFetcher(accountApiProvider.get(), accountApiMapperProvider.get());
  }

  public static AccountDetailFetcher_Factory create(
      Provider<AccountApi> accountApiProvider,
      Provider<AccountApiMapper> accountApiMapperProvider) {
    return new AccountDetailFetcher_Factory(accountApiProvider, accountApiMapperProvider);
  }
}

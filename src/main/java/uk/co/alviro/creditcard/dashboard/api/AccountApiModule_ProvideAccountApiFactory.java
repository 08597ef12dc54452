/*
 * Builds the AccountApi binding by passing a RetrofitProvider to the module's provideAccountApi
 * method. The get method pulls the RetrofitProvider from its Provider on each call. The module and
 * provider are fixed at construction, and nothing is cached, so every get asks the module again.
 * The static proxy method takes an already-built RetrofitProvider instead.
 */
package uk.co.alviro.creditcard.dashboard.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.api.RetrofitProvider;

public final class AccountApiModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final AccountApiModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  public AccountApiModule_ProvideAccountApiFactory(
      AccountApiModule module, Provider<RetrofitProvider> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    // A null from the module fails here with the quoted message instead of reaching consumers.
    return Preconditions.checkNotNull(
        module.provideAccountApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountApiModule_ProvideAccountApiFactory create(
      AccountApiModule module, Provider<RetrofitProvider> retrofitProvider) {
    return new AccountApiModule_ProvideAccountApiFactory(module, retrofitProvider);
  }

  public static AccountApi proxyProvideAccountApi(
      AccountApiModule instance, RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNull(
        instance.provideAccountApi(retrofitProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

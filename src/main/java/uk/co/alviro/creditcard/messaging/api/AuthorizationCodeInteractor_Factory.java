/*
 * Produces AuthorizationCodeInteractor objects for Dagger from a SessionRepository and an
 * APIAuthorizationCodeEstablisher. Its product is the type MessagingInteractor_Factory asks for.
 * One of its inputs is the type that APIAuthorizationCodeEstablisher_Factory builds. Both
 * providers are resolved together each time get() runs.
 */
package uk.co.alviro.creditcard.messaging.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.login.SessionRepository;

public final class AuthorizationCodeInteractor_Factory
    implements Factory<AuthorizationCodeInteractor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<APIAuthorizationCodeEstablisher>
      apiAuthorizationCodeEstablisherProvider;

  public AuthorizationCodeInteractor_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<APIAuthorizationCodeEstablisher> apiAuthorizationCodeEstablisherProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.apiAuthorizationCodeEstablisherProvider = apiAuthorizationCodeEstablisherProvider;
  }

  @Override
  public AuthorizationCodeInteractor get() {
    // Each call creates a fresh interactor and resolves both providers again. Any reuse of the
    // session repository or the establisher comes from how those providers are scoped, not from
    // this class.
    return new AuthorizationCodeInteractor(
        sessionRepositoryProvider.get(), apiAuthorizationCodeEstablisherProvider.get());
  }

  public static AuthorizationCodeInteractor_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<APIAuthorizationCodeEstablisher> apiAuthorizationCodeEstablisherProvider) {
    return new AuthorizationCodeInteractor_Factory(
        sessionRepositoryProvider, apiAuthorizationCodeEstablisherProvider);
  }
}

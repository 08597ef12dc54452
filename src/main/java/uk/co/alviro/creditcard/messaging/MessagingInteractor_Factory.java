/*
 * Builds a MessagingInteractor for Dagger on each get() call. It reads the
 * AuthorizationCodeInteractor from the stored provider at that moment, not at construction. The
 * static create() does the same job as the public constructor.
 */
package uk.co.alviro.creditcard.messaging;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.messaging.api.AuthorizationCodeInteractor;

public final class MessagingInteractor_Factory implements Factory<MessagingInteractor> {
  private final Provider<AuthorizationCodeInteractor> authorizationCodeInteractorProvider;

  public MessagingInteractor_Factory(Provider<AuthorizationCodeInteractor> authorizationCodeInteractorProvider) {
    this.authorizationCodeInteractorProvider = authorizationCodeInteractorProvider;
  }

  @Override
  public MessagingInteractor get() {
    // Provider.get() runs on every call, so whether the interactor shares one
    // AuthorizationCodeInteractor depends on how that provider is scoped.
    return new MessagingInteractor(authorizationCodeInteractorProvider.get());
  }

  public static MessagingInteractor_Factory create(Provider<AuthorizationCodeInteractor> authorizationCodeInteractorProvider) {
    return new MessagingInteractor_Factory(authorizationCodeInteractorProvider);
  }
}

/*
 * Builds a FirstStepSessionKeystoreInteractor from two SessionRepository providers: the keystore
 * session repository and the plain session repository. Both have the same type, so only position
 * distinguishes them; the keystore one must stay first everywhere it appears.
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstStepSessionKeystoreInteractor_Factory
    implements Factory<FirstStepSessionKeystoreInteractor> {
  private final Provider<SessionRepository> keyStoreSessionRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public FirstStepSessionKeystoreInteractor_Factory(
      Provider<SessionRepository> keyStoreSessionRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.keyStoreSessionRepositoryProvider = keyStoreSessionRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public FirstStepSessionKeystoreInteractor get() {
    // Both providers are read on every call, keystore first, so each get() yields a separate
    // interactor with whatever instances the providers return then.
    return new FirstStepSessionKeystoreInteractor(
        keyStoreSessionRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static FirstStepSessionKeystoreInteractor_Factory create(
      Provider<SessionRepository> keyStoreSessionRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FirstStepSessionKeystoreInteractor_Factory(
        keyStoreSessionRepositoryProvider, sessionRepositoryProvider);
  }
}

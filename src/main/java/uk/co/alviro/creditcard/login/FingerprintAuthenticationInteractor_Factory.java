/*
 * Produces a new FingerprintAuthenticationInteractor around a FingerprintReader on each get(). The
 * reader is requested from fingerprintReaderProvider at that moment, not when the factory is
 * built, and create() simply wraps the constructor.
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintAuthenticationInteractor_Factory
    implements Factory<FingerprintAuthenticationInteractor> {
  private final Provider<FingerprintReader> fingerprintReaderProvider;

  public FingerprintAuthenticationInteractor_Factory(
      Provider<FingerprintReader> fingerprintReaderProvider) {
    this.fingerprintReaderProvider = fingerprintReaderProvider;
  }

  @Override
  public FingerprintAuthenticationInteractor get() {
    return new FingerprintAuthenticationInteractor(fingerprintReaderProvider.get());
  }

  public static FingerprintAuthenticationInteractor_Factory create(
      Provider<FingerprintReader> fingerprintReaderProvider) {
    return new FingerprintAuthenticationInteractor_Factory(fingerprintReaderProvider);
  }
}

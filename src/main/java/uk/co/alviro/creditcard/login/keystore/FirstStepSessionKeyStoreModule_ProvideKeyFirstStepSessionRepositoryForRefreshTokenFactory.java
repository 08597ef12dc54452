/*
 * Supplies the refresh-token variant of the first-step SessionRepository through
 * FirstStepSessionKeyStoreModule.provideKeyFirstStepSessionRepositoryForRefreshToken. It takes the
 * same PrefsDataMarshaller and PrefsFirstStepSessionKeyStore as the plain first-step factory. The
 * get method resolves both inputs from providers at call time, while the static proxy takes them
 * as arguments. Both paths treat a null from the module as an error and throw a
 * NullPointerException with a fixed message.
 */
package uk.co.alviro.creditcard.login.keystore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller;
import uk.co.alviro.creditcard.login.SessionRepository;

public final class FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryForRefreshTokenFactory implements Factory<SessionRepository> {
  private final FirstStepSessionKeyStoreModule module;

  private final Provider<PrefsDataMarshaller> dataMarshallerProvider;

  private final Provider<PrefsFirstStepSessionKeyStore> prefsFirstStepSessionKeyStoreProvider;

  public FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryForRefreshTokenFactory(
      FirstStepSessionKeyStoreModule module, Provider<PrefsDataMarshaller> dataMarshallerProvider,
      Provider<PrefsFirstStepSessionKeyStore> prefsFirstStepSessionKeyStoreProvider) {
    this.module = module;
    this.dataMarshallerProvider = dataMarshallerProvider;
    this.prefsFirstStepSessionKeyStoreProvider = prefsFirstStepSessionKeyStoreProvider;
  }

  @Override
  public SessionRepository get() {
    // The marshaller provider is read before the key store provider, matching the module's
    // parameter order; a fresh module call on every get means this class reuses no repository.
    return Preconditions
        .checkNotNull(module.provideKeyFirstStepSessionRepositoryForRefreshToken(dataMarshallerProvider.get(), prefsFirstStepSessionKeyStoreProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryForRefreshTokenFactory create(
      FirstStepSessionKeyStoreModule module, Provider<PrefsDataMarshaller> dataMarshallerProvider,
      Provider<PrefsFirstStepSessionKeyStore> prefsFirstStepSessionKeyStoreProvider) {
    return new FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryForRefreshTokenFactory(module, dataMarshallerProvider,
        prefsFirstStepSessionKeyStoreProvider);
  }

  /**
   * Direct path for code that already holds the module and both inputs; the providers kept by the
   * constructor are not consulted.
   */
  public static SessionRepository proxyProvideKeyFirstStepSessionRepositoryForRefreshToken(
      FirstStepSessionKeyStoreModule instance, PrefsDataMarshaller prefsDataMarshaller,
      PrefsFirstStepSessionKeyStore prefsFirstStepSessionKeyStore) {
    return Preconditions.checkNotNull(
        instance.provideKeyFirstStepSessionRepositoryForRefreshToken(prefsDataMarshaller, prefsFirstStepSessionKeyStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

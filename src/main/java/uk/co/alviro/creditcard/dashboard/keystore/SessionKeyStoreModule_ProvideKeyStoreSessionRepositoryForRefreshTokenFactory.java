/*
 * Produces a KeyStoreSessionRepository through the module's
 * provideKeyStoreSessionRepositoryForRefreshToken method, fed by a PrefsDataMarshaller and a
 * PrefsSessionKeyStore. Its inputs and return type match the factory that calls
 * provideKeyStoreSessionRepository; only the module method differs, so any difference between the
 * two repositories comes from the module. The get method pulls both dependencies from providers
 * per call, while the static proxy takes ready instances.
 */
package uk.co.alviro.creditcard.dashboard.keystore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller;

public final class SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryForRefreshTokenFactory implements Factory<KeyStoreSessionRepository> {
  private final SessionKeyStoreModule module;

  private final Provider<PrefsDataMarshaller> dataMarshallerProvider;

  private final Provider<PrefsSessionKeyStore> prefsSessionKeyStoreProvider;

  public SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryForRefreshTokenFactory(
      SessionKeyStoreModule module,
      Provider<PrefsDataMarshaller> dataMarshallerProvider,
      Provider<PrefsSessionKeyStore> prefsSessionKeyStoreProvider) {
    this.module = module;
    this.dataMarshallerProvider = dataMarshallerProvider;
    this.prefsSessionKeyStoreProvider = prefsSessionKeyStoreProvider;
  }

  @Override
  public KeyStoreSessionRepository get() {
    // Each call asks the module again and fails with the quoted message if it returns null.
    return Preconditions.checkNotNull(module.provideKeyStoreSessionRepositoryForRefreshToken(dataMarshallerProvider.get(), prefsSessionKeyStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryForRefreshTokenFactory create(
      SessionKeyStoreModule module, Provider<PrefsDataMarshaller> dataMarshallerProvider,
      Provider<PrefsSessionKeyStore> prefsSessionKeyStoreProvider) {
    return new SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryForRefreshTokenFactory(module, dataMarshallerProvider, prefsSessionKeyStoreProvider);
  }

  public static KeyStoreSessionRepository proxyProvideKeyStoreSessionRepositoryForRefreshToken(
      SessionKeyStoreModule instance, PrefsDataMarshaller dataMarshaller,
      PrefsSessionKeyStore prefsSessionKeyStore) {
    // Mirrors get for callers that already hold the marshaller and key store.
    return Preconditions.checkNotNull(instance.provideKeyStoreSessionRepositoryForRefreshToken(dataMarshaller, prefsSessionKeyStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}

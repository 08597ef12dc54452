/*
 * Produces the KeyStoreSessionRepository binding by handing a PrefsDataMarshaller and a
 * PrefsSessionKeyStore to the module's provideKeyStoreSessionRepository method. The get method
 * resolves both dependencies from their providers on each call. The static proxy method takes
 * already-built instances for callers that hold them directly. Both paths reject a null result.
 */
package uk.co.alviro.creditcard.dashboard.keystore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller;

public final class SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryFactory implements Factory<KeyStoreSessionRepository> {
  private final SessionKeyStoreModule module;

  private final Provider<PrefsDataMarshaller> dataMarshallerProvider;

  private final Provider<PrefsSessionKeyStore> prefsSessionKeyStoreProvider;

  public SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryFactory(SessionKeyStoreModule module,
      Provider<PrefsDataMarshaller> dataMarshallerProvider,
      Provider<PrefsSessionKeyStore> prefsSessionKeyStoreProvider) {
    this.module = module;
    this.dataMarshallerProvider = dataMarshallerProvider;
    this.prefsSessionKeyStoreProvider = prefsSessionKeyStoreProvider;
  }

  @Override
  public KeyStoreSessionRepository get() {
    // Marshaller first, key store second, matching the module method's parameters; a null return
    // throws with the quoted message.
    return Preconditions.checkNotNull(module.provideKeyStoreSessionRepository(dataMarshallerProvider.get(), prefsSessionKeyStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryFactory create(
      SessionKeyStoreModule module, Provider<PrefsDataMarshaller> dataMarshallerProvider,
      Provider<PrefsSessionKeyStore> prefsSessionKeyStoreProvider) {
    return new SessionKeyStoreModule_ProvideKeyStoreSessionRepositoryFactory(module, dataMarshallerProvider, prefsSessionKeyStoreProvider);
  }

  /**
   * Same null check as get, but it takes ready instances, so nothing is resolved through
   * Providers.
   */
  public static KeyStoreSessionRepository proxyProvideKeyStoreSessionRepository(
      SessionKeyStoreModule instance, PrefsDataMarshaller dataMarshaller,
      PrefsSessionKeyStore prefsSessionKeyStore) {
    return Preconditions.checkNotNull(instance.provideKeyStoreSessionRepository(dataMarshaller, prefsSessionKeyStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}

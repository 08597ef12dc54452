/*
 * Supplies a SessionRepository by calling
 * FirstStepSessionKeyStoreModule.provideKeyFirstStepSessionRepository with a PrefsDataMarshaller
 * and a PrefsFirstStepSessionKeyStore. The get method resolves both from their providers each time
 * it runs, marshaller first. The static proxy accepts both values directly. Both throw a
 * NullPointerException if the module returns null. The refresh-token factory in this package
 * passes the same two inputs to a different module method, so any difference between the two
 * repositories lies inside the module.
 */
package uk.co.alviro.creditcard.login.keystore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller;
import uk.co.alviro.creditcard.login.SessionRepository;

public final class FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryFactory implements Factory<SessionRepository> {
  private final FirstStepSessionKeyStoreModule module;

  private final Provider<PrefsDataMarshaller> dataMarshallerProvider;

  private final Provider<PrefsFirstStepSessionKeyStore> prefsFirstStepSessionKeyStoreProvider;

  public FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryFactory(
      FirstStepSessionKeyStoreModule module, Provider<PrefsDataMarshaller> dataMarshallerProvider, Provider<PrefsFirstStepSessionKeyStore> prefsFirstStepSessionKeyStoreProvider) {
    this.module = module;
    this.dataMarshallerProvider = dataMarshallerProvider;
    this.prefsFirstStepSessionKeyStoreProvider = prefsFirstStepSessionKeyStoreProvider;
  }

  @Override
  public SessionRepository get() {
    // Each call goes back to the module, and this class keeps no instance, so a single shared
    // repository has to come from scoping outside it.
    return Preconditions.checkNotNull(
        module.provideKeyFirstStepSessionRepository(dataMarshallerProvider.get(), prefsFirstStepSessionKeyStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryFactory create(
      FirstStepSessionKeyStoreModule module, Provider<PrefsDataMarshaller> dataMarshallerProvider, Provider<PrefsFirstStepSessionKeyStore> prefsFirstStepSessionKeyStoreProvider) {
    return new FirstStepSessionKeyStoreModule_ProvideKeyFirstStepSessionRepositoryFactory(module, dataMarshallerProvider, prefsFirstStepSessionKeyStoreProvider);
  }

  /**
   * Lets a caller that holds the module and both dependencies get the repository without
   * providers, under the same null rule as get.
   */
  public static SessionRepository proxyProvideKeyFirstStepSessionRepository(
      FirstStepSessionKeyStoreModule instance, PrefsDataMarshaller prefsDataMarshaller, PrefsFirstStepSessionKeyStore prefsFirstStepSessionKeyStore) {
    return Preconditions.checkNotNull(
        instance.provideKeyFirstStepSessionRepository(prefsDataMarshaller, prefsFirstStepSessionKeyStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a FingerprintReader by handing a Context and a KeyStoreSessionRepository to
 * FingerprintAuthenticationModule.provideFingerprintHelper. The get method reads both values from
 * their stored providers each time it runs. The static proxy takes the same two values as
 * arguments. Both paths throw a NullPointerException with a fixed message if the module returns
 * null.
 */
package uk.co.alviro.creditcard.login.fingerprint;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository;
import uk.co.alviro.creditcard.login.FingerprintReader;

public final class FingerprintAuthenticationModule_ProvideFingerprintHelperFactory implements Factory<FingerprintReader> {
  private final FingerprintAuthenticationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider;

  public FingerprintAuthenticationModule_ProvideFingerprintHelperFactory(
      FingerprintAuthenticationModule module, Provider<Context> contextProvider, Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keyStoreSessionRepositoryProvider = keyStoreSessionRepositoryProvider;
  }

  @Override
  public FingerprintReader get() {
    // No result is cached here, so every get call asks both providers and calls the module method
    // again; any sharing of one reader must come from elsewhere in the graph.
    return Preconditions.checkNotNull(
        module.provideFingerprintHelper(contextProvider.get(), keyStoreSessionRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FingerprintAuthenticationModule_ProvideFingerprintHelperFactory create(
      FingerprintAuthenticationModule module, Provider<Context> contextProvider, Provider<KeyStoreSessionRepository> keyStoreSessionRepositoryProvider) {
    return new FingerprintAuthenticationModule_ProvideFingerprintHelperFactory(module, contextProvider, keyStoreSessionRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the module and both arguments; the stored providers
   * play no part, but the same non-null rule as get applies.
   */
  public static FingerprintReader proxyProvideFingerprintHelper(FingerprintAuthenticationModule instance,
      Context context, KeyStoreSessionRepository keyStoreSessionRepository) {
    return Preconditions.checkNotNull(
        instance.provideFingerprintHelper(context, keyStoreSessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides the FingerprintSettingRepository binding by passing an Android Context to the module's
 * providePrefsSessionRepositoryModule method. Consumers receive whatever object that module method
 * returns. The get method resolves the Context from its provider on each call, while the static
 * proxy method accepts a Context directly.
 */
package uk.co.alviro.creditcard.dashboard.prefs;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.FingerprintSettingRepository;

public final class PrefsFingerprintSettingRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory implements Factory<FingerprintSettingRepository> {
  private final PrefsFingerprintSettingRepositoryModule module;

  private final Provider<Context> contextProvider;

  public PrefsFingerprintSettingRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory(
      PrefsFingerprintSettingRepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintSettingRepository get() {
    // A null from the module throws here with the quoted message, so consumers never receive a
    // missing repository.
    return Preconditions.checkNotNull(module.providePrefsSessionRepositoryModule(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsFingerprintSettingRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory create(
      PrefsFingerprintSettingRepositoryModule module, Provider<Context> contextProvider) {
    return new PrefsFingerprintSettingRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory(module, contextProvider);
  }

  public static FingerprintSettingRepository proxyProvidePrefsSessionRepositoryModule(
      PrefsFingerprintSettingRepositoryModule instance, Context context) {
    // Same null check as get, without going through a Provider.
    return Preconditions.checkNotNull(instance.providePrefsSessionRepositoryModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

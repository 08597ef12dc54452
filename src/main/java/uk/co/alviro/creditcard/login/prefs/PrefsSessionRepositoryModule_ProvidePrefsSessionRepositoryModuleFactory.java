/*
 * Supplies a SessionRepository through
 * PrefsSessionRepositoryModule.providePrefsSessionRepositoryModule, a module method with no
 * arguments, and keeps only the module instance as state. The instance get and the static proxy
 * both reject a null result with a NullPointerException.
 */
package uk.co.alviro.creditcard.login.prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.alviro.creditcard.login.SessionRepository;

public final class PrefsSessionRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory implements Factory<SessionRepository> {
  private final PrefsSessionRepositoryModule module;

  public PrefsSessionRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory(
      PrefsSessionRepositoryModule module) {
    this.module = module;
  }

  @Override
  public SessionRepository get() {
    // Nothing is cached: each get runs the module method again, so repeated calls return whatever
    // that method returns each time.
    return Preconditions.checkNotNull(
        module.providePrefsSessionRepositoryModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsSessionRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory create(
      PrefsSessionRepositoryModule module) {
    return new PrefsSessionRepositoryModule_ProvidePrefsSessionRepositoryModuleFactory(module);
  }

  /**
   * Used when a caller holds the module directly; it applies the same null rule as get.
   */
  public static SessionRepository proxyProvidePrefsSessionRepositoryModule(
      PrefsSessionRepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.providePrefsSessionRepositoryModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

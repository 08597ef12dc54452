/*
 * Supplies the in-memory SessionRepository through
 * MemorySessionRepositoryModule.provideMemorySessionRepository. That method takes no arguments, so
 * the only state held is the module instance. Both get and the static proxy throw a
 * NullPointerException if the module returns null.
 */
package uk.co.alviro.creditcard.login.memory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.alviro.creditcard.login.SessionRepository;

public final class MemorySessionRepositoryModule_ProvideMemorySessionRepositoryFactory implements Factory<SessionRepository> {
  private final MemorySessionRepositoryModule module;

  public MemorySessionRepositoryModule_ProvideMemorySessionRepositoryFactory(MemorySessionRepositoryModule module) {
    this.module = module;
  }

  @Override
  public SessionRepository get() {
    // Calls the module on every get; whether callers share one repository depends on the module
    // method and any scope around it, not on this factory.
    return Preconditions.checkNotNull(
        module.provideMemorySessionRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MemorySessionRepositoryModule_ProvideMemorySessionRepositoryFactory create(
      MemorySessionRepositoryModule module) {
    return new MemorySessionRepositoryModule_ProvideMemorySessionRepositoryFactory(module);
  }

  /**
   * Static form for callers holding the module, with the same null rule.
   */
  public static SessionRepository proxyProvideMemorySessionRepository(MemorySessionRepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMemorySessionRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

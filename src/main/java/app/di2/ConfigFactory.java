/*
 * Supplies UserEntitlements straight from AppModule.provideUserEntitlements, which takes no
 * inputs; a null result raises NullPointerException.
 */
package app.di2;

import app.entitlements.UserEntitlements;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<UserEntitlements> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserEntitlements get() {
    // Asks the module again on every call; no instance is kept here, so any reuse depends on the
    // module.
    return provideConfig(module);
  }

  public static ConfigFactory create(AppModule module) {
    return new ConfigFactory(module);
  }

  public static UserEntitlements provideConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserEntitlements());
  }
}

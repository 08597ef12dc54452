/*
 * Creates a new ConfigApiMapper on every get() call. The mapper needs no dependencies, so one
 * shared factory instance serves all callers.
 */
package uk.co.alviro.creditcard.splash.api;

import dagger.internal.Factory;

public final class ConfigApiMapper_Factory implements Factory<ConfigApiMapper> {
  /**
   * This factory holds no state, so create() can always return this single instance.
   */
  private static final ConfigApiMapper_Factory INSTANCE = new ConfigApiMapper_Factory();

  @Override
  public ConfigApiMapper get() {
    return new ConfigApiMapper();
  }

  public static ConfigApiMapper_Factory create() {
    return INSTANCE;
  }
}

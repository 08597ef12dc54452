/*
 * Supplies SslSocketFactoryCreator instances, which need no dependencies, through one shared
 * factory object.
 */
package uk.co.alviro.creditcard.app.api;

import dagger.internal.Factory;

public final class SslSocketFactoryCreator_Factory implements Factory<SslSocketFactoryCreator> {
  /**
   * A single instance is enough because the factory has no fields. However, get() still builds a
   * new SslSocketFactoryCreator every time.
   */
  private static final SslSocketFactoryCreator_Factory INSTANCE =
      new SslSocketFactoryCreator_Factory();

  @Override
  public SslSocketFactoryCreator get() {
    return new SslSocketFactoryCreator();
  }

  public static SslSocketFactoryCreator_Factory create() {
    return INSTANCE;
  }
}

/*
 * Supplies ToolbarTitleResolver instances. One shared stateless factory instance returns a new
 * resolver from each get call.
 */
package uk.co.alviro.creditcard.dashboard.ui;

import dagger.internal.Factory;

public final class ToolbarTitleResolver_Factory implements Factory<ToolbarTitleResolver> {
  private static final ToolbarTitleResolver_Factory INSTANCE = new ToolbarTitleResolver_Factory();

  @Override
  public ToolbarTitleResolver get() {
    return new ToolbarTitleResolver();
  }

  public static ToolbarTitleResolver_Factory create() {
    return INSTANCE;
  }
}

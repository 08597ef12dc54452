/*
 * Factory that builds a new DisplayResolutionProvider each time get is called. It passes in the
 * Context that the wrapped provider returns at that call.
 */
package uk.co.alviro.creditcard.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayResolutionProvider_Factory implements Factory<DisplayResolutionProvider> {
  private final Provider<Context> contextProvider;

  public DisplayResolutionProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayResolutionProvider get() {
    return new DisplayResolutionProvider(contextProvider.get());
  }

  public static DisplayResolutionProvider_Factory create(Provider<Context> contextProvider) {
    // This is the same as calling the constructor directly.
    return new DisplayResolutionProvider_Factory(contextProvider);
  }
}

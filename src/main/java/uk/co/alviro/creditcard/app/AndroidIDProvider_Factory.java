/*
 * Factory that builds a new AndroidIDProvider on every get call, using a Context taken from the
 * injected provider at that moment.
 */
package uk.co.alviro.creditcard.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidIDProvider_Factory implements Factory<AndroidIDProvider> {
  private final Provider<Context> contextProvider;

  public AndroidIDProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidIDProvider get() {
    return new AndroidIDProvider(contextProvider.get());
  }

  /**
   * This static helper only wraps the constructor.
   */
  public static AndroidIDProvider_Factory create(Provider<Context> contextProvider) {
    return new AndroidIDProvider_Factory(contextProvider);
  }
}

/*
 * Creates a PrefsSessionKeyStore from an Android Context. The Context provider is stored once and
 * queried on every get, so each call builds a new store.
 */
package uk.co.alviro.creditcard.dashboard.keystore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsSessionKeyStore_Factory implements Factory<PrefsSessionKeyStore> {
  private final Provider<Context> contextProvider;

  public PrefsSessionKeyStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsSessionKeyStore get() {
    return new PrefsSessionKeyStore(contextProvider.get());
  }

  public static PrefsSessionKeyStore_Factory create(Provider<Context> contextProvider) {
    return new PrefsSessionKeyStore_Factory(contextProvider);
  }
}

/*
 * Builds a PrefsFirstStepSessionKeyStore from the Context its provider yields, constructing a new
 * key store object on every get call.
 */
package uk.co.alviro.creditcard.login.keystore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsFirstStepSessionKeyStore_Factory implements Factory<PrefsFirstStepSessionKeyStore> {
  private final Provider<Context> contextProvider;

  public PrefsFirstStepSessionKeyStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsFirstStepSessionKeyStore get() {
    // No null check is needed here, unlike the module-backed factories, because a constructor call
    // cannot return null.
    return new PrefsFirstStepSessionKeyStore(contextProvider.get());
  }

  public static PrefsFirstStepSessionKeyStore_Factory create(Provider<Context> contextProvider) {
    return new PrefsFirstStepSessionKeyStore_Factory(contextProvider);
  }
}

/*
 * Builds a ConfigRepository from an Android Context and a PrefsDataMarshaller, each taken from a
 * provider stored at construction. Every get() resolves both and constructs a new repository.
 */
package uk.co.alviro.creditcard.app.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefsDataMarshaller> dataMarshallerProvider;

  public ConfigRepository_Factory(
      Provider<Context> contextProvider, Provider<PrefsDataMarshaller> dataMarshallerProvider) {
    this.contextProvider = contextProvider;
    this.dataMarshallerProvider = dataMarshallerProvider;
  }

  @Override
  public ConfigRepository get() {
    // The context is resolved before the marshaller, in argument order, and both are passed
    // straight to the repository's constructor without checks.
    return new ConfigRepository(contextProvider.get(), dataMarshallerProvider.get());
  }

  public static ConfigRepository_Factory create(
      Provider<Context> contextProvider, Provider<PrefsDataMarshaller> dataMarshallerProvider) {
    return new ConfigRepository_Factory(contextProvider, dataMarshallerProvider);
  }
}

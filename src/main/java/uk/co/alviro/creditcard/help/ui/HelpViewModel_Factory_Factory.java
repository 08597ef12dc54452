/*
 * Builds a new HelpViewModel.Factory around a ConfigProvider on each get(), asking configProvider
 * again every time. Whether the config object is shared therefore depends on how that provider is
 * scoped.
 */
package uk.co.alviro.creditcard.help.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.config.ConfigProvider;

public final class HelpViewModel_Factory_Factory implements Factory<HelpViewModel.Factory> {
  private final Provider<ConfigProvider> configProvider;

  public HelpViewModel_Factory_Factory(Provider<ConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public HelpViewModel.Factory get() {
    return new HelpViewModel.Factory(configProvider.get());
  }

  public static HelpViewModel_Factory_Factory create(Provider<ConfigProvider> configProvider) {
    return new HelpViewModel_Factory_Factory(configProvider);
  }
}

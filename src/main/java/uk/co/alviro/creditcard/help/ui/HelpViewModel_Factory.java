/*
 * Creates a new HelpViewModel on every get() call, giving it the ConfigProvider that
 * configProvider returns at that moment. create() only forwards to the constructor.
 */
package uk.co.alviro.creditcard.help.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.config.ConfigProvider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<ConfigProvider> configProvider;

  public HelpViewModel_Factory(Provider<ConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public HelpViewModel get() {
    return new HelpViewModel(configProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<ConfigProvider> configProvider) {
    return new HelpViewModel_Factory(configProvider);
  }
}

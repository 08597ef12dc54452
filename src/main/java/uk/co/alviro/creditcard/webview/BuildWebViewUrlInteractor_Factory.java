/*
 * Supplies BuildWebViewUrlInteractor instances, each built around the ConfigProvider taken from
 * the stored provider at the moment get is called.
 */
package uk.co.alviro.creditcard.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.config.ConfigProvider;

public final class BuildWebViewUrlInteractor_Factory implements Factory<BuildWebViewUrlInteractor> {
  private final Provider<ConfigProvider> configProvider;

  public BuildWebViewUrlInteractor_Factory(Provider<ConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public BuildWebViewUrlInteractor get() {
    return new BuildWebViewUrlInteractor(configProvider.get());
  }

  /**
   * Returns a new factory wrapping the given provider, so no factory is shared between create
   * calls.
   */
  public static BuildWebViewUrlInteractor_Factory create(Provider<ConfigProvider> configProvider) {
    return new BuildWebViewUrlInteractor_Factory(configProvider);
  }
}

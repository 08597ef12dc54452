/*
 * Supplies WebViewBridge objects, which take no dependencies, so one shared factory instance
 * serves every create call.
 */
package uk.co.alviro.creditcard.webview;

import dagger.internal.Factory;

public final class WebViewBridge_Factory implements Factory<WebViewBridge> {
  private static final WebViewBridge_Factory INSTANCE = new WebViewBridge_Factory();

  /**
   * The factory is shared, but each get still builds a new bridge.
   */
  @Override
  public WebViewBridge get() {
    return new WebViewBridge();
  }

  public static WebViewBridge_Factory create() {
    return INSTANCE;
  }
}

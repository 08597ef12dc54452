/*
 * Fills four fields of a WebViewFragment: the toolbar title resolver, the view model factory, the
 * web view bridge and the discovery info establisher. injectMembers takes one value from each
 * stored provider and hands it to the matching static setter, always in the same order. The
 * setters write package-visible fields directly, so they can also be called on their own with
 * values obtained elsewhere.
 */
package uk.co.alviro.creditcard.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.alviro.creditcard.dashboard.ui.ToolbarTitleResolver;
import uk.co.alviro.creditcard.splash.discovery.DiscoveryInfoEstablisher;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<ToolbarTitleResolver> toolbarTitleResolverProvider;

  private final Provider<WebViewViewModel.Factory> viewModelFactoryProvider;

  private final Provider<WebViewBridge> webViewBridgeProvider;

  private final Provider<DiscoveryInfoEstablisher> discoveryInfoEstablisherProvider;

  public WebViewFragment_MembersInjector(
      Provider<ToolbarTitleResolver> toolbarTitleResolverProvider,
      Provider<WebViewViewModel.Factory> viewModelFactoryProvider,
      Provider<WebViewBridge> webViewBridgeProvider,
      Provider<DiscoveryInfoEstablisher> discoveryInfoEstablisherProvider) {
    this.toolbarTitleResolverProvider = toolbarTitleResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.webViewBridgeProvider = webViewBridgeProvider;
    this.discoveryInfoEstablisherProvider = discoveryInfoEstablisherProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<ToolbarTitleResolver> toolbarTitleResolverProvider,
      Provider<WebViewViewModel.Factory> viewModelFactoryProvider,
      Provider<WebViewBridge> webViewBridgeProvider,
      Provider<DiscoveryInfoEstablisher> discoveryInfoEstablisherProvider) {
    return new WebViewFragment_MembersInjector(toolbarTitleResolverProvider, viewModelFactoryProvider, webViewBridgeProvider, discoveryInfoEstablisherProvider);
  }

  /**
   * The four steps run one after another. If a provider throws, the fields after it stay unset
   * while the earlier ones are already assigned.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    injectToolbarTitleResolver(instance, toolbarTitleResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWebViewBridge(instance, webViewBridgeProvider.get());
    injectDiscoveryInfoEstablisher(instance, discoveryInfoEstablisherProvider.get());
  }

  /**
   * Each setter overwrites whatever the field held, so injecting the same fragment twice replaces
   * its earlier dependencies.
   */
  public static void injectToolbarTitleResolver(WebViewFragment instance,
      ToolbarTitleResolver toolbarTitleResolver) {
    instance.toolbarTitleResolver = toolbarTitleResolver;
  }

  public static void injectViewModelFactory(WebViewFragment instance,
      WebViewViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWebViewBridge(WebViewFragment instance, WebViewBridge webViewBridge) {
    instance.webViewBridge = webViewBridge;
  }

  public static void injectDiscoveryInfoEstablisher(WebViewFragment instance,
      DiscoveryInfoEstablisher discoveryInfoEstablisher) {
    instance.discoveryInfoEstablisher = discoveryInfoEstablisher;
  }
}

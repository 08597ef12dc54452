/*
 * Builds a DiscoveryInfoEstablisher for the Dagger graph from three dependencies: display
 * resolution, Android ID and brand. The constructor only stores the three providers. Each get call
 * then pulls a value from every provider and passes them to the DiscoveryInfoEstablisher
 * constructor in that fixed order.
 */
package uk.co.alviro.creditcard.splash.discovery;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.app.AndroidIDProvider;
import uk.co.alviro.creditcard.app.DisplayResolutionProvider;
import uk.co.alviro.creditcard.app.brand.Brand;

public final class DiscoveryInfoEstablisher_Factory implements Factory<DiscoveryInfoEstablisher> {
  private final Provider<DisplayResolutionProvider> displayResolutionProvider;

  private final Provider<AndroidIDProvider> androidIDProvider;

  private final Provider<Brand> brandProvider;

  public DiscoveryInfoEstablisher_Factory(
      Provider<DisplayResolutionProvider> displayResolutionProvider,
      Provider<AndroidIDProvider> androidIDProvider,
      Provider<Brand> brandProvider) {
    this.displayResolutionProvider = displayResolutionProvider;
    this.androidIDProvider = androidIDProvider;
    this.brandProvider = brandProvider;
  }

  /**
   * Builds a new DiscoveryInfoEstablisher on every call. Whether its three dependencies are shared
   * between instances depends on how each provider is scoped, not on this class.
   */
  @Override
  public DiscoveryInfoEstablisher get() {
    return new DiscoveryInfoEstablisher(
        displayResolutionProvider.get(), androidIDProvider.get(), brandProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns a new factory on each
   * call.
   */
  public static DiscoveryInfoEstablisher_Factory create(
      Provider<DisplayResolutionProvider> displayResolutionProvider,
      Provider<AndroidIDProvider> androidIDProvider,
      Provider<Brand> brandProvider) {
    return new DiscoveryInfoEstablisher_Factory(
        displayResolutionProvider, androidIDProvider, brandProvider);
  }
}

package uk.co.alviro.creditcard.ui.widgets;

import brand.BrandLogoResources;

/**
 * Sets brandLogoMapper on the fragment as given, without a null check.
 */
public final class WidgetInjector {
  public static void injectWidgetCallbacks(final MyCardMini myCardMiniFragment,
      final BrandLogoResources brandLogoMapper) {
    myCardMiniFragment.brandLogoMapper = brandLogoMapper;
  }
}

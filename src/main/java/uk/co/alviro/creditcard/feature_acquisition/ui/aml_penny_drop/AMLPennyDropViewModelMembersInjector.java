/*
 * Assigns the supplied GardeRio directly to the gardeRio field of an AmlPennyDropFragment
 * instance, and does nothing else.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop;

import app.entitlements.GardeRio;

public final class AMLPennyDropViewModelMembersInjector {
  public static void injectPennyDropListener(AmlPennyDropFragment instance,
      GardeRio pennyDropListener) {
    instance.gardeRio = pennyDropListener;
  }
}

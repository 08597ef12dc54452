/*
 * Writes the given ApplicationKeyStorage straight into a BoardingTCsFragment's privateStore field,
 * storing null as given.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.boarding;

import storage.ApplicationKeyStorage;

public final class BoardingTCsFragmentInjector {
  public static void injectTcsSource(BoardingTCsFragment instance,
      ApplicationKeyStorage privateStore) {
    instance.privateStore = privateStore;
  }
}

/*
 * Static setters for a TransactionDetailsFragment: injectState stores the AppState, and
 * injectDetails stores the BrandRemoteConfig in remoteConfig; they can run in either order.
 */
package uk.co.alviro.creditcard.ui.main.transactions;

import app.garderio.BrandRemoteConfig;

import uk.co.alviro.creditcard.model.AppState;

public final class TransactionDetailsFragmentInjector {
  public static void injectState(TransactionDetailsFragment instance, AppState appState) {
    instance.appState = appState;
  }

  public static void injectDetails(TransactionDetailsFragment instance,
      BrandRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}

/*
 * Single static setter storing a FeatureFlagResolver in a TransactionsFragment's userPermissions
 * field.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old;

import app.garderio.FeatureFlagResolver;

public final class TransactionsFragmentInjector {
  public static void injectViewModel(TransactionsFragment instance,
      FeatureFlagResolver userPermissions) {
    instance.userPermissions = userPermissions;
  }
}

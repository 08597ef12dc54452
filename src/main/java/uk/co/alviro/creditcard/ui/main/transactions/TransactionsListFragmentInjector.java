/*
 * Single static setter that stores a ResourceProvider in a TransactionsListFragment's
 * injectedFactory field.
 */
package uk.co.alviro.creditcard.ui.main.transactions;

import app.resources2.ResourceProvider;

public final class TransactionsListFragmentInjector {
  public static void injectViewModel(TransactionsListFragment instance,
      ResourceProvider injectedFactory) {
    instance.injectedFactory = injectedFactory;
  }
}

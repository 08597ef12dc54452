/*
 * Stores the given AppState in the appState field of an existing AccountSummaryFragment, without
 * any check.
 */
package uk.co.alviro.creditcard.ui.main.account_summary;

import uk.co.alviro.creditcard.model.AppState;

public final class AccountSummaryMembersInjector {
  public static void injectAppState(AccountSummaryFragment instance, AppState appState) {
    instance.appState = appState;
  }
}

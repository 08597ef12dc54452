/*
 * Holds static setters that write dependencies straight into the fields of an
 * InboxMessageOverviewFragment. The method names do not match the fields they fill: setPresenter
 * sets errorReporting, and setAdapter sets markMessageAsReadUseCase.
 */
package uk.co.alviro.creditcard.feature_inbox;

import reporting.ErrorReporting;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class InboxMessageOverviewFragmentInjector {
  public static void setPresenter(InboxMessageOverviewFragment instance,
      ErrorReporting errorReporting) {
    instance.errorReporting = errorReporting;
  }

  public static void setAdapter(InboxMessageOverviewFragment instance,
      InboxReadRepository useCase) {
    instance.markMessageAsReadUseCase = useCase;
  }

  public static void setInboxNavigator(InboxMessageOverviewFragment instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }
}

/*
 * Static setters that write three dependencies straight into the fields of an
 * OrionServicingActivity. The parameter names differ from the fields: the formatter goes into
 * logger, and the tracker goes into orionFragmentNavigator.
 */
package uk.co.alviro.creditcard.bip;

import app.account.ErrorCallback;
import app.onboarding.BaseCoordinator;

import uk.co.alviro.creditcard.core.NotificationManagerProvider;

public final class OrionServicingInjector {
  public static void injectFormatter(OrionServicingActivity instance, ErrorCallback formatter) {
    instance.logger = formatter;
  }

  public static void injectNotificationManagerProvider(OrionServicingActivity instance,
      NotificationManagerProvider notificationManagerProvider) {
    instance.notificationManager = notificationManagerProvider;
  }

  public static void injectTracker(OrionServicingActivity instance,
      BaseCoordinator tracker) {
    instance.orionFragmentNavigator = tracker;
  }
}

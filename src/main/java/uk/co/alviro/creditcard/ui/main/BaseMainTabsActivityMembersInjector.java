/*
 * Sets two fields on an existing BaseMainTabsActivity, one static method per field; each method
 * assigns its argument directly with no check, and the two calls are independent.
 */
package uk.co.alviro.creditcard.ui.main;

import app.garderio.BrandRemoteConfig;

import uk.co.alviro.creditcard.core.NotificationManagerProvider;

public final class BaseMainTabsActivityMembersInjector {
  public static void injectNotificationManagerProvider(
      BaseMainTabsActivity instance,
      NotificationManagerProvider notificationManagerProvider) {
    instance.notificationManager = notificationManagerProvider;
  }

  public static void injectAppSettings(BaseMainTabsActivity instance, BrandRemoteConfig appSettings) {
    instance.brandRemoteConfig = appSettings;
  }
}

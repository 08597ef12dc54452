/*
 * Static helpers that each assign one dependency into a field of an existing BaseSplashActivity.
 * Each stores the passed reference as it is, without checks.
 */
package uk.co.alviro.creditcard.ui.splash;

import app.garderio.BrandRemoteConfig;

import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class SplashActivityMembersInjector {
    /**
     * Fills the localStore field with the ApplicantLocalStore.
     */
    public static void injectLocalRepository(BaseSplashActivity splashActivity,
                                             ApplicantLocalStore localStore) {
        splashActivity.localStore = localStore;
    }

    public static void injectNotificationManager(BaseSplashActivity splashActivity,
                                                 NotificationManagerProvider notificationManager) {
        splashActivity.notificationManager = notificationManager;
    }

    /**
     * Writes gardeRio from a BrandRemoteConfig. The method name does not follow the field, so
     * trace it by the field name.
     */
    public static void injectAnalytics(BaseSplashActivity splashActivity,
                                       BrandRemoteConfig gardeRio) {
        splashActivity.gardeRio = gardeRio;
    }
}

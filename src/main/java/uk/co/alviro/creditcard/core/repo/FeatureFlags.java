/*
 * Process-wide holder of two on/off flags for biometrics and notifications, reached through the
 * single INSTANCE. Both flags are static fields, so every caller shares them, and each reads false
 * until its setter runs.
 */
package uk.co.alviro.creditcard.core.repo;

public final class FeatureFlags {
   public static final FeatureFlags INSTANCE = new FeatureFlags();
   private static boolean biometricsEnabled;
   private static boolean notificationsEnabled;

   private FeatureFlags() {
   }

   public final boolean isBiometricsEnabled() {
      return biometricsEnabled;
   }

   public final boolean isNotificationsEnabled() {
      return notificationsEnabled;
   }

   public final void setBiometricsEnabled(boolean enabled) {
      biometricsEnabled = enabled;
   }

   public final void setNotificationsEnabled(boolean enabled) {
      notificationsEnabled = enabled;
   }
}

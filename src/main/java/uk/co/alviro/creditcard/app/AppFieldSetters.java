/*
 * Static setters that each assign one dependency to a field of a BaseApplication instance. No
 * checks are made, so a null argument is stored as given. BaseApplication is used without an
 * import, so its fields must be visible within this package.
 */
package uk.co.alviro.creditcard.app;

import app.account.PushMessageHandler;

import dagger.android.DispatchingAndroidInjector;

import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;
import uk.co.alviro.creditcard.utils.jailbreak_detection.SafetyNetHelper;
import uk.co.alviro.ico_consent.events.OnboardingEventTracker;

public final class AppFieldSetters {

  public static void injectLifecycleObserver(BaseApplication instance, AppLifecycleObserver object) {
    instance.appLifecycleObserver = object;
  }

  public static void injectChatHelper(BaseApplication instance, ChatManager object) {
    instance.chatManager = object;
  }

  public static void injectAndroidInjector(BaseApplication instance, DispatchingAndroidInjector<Object> object) {
    instance.dispatchingActivityInjector = object;
  }

  /**
   * The method name does not match the target: the PushMessageHandler is stored in
   * marketingPushNotifications. The same applies to injectChatHelper, which sets chatManager, and
   * injectAndroidInjector, which sets dispatchingActivityInjector.
   */
  public static void injectGlobalConfig(BaseApplication instance, PushMessageHandler object) {
    instance.marketingPushNotifications = object;
  }

  public static void injectNotificationManagerProvider(BaseApplication instance,
      NotificationManagerProvider object) {
    instance.notificationManager = object;
  }

  public static void injectOnboardingEventTracker(BaseApplication instance,
      OnboardingEventTracker object) {
    instance.onboardingEventTracker = object;
  }

  public static void injectSafetyNetHelper(BaseApplication instance, SafetyNetHelper object) {
    instance.safetyNetHelper = object;
  }
}

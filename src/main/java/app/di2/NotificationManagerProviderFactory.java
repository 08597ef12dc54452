/*
 * Supplies a NotificationManagerProvider by passing a BuildConfigInfoProvider and an IntentFactory
 * to AppModule.provideNotificationManager. Both providers are stored at construction and resolved
 * only inside get(), once each per call. The static provideInstance makes the module call and
 * rejects a null result.
 */
package app.di2;

import app.ui.adapters.BuildConfigInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.IntentFactory;

public final class NotificationManagerProviderFactory implements Factory<NotificationManagerProvider> {
  private final AppModule moduleComponent;

  /**
   * Carries the BuildConfigInfoProvider, the first module argument.
   */
  private final Provider<BuildConfigInfoProvider> notificationProvider;

  /**
   * Carries the IntentFactory, the second module argument.
   */
  private final Provider<IntentFactory> utilsProvider;

  public NotificationManagerProviderFactory(AppModule moduleComponent,
      Provider<BuildConfigInfoProvider> notificationProvider,
      Provider<IntentFactory> utilsProvider) {
    this.moduleComponent = moduleComponent;
    this.notificationProvider = notificationProvider;
    this.utilsProvider = utilsProvider;
  }

  public static NotificationManagerProviderFactory create(AppModule moduleComponent,
      Provider<BuildConfigInfoProvider> notificationProvider,
      Provider<IntentFactory> utilsProvider) {
    return new NotificationManagerProviderFactory(moduleComponent, notificationProvider, utilsProvider);
  }

  public static NotificationManagerProvider provideInstance(AppModule moduleComponent,
      BuildConfigInfoProvider buildConfigInfoProvider, IntentFactory intentFactory) {
    // Throws a NullPointerException when provideNotificationManager returns null, so callers never
    // receive a null NotificationManagerProvider.
    return Preconditions.checkNotNullFromProvides(moduleComponent.provideNotificationManager(buildConfigInfoProvider, intentFactory));
  }

  @Override
  public NotificationManagerProvider get() {
    return provideInstance(moduleComponent, notificationProvider.get(), utilsProvider.get());
  }
}

package app.di2;

import app.ui.adapters.BuildConfigInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.IntentFactory;

/**
 * Supplies a NotificationManagerProvider through AppModule.provideNotificationManager, built from
 * build config info and an IntentFactory.
 */
public final class NotificationManagerProviderFactory implements Factory<NotificationManagerProvider> {
  private final AppModule moduleComponent;

  private final a_2<BuildConfigInfoProvider> notificationProvider;

  private final a_2<IntentFactory> utilsProvider;

  /**
   * notificationProvider yields the BuildConfigInfoProvider and utilsProvider yields the
   * IntentFactory.
   */
  public NotificationManagerProviderFactory(AppModule moduleComponent,
      a_2<BuildConfigInfoProvider> notificationProvider,
      a_2<IntentFactory> utilsProvider) {
    this.moduleComponent = moduleComponent;
    this.notificationProvider = notificationProvider;
    this.utilsProvider = utilsProvider;
  }

  public static NotificationManagerProviderFactory create(AppModule moduleComponent,
      a_2<BuildConfigInfoProvider> notificationProvider,
      a_2<IntentFactory> utilsProvider) {
    return new NotificationManagerProviderFactory(moduleComponent, notificationProvider, utilsProvider);
  }

  public static NotificationManagerProvider provideInstance(AppModule moduleComponent,
      BuildConfigInfoProvider buildConfigInfoProvider, IntentFactory intentFactory) {
    return Preconditions.e(moduleComponent.provideNotificationManager(buildConfigInfoProvider, intentFactory));
  }

  @Override
  public NotificationManagerProvider get() {
    // Both are resolved in that order on every call and then passed to the module.
    return provideInstance(moduleComponent, notificationProvider.get(), utilsProvider.get());
  }
}

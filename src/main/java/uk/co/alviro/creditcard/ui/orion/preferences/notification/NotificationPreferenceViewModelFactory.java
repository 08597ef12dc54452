/*
 * Dagger Factory that builds a NotificationPreferenceViewModel from providers of the get and set
 * marketing preferences use cases. It then hands the new view model an ErrorCallback through
 * BaseWidgetInjector.injectNavigator. The constructor and create only store providers. Only get()
 * asks each provider for a value and builds a new view model.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class NotificationPreferenceViewModelFactory implements Factory<NotificationPreferenceViewModel> {
  /**
   * Declared first but taken as the last constructor argument; create must pass arguments in
   * constructor order, not field order.
   */
  private final Provider<ErrorCallback> sharedDependencyProvider;

  private final Provider<GetMarketingPreferencesUseCase> getMarketingPreferencesUseCaseProvider;

  private final Provider<SetMarketingPreferencesUseCase> setMarketingPreferencesUseCaseProvider;

  public NotificationPreferenceViewModelFactory(
      Provider<GetMarketingPreferencesUseCase> getMarketingPreferencesUseCaseProvider,
      Provider<SetMarketingPreferencesUseCase> setMarketingPreferencesUseCaseProvider,
      Provider<ErrorCallback> sharedDependencyProvider) {
    this.getMarketingPreferencesUseCaseProvider = getMarketingPreferencesUseCaseProvider;
    this.setMarketingPreferencesUseCaseProvider = setMarketingPreferencesUseCaseProvider;
    this.sharedDependencyProvider = sharedDependencyProvider;
  }

  public static NotificationPreferenceViewModelFactory create(
      Provider<GetMarketingPreferencesUseCase> getMarketingPreferencesUseCaseProvider,
      Provider<SetMarketingPreferencesUseCase> setMarketingPreferencesUseCaseProvider,
      Provider<ErrorCallback> sharedDependencyProvider) {
    return new NotificationPreferenceViewModelFactory(
        getMarketingPreferencesUseCaseProvider, setMarketingPreferencesUseCaseProvider, sharedDependencyProvider);
  }

  /**
   * Builds the view model from the two use cases alone; a caller using it directly must do the
   * navigator injection itself.
   */
  public static NotificationPreferenceViewModel newInstance(
      GetMarketingPreferencesUseCase getMarketingPreferencesUseCase,
      SetMarketingPreferencesUseCase setMarketingPreferencesUseCase) {
    return new NotificationPreferenceViewModel(
        getMarketingPreferencesUseCase, setMarketingPreferencesUseCase);
  }

  @Override
  public NotificationPreferenceViewModel get() {
    NotificationPreferenceViewModel instance = newInstance(
        getMarketingPreferencesUseCaseProvider.get(),
        setMarketingPreferencesUseCaseProvider.get());
    // Runs only after the constructor returns, so the ErrorCallback is never passed to the view
    // model's constructor.
    BaseWidgetInjector.injectNavigator(instance, sharedDependencyProvider.get());
    return instance;
  }
}

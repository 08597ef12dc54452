/*
 * Creates WelcomeViewModel objects for Dagger from eleven providers. get() takes one value from
 * each of the first ten in a fixed order and passes them to newWelcomeViewModel, which forwards
 * them by position to the WelcomeViewModel constructor. The eleventh provider's ErrorCallback is
 * then handed, with the new instance, to BaseWidgetInjector.injectNavigator. The constructor and
 * create take the providers in the same order, so that order has to stay the same in all four
 * places.
 */
package uk.co.alviro.creditcard.ui.welcome_portal;

import app.account.ErrorCallback;

import app.garderio.FeatureFlagResolver;

import app.card2.GetCardNumbersUseCase;

import app.entitlements.GardeRio;

import dagger.internal.Factory;

import preference.GetStatementsDeliveryPreference;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.GetWelcomeStateUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdatePhoneUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateWelcomeStatusUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateEmailUseCase;
import uk.co.alviro.creditcard.usecase.welcome_portal.WidgetStatusUseCase;

public final class WelcomeViewModelFactory implements Factory<WelcomeViewModel> {
  /**
   * The generic type, not the field name, tells what each provider yields: welcomeStateProvider
   * yields a FeatureFlagResolver and schedulerProvider a GetCardNumbersUseCase, so match fields to
   * arguments by type and position.
   */
  private final Provider<FeatureFlagResolver> welcomeStateProvider;

  private final Provider<GardeRio> sessionProvider;

  private final Provider<GetWelcomeStateUseCase> welcomeUseCaseProvider;

  private final Provider<FetchAccountUseCase> sharedUseCaseProvider;

  private final Provider<GetStatementsDeliveryPreference> analyticsProvider;

  /**
   * Supplies the UpdateEmailUseCase, passed sixth; the UpdatePhoneUseCase comes from
   * updatePhoneUseCaseProvider and is passed seventh.
   */
  private final Provider<UpdateEmailUseCase> phoneUseCaseProvider;

  private final Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider;

  private final Provider<UpdateWelcomeStatusUseCase> updateWelcomeStatusUseCaseProvider;

  private final Provider<WidgetStatusUseCase> welcomeDataUseCaseProvider;

  private final Provider<GetCardNumbersUseCase> schedulerProvider;

  /**
   * Kept out of the view model constructor; get() uses it only for the injectNavigator step after
   * construction.
   */
  private final Provider<ErrorCallback> injectorProvider;

  public WelcomeViewModelFactory(Provider<FeatureFlagResolver> welcomeStateProvider,
      Provider<GardeRio> sessionProvider,
      Provider<GetWelcomeStateUseCase> welcomeUseCaseProvider,
      Provider<FetchAccountUseCase> sharedUseCaseProvider,
      Provider<GetStatementsDeliveryPreference> analyticsProvider,
      Provider<UpdateEmailUseCase> phoneUseCaseProvider,
      Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider,
      Provider<UpdateWelcomeStatusUseCase> updateWelcomeStatusUseCaseProvider,
      Provider<WidgetStatusUseCase> welcomeDataUseCaseProvider,
      Provider<GetCardNumbersUseCase> schedulerProvider,
      Provider<ErrorCallback> injectorProvider) {
    this.welcomeStateProvider = welcomeStateProvider;
    this.sessionProvider = sessionProvider;
    this.welcomeUseCaseProvider = welcomeUseCaseProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.phoneUseCaseProvider = phoneUseCaseProvider;
    this.updatePhoneUseCaseProvider = updatePhoneUseCaseProvider;
    this.updateWelcomeStatusUseCaseProvider = updateWelcomeStatusUseCaseProvider;
    this.welcomeDataUseCaseProvider = welcomeDataUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.injectorProvider = injectorProvider;
  }

  public static WelcomeViewModelFactory create(
      Provider<FeatureFlagResolver> welcomeStateProvider,
      Provider<GardeRio> sessionProvider,
      Provider<GetWelcomeStateUseCase> welcomeUseCaseProvider,
      Provider<FetchAccountUseCase> sharedUseCaseProvider,
      Provider<GetStatementsDeliveryPreference> analyticsProvider,
      Provider<UpdateEmailUseCase> phoneUseCaseProvider,
      Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider,
      Provider<UpdateWelcomeStatusUseCase> updateWelcomeStatusUseCaseProvider,
      Provider<WidgetStatusUseCase> welcomeDataUseCaseProvider,
      Provider<GetCardNumbersUseCase> schedulerProvider,
      Provider<ErrorCallback> injectorProvider) {
    return new WelcomeViewModelFactory(welcomeStateProvider, sessionProvider, welcomeUseCaseProvider, sharedUseCaseProvider, analyticsProvider, phoneUseCaseProvider, updatePhoneUseCaseProvider, updateWelcomeStatusUseCaseProvider, welcomeDataUseCaseProvider, schedulerProvider, injectorProvider);
  }

  /**
   * Parameters follow the WelcomeViewModel constructor order, ending with the
   * GetCardNumbersUseCase under the name uiScheduler. An instance built only here has not been
   * through BaseWidgetInjector.injectNavigator.
   */
  public static WelcomeViewModel newWelcomeViewModel(FeatureFlagResolver welcomeState,
      GardeRio session, GetWelcomeStateUseCase welcomeUseCase,
      FetchAccountUseCase sharedUseCase,
      GetStatementsDeliveryPreference analytics,
      UpdateEmailUseCase phoneUseCase,
      UpdatePhoneUseCase updatePhoneUseCase,
      UpdateWelcomeStatusUseCase updateWelcomeStatusUseCase,
      WidgetStatusUseCase welcomeDataUseCase,
      GetCardNumbersUseCase uiScheduler) {
    return new WelcomeViewModel(welcomeState, session, welcomeUseCase, sharedUseCase, analytics, phoneUseCase, updatePhoneUseCase, updateWelcomeStatusUseCase, welcomeDataUseCase, uiScheduler);
  }

  @Override
  public WelcomeViewModel get() {
    // Every call draws from all ten providers and builds a new view model; whether those values
    // are shared depends on the providers' bindings.
    WelcomeViewModel instance = newWelcomeViewModel(
        welcomeStateProvider.get(), sessionProvider.get(), welcomeUseCaseProvider.get(), sharedUseCaseProvider.get(), analyticsProvider.get(), phoneUseCaseProvider.get(), updatePhoneUseCaseProvider.get(), updateWelcomeStatusUseCaseProvider.get(), welcomeDataUseCaseProvider.get(), schedulerProvider.get());
    // Requires the finished instance, so it comes after construction, and the instance is returned
    // only after it.
    BaseWidgetInjector.injectNavigator(instance, injectorProvider.get());
    return instance;
  }
}

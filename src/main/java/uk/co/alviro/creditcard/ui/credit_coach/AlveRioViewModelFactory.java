/*
 * Dagger factory wiring AlveRioViewModel from eight use cases plus an ErrorReporting, a
 * FeatureFlagResolver and an Analytics instance. The constructor and create only keep twelve
 * Providers, and get() resolves them left to right. newInstance is the only caller of the view
 * model constructor. Adding a dependency therefore means a new field plus matching changes to the
 * parameter lists of the constructor, create and newInstance, and to the calls in create, get()
 * and newInstance.
 */
package uk.co.alviro.creditcard.ui.credit_coach;

import analytics.Analytics;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import app.garderio.FeatureFlagResolver;

import reporting.ErrorReporting;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.UnregisterUserFromAlveRioUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioCacheUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.RegisterUserForAlveRioUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.UpdateUserRegistrationUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioInfoUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioPageUrlUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioStatusUseCase;

/**
 * Passes eleven constructor dependencies plus a post-construction ErrorCallback to
 * AlveRioViewModel, building a new view model on every get().
 */
public final class AlveRioViewModelFactory implements Factory<AlveRioViewModel> {
  /**
   * Field names do not describe their types: profileUseCase holds AlveRioStatusUseCase,
   * analyticsTracker holds ErrorReporting and scoreFormatter holds Analytics. Go by the type when
   * rewiring.
   */
  private final javax.inject.Provider<AlveRioStatusUseCase> profileUseCase;

  /**
   * As with profileUseCase, the names here do not follow the types: scoreUseCase is the
   * AlveRioInfoUseCase, summaryUseCase is UpdateUserRegistrationUseCase, and historyUseCase is
   * RegisterUserForAlveRioUseCase. Likewise tipsUseCase is UnregisterUserFromAlveRioUseCase,
   * offersUseCase is AlveRioCacheUseCase, accountUseCase is AppPreferencesUseCase and
   * sharedUseCase is AlveRioPageUrlUseCase.
   */
  private final javax.inject.Provider<AlveRioInfoUseCase> scoreUseCase;

  private final javax.inject.Provider<UpdateUserRegistrationUseCase> summaryUseCase;

  private final javax.inject.Provider<RegisterUserForAlveRioUseCase> historyUseCase;

  private final javax.inject.Provider<UnregisterUserFromAlveRioUseCase> tipsUseCase;

  private final javax.inject.Provider<AlveRioCacheUseCase> offersUseCase;

  private final javax.inject.Provider<AppPreferencesUseCase> accountUseCase;

  private final javax.inject.Provider<AlveRioPageUrlUseCase> sharedUseCase;

  private final javax.inject.Provider<ErrorReporting> analyticsTracker;

  /**
   * featureFlags is tenth in every parameter list, between the ErrorReporting and Analytics
   * Providers.
   */
  private final javax.inject.Provider<FeatureFlagResolver> featureFlags;

  private final javax.inject.Provider<Analytics> scoreFormatter;

  /**
   * The only Provider not passed to newInstance; it is resolved after the view model exists.
   */
  private final javax.inject.Provider<ErrorCallback> baseInjector;

  /**
   * Parameters are stored one to one into same-named fields; none of the Providers is called here.
   */
  public AlveRioViewModelFactory(javax.inject.Provider<AlveRioStatusUseCase> profileUseCase,
      javax.inject.Provider<AlveRioInfoUseCase> scoreUseCase,
      javax.inject.Provider<UpdateUserRegistrationUseCase> summaryUseCase,
      javax.inject.Provider<RegisterUserForAlveRioUseCase> historyUseCase,
      javax.inject.Provider<UnregisterUserFromAlveRioUseCase> tipsUseCase,
      javax.inject.Provider<AlveRioCacheUseCase> offersUseCase,
      javax.inject.Provider<AppPreferencesUseCase> accountUseCase,
      javax.inject.Provider<AlveRioPageUrlUseCase> sharedUseCase, javax.inject.Provider<ErrorReporting> analyticsTracker,
      javax.inject.Provider<FeatureFlagResolver> featureFlags, javax.inject.Provider<Analytics> scoreFormatter,
      javax.inject.Provider<ErrorCallback> baseInjector) {
    this.profileUseCase = profileUseCase;
    this.scoreUseCase = scoreUseCase;
    this.summaryUseCase = summaryUseCase;
    this.historyUseCase = historyUseCase;
    this.tipsUseCase = tipsUseCase;
    this.offersUseCase = offersUseCase;
    this.accountUseCase = accountUseCase;
    this.sharedUseCase = sharedUseCase;
    this.analyticsTracker = analyticsTracker;
    this.featureFlags = featureFlags;
    this.scoreFormatter = scoreFormatter;
    this.baseInjector = baseInjector;
  }

  @Override
  public AlveRioViewModel get() {
    // The eleven arguments are passed by position. Any reordering here, in create or in
    // newInstance must match the AlveRioViewModel constructor exactly.
    AlveRioViewModel instance = newInstance(profileUseCase.get(), scoreUseCase.get(), summaryUseCase.get(), historyUseCase.get(), tipsUseCase.get(), offersUseCase.get(), accountUseCase.get(), sharedUseCase.get(), analyticsTracker.get(), featureFlags.get(), scoreFormatter.get());
    // The ErrorCallback Provider is requested only after all eleven constructor dependencies
    // resolve, so an exception from any of them means it is never requested.
    BaseWidgetInjector.injectNavigator(instance, baseInjector.get());
    return instance;
  }

  /**
   * Takes the same twelve Providers in the same order as the constructor, to which it forwards
   * them unchanged.
   */
  public static AlveRioViewModelFactory create(
      javax.inject.Provider<AlveRioStatusUseCase> profileUseCase,
      javax.inject.Provider<AlveRioInfoUseCase> scoreUseCase,
      javax.inject.Provider<UpdateUserRegistrationUseCase> summaryUseCase,
      javax.inject.Provider<RegisterUserForAlveRioUseCase> historyUseCase,
      javax.inject.Provider<UnregisterUserFromAlveRioUseCase> tipsUseCase,
      javax.inject.Provider<AlveRioCacheUseCase> offersUseCase,
      javax.inject.Provider<AppPreferencesUseCase> accountUseCase,
      javax.inject.Provider<AlveRioPageUrlUseCase> sharedUseCase, javax.inject.Provider<ErrorReporting> analyticsTracker,
      javax.inject.Provider<FeatureFlagResolver> featureFlags, javax.inject.Provider<Analytics> scoreFormatter,
      javax.inject.Provider<ErrorCallback> baseInjector) {
    return new AlveRioViewModelFactory(profileUseCase, scoreUseCase, summaryUseCase, historyUseCase, tipsUseCase, offersUseCase, accountUseCase, sharedUseCase, analyticsTracker, featureFlags, scoreFormatter, baseInjector);
  }

  /**
   * Mirrors the eleven parameters of the AlveRioViewModel constructor and omits the ErrorCallback,
   * so an instance built here directly has not been through BaseWidgetInjector.injectNavigator.
   */
  public static AlveRioViewModel newInstance(AlveRioStatusUseCase profileUseCase,
      AlveRioInfoUseCase scoreUseCase, UpdateUserRegistrationUseCase summaryUseCase,
      RegisterUserForAlveRioUseCase historyUseCase,
      UnregisterUserFromAlveRioUseCase tipsUseCase, AlveRioCacheUseCase offersUseCase,
      AppPreferencesUseCase accountUseCase, AlveRioPageUrlUseCase sharedUseCase,
      ErrorReporting analyticsTracker, FeatureFlagResolver featureFlags,
      Analytics scoreFormatter) {
    return new AlveRioViewModel(profileUseCase, scoreUseCase, summaryUseCase, historyUseCase, tipsUseCase, offersUseCase, accountUseCase, sharedUseCase, analyticsTracker, featureFlags, scoreFormatter);
  }
}

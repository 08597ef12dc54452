package uk.co.alviro.creditcard.ui.credit_coach;

import analytics.Analytics;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import app.garderio.FeatureFlagResolver;

import reporting.ErrorReporting;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.usecase.AppPreferencesUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioAvailabilityUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioCacheUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioEligibilityUseCase;
import uk.co.alviro.creditcard.usecase.credit_coach.AlveRioEnabledUseCase;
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
  private final uf.a_2<AlveRioStatusUseCase> profileUseCase;

  private final uf.a_2<AlveRioInfoUseCase> scoreUseCase;

  private final uf.a_2<AlveRioEnabledUseCase> summaryUseCase;

  private final uf.a_2<AlveRioEligibilityUseCase> historyUseCase;

  private final uf.a_2<AlveRioAvailabilityUseCase> tipsUseCase;

  private final uf.a_2<AlveRioCacheUseCase> offersUseCase;

  private final uf.a_2<AppPreferencesUseCase> accountUseCase;

  private final uf.a_2<AlveRioPageUrlUseCase> sharedUseCase;

  private final uf.a_2<ErrorReporting> analyticsTracker;

  private final uf.a_2<FeatureFlagResolver> featureFlags;

  private final uf.a_2<Analytics> scoreFormatter;

  private final uf.a_2<ErrorCallback> baseInjector;

  public AlveRioViewModelFactory(uf.a_2<AlveRioStatusUseCase> profileUseCase,
      uf.a_2<AlveRioInfoUseCase> scoreUseCase,
      uf.a_2<AlveRioEnabledUseCase> summaryUseCase,
      uf.a_2<AlveRioEligibilityUseCase> historyUseCase,
      uf.a_2<AlveRioAvailabilityUseCase> tipsUseCase,
      uf.a_2<AlveRioCacheUseCase> offersUseCase,
      uf.a_2<AppPreferencesUseCase> accountUseCase,
      uf.a_2<AlveRioPageUrlUseCase> sharedUseCase, uf.a_2<ErrorReporting> analyticsTracker,
      uf.a_2<FeatureFlagResolver> featureFlags, uf.a_2<Analytics> scoreFormatter,
      uf.a_2<ErrorCallback> baseInjector) {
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
    // The ErrorCallback arrives only after the constructor has run, so initialisation inside the
    // view model cannot see it.
    BaseWidgetInjector.injectNavigator(instance, baseInjector.get());
    return instance;
  }

  /**
   * The twelfth argument, baseInjector, is used only by get() and never reaches newInstance.
   */
  public static AlveRioViewModelFactory create(
      uf.a_2<AlveRioStatusUseCase> profileUseCase,
      uf.a_2<AlveRioInfoUseCase> scoreUseCase,
      uf.a_2<AlveRioEnabledUseCase> summaryUseCase,
      uf.a_2<AlveRioEligibilityUseCase> historyUseCase,
      uf.a_2<AlveRioAvailabilityUseCase> tipsUseCase,
      uf.a_2<AlveRioCacheUseCase> offersUseCase,
      uf.a_2<AppPreferencesUseCase> accountUseCase,
      uf.a_2<AlveRioPageUrlUseCase> sharedUseCase, uf.a_2<ErrorReporting> analyticsTracker,
      uf.a_2<FeatureFlagResolver> featureFlags, uf.a_2<Analytics> scoreFormatter,
      uf.a_2<ErrorCallback> baseInjector) {
    return new AlveRioViewModelFactory(profileUseCase, scoreUseCase, summaryUseCase, historyUseCase, tipsUseCase, offersUseCase, accountUseCase, sharedUseCase, analyticsTracker, featureFlags, scoreFormatter, baseInjector);
  }

  /**
   * Builds the view model without the ErrorCallback; get() is the only path here that injects it.
   */
  public static AlveRioViewModel newInstance(AlveRioStatusUseCase profileUseCase,
      AlveRioInfoUseCase scoreUseCase, AlveRioEnabledUseCase summaryUseCase,
      AlveRioEligibilityUseCase historyUseCase,
      AlveRioAvailabilityUseCase tipsUseCase, AlveRioCacheUseCase offersUseCase,
      AppPreferencesUseCase accountUseCase, AlveRioPageUrlUseCase sharedUseCase,
      ErrorReporting analyticsTracker, FeatureFlagResolver featureFlags,
      Analytics scoreFormatter) {
    return new AlveRioViewModel(profileUseCase, scoreUseCase, summaryUseCase, historyUseCase, tipsUseCase, offersUseCase, accountUseCase, sharedUseCase, analyticsTracker, featureFlags, scoreFormatter);
  }
}

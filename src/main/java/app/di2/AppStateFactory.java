/*
 * Builds AppState for Dagger through AppModule.provideAppState, which needs eleven dependencies: a
 * feature-flag resolver, an AuthRepository, two app-state repository types, a ChatManager, five
 * acquisition use cases and analytics. The constructor only stores the module and the eleven
 * providers, so nothing is created until get() runs. get() then draws one value from each provider
 * and hands them by position, through the static provideAppState, to the module, whose result must
 * be non-null.
 */
package app.di2;

import app.garderio.FeatureFlagResolver;
import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetCreditOfferUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase;
import uk.co.alviro.creditcard.model.AppState;

public final class AppStateFactory implements Factory<AppState> {
  private final AppModule componentModule;

  private final Provider<FeatureFlagResolver> featureFlagResolver;

  private final Provider<AuthRepository> authRepository;

  /**
   * appStateRepositoryImpl and appStateRepository are distinct providers of distinct types, and
   * the module takes both, so the graph needs a binding for each.
   */
  private final Provider<AppStateRepositoryImpl> appStateRepositoryImpl;

  private final Provider<ChatManager> chatUtils;

  private final Provider<AppStateRepository> appStateRepository;

  private final Provider<AmlUseCase> amlUseCase;

  private final Provider<GetCreditOfferUseCase> getCreditOfferUseCase;

  private final Provider<PartialApplicantUseCase> partialApplicantUseCase;

  private final Provider<CompletedApplicantUseCase> completedApplicantUseCase;

  private final Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCase;

  private final Provider<NewDayAnalytics> analytics;

  public AppStateFactory(AppModule componentModule, Provider<FeatureFlagResolver> featureFlagResolver,
      Provider<AuthRepository> authRepository, Provider<AppStateRepositoryImpl> appStateRepositoryImpl,
      Provider<ChatManager> chatUtils, Provider<AppStateRepository> appStateRepository,
      Provider<AmlUseCase> amlUseCase, Provider<GetCreditOfferUseCase> getCreditOfferUseCase,
      Provider<PartialApplicantUseCase> partialApplicantUseCase, Provider<CompletedApplicantUseCase> completedApplicantUseCase,
      Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCase, Provider<NewDayAnalytics> analytics) {
    // Holding providers instead of values defers every lookup, so constructing this factory
    // creates none of the eleven dependencies.
    this.componentModule = componentModule;
    this.featureFlagResolver = featureFlagResolver;
    this.authRepository = authRepository;
    this.appStateRepositoryImpl = appStateRepositoryImpl;
    this.chatUtils = chatUtils;
    this.appStateRepository = appStateRepository;
    this.amlUseCase = amlUseCase;
    this.getCreditOfferUseCase = getCreditOfferUseCase;
    this.partialApplicantUseCase = partialApplicantUseCase;
    this.completedApplicantUseCase = completedApplicantUseCase;
    this.checkApplicantEligibilityUseCase = checkApplicantEligibilityUseCase;
    this.analytics = analytics;
  }

  /**
   * Equivalent to calling the constructor; it adds no checks, so a null provider is accepted here
   * and only fails when get() uses it.
   */
  public static AppStateFactory create(AppModule componentModule,
      Provider<FeatureFlagResolver> featureFlagResolver, Provider<AuthRepository> authRepository,
      Provider<AppStateRepositoryImpl> appStateRepositoryImpl, Provider<ChatManager> chatUtils,
      Provider<AppStateRepository> appStateRepository, Provider<AmlUseCase> amlUseCase,
      Provider<GetCreditOfferUseCase> getCreditOfferUseCase, Provider<PartialApplicantUseCase> partialApplicantUseCase,
      Provider<CompletedApplicantUseCase> completedApplicantUseCase,
      Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCase, Provider<NewDayAnalytics> analytics) {
    return new AppStateFactory(componentModule, featureFlagResolver, authRepository, appStateRepositoryImpl, chatUtils, appStateRepository, amlUseCase, getCreditOfferUseCase, partialApplicantUseCase, completedApplicantUseCase, checkApplicantEligibilityUseCase, analytics);
  }

  /**
   * Arguments go to the module by position, so their order here must match
   * AppModule.provideAppState; swapping two parameters whose types are assignable to each other
   * would still compile but feed the module the wrong object.
   */
  public static AppState provideAppState(AppModule componentModule, FeatureFlagResolver featureFlagResolver,
      AuthRepository authRepository, AppStateRepositoryImpl appStateRepositoryImpl, ChatManager chatUtils,
      AppStateRepository appStateRepository, AmlUseCase amlUseCase, GetCreditOfferUseCase getCreditOfferUseCase,
      PartialApplicantUseCase partialApplicantUseCase, CompletedApplicantUseCase completedApplicantUseCase,
      CheckApplicantEligibilityUseCase checkApplicantEligibilityUseCase, NewDayAnalytics analytics) {
    // Only the module's result is checked: a null input passes through untouched, while a null
    // result makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(componentModule.provideAppState(featureFlagResolver, authRepository, appStateRepositoryImpl, chatUtils, appStateRepository, amlUseCase, getCreditOfferUseCase, partialApplicantUseCase, completedApplicantUseCase, checkApplicantEligibilityUseCase, analytics));
  }

  @Override
  public AppState get() {
    // Java evaluates arguments left to right, so the eleven providers are queried in the listed
    // order, featureFlagResolver first and analytics last; if one throws, the later ones and the
    // module are never reached. No AppState is kept here, so each call returns whatever the module
    // produces on that call.
    return provideAppState(componentModule, featureFlagResolver.get(), authRepository.get(), appStateRepositoryImpl.get(), chatUtils.get(), appStateRepository.get(), amlUseCase.get(), getCreditOfferUseCase.get(), partialApplicantUseCase.get(), completedApplicantUseCase.get(), checkApplicantEligibilityUseCase.get(), analytics.get());
  }
}

/*
 * Despite its name, this factory produces BoardingOutcomeViewModel objects through Dagger's
 * Factory interface. It stores five Providers. get() resolves four of them into the view model
 * constructor and then injects the fifth, an ErrorCallback, through
 * BaseWidgetInjector.injectNavigator, so the callback is present only after construction.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.boarding;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import app.entitlements.GardeRio;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetApplicantReferenceUseCase;

public final class BoardingViewModelFactory implements
    Factory<BoardingOutcomeViewModel> {
  private final Provider<GetApplicantReferenceUseCase> applicationReferenceUseCaseProvider;

  private final Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider;

  private final Provider<CheckApplicantEligibilityUseCase> checkEligibilityUseCaseProvider;

  /**
   * Supplies the GardeRio passed as the last constructor argument.
   */
  private final Provider<GardeRio> gardeRioProvider;

  /**
   * Not passed to the constructor; get() applies its ErrorCallback afterwards.
   */
  private final Provider<ErrorCallback> baseProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public BoardingViewModelFactory(
      Provider<GetApplicantReferenceUseCase> applicationReferenceUseCaseProvider,
      Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> checkEligibilityUseCaseProvider,
      Provider<GardeRio> gardeRioProvider,
      Provider<ErrorCallback> baseProvider) {
    this.applicationReferenceUseCaseProvider = applicationReferenceUseCaseProvider;
    this.completedApplicantUseCaseProvider = completedApplicantUseCaseProvider;
    this.checkEligibilityUseCaseProvider = checkEligibilityUseCaseProvider;
    this.gardeRioProvider = gardeRioProvider;
    this.baseProvider = baseProvider;
  }

  /**
   * Forwards all five providers to the constructor in the same order.
   */
  public static BoardingViewModelFactory create(
      Provider<GetApplicantReferenceUseCase> applicationReferenceUseCaseProvider,
      Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> checkEligibilityUseCaseProvider,
      Provider<GardeRio> gardeRioProvider,
      Provider<ErrorCallback> baseProvider) {
    return new BoardingViewModelFactory(applicationReferenceUseCaseProvider, completedApplicantUseCaseProvider, checkEligibilityUseCaseProvider, gardeRioProvider, baseProvider);
  }

  /**
   * Builds the view model from resolved values with no ErrorCallback injection. The argument order
   * is reference use case, completed applicant, eligibility check, then GardeRio.
   */
  public static BoardingOutcomeViewModel newInstance(
      GetApplicantReferenceUseCase applicationReferenceUseCase,
      CompletedApplicantUseCase completedApplicantUseCase,
      CheckApplicantEligibilityUseCase checkEligibilityUseCase, GardeRio gardeRio) {
    return new BoardingOutcomeViewModel(applicationReferenceUseCase, completedApplicantUseCase, checkEligibilityUseCase, gardeRio);
  }

  @Override
  public BoardingOutcomeViewModel get() {
    // Resolves the four constructor dependencies once each, left to right; an exception from any
    // provider stops the build.
    BoardingOutcomeViewModel instance = newInstance(applicationReferenceUseCaseProvider.get(), completedApplicantUseCaseProvider.get(), checkEligibilityUseCaseProvider.get(), gardeRioProvider.get());
    // Must come after construction because it writes into the finished instance.
    BaseWidgetInjector.injectNavigator(instance, baseProvider.get());
    return instance;
  }
}

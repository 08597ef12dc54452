/*
 * Supplies a LogoutUseCase by calling UseCaseModule.provideLogoutUseCase with an AuthRepository
 * and five acquisition use cases: AML, clearing the cached credit offer, partial applicant,
 * completed applicant and eligibility check. The constructor and create only store the module and
 * the six providers, so nothing is resolved when the factory is built. Each get() pulls one value
 * from every provider and passes them to the static provideInstance. That method makes the module
 * call and turns a null result into an exception. Callers that already hold all six dependencies
 * can call provideInstance directly and skip the providers.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearCachedCreditOfferUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.CompletedApplicantUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.PartialApplicantUseCase;

public final class AcquisitionFlowUseCaseFactory implements Factory<LogoutUseCase> {
  private final UseCaseModule appComponent;

  /**
   * Yields the AuthRepository, the first module argument after the module itself.
   */
  private final Provider<AuthRepository> coreRepoProvider;

  private final Provider<AmlUseCase> amlUseCaseProvider;

  private final Provider<ClearCachedCreditOfferUseCase> clearCachedCreditOfferUseCaseProvider;

  private final Provider<PartialApplicantUseCase> partialApplicantUseCaseProvider;

  private final Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider;

  private final Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider;

  /**
   * Stores its arguments without null checks, so a null provider only fails later, when get()
   * calls it.
   */
  public AcquisitionFlowUseCaseFactory(UseCaseModule appComponent,
      Provider<AuthRepository> coreRepoProvider, Provider<AmlUseCase> amlUseCaseProvider,
      Provider<ClearCachedCreditOfferUseCase> clearCachedCreditOfferUseCaseProvider,
      Provider<PartialApplicantUseCase> partialApplicantUseCaseProvider,
      Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider) {
    this.appComponent = appComponent;
    this.coreRepoProvider = coreRepoProvider;
    this.amlUseCaseProvider = amlUseCaseProvider;
    this.clearCachedCreditOfferUseCaseProvider = clearCachedCreditOfferUseCaseProvider;
    this.partialApplicantUseCaseProvider = partialApplicantUseCaseProvider;
    this.completedApplicantUseCaseProvider = completedApplicantUseCaseProvider;
    this.checkApplicantEligibilityUseCaseProvider = checkApplicantEligibilityUseCaseProvider;
  }

  public static AcquisitionFlowUseCaseFactory create(UseCaseModule appComponent,
      Provider<AuthRepository> coreRepoProvider, Provider<AmlUseCase> amlUseCaseProvider,
      Provider<ClearCachedCreditOfferUseCase> clearCachedCreditOfferUseCaseProvider,
      Provider<PartialApplicantUseCase> partialApplicantUseCaseProvider,
      Provider<CompletedApplicantUseCase> completedApplicantUseCaseProvider,
      Provider<CheckApplicantEligibilityUseCase> checkApplicantEligibilityUseCaseProvider) {
    // Returns a new factory on every call; this class caches no instance.
    return new AcquisitionFlowUseCaseFactory(appComponent, coreRepoProvider, amlUseCaseProvider, clearCachedCreditOfferUseCaseProvider, partialApplicantUseCaseProvider, completedApplicantUseCaseProvider, checkApplicantEligibilityUseCaseProvider);
  }

  public static LogoutUseCase provideInstance(UseCaseModule appComponent,
      AuthRepository authRepository, AmlUseCase amlUseCase,
      ClearCachedCreditOfferUseCase clearCachedCreditOfferUseCase,
      PartialApplicantUseCase partialApplicantUseCase,
      CompletedApplicantUseCase completedApplicantUseCase,
      CheckApplicantEligibilityUseCase checkApplicantEligibilityUseCase) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if provideLogoutUseCase
    // returns null, so a value returned from here is never null.
    return Preconditions.checkNotNullFromProvides(appComponent.provideLogoutUseCase(authRepository, amlUseCase, clearCachedCreditOfferUseCase, partialApplicantUseCase, completedApplicantUseCase, checkApplicantEligibilityUseCase));
  }

  @Override
  public LogoutUseCase get() {
    // Every provider is called on each invocation, so each get() resolves all six dependencies and
    // calls the module again. Whether the objects are new depends on those providers and the
    // module. The order of these calls must match provideInstance's parameter list, and a swap
    // would not compile because all six types differ.
    return provideInstance(appComponent, coreRepoProvider.get(), amlUseCaseProvider.get(), clearCachedCreditOfferUseCaseProvider.get(), partialApplicantUseCaseProvider.get(), completedApplicantUseCaseProvider.get(), checkApplicantEligibilityUseCaseProvider.get());
  }
}

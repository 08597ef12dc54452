/*
 * Adapts UseCaseModule.provideCalculateInterestUseCase to Dagger's Factory contract. Nothing is
 * resolved when the factory is built. Each get() asks both providers for a value and sends the two
 * values through the static provideInstance. That method also serves callers that already hold
 * both dependencies. A null return from the module becomes a NullPointerException there rather
 * than a null use case.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.InterestCalculator;
import uk.co.alviro.creditcard.bip.usecase.CalculateInterestUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase;

/**
 * Supplies a CalculateInterestUseCase built by the module from an InterestCalculator and a
 * GetRepaymentInfoUseCase.
 */
public final class CalculateInterestUseCaseFactory implements Factory<CalculateInterestUseCase> {
  private final UseCaseModule appComponent;

  private final Provider<InterestCalculator> interestRateProvider;

  private final Provider<GetRepaymentInfoUseCase> interestDataProvider;

  /**
   * interestRateProvider yields the InterestCalculator and interestDataProvider yields the
   * GetRepaymentInfoUseCase. Keep that pairing when adding arguments.
   */
  public CalculateInterestUseCaseFactory(UseCaseModule appComponent,
      Provider<InterestCalculator> interestRateProvider,
      Provider<GetRepaymentInfoUseCase> interestDataProvider) {
    this.appComponent = appComponent;
    this.interestRateProvider = interestRateProvider;
    this.interestDataProvider = interestDataProvider;
  }

  public static CalculateInterestUseCaseFactory create(UseCaseModule appComponent,
      Provider<InterestCalculator> interestRateProvider,
      Provider<GetRepaymentInfoUseCase> interestDataProvider) {
    return new CalculateInterestUseCaseFactory(appComponent, interestRateProvider, interestDataProvider);
  }

  public static CalculateInterestUseCase provideInstance(UseCaseModule appComponent,
      InterestCalculator interestCalculator, GetRepaymentInfoUseCase responseUseCase) {
    // The GetRepaymentInfoUseCase fills the module's second parameter; the null check covers only
    // the module's result, not these arguments.
    return Preconditions.checkNotNullFromProvides(appComponent.provideCalculateInterestUseCase(interestCalculator, responseUseCase));
  }

  @Override
  public CalculateInterestUseCase get() {
    // Resolves interestRateProvider before interestDataProvider on every call. Swapping them would
    // not compile, because the two providers carry different types.
    return provideInstance(appComponent, interestRateProvider.get(), interestDataProvider.get());
  }
}

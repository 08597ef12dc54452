/*
 * Supplies GetInterstitialNotificationUseCase by resolving an OffersRepository and handing it to
 * UseCaseModule.provideGetInterstitialNotificationUseCase, returning the result only when it is
 * non-null.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import interstitial.GetInterstitialNotificationUseCase;
import uk.co.alviro.creditcard.core.repo.OffersRepository;

public final class GetInterstitialNotificationUseCaseFactory implements Factory<GetInterstitialNotificationUseCase> {
  private final UseCaseModule componentModule;

  /**
   * Held as a provider, so the OffersRepository is not requested until get() runs.
   */
  private final Provider<OffersRepository> repository;

  public GetInterstitialNotificationUseCaseFactory(UseCaseModule componentModule,
      Provider<OffersRepository> repository) {
    this.componentModule = componentModule;
    this.repository = repository;
  }

  public static GetInterstitialNotificationUseCaseFactory create(UseCaseModule componentModule,
      Provider<OffersRepository> repository) {
    return new GetInterstitialNotificationUseCaseFactory(componentModule, repository);
  }

  public static GetInterstitialNotificationUseCase provideGetInterstitialNotificationUseCase(UseCaseModule componentModule,
      OffersRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(componentModule.provideGetInterstitialNotificationUseCase(repository));
  }

  @Override
  public GetInterstitialNotificationUseCase get() {
    // No caching: each call resolves the repository and builds the use case through the module
    // again.
    return provideGetInterstitialNotificationUseCase(componentModule, repository.get());
  }
}

/*
 * Links an OffersRepository provider to UseCaseModule.provideGetInterstitialStatusUseCase. get()
 * and the static create are the entry points, and provideInstance holds the build step so it can
 * also run with a ready repository and no factory.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import interstitial.GetInterstitialStatusUseCase;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.OffersRepository;

/**
 * Supplies GetInterstitialStatusUseCase built over an OffersRepository. No instance is kept, so each get()
 * resolves the repository and calls the module again.
 */
public final class ReminderRepoFactory implements Factory<GetInterstitialStatusUseCase> {
  private final UseCaseModule module;

  private final Provider<OffersRepository> repoProvider;

  public ReminderRepoFactory(UseCaseModule module, Provider<OffersRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInterstitialStatusUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static ReminderRepoFactory create(UseCaseModule module,
      Provider<OffersRepository> repoProvider) {
    return new ReminderRepoFactory(module, repoProvider);
  }

  public static GetInterstitialStatusUseCase provideInstance(UseCaseModule module, OffersRepository repo) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideGetInterstitialStatusUseCase(repo));
  }
}

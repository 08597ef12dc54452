package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import engagement.OffersUseCase;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.OffersRepository;

/**
 * Supplies OffersUseCase built over an OffersRepository. No instance is kept, so each get()
 * resolves the repository and calls the module again.
 */
public final class ReminderRepoFactory implements Factory<OffersUseCase> {
  private final UseCaseModule module;

  private final Provider<OffersRepository> repoProvider;

  public ReminderRepoFactory(UseCaseModule module, Provider<OffersRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public OffersUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static ReminderRepoFactory create(UseCaseModule module,
      Provider<OffersRepository> repoProvider) {
    return new ReminderRepoFactory(module, repoProvider);
  }

  public static OffersUseCase provideInstance(UseCaseModule module, OffersRepository repo) {
    // A null result from provideOffersUseCase throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideOffersUseCase(repo));
  }
}

/*
 * Supplies GetActiveCardsUseCase built over a CardRepository, the same repository type
 * ActivateCardUseCaseFactory uses. get() resolves the repository and delegates to the static
 * provideInstance, which calls UseCaseModule anew each time.
 */
package app.di2;

import di.UseCaseModule;
import app.card2.GetActiveCardsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.CardRepository;

public final class StatementRepoFactory implements Factory<GetActiveCardsUseCase> {
  private final UseCaseModule module;

  private final Provider<CardRepository> repoProvider;

  public StatementRepoFactory(UseCaseModule module, Provider<CardRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public GetActiveCardsUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static StatementRepoFactory create(UseCaseModule module,
      Provider<CardRepository> repoProvider) {
    return new StatementRepoFactory(module, repoProvider);
  }

  public static GetActiveCardsUseCase provideInstance(UseCaseModule module, CardRepository repo) {
    // A null from provideGetActiveCardsUseCase throws a NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideGetActiveCardsUseCase(repo));
  }
}

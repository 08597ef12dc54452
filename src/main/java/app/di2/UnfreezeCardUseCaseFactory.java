/*
 * Builds the card-unfreeze use case on demand. get() resolves the card repository provider and
 * hands the repository, with the module, to the static provideAlveRioUseCase, which calls
 * provideUnfreezeCardUseCase and throws on a null result.
 */
package app.di2;

import di.UseCaseModule;
import app.card2.UnfreezeCardUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.CardRepository;

/**
 * Supplies UnfreezeCardUseCase by passing a CardRepository to
 * UseCaseModule.provideUnfreezeCardUseCase.
 */
public final class UnfreezeCardUseCaseFactory implements Factory<UnfreezeCardUseCase> {
  private final UseCaseModule module;

  /**
   * This holds a provider rather than a repository, so the lookup is deferred to each get().
   */
  private final Provider<CardRepository> cardRepository;

  public UnfreezeCardUseCaseFactory(UseCaseModule module,
      Provider<CardRepository> cardRepository) {
    this.module = module;
    this.cardRepository = cardRepository;
  }

  @Override
  public UnfreezeCardUseCase get() {
    // No result is kept, so each call asks the provider and the module again.
    return provideAlveRioUseCase(module, cardRepository.get());
  }

  public static UnfreezeCardUseCaseFactory create(UseCaseModule module,
      Provider<CardRepository> cardRepository) {
    return new UnfreezeCardUseCaseFactory(module, cardRepository);
  }

  public static UnfreezeCardUseCase provideAlveRioUseCase(UseCaseModule instance,
      CardRepository cardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnfreezeCardUseCase(cardRepository));
  }
}

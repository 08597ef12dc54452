/*
 * Supplies ActivateCardUseCase by resolving a CardRepository and passing it to
 * UseCaseModule.provideActivateCardUseCase. get() delegates to the static provideInstance, and
 * nothing is cached, so each call asks the module again.
 */
package app.di2;

import di.UseCaseModule;
import app.card2.ActivateCardUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.CardRepository;

public final class ActivateCardUseCaseFactory implements Factory<ActivateCardUseCase> {
  private final UseCaseModule module;

  private final Provider<CardRepository> repoProvider;

  public ActivateCardUseCaseFactory(UseCaseModule module, Provider<CardRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ActivateCardUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static ActivateCardUseCaseFactory create(UseCaseModule module,
      Provider<CardRepository> repoProvider) {
    return new ActivateCardUseCaseFactory(module, repoProvider);
  }

  public static ActivateCardUseCase provideInstance(UseCaseModule module, CardRepository repo) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideActivateCardUseCase(repo));
  }
}

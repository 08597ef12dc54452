package app.di2;

import di.UseCaseModule;
import app.card2.ToggleCardFreezeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.CardRepository;

/**
 * Supplies ToggleCardFreezeUseCase by passing a CardRepository to
 * UseCaseModule.provideToggleCardFreezeUseCase.
 */
public final class ToggleCardFreezeUseCaseFactory implements Factory<ToggleCardFreezeUseCase> {
  private final UseCaseModule module;

  private final Provider<CardRepository> cardRepository;

  public ToggleCardFreezeUseCaseFactory(UseCaseModule module,
      Provider<CardRepository> cardRepository) {
    this.module = module;
    this.cardRepository = cardRepository;
  }

  @Override
  public ToggleCardFreezeUseCase get() {
    return provideAlveRioUseCase(module, cardRepository.get());
  }

  public static ToggleCardFreezeUseCaseFactory create(UseCaseModule module,
      Provider<CardRepository> cardRepository) {
    return new ToggleCardFreezeUseCaseFactory(module, cardRepository);
  }

  public static ToggleCardFreezeUseCase provideAlveRioUseCase(UseCaseModule instance,
      CardRepository cardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideToggleCardFreezeUseCase(cardRepository));
  }
}

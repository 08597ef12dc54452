/*
 * Supplies a FreezeCardUseCase built by UseCaseModule.provideFreezeCardUseCase from a
 * CardRepository; get() fetches the repository from its provider and passes it through the static
 * provideOtpRepo.
 */
package app.di2;

import di.UseCaseModule;
import app.card2.FreezeCardUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.CardRepository;

public final class OtpRepoFactory implements Factory<FreezeCardUseCase> {
  private final UseCaseModule module;

  private final Provider<CardRepository> cardRepository;

  public OtpRepoFactory(UseCaseModule module, Provider<CardRepository> cardRepository) {
    this.module = module;
    this.cardRepository = cardRepository;
  }

  @Override
  public FreezeCardUseCase get() {
    return provideOtpRepo(module, cardRepository.get());
  }

  public static OtpRepoFactory create(UseCaseModule module,
      Provider<CardRepository> cardRepository) {
    return new OtpRepoFactory(module, cardRepository);
  }

  public static FreezeCardUseCase provideOtpRepo(UseCaseModule instance,
      CardRepository cardRepository) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException, so
    // consumers can rely on a non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideFreezeCardUseCase(cardRepository));
  }
}

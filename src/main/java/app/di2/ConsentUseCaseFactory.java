package app.di2;

import auth.VerifyUsernameUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.AuthRepository;

/**
 * Despite its name, this supplies VerifyUsernameUseCase through provideVerifyUsernameUseCase,
 * built from an AuthRepository.
 */
public final class ConsentUseCaseFactory implements Factory<VerifyUsernameUseCase> {
  private final UseCaseModule module;

  private final a_2<AuthRepository> repoProvider;

  public ConsentUseCaseFactory(UseCaseModule module, a_2<AuthRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public static ConsentUseCaseFactory create(UseCaseModule module,
      a_2<AuthRepository> repoProvider) {
    return new ConsentUseCaseFactory(module, repoProvider);
  }

  public static VerifyUsernameUseCase newInstance(UseCaseModule instance,
      AuthRepository authRepository) {
    return Preconditions.e(instance.provideVerifyUsernameUseCase(authRepository));
  }

  @Override
  public VerifyUsernameUseCase get() {
    // Each call reads repoProvider and calls the module again, with no caching here.
    return newInstance(this.module, this.repoProvider.get());
  }
}

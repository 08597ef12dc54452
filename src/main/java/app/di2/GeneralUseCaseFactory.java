package app.di2;

import app.di2.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.usecase.GetAuthStateUseCase;

/**
 * Supplies GetAuthStateUseCase, which UseCaseModule.provideGetAuthStateUseCase builds from an
 * AuthRepository.
 */
public final class GeneralUseCaseFactory implements Factory<GetAuthStateUseCase> {
  private final UseCaseModule module;

  private final a_2<AuthRepository> authRepositoryProvider;

  public GeneralUseCaseFactory(UseCaseModule module,
                               a_2<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetAuthStateUseCase get() {
    // The AuthRepository is requested on each get(), so this factory holds no instance of its own.
    return proxyProvideGeneralUseCase(module, authRepositoryProvider.get());
  }

  public static GeneralUseCaseFactory create(
      UseCaseModule module, a_2<AuthRepository> authRepositoryProvider) {
    return new GeneralUseCaseFactory(module, authRepositoryProvider);
  }

  public static GetAuthStateUseCase proxyProvideGeneralUseCase(
      UseCaseModule instance, AuthRepository repo) {
    return Preconditions.e(instance.provideGetAuthStateUseCase(repo));
  }
}

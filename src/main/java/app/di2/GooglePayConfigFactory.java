package app.di2;

import chat.GetChatAuthCodeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.AuthRepository;

/**
 * Supplies a GetChatAuthCodeUseCase, built by the module from an AuthRepository.
 */
public final class GooglePayConfigFactory implements Factory<GetChatAuthCodeUseCase> {
  private final UseCaseModule appComponent;

  private final a_2<AuthRepository> coreRepoProvider;

  public GooglePayConfigFactory(UseCaseModule appComponent,
      a_2<AuthRepository> coreRepoProvider) {
    this.appComponent = appComponent;
    this.coreRepoProvider = coreRepoProvider;
  }

  public static GooglePayConfigFactory create(UseCaseModule appComponent,
      a_2<AuthRepository> coreRepoProvider) {
    return new GooglePayConfigFactory(appComponent, coreRepoProvider);
  }

  public static GetChatAuthCodeUseCase provideInstance(UseCaseModule appComponent,
      AuthRepository authRepository) {
    return Preconditions.e(appComponent.provideGetChatAuthCodeUseCase(authRepository));
  }

  @Override
  public GetChatAuthCodeUseCase get() {
    // The AuthRepository is resolved on each call, and no instance is kept.
    return provideInstance(appComponent, coreRepoProvider.get());
  }
}

/*
 * Supplies a GetChatAuthCodeUseCase by passing an AuthRepository to
 * UseCaseModule.provideGetChatAuthCodeUseCase. The provider is stored at construction and resolved
 * on each get(). The static provideInstance makes the module call and rejects a null result with a
 * NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import chat.GetChatAuthCodeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;

public final class GooglePayConfigFactory implements Factory<GetChatAuthCodeUseCase> {
  private final UseCaseModule appComponent;

  private final Provider<AuthRepository> coreRepoProvider;

  public GooglePayConfigFactory(UseCaseModule appComponent,
      Provider<AuthRepository> coreRepoProvider) {
    this.appComponent = appComponent;
    this.coreRepoProvider = coreRepoProvider;
  }

  public static GooglePayConfigFactory create(UseCaseModule appComponent,
      Provider<AuthRepository> coreRepoProvider) {
    return new GooglePayConfigFactory(appComponent, coreRepoProvider);
  }

  public static GetChatAuthCodeUseCase provideInstance(UseCaseModule appComponent,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(appComponent.provideGetChatAuthCodeUseCase(authRepository));
  }

  @Override
  public GetChatAuthCodeUseCase get() {
    // A new module call happens on every invocation; instance reuse depends on the module.
    return provideInstance(appComponent, coreRepoProvider.get());
  }
}

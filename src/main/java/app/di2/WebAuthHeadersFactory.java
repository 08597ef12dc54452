/*
 * Provides GetWebFirstStepAuthHeadersUseCase by passing an AuthRepository to
 * UseCaseModule.provideGetWebFirstStepAuthHeadersUseCase. get() resolves the repository and
 * delegates to the static provide.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase;

public final class WebAuthHeadersFactory implements Factory<GetWebFirstStepAuthHeadersUseCase> {
    private final UseCaseModule module;

    private final Provider<AuthRepository> repoProvider;

    public WebAuthHeadersFactory(UseCaseModule module, Provider<AuthRepository> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    public static WebAuthHeadersFactory create(UseCaseModule module, Provider<AuthRepository> repoProvider){
        return new WebAuthHeadersFactory(module, repoProvider);
    }

    public static GetWebFirstStepAuthHeadersUseCase provide(UseCaseModule module, AuthRepository repo){
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideGetWebFirstStepAuthHeadersUseCase(repo));
    }

    @Override
    public GetWebFirstStepAuthHeadersUseCase get() {
        // The repository provider is consulted on each call, so the use case is built from
        // whatever it returns at that moment.
        return provide(module, repoProvider.get());
    }
}

/*
 * Supplies UpdateWelcomeStatusUseCase instances built from a WidgetRepository. get() takes the
 * repository from its provider and passes it to UseCaseModule.provideUpdateWelcomeStatusUseCase.
 * The repository provider has the same type that WidgetRepositoryProviderFactory supplies. create
 * and provideProxy are the static routes to the factory and to the module call.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.usecase.welcome_portal.UpdateWelcomeStatusUseCase;

public final class UpdateWelcomeStatusUseCaseProviderFactory
        implements Factory<UpdateWelcomeStatusUseCase> {
    private final UseCaseModule module;

    private final Provider<WidgetRepository> repositoryProvider;

    public UpdateWelcomeStatusUseCaseProviderFactory(UseCaseModule module,
                                                     Provider<WidgetRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateWelcomeStatusUseCaseProviderFactory create(UseCaseModule module,
                                                                   Provider<WidgetRepository> repositoryProvider) {
        return new UpdateWelcomeStatusUseCaseProviderFactory(module, repositoryProvider);
    }

    public static UpdateWelcomeStatusUseCase provideProxy(UseCaseModule instance,
                                                          WidgetRepository repository) {
        // A null from the module method fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateWelcomeStatusUseCase(repository));
    }

    @Override
    public UpdateWelcomeStatusUseCase get() {
        // The factory caches nothing. Each call fetches a WidgetRepository again and calls the
        // module again.
        return provideProxy(module, repositoryProvider.get());
    }
}

/*
 * Supplies WidgetStatusUseCase instances. get() draws a WidgetRepository from its provider and
 * passes it to UseCaseModule.provideWidgetStatusUseCase. create and provideProxy give static
 * access to the factory and to the module call.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;
import uk.co.alviro.creditcard.usecase.welcome_portal.WidgetStatusUseCase;

public final class WelcomePortalUseCaseProviderFactory implements Factory<WidgetStatusUseCase> {
    private final UseCaseModule module;

    private final Provider<WidgetRepository> repositoryProvider;

    public WelcomePortalUseCaseProviderFactory(UseCaseModule module, Provider<WidgetRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static WelcomePortalUseCaseProviderFactory create(UseCaseModule module, Provider<WidgetRepository> repositoryProvider) {
        return new WelcomePortalUseCaseProviderFactory(module, repositoryProvider);
    }

    public static WidgetStatusUseCase provideProxy(UseCaseModule instance, WidgetRepository repository) {
        // If provideWidgetStatusUseCase returns null, a NullPointerException is thrown here
        // instead.
        return Preconditions.checkNotNullFromProvides(instance.provideWidgetStatusUseCase(repository));
    }

    @Override
    public WidgetStatusUseCase get() {
        // No instance is kept, so each call repeats the repository lookup and the module call.
        return provideProxy(module, repositoryProvider.get());
    }
}

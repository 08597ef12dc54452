/*
 * Supplies IncrementLoginCountUseCase instances. get() takes an AppPreferences from its provider
 * and passes it to UseCaseModule.provideIncrementLoginCountUseCase. The field is named
 * repositoryProvider but holds AppPreferences. create and provideProxy give a static way to build
 * the factory or run the module call directly.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import login.IncrementLoginCountUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;

public final class IncrementLoginCountUseCaseProviderFactory implements Factory<IncrementLoginCountUseCase> {
    private final UseCaseModule module;

    private final Provider<AppPreferences> repositoryProvider;

    public IncrementLoginCountUseCaseProviderFactory(UseCaseModule module, Provider<AppPreferences> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static IncrementLoginCountUseCaseProviderFactory create(UseCaseModule module, Provider<AppPreferences> repositoryProvider) {
        return new IncrementLoginCountUseCaseProviderFactory(module, repositoryProvider);
    }

    public static IncrementLoginCountUseCase provideProxy(UseCaseModule instance, AppPreferences repository) {
        // A null from the module method becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideIncrementLoginCountUseCase(repository));
    }

    @Override
    public IncrementLoginCountUseCase get() {
        // Each call fetches AppPreferences from the provider again and reruns the module method,
        // since nothing is stored.
        return provideProxy(module, repositoryProvider.get());
    }
}

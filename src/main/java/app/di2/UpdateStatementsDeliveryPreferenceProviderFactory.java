/*
 * Supplies UpdateStatementsDeliveryPreference instances. get() takes a
 * StatementPreferenceRepository from its provider and passes it to
 * UseCaseModule.provideUpdateStatementsDeliveryPreference. The static create builds the factory
 * from a module and provider, and provideProxy performs the same module call when the caller
 * already holds a repository.
 */
package app.di2;

import di.UseCaseModule;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import preference.UpdateStatementsDeliveryPreference;
import uk.co.alviro.creditcard.core.repo.StatementPreferenceRepository;

public final class UpdateStatementsDeliveryPreferenceProviderFactory implements Factory<UpdateStatementsDeliveryPreference> {
    private final UseCaseModule module;

    private final Provider<StatementPreferenceRepository> repositoryProvider;

    public UpdateStatementsDeliveryPreferenceProviderFactory(UseCaseModule module,
                             Provider<StatementPreferenceRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateStatementsDeliveryPreferenceProviderFactory create(UseCaseModule module,
                                           Provider<StatementPreferenceRepository> repositoryProvider) {
        return new UpdateStatementsDeliveryPreferenceProviderFactory(module, repositoryProvider);
    }

    public static UpdateStatementsDeliveryPreference provideProxy(UseCaseModule instance,
                                                                  StatementPreferenceRepository repository) {
        // A null result from the module method raises a NullPointerException here instead of being
        // handed to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateStatementsDeliveryPreference(repository));
    }

    @Override
    public UpdateStatementsDeliveryPreference get() {
        // Because nothing is stored, every call requests the repository again and reruns the
        // module method.
        return provideProxy(module, repositoryProvider.get());
    }
}

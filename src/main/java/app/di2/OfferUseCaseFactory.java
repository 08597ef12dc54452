/*
 * Produces UpdateDirectDebitUseCase by handing a DirectDebitRepository to
 * UseCaseModule.provideUpdateDirectDebitUseCase. create() and the constructor only store the
 * module and the provider.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository;
import directdebit.UpdateDirectDebitUseCase;

public final class OfferUseCaseFactory implements Factory<UpdateDirectDebitUseCase> {
    private final UseCaseModule module;

    private final Provider<DirectDebitRepository> repoProvider;

    public OfferUseCaseFactory(UseCaseModule module, Provider<DirectDebitRepository> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    public static OfferUseCaseFactory create(UseCaseModule module, Provider<DirectDebitRepository> repoProvider){
        return new OfferUseCaseFactory(module, repoProvider);
    }

    public static UpdateDirectDebitUseCase provide(UseCaseModule module, DirectDebitRepository repo){
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideUpdateDirectDebitUseCase(repo));
    }

    @Override
    public UpdateDirectDebitUseCase get() {
        // Each call resolves the repository provider again, then runs the module method with it.
        return provide(module, repoProvider.get());
    }
}

/*
 * Makes AmlUseCase available as a Dagger Factory by passing a PennyDropRepository to
 * UseCaseModule.provideAmlUseCase.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.AmlUseCase;

public final class ApplyUseCaseFactory implements Factory<AmlUseCase> {
    private final UseCaseModule module;

    private final Provider<PennyDropRepository> repoProvider;

    public ApplyUseCaseFactory(UseCaseModule module, Provider<PennyDropRepository> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    public static ApplyUseCaseFactory create(UseCaseModule module, Provider<PennyDropRepository> repoProvider){
        return new ApplyUseCaseFactory(module, repoProvider);
    }

    public static AmlUseCase provide(UseCaseModule module, PennyDropRepository repo){
        // A null from provideAmlUseCase causes checkNotNullFromProvides to throw a
        // NullPointerException rather than hand null to the graph.
        return Preconditions.checkNotNullFromProvides(module.provideAmlUseCase(repo));
    }

    @Override
    public AmlUseCase get() {
        // Each get() calls the module again with whatever the repository provider returns at that
        // moment.
        return provide(module, repoProvider.get());
    }
}

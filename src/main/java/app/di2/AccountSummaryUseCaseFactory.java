package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl;
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor;

/**
 * Builds AppStateAccessor through UseCaseModule.provideAppStateAccessor from the concrete
 * AppStateRepositoryImpl class.
 */
public final class AccountSummaryUseCaseFactory implements Factory<AppStateAccessor> {
    private final UseCaseModule module;

    private final Provider<AppStateRepositoryImpl> repoProvider;

    public AccountSummaryUseCaseFactory(UseCaseModule module, Provider<AppStateRepositoryImpl> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    public static AccountSummaryUseCaseFactory create(UseCaseModule module, Provider<AppStateRepositoryImpl> repoProvider){
        return new AccountSummaryUseCaseFactory(module, repoProvider);
    }

    public static AppStateAccessor provide(UseCaseModule module, AppStateRepositoryImpl repo){
        return Preconditions.checkNotNullFromProvides(module.provideAppStateAccessor(repo));
    }

    @Override
    public AppStateAccessor get() {
        // The repository is resolved on each call, and the accessor is built again each time.
        return provide(module, repoProvider.get());
    }
}

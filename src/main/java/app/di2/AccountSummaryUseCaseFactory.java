/*
 * Adapts UseCaseModule into a Factory for AppStateAccessor: the constructor or create() only
 * stores the module and two providers, and nothing is resolved until get() runs.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor;

/**
 * Builds AppStateAccessor through UseCaseModule.provideAppStateAccessor from the concrete
 * AppStateRepositoryImpl class and the app preferences.
 */
public final class AccountSummaryUseCaseFactory implements Factory<AppStateAccessor> {
    private final UseCaseModule module;

    /**
     * Typed to the concrete AppStateRepositoryImpl rather than an interface, so the binding it
     * reads must be for that exact class.
     */
    private final Provider<AppStateRepositoryImpl> repoProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public AccountSummaryUseCaseFactory(UseCaseModule module, Provider<AppStateRepositoryImpl> repoProvider, Provider<AppPreferences> preferencesProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static AccountSummaryUseCaseFactory create(UseCaseModule module, Provider<AppStateRepositoryImpl> repoProvider, Provider<AppPreferences> preferencesProvider){
        return new AccountSummaryUseCaseFactory(module, repoProvider, preferencesProvider);
    }

    public static AppStateAccessor provide(UseCaseModule module, AppStateRepositoryImpl repo, AppPreferences preferences){
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException
        // instead of returning.
        return Preconditions.checkNotNullFromProvides(module.provideAppStateAccessor(repo, preferences));
    }

    @Override
    public AppStateAccessor get() {
        // The repository provider is read before the preferences provider; if either throws, the
        // module method is never called.
        return provide(module, repoProvider.get(), preferencesProvider.get());
    }
}

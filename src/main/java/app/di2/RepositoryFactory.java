/*
 * Dagger factory for the AccountRepository. It holds a RepositoryModule and nine providers. Each
 * get() resolves all nine and hands them, in a fixed order, to the module's
 * createAccountRepository. The result passes through checkNotNullFromProvides, so a null
 * repository fails at once with an exception. The static create wraps the constructor, and
 * newInstance lets a caller supply the nine dependencies already resolved.
 */
package app.di2;

import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.resources2.Dispatchers;

import app.entitlements.UserEntitlements;

import app.account.ApiErrorMapper;

import javax.inject.Provider;

import app.eventlog.EventLogger;

import app.mapper.ResponseMapper;

import reporting.ErrorReporting;


import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.AccountRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

@SuppressWarnings("all")
public final class RepositoryFactory implements Factory<AccountRepository> {
    private final RepositoryModule module;

    /**
     * Field names do not match the types they supply: appProvider gives the ApiService,
     * apiProvider the ResponseMapper, cacheProvider the UserEntitlements and analyticsProvider the
     * Dispatchers. Go by the generic type when wiring.
     */
    private final Provider<ApiService> appProvider;

    private final Provider<ResponseMapper> apiProvider;

    private final Provider<ApplicantLocalStore> localProvider;

    private final Provider<UserEntitlements> cacheProvider;

    private final Provider<ApiErrorMapper> settingsProvider;

    private final Provider<NewDayAnalytics> sessionProvider;

    private final Provider<EventLogger> storageProvider;

    private final Provider<ErrorReporting> crashProvider;

    private final Provider<Dispatchers> analyticsProvider;

    public RepositoryFactory(RepositoryModule module, Provider<ApiService> appProvider,
            Provider<ResponseMapper> apiProvider, Provider<ApplicantLocalStore> localProvider,
            Provider<UserEntitlements> cacheProvider, Provider<ApiErrorMapper> settingsProvider,
            Provider<NewDayAnalytics> sessionProvider, Provider<EventLogger> storageProvider,
            Provider<ErrorReporting> crashProvider, Provider<Dispatchers> analyticsProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.apiProvider = apiProvider;
        this.localProvider = localProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.crashProvider = crashProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AccountRepository get() {
        // Every provider is called, in declaration order, on each get(), so each call asks the
        // module for a repository again.
        return newInstance(module, appProvider.get(), apiProvider.get(), localProvider.get(), cacheProvider.get(), settingsProvider.get(), sessionProvider.get(), storageProvider.get(), crashProvider.get(), analyticsProvider.get());
    }

    public static RepositoryFactory create(RepositoryModule module,
            Provider<ApiService> appProvider, Provider<ResponseMapper> apiProvider,
            Provider<ApplicantLocalStore> localProvider, Provider<UserEntitlements> cacheProvider,
            Provider<ApiErrorMapper> settingsProvider, Provider<NewDayAnalytics> sessionProvider,
            Provider<EventLogger> storageProvider, Provider<ErrorReporting> crashProvider,
            Provider<Dispatchers> analyticsProvider) {
        return new RepositoryFactory(module, appProvider, apiProvider, localProvider, cacheProvider, settingsProvider, sessionProvider, storageProvider, crashProvider, analyticsProvider);
    }

    /**
     * The argument order here, not the parameter names, decides which value reaches
     * createAccountRepository: the ApiService comes first and the Dispatchers last.
     */
    public static AccountRepository newInstance(RepositoryModule instance, ApiService app,
            ResponseMapper api, ApplicantLocalStore local, UserEntitlements cache,
            ApiErrorMapper settings, NewDayAnalytics session, EventLogger storage,
            ErrorReporting crash, Dispatchers analytics) {
        return Preconditions.checkNotNullFromProvides(instance.createAccountRepository(app, api, local, cache, settings, session, storage, crash, analytics));
    }
}

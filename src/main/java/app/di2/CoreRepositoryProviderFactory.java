/*
 * Builds the AppStateRepository from RepositoryModule.createWalletRepository, which needs six
 * collaborators. get() pulls each collaborator from its own provider in a fixed order and passes
 * them all to the module method through provideProxy. create and the constructor only store the
 * module and the providers; no dependency is requested until get() runs.
 */
package app.di2;

import app.account.ApiErrorMapper;
import analytics.NewDayAnalytics;
import reporting.ErrorReporting;
import app.eventlog.EventLogger;
import javax.inject.Provider;
import app.resources2.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class CoreRepositoryProviderFactory implements Factory<AppStateRepository> {
    /**
     * Holds the module that owns createWalletRepository.
     */
    private final RepositoryModule module;

    /**
     * Supplies the ApplicantLocalStore passed as createWalletRepository's first argument.
     */
    private final Provider<ApplicantLocalStore> localRepositoryProvider;

    /**
     * Supplies the ApiErrorMapper passed as the second argument, named cache in provideProxy.
     */
    private final Provider<ApiErrorMapper> cacheProvider;

    /**
     * Supplies the NewDayAnalytics passed as the third argument, named api in provideProxy.
     */
    private final Provider<NewDayAnalytics> apiProvider;

    /**
     * Supplies the EventLogger passed as the fourth argument, named mapper in provideProxy.
     */
    private final Provider<EventLogger> mapperProvider;

    /**
     * Supplies the ErrorReporting passed as the fifth argument, named validator in provideProxy.
     */
    private final Provider<ErrorReporting> validatorProvider;

    /**
     * Supplies the Dispatchers passed as the last argument, named analytics in provideProxy.
     */
    private final Provider<Dispatchers> analyticsProvider;

    public CoreRepositoryProviderFactory(RepositoryModule module,
                                         Provider<ApplicantLocalStore> localRepositoryProvider,
                                         Provider<ApiErrorMapper> cacheProvider,
                                         Provider<NewDayAnalytics> apiProvider,
                                         Provider<EventLogger> mapperProvider,
                                         Provider<ErrorReporting> validatorProvider,
                                         Provider<Dispatchers> analyticsProvider) {
        this.module = module;
        this.localRepositoryProvider = localRepositoryProvider;
        this.cacheProvider = cacheProvider;
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.validatorProvider = validatorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static CoreRepositoryProviderFactory create(RepositoryModule module, Provider<ApplicantLocalStore> localRepositoryProvider, Provider<ApiErrorMapper> cacheProvider, Provider<NewDayAnalytics> apiProvider, Provider<EventLogger> mapperProvider, Provider<ErrorReporting> validatorProvider, Provider<Dispatchers> analyticsProvider) {
        return new CoreRepositoryProviderFactory(module, localRepositoryProvider, cacheProvider, apiProvider, mapperProvider, validatorProvider, analyticsProvider);
    }

    public static AppStateRepository provideProxy(RepositoryModule instance, ApplicantLocalStore localRepository, ApiErrorMapper cache, NewDayAnalytics api, EventLogger mapper, ErrorReporting validator, Dispatchers analytics) {
        // The six parameter types are all different, so type checking catches any mix-up in
        // argument order. A null return from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.createWalletRepository(localRepository, cache, api, mapper, validator, analytics));
    }

    @Override
    public AppStateRepository get() {
        // Java evaluates these provider calls left to right before calling the module. If one
        // throws, the providers after it and createWalletRepository are never called. Nothing is
        // cached, so each call repeats all six lookups.
        return provideProxy(module, localRepositoryProvider.get(), cacheProvider.get(), apiProvider.get(), mapperProvider.get(), validatorProvider.get(), analyticsProvider.get());
    }
}

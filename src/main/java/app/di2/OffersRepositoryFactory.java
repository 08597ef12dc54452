/*
 * Builds OffersRepository through RepositoryModule.createNotificationRepository from eight
 * dependencies: ApiService, ResponseMapper, ApplicantLocalStore, ApiErrorMapper, NewDayAnalytics,
 * EventLogger, ErrorReporting and Dispatchers. The constructor and create() keep one provider per
 * dependency. get() resolves all eight and passes them, with the module, to the static provide.
 */
package app.di2;

import app.account.ApiErrorMapper;
import app.eventlog.EventLogger;
import app.mapper.ResponseMapper;
import app.resources2.Dispatchers;
import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import reporting.ErrorReporting;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.OffersRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class OffersRepositoryFactory implements Factory<OffersRepository> {
    private final RepositoryModule module;

    private final Provider<ApiService> appProvider;
    private final Provider<ResponseMapper> authProvider;
    private final Provider<ApplicantLocalStore> localStoreProvider;
    private final Provider<ApiErrorMapper> cardProvider;
    private final Provider<NewDayAnalytics> sessionProvider;
    private final Provider<EventLogger> bankProvider;
    private final Provider<ErrorReporting> cacheProvider;
    private final Provider<Dispatchers> configProvider;

    /**
     * Each of the eight providers has a distinct type parameter, so swapping any two assignments
     * here would not compile.
     */
    public OffersRepositoryFactory(RepositoryModule module, Provider<ApiService> appProvider, Provider<ResponseMapper> authProvider, Provider<ApplicantLocalStore> localStoreProvider, Provider<ApiErrorMapper> cardProvider, Provider<NewDayAnalytics> sessionProvider, Provider<EventLogger> bankProvider, Provider<ErrorReporting> cacheProvider, Provider<Dispatchers> configProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.authProvider = authProvider;
        this.localStoreProvider = localStoreProvider;
        this.cardProvider = cardProvider;
        this.sessionProvider = sessionProvider;
        this.bankProvider = bankProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    public static OffersRepositoryFactory create(RepositoryModule module, Provider<ApiService> appProvider, Provider<ResponseMapper> authProvider, Provider<ApplicantLocalStore> localStoreProvider, Provider<ApiErrorMapper> cardProvider, Provider<NewDayAnalytics> sessionProvider, Provider<EventLogger> bankProvider, Provider<ErrorReporting> cacheProvider, Provider<Dispatchers> configProvider){
        // Argument order follows the constructor: the module, then the eight providers from
        // ApiService through Dispatchers.
        return new OffersRepositoryFactory(module, appProvider,authProvider,localStoreProvider,cardProvider,sessionProvider,bankProvider,cacheProvider,configProvider);
    }

    public static OffersRepository provide(RepositoryModule module, ApiService apiService, ResponseMapper mapper, ApplicantLocalStore applicantLocalStore2, ApiErrorMapper apiErrorMapper2, NewDayAnalytics logger, EventLogger eventLogger3, ErrorReporting secureSessionStore, Dispatchers dispatcher){
        // The eight values reach the module call positionally, in the order they arrive here. A
        // null result makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createNotificationRepository(apiService,mapper,applicantLocalStore2,apiErrorMapper2,logger,eventLogger3,secureSessionStore,dispatcher));
    }

    @Override
    public OffersRepository get() {
        // All eight providers are read on every call, left to right as written, before the module
        // method runs. An exception from any of them leaves the later ones unread.
        return provide(module, appProvider.get(), authProvider.get(), localStoreProvider.get(), cardProvider.get(), sessionProvider.get(), bankProvider.get(), cacheProvider.get(), configProvider.get());
    }
}

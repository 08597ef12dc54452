/*
 * Builds PaymentRepository through RepositoryModule.createNativePaymentsRepository from seven
 * dependencies: ApiService, ResponseMapper, ApiErrorMapper, NewDayAnalytics, EventLogger,
 * ErrorReporting and Dispatchers. It takes the same providers as OffersRepositoryFactory except
 * the ApplicantLocalStore. They are stored at construction and resolved in get().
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
import uk.co.alviro.creditcard.core.repo.PaymentRepository;

public final class ProfileRepoFactory implements Factory<PaymentRepository> {
    private final RepositoryModule module;

    private final Provider<ApiService> appProvider;
    private final Provider<ResponseMapper> authProvider;
    private final Provider<ApiErrorMapper> cardProvider;
    private final Provider<NewDayAnalytics> sessionProvider;
    private final Provider<EventLogger> bankProvider;
    private final Provider<ErrorReporting> cacheProvider;
    private final Provider<Dispatchers> configProvider;

    /**
     * All seven provider types differ, so the compiler rejects any mix-up between these parameters
     * and the fields.
     */
    public ProfileRepoFactory(RepositoryModule module, Provider<ApiService> appProvider, Provider<ResponseMapper> authProvider, Provider<ApiErrorMapper> cardProvider, Provider<NewDayAnalytics> sessionProvider, Provider<EventLogger> bankProvider, Provider<ErrorReporting> cacheProvider, Provider<Dispatchers> configProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.authProvider = authProvider;
        this.cardProvider = cardProvider;
        this.sessionProvider = sessionProvider;
        this.bankProvider = bankProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    public static ProfileRepoFactory create(RepositoryModule module, Provider<ApiService> appProvider, Provider<ResponseMapper> authProvider, Provider<ApiErrorMapper> cardProvider, Provider<NewDayAnalytics> sessionProvider, Provider<EventLogger> bankProvider, Provider<ErrorReporting> cacheProvider, Provider<Dispatchers> configProvider){
        // Passes the module and the seven providers in constructor order.
        return new ProfileRepoFactory(module, appProvider,authProvider,cardProvider,sessionProvider,bankProvider,cacheProvider,configProvider);
    }

    public static PaymentRepository provide(RepositoryModule module, ApiService apiService, ResponseMapper mapper, ApiErrorMapper apiErrorMapper2, NewDayAnalytics logger, EventLogger cryptoMan, ErrorReporting secureSessionStore, Dispatchers dispatcher){
        // Values reach createNativePaymentsRepository in the order received.
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.createNativePaymentsRepository(apiService,mapper,apiErrorMapper2,logger,cryptoMan,secureSessionStore,dispatcher));
    }

    @Override
    public PaymentRepository get() {
        // Every call reads all seven providers left to right before calling the module. An
        // exception from one provider leaves the later ones unread and builds no repository.
        return provide(module, appProvider.get(), authProvider.get(), cardProvider.get(), sessionProvider.get(), bankProvider.get(), cacheProvider.get(), configProvider.get());
    }
}

/*
 * Builds the WidgetRepository through RepositoryModule.createWelcomePortalRepository, which takes
 * seven collaborators. Those are an ApiService, a ResponseMapper, an ApiErrorMapper, analytics, an
 * event logger, error reporting and Dispatchers. The constructor and create only record the module
 * and the seven providers. get() resolves every provider in a fixed order and passes the results
 * through provideProxy to the module. The ResponseMapper and ApiErrorMapper providers have the
 * types that ResponseMapperProviderFactory and ApiErrorMapperProviderFactory supply, and the
 * WidgetRepository produced here has the type the welcome-status and widget-status use case
 * factories take from their providers.
 */
package app.di2;

import app.account.ApiErrorMapper;
import analytics.NewDayAnalytics;
import reporting.ErrorReporting;
import app.eventlog.EventLogger;
import javax.inject.Provider;
import app.mapper.ResponseMapper;
import app.resources2.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.WidgetRepository;

public final class WidgetRepositoryProviderFactory implements Factory<WidgetRepository> {
    /**
     * Holds the module that owns createWelcomePortalRepository.
     */
    private final RepositoryModule module;

    /**
     * Supplies the ApiService passed as the first argument, despite the field name
     * contextProvider.
     */
    private final Provider<ApiService> contextProvider;

    /**
     * Supplies the ResponseMapper passed as the second argument.
     */
    private final Provider<ResponseMapper> responseMapperProvider;

    /**
     * Supplies the ApiErrorMapper passed as the third argument.
     */
    private final Provider<ApiErrorMapper> errorMapperProvider;

    /**
     * Supplies the NewDayAnalytics passed as the fourth argument.
     */
    private final Provider<NewDayAnalytics> analyticsProvider;

    /**
     * Supplies the EventLogger passed as the fifth argument.
     */
    private final Provider<EventLogger> eventLoggerProvider;

    /**
     * Supplies the ErrorReporting passed as the sixth argument.
     */
    private final Provider<ErrorReporting> errorReportingProvider;

    /**
     * Supplies the Dispatchers passed as the seventh and last argument.
     */
    private final Provider<Dispatchers> dispatchersProvider;

    public WidgetRepositoryProviderFactory(RepositoryModule module, Provider<ApiService> contextProvider,
                                      Provider<ResponseMapper> responseMapperProvider,
                                      Provider<ApiErrorMapper> errorMapperProvider,
                                      Provider<NewDayAnalytics> analyticsProvider,
                                      Provider<EventLogger> eventLoggerProvider,
                                      Provider<ErrorReporting> errorReportingProvider,
                                      Provider<Dispatchers> dispatchersProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.responseMapperProvider = responseMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.errorReportingProvider = errorReportingProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static WidgetRepositoryProviderFactory create(RepositoryModule module,
                                                    Provider<ApiService> contextProvider,
                                                    Provider<ResponseMapper> responseMapperProvider,
                                                    Provider<ApiErrorMapper> errorMapperProvider,
                                                    Provider<NewDayAnalytics> analyticsProvider,
                                                    Provider<EventLogger> eventLoggerProvider,
                                                    Provider<ErrorReporting> errorReportingProvider,
                                                    Provider<Dispatchers> dispatchersProvider) {
        return new WidgetRepositoryProviderFactory(module, contextProvider, responseMapperProvider,
                errorMapperProvider, analyticsProvider, eventLoggerProvider, errorReportingProvider,
                dispatchersProvider);
    }

    public static WidgetRepository provideProxy(RepositoryModule instance, ApiService apiService,
                                                ResponseMapper responseMapper,
                                                ApiErrorMapper errorMapper,
                                                NewDayAnalytics analytics, EventLogger eventLogger,
                                                ErrorReporting errorReporting,
                                                Dispatchers dispatchers) {
        // All seven parameter types are different, so type checking catches any change in argument
        // order. A null repository from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.createWelcomePortalRepository(apiService, responseMapper, errorMapper,
                analytics, eventLogger, errorReporting, dispatchers));
    }

    @Override
    public WidgetRepository get() {
        // Java evaluates these seven provider calls left to right before calling the module. If
        // any of them throws, the providers after it and createWelcomePortalRepository are not
        // reached. No repository is cached, so every call repeats all seven lookups and the module
        // call.
        return provideProxy(module, contextProvider.get(), responseMapperProvider.get(),
                errorMapperProvider.get(), analyticsProvider.get(), eventLoggerProvider.get(),
                errorReportingProvider.get(), dispatchersProvider.get());
    }
}

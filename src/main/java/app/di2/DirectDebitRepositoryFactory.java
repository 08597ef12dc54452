/*
 * Dagger factory for DirectDebitRepository that passes eight collaborators, each obtained from its
 * own provider, to RepositoryModule.createDirectDebitRepository. The constructor and create only
 * store providers; nothing is resolved until get(), which asks each provider once, in declaration
 * order, and forwards the results with the module to the static proxy. The proxy calls the module
 * method and throws NullPointerException if it returns null. The shape matches
 * CustomerRepositoryFactory; only the module method and the produced type differ.
 */
package app.di2;

import app.account.ApiErrorMapper;
import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.resources2.Dispatchers;
import app.eventlog.EventLogger;
import app.mapper.ResponseMapper;
import reporting.ErrorReporting;
import javax.inject.Provider;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class DirectDebitRepositoryFactory implements Factory<DirectDebitRepository> {
  /**
   * Supplies createDirectDebitRepository; it is the same RepositoryModule type that
   * CustomerRepositoryFactory uses.
   */
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ResponseMapper> responseMapperProvider;

  /**
   * Its instance reaches the module method as the parameter named preferencesStore, the third
   * argument.
   */
  private final Provider<ApplicantLocalStore> applicantLocalStoreProvider;

  private final Provider<ApiErrorMapper> apiErrorMapperProvider;

  private final Provider<NewDayAnalytics> analyticsClientProvider;
  /**
   * Resolved sixth in get(), right after the NewDayAnalytics provider.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ErrorReporting> errorReportingProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  /**
   * The constructor, create and the proxy method all take the collaborators in one order:
   * ApiService, ResponseMapper, ApplicantLocalStore, ApiErrorMapper, NewDayAnalytics, EventLogger,
   * ErrorReporting, Dispatchers. Keep all three in step when adding one.
   */
  public DirectDebitRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider,
                                      Provider<ResponseMapper> responseMapperProvider,
                                      Provider<ApplicantLocalStore> applicantLocalStoreProvider,
                                      Provider<ApiErrorMapper> apiErrorMapperProvider,
                                      Provider<NewDayAnalytics> analyticsClientProvider,
                                      Provider<EventLogger> eventLoggerProvider,
                                      Provider<ErrorReporting> errorReportingProvider,
                                      Provider<Dispatchers> dispatchersProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.applicantLocalStoreProvider = applicantLocalStoreProvider;
    this.apiErrorMapperProvider = apiErrorMapperProvider;
    this.analyticsClientProvider = analyticsClientProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.errorReportingProvider = errorReportingProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DirectDebitRepository get() {
    // Calls every provider each time, so a repository built here gets fresh or shared
    // collaborators exactly as those providers decide.
    return proxyProvideDirectDebitRepository(module, apiServiceProvider.get(), responseMapperProvider.get(),
        applicantLocalStoreProvider.get(),
        apiErrorMapperProvider.get(), analyticsClientProvider.get(),
        eventLoggerProvider.get(),
        errorReportingProvider.get(), dispatchersProvider.get());
  }

  public static DirectDebitRepositoryFactory create(
      RepositoryModule module, Provider<ApiService> apiServiceProvider,
      Provider<ResponseMapper> responseMapperProvider,
      Provider<ApplicantLocalStore> applicantLocalStoreProvider,
      Provider<ApiErrorMapper> apiErrorMapperProvider,
      Provider<NewDayAnalytics> analyticsClientProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ErrorReporting> errorReportingProvider,
      Provider<Dispatchers> dispatchersProvider) {
    return new DirectDebitRepositoryFactory(module, apiServiceProvider, responseMapperProvider,
        applicantLocalStoreProvider, apiErrorMapperProvider,
        analyticsClientProvider, eventLoggerProvider, errorReportingProvider, dispatchersProvider);
  }

  /**
   * Static so the module call can be made with ready instances and no factory; the constructor
   * comment's argument order applies here as well.
   */
  public static DirectDebitRepository proxyProvideDirectDebitRepository(
      RepositoryModule instance, ApiService apiService, ResponseMapper mapper,
      ApplicantLocalStore preferencesStore, ApiErrorMapper errorMapper,
      NewDayAnalytics analytics, EventLogger eventLogger, ErrorReporting errorReporting,
      Dispatchers dispatchers) {
    // A null result from createDirectDebitRepository is reported as NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance
        .createDirectDebitRepository(apiService, mapper, preferencesStore, errorMapper, analytics,
            eventLogger, errorReporting, dispatchers));
  }
}

package app.di2;

import analytics.AnalyticsClient;
import app.account.ApiErrorMapper;
import app.di2.Factory;
import dagger.internal.Preconditions;
import app.resources2.Dispatchers;
import app.eventlog.EventLogger;
import app.mapper.ResponseMapper;
import reporting.ErrorReporting;
import uf.a_2;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.CustomerRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

/**
 * Supplies CustomerRepository through RepositoryModule.createFasterPaymentsRepository, with the
 * same eight collaborators in the same order as DirectDebitRepositoryFactory.
 */
public final class CustomerRepositoryFactory implements Factory<CustomerRepository> {
  private final RepositoryModule module;

  private final a_2<ApiService> apiServiceProvider;

  private final a_2<ResponseMapper> responseMapperProvider;

  private final a_2<ApplicantLocalStore> applicantLocalStoreProvider;

  private final a_2<ApiErrorMapper> apiErrorMapperProvider;

  private final a_2<AnalyticsClient> analyticsClientProvider;

  private final a_2<EventLogger> eventLoggerProvider;

  private final a_2<ErrorReporting> errorReportingProvider;

  private final a_2<Dispatchers> dispatchersProvider;

  /**
   * Parameter order here must match create and the proxy method: ApiService, ResponseMapper,
   * ApplicantLocalStore, ApiErrorMapper, AnalyticsClient, EventLogger, ErrorReporting,
   * Dispatchers.
   */
  public CustomerRepositoryFactory(RepositoryModule module,
                                   a_2<ApiService> apiServiceProvider,
                                   a_2<ResponseMapper> responseMapperProvider,
                                   a_2<ApplicantLocalStore> applicantLocalStoreProvider,
                                   a_2<ApiErrorMapper> apiErrorMapperProvider,
                                   a_2<AnalyticsClient> analyticsClientProvider,
                                   a_2<EventLogger> eventLoggerProvider,
                                   a_2<ErrorReporting> errorReportingProvider,
                                   a_2<Dispatchers> dispatchersProvider) {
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
  public CustomerRepository get() {
    // Java evaluates these get() calls left to right, so ApiService is requested first and
    // Dispatchers last, on every call.
    return proxyProvideCustomerRepository(module, apiServiceProvider.get(), responseMapperProvider.get(),
        applicantLocalStoreProvider.get(),
        apiErrorMapperProvider.get(), analyticsClientProvider.get(),
        eventLoggerProvider.get(),
        errorReportingProvider.get(), dispatchersProvider.get());
  }

  public static CustomerRepositoryFactory create(
      RepositoryModule module, a_2<ApiService> apiServiceProvider,
      a_2<ResponseMapper> responseMapperProvider,
      a_2<ApplicantLocalStore> applicantLocalStoreProvider,
      a_2<ApiErrorMapper> apiErrorMapperProvider,
      a_2<AnalyticsClient> analyticsClientProvider,
      a_2<EventLogger> eventLoggerProvider,
      a_2<ErrorReporting> errorReportingProvider,
      a_2<Dispatchers> dispatchersProvider) {
    return new CustomerRepositoryFactory(module, apiServiceProvider, responseMapperProvider,
        applicantLocalStoreProvider, apiErrorMapperProvider,
        analyticsClientProvider, eventLoggerProvider, errorReportingProvider, dispatchersProvider);
  }

  /**
   * preferencesStore holds the ApplicantLocalStore and goes to the module method third, after the
   * mapper.
   */
  public static CustomerRepository proxyProvideCustomerRepository(
      RepositoryModule instance, ApiService apiService, ResponseMapper mapper,
      ApplicantLocalStore preferencesStore, ApiErrorMapper errorMapper,
      AnalyticsClient analytics, EventLogger eventLogger, ErrorReporting errorReporting,
      Dispatchers dispatchers) {
    return Preconditions.e(instance
        .createFasterPaymentsRepository(apiService, mapper, preferencesStore, errorMapper, analytics,
            eventLogger, errorReporting, dispatchers));
  }
}

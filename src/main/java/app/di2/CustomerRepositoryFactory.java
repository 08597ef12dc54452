/*
 * Dagger factory for CustomerRepository that gathers eight collaborators, each behind its own
 * provider, and hands them to RepositoryModule.createFasterPaymentsRepository. get() resolves
 * every provider once per call, left to right in the order the fields are declared, then passes
 * the instances with the module to the static proxy. The proxy is the single place that calls the
 * module, and it rejects a null result with NullPointerException. DirectDebitRepositoryFactory
 * takes the same eight types in the same order but calls createDirectDebitRepository.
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
import uk.co.alviro.creditcard.core.repo.CustomerRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class CustomerRepositoryFactory implements Factory<CustomerRepository> {
  /**
   * Module whose createFasterPaymentsRepository builds the repository; it is held for the lifetime
   * of this factory.
   */
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ResponseMapper> responseMapperProvider;

  private final Provider<ApplicantLocalStore> applicantLocalStoreProvider;

  private final Provider<ApiErrorMapper> apiErrorMapperProvider;

  /**
   * Supplies the NewDayAnalytics that becomes the fifth argument to the module method.
   */
  private final Provider<NewDayAnalytics> analyticsClientProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ErrorReporting> errorReportingProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  /**
   * Parameter order here must match create and the proxy method: ApiService, ResponseMapper,
   * ApplicantLocalStore, ApiErrorMapper, NewDayAnalytics, EventLogger, ErrorReporting,
   * Dispatchers.
   */
  public CustomerRepositoryFactory(RepositoryModule module,
                                   Provider<ApiService> apiServiceProvider,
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
  public CustomerRepository get() {
    // Each get() asks all eight providers again, so whether instances are shared depends on how
    // those providers are scoped, not on this factory.
    return proxyProvideCustomerRepository(module, apiServiceProvider.get(), responseMapperProvider.get(),
        applicantLocalStoreProvider.get(),
        apiErrorMapperProvider.get(), analyticsClientProvider.get(),
        eventLoggerProvider.get(),
        errorReportingProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor argument for argument; no provider is called
   * here.
   */
  public static CustomerRepositoryFactory create(
      RepositoryModule module, Provider<ApiService> apiServiceProvider,
      Provider<ResponseMapper> responseMapperProvider,
      Provider<ApplicantLocalStore> applicantLocalStoreProvider,
      Provider<ApiErrorMapper> apiErrorMapperProvider,
      Provider<NewDayAnalytics> analyticsClientProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ErrorReporting> errorReportingProvider,
      Provider<Dispatchers> dispatchersProvider) {
    return new CustomerRepositoryFactory(module, apiServiceProvider, responseMapperProvider,
        applicantLocalStoreProvider, apiErrorMapperProvider,
        analyticsClientProvider, eventLoggerProvider, errorReportingProvider, dispatchersProvider);
  }

  /**
   * Parameter names differ from the field names (the ApplicantLocalStore arrives as
   * preferencesStore), but position decides the binding: apiService is first, analytics fifth,
   * eventLogger sixth and dispatchers eighth.
   */
  public static CustomerRepository proxyProvideCustomerRepository(
      RepositoryModule instance, ApiService apiService, ResponseMapper mapper,
      ApplicantLocalStore preferencesStore, ApiErrorMapper errorMapper,
      NewDayAnalytics analytics, EventLogger eventLogger, ErrorReporting errorReporting,
      Dispatchers dispatchers) {
    // Any null from createFasterPaymentsRepository is turned into a NullPointerException here
    // rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance
        .createFasterPaymentsRepository(apiService, mapper, preferencesStore, errorMapper, analytics,
            eventLogger, errorReporting, dispatchers));
  }
}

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
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

/**
 * Supplies DirectDebitRepository from RepositoryModule.createDirectDebitRepository, using eight
 * collaborators that are each read from their own field on every get().
 */
public final class DirectDebitRepositoryFactory implements Factory<DirectDebitRepository> {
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
   * The constructor, create and the proxy method all take the collaborators in one order:
   * ApiService, ResponseMapper, ApplicantLocalStore, ApiErrorMapper, AnalyticsClient, EventLogger,
   * ErrorReporting, Dispatchers. Keep all three in step when adding one.
   */
  public DirectDebitRepositoryFactory(RepositoryModule module, a_2<ApiService> apiServiceProvider,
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
  public DirectDebitRepository get() {
    // All eight get() calls run left to right on every request, so each dependency is asked for
    // anew each time.
    return proxyProvideDirectDebitRepository(module, apiServiceProvider.get(), responseMapperProvider.get(),
        applicantLocalStoreProvider.get(),
        apiErrorMapperProvider.get(), analyticsClientProvider.get(),
        eventLoggerProvider.get(),
        errorReportingProvider.get(), dispatchersProvider.get());
  }

  public static DirectDebitRepositoryFactory create(
      RepositoryModule module, a_2<ApiService> apiServiceProvider,
      a_2<ResponseMapper> responseMapperProvider,
      a_2<ApplicantLocalStore> applicantLocalStoreProvider,
      a_2<ApiErrorMapper> apiErrorMapperProvider,
      a_2<AnalyticsClient> analyticsClientProvider,
      a_2<EventLogger> eventLoggerProvider,
      a_2<ErrorReporting> errorReportingProvider,
      a_2<Dispatchers> dispatchersProvider) {
    return new DirectDebitRepositoryFactory(module, apiServiceProvider, responseMapperProvider,
        applicantLocalStoreProvider, apiErrorMapperProvider,
        analyticsClientProvider, eventLoggerProvider, errorReportingProvider, dispatchersProvider);
  }

  /**
   * The ApplicantLocalStore arrives as preferencesStore and goes straight to
   * createDirectDebitRepository in third position.
   */
  public static DirectDebitRepository proxyProvideDirectDebitRepository(
      RepositoryModule instance, ApiService apiService, ResponseMapper mapper,
      ApplicantLocalStore preferencesStore, ApiErrorMapper errorMapper,
      AnalyticsClient analytics, EventLogger eventLogger, ErrorReporting errorReporting,
      Dispatchers dispatchers) {
    return Preconditions.e(instance
        .createDirectDebitRepository(apiService, mapper, preferencesStore, errorMapper, analytics,
            eventLogger, errorReporting, dispatchers));
  }
}

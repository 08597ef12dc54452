package app.di2;

import app.account.ApiErrorMapper;
import app.analytics.NewDayAnalytics;
import app.errors.ErrorReporting;
import app.eventlog.EventLogger;
import app.resources2.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uf.a_2;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.feature_acquisition.repo.DocumentRepository;

/**
 * Supplies DocumentRepository from RepositoryModule.createLegalDocumentsRepository. It uses the
 * API service, error mapper, analytics, event logger, error reporting and dispatchers.
 */
public final class FeatureAcquisitionRepositoryFactory2 implements Factory<DocumentRepository> {
  private final RepositoryModule module;

  private final a_2<ApiService> apiService;

  private final a_2<ApiErrorMapper> apiErrorMapper;

  private final a_2<NewDayAnalytics> newDayAnalytics;

  private final a_2<EventLogger> eventLogger;

  private final a_2<ErrorReporting> errorReporting;

  private final a_2<Dispatchers> dispatchers;

  public FeatureAcquisitionRepositoryFactory2(RepositoryModule module,
      a_2<ApiService> apiService, a_2<ApiErrorMapper> apiErrorMapper,
      a_2<NewDayAnalytics> newDayAnalytics, a_2<EventLogger> eventLogger,
      a_2<ErrorReporting> errorReporting, a_2<Dispatchers> dispatchers) {
    this.module = module;
    this.apiService = apiService;
    this.apiErrorMapper = apiErrorMapper;
    this.newDayAnalytics = newDayAnalytics;
    this.eventLogger = eventLogger;
    this.errorReporting = errorReporting;
    this.dispatchers = dispatchers;
  }

  @Override
  public DocumentRepository get() {
    return provideAcquisitionRepository(module, apiService.get(), apiErrorMapper.get(), newDayAnalytics.get(), eventLogger.get(), errorReporting.get(), dispatchers.get());
  }

  public static FeatureAcquisitionRepositoryFactory2 create(RepositoryModule module,
      a_2<ApiService> apiService, a_2<ApiErrorMapper> apiErrorMapper,
      a_2<NewDayAnalytics> newDayAnalytics, a_2<EventLogger> eventLogger,
      a_2<ErrorReporting> errorReporting, a_2<Dispatchers> dispatchers) {
    return new FeatureAcquisitionRepositoryFactory2(module, apiService, apiErrorMapper, newDayAnalytics, eventLogger, errorReporting, dispatchers);
  }

  /**
   * Static so callers with ready instances need no factory. Parameter order follows
   * createLegalDocumentsRepository.
   */
  public static DocumentRepository provideAcquisitionRepository(RepositoryModule instance,
      ApiService apiService, ApiErrorMapper apiErrorMapper, NewDayAnalytics newDayAnalytics,
      EventLogger eventLogger, ErrorReporting errorReporting, Dispatchers dispatchers) {
    return Preconditions.e(instance.createLegalDocumentsRepository(apiService, apiErrorMapper, newDayAnalytics, eventLogger, errorReporting, dispatchers));
  }
}

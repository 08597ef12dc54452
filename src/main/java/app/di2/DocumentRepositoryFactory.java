/*
 * Builds a DocumentRepository through RepositoryModule.createLegalDocumentsRepository. Six
 * providers, one per dependency, are stored by the constructor or by create. get() resolves them
 * in declaration order and passes the values to the static provideAcquisitionRepository, which
 * calls the module and throws if it returns null. Unlike the AlveRio repository, no ResponseMapper
 * or local store is involved. Each get() produces a fresh module call, so any sharing depends on
 * the module or the providers.
 */
package app.di2;

import app.account.ApiErrorMapper;
import analytics.NewDayAnalytics;
import reporting.ErrorReporting;
import app.eventlog.EventLogger;
import app.resources2.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.feature_acquisition.repo.DocumentRepository;

/**
 * Supplies DocumentRepository from RepositoryModule.createLegalDocumentsRepository. It uses the
 * API service, error mapper, analytics, event logger, error reporting and dispatchers.
 */
public final class DocumentRepositoryFactory implements Factory<DocumentRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiService;

  private final Provider<ApiErrorMapper> apiErrorMapper;

  private final Provider<NewDayAnalytics> newDayAnalytics;

  private final Provider<EventLogger> eventLogger;

  private final Provider<ErrorReporting> errorReporting;

  private final Provider<Dispatchers> dispatchers;

  public DocumentRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiService, Provider<ApiErrorMapper> apiErrorMapper,
      Provider<NewDayAnalytics> newDayAnalytics, Provider<EventLogger> eventLogger,
      Provider<ErrorReporting> errorReporting, Provider<Dispatchers> dispatchers) {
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
    // Java evaluates these arguments left to right, so if one provider throws, the later ones are
    // never resolved and the module is not called.
    return provideAcquisitionRepository(module, apiService.get(), apiErrorMapper.get(), newDayAnalytics.get(), eventLogger.get(), errorReporting.get(), dispatchers.get());
  }

  /**
   * Forwards its seven arguments unchanged to the constructor and checks none of them, so a null
   * provider is only noticed when get() uses it.
   */
  public static DocumentRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiService, Provider<ApiErrorMapper> apiErrorMapper,
      Provider<NewDayAnalytics> newDayAnalytics, Provider<EventLogger> eventLogger,
      Provider<ErrorReporting> errorReporting, Provider<Dispatchers> dispatchers) {
    return new DocumentRepositoryFactory(module, apiService, apiErrorMapper, newDayAnalytics, eventLogger, errorReporting, dispatchers);
  }

  /**
   * Static so callers with ready instances need no factory. Parameter order follows
   * createLegalDocumentsRepository.
   */
  public static DocumentRepository provideAcquisitionRepository(RepositoryModule instance,
      ApiService apiService, ApiErrorMapper apiErrorMapper, NewDayAnalytics newDayAnalytics,
      EventLogger eventLogger, ErrorReporting errorReporting, Dispatchers dispatchers) {
    // A null return from createLegalDocumentsRepository throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createLegalDocumentsRepository(apiService, apiErrorMapper, newDayAnalytics, eventLogger, errorReporting, dispatchers));
  }
}

/*
 * Produces an ApplicantRepository for Dagger through RepositoryModule.createApplicantRepository
 * from eight dependencies: an ApiService, a ResponseMapper, an ApplicantLocalStore, an
 * ApiErrorMapper, analytics, an EventLogger, ErrorReporting and Dispatchers. The constructor and
 * create only store the module and providers; get() resolves them and routes the values through
 * the static provideFeatureAcquisitionRepository, which null-checks the module's result.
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
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;

public final class FeatureAcquisitionRepositoryFactory implements Factory<ApplicantRepository> {
  private final RepositoryModule componentModule;

  private final Provider<ApiService> androidSource;

  /**
   * ResponseMapper is the one dependency this factory has beyond the seven that
   * CoreRepositoryFactory passes to createEntityRepository.
   */
  private final Provider<ResponseMapper> responseMapper;

  private final Provider<ApplicantLocalStore> localDataSource;

  private final Provider<ApiErrorMapper> chatSource;

  private final Provider<NewDayAnalytics> analytics;

  private final Provider<EventLogger> eventLogger;

  private final Provider<ErrorReporting> errorReporting;

  private final Provider<Dispatchers> dispatchers;

  public FeatureAcquisitionRepositoryFactory(RepositoryModule componentModule,
      Provider<ApiService> androidSource, Provider<ResponseMapper> responseMapper,
      Provider<ApplicantLocalStore> localDataSource, Provider<ApiErrorMapper> chatSource,
      Provider<NewDayAnalytics> analytics, Provider<EventLogger> eventLogger,
      Provider<ErrorReporting> errorReporting, Provider<Dispatchers> dispatchers) {
    this.componentModule = componentModule;
    this.androidSource = androidSource;
    this.responseMapper = responseMapper;
    this.localDataSource = localDataSource;
    this.chatSource = chatSource;
    this.analytics = analytics;
    this.eventLogger = eventLogger;
    this.errorReporting = errorReporting;
    this.dispatchers = dispatchers;
  }

  /**
   * Same as calling the constructor, with no validation of its arguments.
   */
  public static FeatureAcquisitionRepositoryFactory create(RepositoryModule componentModule,
      Provider<ApiService> androidSource, Provider<ResponseMapper> responseMapper,
      Provider<ApplicantLocalStore> localDataSource, Provider<ApiErrorMapper> chatSource,
      Provider<NewDayAnalytics> analytics, Provider<EventLogger> eventLogger,
      Provider<ErrorReporting> errorReporting, Provider<Dispatchers> dispatchers) {
    return new FeatureAcquisitionRepositoryFactory(componentModule, androidSource, responseMapper, localDataSource, chatSource, analytics, eventLogger, errorReporting, dispatchers);
  }

  /**
   * Arguments reach the module by position, so this order must match createApplicantRepository:
   * ApiService first, then ResponseMapper, then the local store, an order that differs from
   * CoreRepositoryFactory and must not be copied across.
   */
  public static ApplicantRepository provideFeatureAcquisitionRepository(
      RepositoryModule componentModule, ApiService androidSource, ResponseMapper responseMapper,
      ApplicantLocalStore localDataSource, ApiErrorMapper chatSource, NewDayAnalytics analytics,
      EventLogger eventLogger, ErrorReporting errorReporting, Dispatchers dispatchers) {
    // Only the returned repository is checked; if it is null, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(componentModule.createApplicantRepository(androidSource, responseMapper, localDataSource, chatSource, analytics, eventLogger, errorReporting, dispatchers));
  }

  @Override
  public ApplicantRepository get() {
    // The eight providers are queried left to right on every call, androidSource first and
    // dispatchers last; if one throws, the rest and the module are skipped, and no repository is
    // cached.
    return provideFeatureAcquisitionRepository(componentModule, androidSource.get(), responseMapper.get(), localDataSource.get(), chatSource.get(), analytics.get(), eventLogger.get(), errorReporting.get(), dispatchers.get());
  }
}

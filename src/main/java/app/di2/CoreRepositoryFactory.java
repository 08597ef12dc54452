/*
 * Produces a PreferencesStore for Dagger through RepositoryModule.createEntityRepository, which
 * takes an ApplicantLocalStore, an ApiService, an ApiErrorMapper, analytics, an EventLogger,
 * ErrorReporting and Dispatchers. The binding carries three names, the PreferencesStore type, the
 * static provideCoreRepository and the module's createEntityRepository, so a change must be
 * followed along get(), then provideCoreRepository, then createEntityRepository.
 */
package app.di2;

import app.account.ApiErrorMapper;
import app.eventlog.EventLogger;
import app.resources2.Dispatchers;
import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import reporting.ErrorReporting;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class CoreRepositoryFactory implements Factory<PreferencesStore> {
  private final RepositoryModule componentModule;

  private final Provider<ApplicantLocalStore> localDataSource;

  /**
   * The ApiService arrives as androidSource and the ApiErrorMapper as chatSource; those parameter
   * names are used unchanged in every signature here.
   */
  private final Provider<ApiService> androidSource;

  private final Provider<ApiErrorMapper> chatSource;

  private final Provider<NewDayAnalytics> analytics;

  private final Provider<EventLogger> eventLogger;

  private final Provider<ErrorReporting> errorReporting;

  private final Provider<Dispatchers> dispatchers;

  public CoreRepositoryFactory(RepositoryModule componentModule,
      Provider<ApplicantLocalStore> localDataSource, Provider<ApiService> androidSource,
      Provider<ApiErrorMapper> chatSource, Provider<NewDayAnalytics> analytics,
      Provider<EventLogger> eventLogger, Provider<ErrorReporting> errorReporting,
      Provider<Dispatchers> dispatchers) {
    this.componentModule = componentModule;
    this.localDataSource = localDataSource;
    this.androidSource = androidSource;
    this.chatSource = chatSource;
    this.analytics = analytics;
    this.eventLogger = eventLogger;
    this.errorReporting = errorReporting;
    this.dispatchers = dispatchers;
  }

  public static CoreRepositoryFactory create(RepositoryModule componentModule,
      Provider<ApplicantLocalStore> localDataSource, Provider<ApiService> androidSource,
      Provider<ApiErrorMapper> chatSource, Provider<NewDayAnalytics> analytics,
      Provider<EventLogger> eventLogger, Provider<ErrorReporting> errorReporting,
      Provider<Dispatchers> dispatchers) {
    return new CoreRepositoryFactory(componentModule, localDataSource, androidSource, chatSource, analytics, eventLogger, errorReporting, dispatchers);
  }

  /**
   * Parameters are forwarded by position, so their order must stay in step with
   * createEntityRepository; here the local store comes first, unlike
   * FeatureAcquisitionRepositoryFactory, which starts with the ApiService.
   */
  public static PreferencesStore provideCoreRepository(RepositoryModule componentModule,
      ApplicantLocalStore localDataSource, ApiService androidSource, ApiErrorMapper chatSource,
      NewDayAnalytics analytics, EventLogger eventLogger, ErrorReporting errorReporting,
      Dispatchers dispatchers) {
    // A null from the module throws NullPointerException; null inputs are not checked here.
    return Preconditions.checkNotNullFromProvides(componentModule.createEntityRepository(localDataSource, androidSource, chatSource, analytics, eventLogger, errorReporting, dispatchers));
  }

  @Override
  public PreferencesStore get() {
    // Each call resolves all seven providers left to right before the module runs, and nothing is
    // cached between calls.
    return provideCoreRepository(componentModule, localDataSource.get(), androidSource.get(), chatSource.get(), analytics.get(), eventLogger.get(), errorReporting.get(), dispatchers.get());
  }
}

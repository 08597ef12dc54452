/*
 * Builds a StatusRepository through RepositoryModule.createCacheRepository from an
 * ApplicantLocalStore, the error mapper, analytics, event logging, error reporting and
 * dispatchers. Unlike the other repository factories here, it takes no ApiService or
 * ResponseMapper. get() resolves the six providers in constructor order and passes them to the
 * static provideInstance, asking the module again on each call.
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
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.repo.StatusRepository;

public final class StatusRepositoryFactory implements Factory<StatusRepository> {
  private final RepositoryModule module;

  /**
   * Names and types differ here too: cacheProvider supplies ApiErrorMapper, apiProvider
   * NewDayAnalytics, clockProvider EventLogger, schedulerProvider ErrorReporting and
   * mapperProvider Dispatchers.
   */
  private final Provider<ApplicantLocalStore> dataSourceProvider;

  private final Provider<ApiErrorMapper> cacheProvider;

  private final Provider<NewDayAnalytics> apiProvider;

  private final Provider<EventLogger> clockProvider;

  private final Provider<ErrorReporting> schedulerProvider;

  private final Provider<Dispatchers> mapperProvider;

  public StatusRepositoryFactory(RepositoryModule module,
      Provider<ApplicantLocalStore> dataSourceProvider,
      Provider<ApiErrorMapper> cacheProvider, Provider<NewDayAnalytics> apiProvider,
      Provider<EventLogger> clockProvider, Provider<ErrorReporting> schedulerProvider,
      Provider<Dispatchers> mapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StatusRepository get() {
    // Providers are asked left to right, ApplicantLocalStore first and Dispatchers last; an
    // exception from one skips the rest.
    return provideInstance(module, dataSourceProvider.get(), cacheProvider.get(), apiProvider.get(), clockProvider.get(), schedulerProvider.get(), mapperProvider.get());
  }

  public static StatusRepositoryFactory create(RepositoryModule module,
      Provider<ApplicantLocalStore> dataSourceProvider,
      Provider<ApiErrorMapper> cacheProvider, Provider<NewDayAnalytics> apiProvider,
      Provider<EventLogger> clockProvider, Provider<ErrorReporting> schedulerProvider,
      Provider<Dispatchers> mapperProvider) {
    return new StatusRepositoryFactory(module, dataSourceProvider, cacheProvider, apiProvider, clockProvider, schedulerProvider, mapperProvider);
  }

  public static StatusRepository provideInstance(RepositoryModule module,
      ApplicantLocalStore dataSource, ApiErrorMapper cache, NewDayAnalytics api,
      EventLogger clock, ErrorReporting scheduler, Dispatchers mapper) {
    // checkNotNullFromProvides throws a NullPointerException if createCacheRepository returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.createCacheRepository(dataSource, cache, api, clock, scheduler, mapper));
  }
}

/*
 * Builds a StatementPreferenceRepository by passing the RepositoryModule's
 * createPreferenceRepository the API service, response and error mappers, analytics, event
 * logging, error reporting and dispatchers. get() resolves all seven providers in constructor
 * order and delegates to the static provideInstance. Nothing is cached, so each call asks the
 * module again. It takes the same collaborators as AccountSessionRepoFactory except
 * ApplicantLocalStore.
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
import uk.co.alviro.creditcard.core.repo.StatementPreferenceRepository;

public final class StatementPreferenceRepositoryFactory implements Factory<StatementPreferenceRepository> {
  private final RepositoryModule module;

  /**
   * Field names do not follow the types: contextProvider supplies ApiService, dataSourceProvider
   * ApiErrorMapper, clockProvider NewDayAnalytics, apiProvider EventLogger, mapperProvider
   * ErrorReporting and schedulerProvider Dispatchers.
   */
  private final Provider<ApiService> contextProvider;

  private final Provider<ResponseMapper> tokenProvider;

  private final Provider<ApiErrorMapper> dataSourceProvider;

  private final Provider<NewDayAnalytics> clockProvider;

  private final Provider<EventLogger> apiProvider;

  private final Provider<ErrorReporting> mapperProvider;

  private final Provider<Dispatchers> schedulerProvider;

  public StatementPreferenceRepositoryFactory(RepositoryModule module, Provider<ApiService> contextProvider,
      Provider<ResponseMapper> tokenProvider,
      Provider<ApiErrorMapper> dataSourceProvider, Provider<NewDayAnalytics> clockProvider,
      Provider<EventLogger> apiProvider, Provider<ErrorReporting> mapperProvider,
      Provider<Dispatchers> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.clockProvider = clockProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StatementPreferenceRepository get() {
    // Arguments are evaluated left to right, so the ApiService provider runs first and Dispatchers
    // last. If one throws, the later providers are not asked.
    return provideInstance(module, contextProvider.get(), tokenProvider.get(), dataSourceProvider.get(), clockProvider.get(), apiProvider.get(), mapperProvider.get(), schedulerProvider.get());
  }

  public static StatementPreferenceRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> contextProvider, Provider<ResponseMapper> tokenProvider,
      Provider<ApiErrorMapper> dataSourceProvider, Provider<NewDayAnalytics> clockProvider,
      Provider<EventLogger> apiProvider, Provider<ErrorReporting> mapperProvider,
      Provider<Dispatchers> schedulerProvider) {
    return new StatementPreferenceRepositoryFactory(module, contextProvider, tokenProvider, dataSourceProvider, clockProvider, apiProvider, mapperProvider, schedulerProvider);
  }

  public static StatementPreferenceRepository provideInstance(RepositoryModule module,
      ApiService context, ResponseMapper token, ApiErrorMapper dataSource,
      NewDayAnalytics clock, EventLogger api, ErrorReporting mapper, Dispatchers scheduler) {
    // A null from createPreferenceRepository makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createPreferenceRepository(context, token, dataSource, clock, api, mapper, scheduler));
  }
}

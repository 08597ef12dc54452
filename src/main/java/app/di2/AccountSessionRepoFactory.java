/*
 * Builds a StatementRepository on demand. It pulls eight collaborators from their providers and
 * hands them, with the RepositoryModule, to createTransactionsRepository. get() resolves every
 * provider in constructor order and delegates to the static provideInstance, which can also be
 * called directly with ready instances. Nothing is cached here, so each get() asks the module
 * again.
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
import uk.co.alviro.creditcard.core.repo.StatementRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class AccountSessionRepoFactory implements Factory<StatementRepository> {
  private final RepositoryModule module;

  /**
   * Field names do not match their types here: contextProvider supplies ApiService, tokenProvider
   * ResponseMapper, and so on down to loggerProvider, which supplies Dispatchers. Wire by type,
   * not by name.
   */
  private final Provider<ApiService> contextProvider;

  private final Provider<ResponseMapper> tokenProvider;

  private final Provider<ApplicantLocalStore> dataSourceProvider;

  private final Provider<ApiErrorMapper> clockProvider;

  private final Provider<NewDayAnalytics> apiProvider;

  private final Provider<EventLogger> mapperProvider;

  private final Provider<ErrorReporting> schedulerProvider;

  private final Provider<Dispatchers> loggerProvider;

  public AccountSessionRepoFactory(RepositoryModule module,
      Provider<ApiService> contextProvider, Provider<ResponseMapper> tokenProvider,
      Provider<ApplicantLocalStore> dataSourceProvider,
      Provider<ApiErrorMapper> clockProvider, Provider<NewDayAnalytics> apiProvider,
      Provider<EventLogger> mapperProvider, Provider<ErrorReporting> schedulerProvider,
      Provider<Dispatchers> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.clockProvider = clockProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StatementRepository get() {
    // Arguments are evaluated left to right, so the ApiService provider is asked first and
    // Dispatchers last. If one provider throws, the later ones are never asked.
    return provideInstance(module, contextProvider.get(), tokenProvider.get(), dataSourceProvider.get(), clockProvider.get(), apiProvider.get(), mapperProvider.get(), schedulerProvider.get(), loggerProvider.get());
  }

  public static AccountSessionRepoFactory create(RepositoryModule module,
      Provider<ApiService> contextProvider, Provider<ResponseMapper> tokenProvider,
      Provider<ApplicantLocalStore> dataSourceProvider,
      Provider<ApiErrorMapper> clockProvider, Provider<NewDayAnalytics> apiProvider,
      Provider<EventLogger> mapperProvider, Provider<ErrorReporting> schedulerProvider,
      Provider<Dispatchers> loggerProvider) {
    return new AccountSessionRepoFactory(module, contextProvider, tokenProvider, dataSourceProvider, clockProvider, apiProvider, mapperProvider, schedulerProvider, loggerProvider);
  }

  public static StatementRepository provideInstance(RepositoryModule module, ApiService context,
      ResponseMapper token, ApplicantLocalStore dataSource, ApiErrorMapper clock,
      NewDayAnalytics api, EventLogger mapper, ErrorReporting scheduler, Dispatchers logger) {
    // If createTransactionsRepository returns null, checkNotNullFromProvides throws a
    // NullPointerException rather than handing null to the caller.
    return Preconditions.checkNotNullFromProvides(module.createTransactionsRepository(context, token, dataSource, clock, api, mapper, scheduler, logger));
  }
}

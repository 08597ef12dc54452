/*
 * Supplies an InboxRepository by delegating to RepositoryModule.createInboxRepository. The
 * constructor and create only store the module and nine providers. get() resolves each provider
 * and passes the results to the static provideAccountRepository, which calls the module and turns
 * a null result into an exception. Nothing is cached, so every get() call asks each provider and
 * the module again.
 */
package app.di2;

import app.account.ApiErrorMapper;
import analytics.NewDayAnalytics;
import app.garderio.FeatureFlagResolver;
import reporting.ErrorReporting;
import app.eventlog.EventLogger;
import app.mapper.ResponseMapper;
import app.resources2.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.InboxRepository;
import uk.co.alviro.graphql.GraphQLClientProvider;

public final class AccountRepositoryFactory implements Factory<InboxRepository> {
  /**
   * Module instance held for the life of the factory; every get() call invokes
   * createInboxRepository on it.
   */
  private final RepositoryModule module;

  private final Provider<ApiService> apiService;

  private final Provider<GraphQLClientProvider> graphQlClient;

  private final Provider<ResponseMapper> responseMapper;

  private final Provider<FeatureFlagResolver> featureFlagResolver;

  private final Provider<ApiErrorMapper> apiErrorMapper;

  private final Provider<NewDayAnalytics> newDayAnalytics;

  private final Provider<EventLogger> eventLogger;

  private final Provider<ErrorReporting> errorReporting;

  private final Provider<Dispatchers> dispatchers;

  /**
   * Only stores references and calls no provider, so building the factory constructs none of the
   * dependencies.
   */
  public AccountRepositoryFactory(RepositoryModule module, Provider<ApiService> apiService,
      Provider<GraphQLClientProvider> graphQlClient, Provider<ResponseMapper> responseMapper,
      Provider<FeatureFlagResolver> featureFlagResolver,
      Provider<ApiErrorMapper> apiErrorMapper, Provider<NewDayAnalytics> newDayAnalytics,
      Provider<EventLogger> eventLogger, Provider<ErrorReporting> errorReporting,
      Provider<Dispatchers> dispatchers) {
    this.module = module;
    this.apiService = apiService;
    this.graphQlClient = graphQlClient;
    this.responseMapper = responseMapper;
    this.featureFlagResolver = featureFlagResolver;
    this.apiErrorMapper = apiErrorMapper;
    this.newDayAnalytics = newDayAnalytics;
    this.eventLogger = eventLogger;
    this.errorReporting = errorReporting;
    this.dispatchers = dispatchers;
  }

  @Override
  public InboxRepository get() {
    // Java evaluates these arguments left to right, so apiService is resolved first and
    // dispatchers last, all before the module method runs. A provider that throws stops the call
    // before the module is reached.
    return provideAccountRepository(module, apiService.get(), graphQlClient.get(), responseMapper.get(), featureFlagResolver.get(), apiErrorMapper.get(), newDayAnalytics.get(), eventLogger.get(), errorReporting.get(), dispatchers.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks and no caching.
   */
  public static AccountRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiService, Provider<GraphQLClientProvider> graphQlClient,
      Provider<ResponseMapper> responseMapper, Provider<FeatureFlagResolver> featureFlagResolver,
      Provider<ApiErrorMapper> apiErrorMapper, Provider<NewDayAnalytics> newDayAnalytics,
      Provider<EventLogger> eventLogger, Provider<ErrorReporting> errorReporting,
      Provider<Dispatchers> dispatchers) {
    return new AccountRepositoryFactory(module, apiService, graphQlClient, responseMapper, featureFlagResolver, apiErrorMapper, newDayAnalytics, eventLogger, errorReporting, dispatchers);
  }

  public static InboxRepository provideAccountRepository(RepositoryModule instance,
      ApiService apiService, GraphQLClientProvider graphQlClient, ResponseMapper responseMapper,
      FeatureFlagResolver featureFlagResolver, ApiErrorMapper apiErrorMapper,
      NewDayAnalytics newDayAnalytics, EventLogger eventLogger, ErrorReporting errorReporting,
      Dispatchers dispatchers) {
    // checkNotNullFromProvides returns a non-null value unchanged and throws NullPointerException
    // when createInboxRepository returns null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.createInboxRepository(apiService, graphQlClient, responseMapper, featureFlagResolver, apiErrorMapper, newDayAnalytics, eventLogger, errorReporting, dispatchers));
  }
}

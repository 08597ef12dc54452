/*
 * Builds a CardRepository through RepositoryModule.createCardsRepository. It takes the same eight
 * dependency types as CoreRepoFactory, and only the module method and result type differ. The
 * constructor and create merely hold the providers. get() resolves all of them in parameter order
 * and passes the values to newInstance, which calls the module and rejects a null result.
 */
package app.di2;

import app.account.ApiErrorMapper;
import app.eventlog.EventLogger;
import app.mapper.ResponseMapper;
import reporting.ErrorReporting;
import app.resources2.Dispatchers;
import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class CoreRepoSecondFactory implements Factory<CardRepository> {
  private final RepositoryModule module;

  /**
   * Field names do not match their types: appProvider supplies ApiService, cacheProvider
   * ResponseMapper, entryProvider ApiErrorMapper, networkProvider NewDayAnalytics, storeProvider
   * EventLogger, authProvider ErrorReporting and configProvider Dispatchers.
   */
  private final Provider<ApiService> appProvider;

  private final Provider<ResponseMapper> cacheProvider;

  /**
   * Provides the ApplicantLocalStore, the only field here whose name matches its type.
   */
  private final Provider<ApplicantLocalStore> localProvider;

  private final Provider<ApiErrorMapper> entryProvider;

  private final Provider<NewDayAnalytics> networkProvider;

  private final Provider<EventLogger> storeProvider;

  private final Provider<ErrorReporting> authProvider;

  private final Provider<Dispatchers> configProvider;

  /**
   * Only stores references, and no provider is asked for a value until get() runs.
   */
  public CoreRepoSecondFactory(RepositoryModule module, Provider<ApiService> appProvider,
      Provider<ResponseMapper> cacheProvider, Provider<ApplicantLocalStore> localProvider,
      Provider<ApiErrorMapper> entryProvider, Provider<NewDayAnalytics> networkProvider,
      Provider<EventLogger> storeProvider, Provider<ErrorReporting> authProvider,
      Provider<Dispatchers> configProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.cacheProvider = cacheProvider;
    this.localProvider = localProvider;
    this.entryProvider = entryProvider;
    this.networkProvider = networkProvider;
    this.storeProvider = storeProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
  }

  public static CoreRepoSecondFactory create(RepositoryModule module,
      Provider<ApiService> appProvider, Provider<ResponseMapper> cacheProvider,
      Provider<ApplicantLocalStore> localProvider, Provider<ApiErrorMapper> entryProvider,
      Provider<NewDayAnalytics> networkProvider, Provider<EventLogger> storeProvider,
      Provider<ErrorReporting> authProvider, Provider<Dispatchers> configProvider) {
    // Equivalent to calling the constructor directly.
    return new CoreRepoSecondFactory(module, appProvider, cacheProvider, localProvider, entryProvider, networkProvider, storeProvider, authProvider, configProvider);
  }

  public static CardRepository newInstance(RepositoryModule instance, ApiService apiService,
      ResponseMapper responseMapper, ApplicantLocalStore applicantLocalStore,
      ApiErrorMapper apiErrorMapper, NewDayAnalytics analytics, EventLogger eventLogger,
      ErrorReporting errorReporting, Dispatchers dispatchers) {
    // Because no two parameters share a type, a mismatch in argument order is caught at compile
    // time. This does not hold for the providers' misleading names in get().
    return Preconditions.checkNotNullFromProvides(instance.createCardsRepository(apiService, responseMapper, applicantLocalStore, apiErrorMapper, analytics, eventLogger, errorReporting, dispatchers));
  }

  @Override
  public CardRepository get() {
    // The providers are resolved in argument order, left to right, before the module is invoked.
    // If one throws, the providers after it are never asked and no CardRepository is built.
    return newInstance(this.module, this.appProvider.get(), this.cacheProvider.get(), this.localProvider.get(), this.entryProvider.get(), this.networkProvider.get(), this.storeProvider.get(), this.authProvider.get(), this.configProvider.get());
  }
}

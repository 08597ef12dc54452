/*
 * Builds an AlveRioRepository by handing eight dependencies to
 * RepositoryModule.createAlveRioRepository. The factory holds one provider per dependency, and
 * get() resolves each one and passes the values to the static newInstance, which makes the module
 * call and rejects a null result. create and the constructor only store references, so the same
 * wiring can be set up through either. No repository is cached, so each get() yields whatever the
 * module builds for that call.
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
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.repo.AlveRioRepository;

/**
 * Builds the uk.co.alviro.creditcard.repo AlveRioRepository through
 * RepositoryModule.createAlveRioRepository from the same nine inputs.
 */
public final class AlveRioRepositoryFactory implements Factory<AlveRioRepository> {
  private final RepositoryModule module;

  /**
   * Field names do not match their types: appProvider supplies ApiService, cacheProvider
   * ResponseMapper, entryProvider ApiErrorMapper, networkProvider NewDayAnalytics, storeProvider
   * EventLogger, authProvider ErrorReporting and configProvider Dispatchers.
   */
  private final Provider<ApiService> appProvider;

  private final Provider<ResponseMapper> cacheProvider;

  /**
   * This is the one holder whose name matches its type; it feeds the applicantLocalStore argument,
   * third in the module call.
   */
  private final Provider<ApplicantLocalStore> localProvider;

  private final Provider<ApiErrorMapper> entryProvider;

  private final Provider<NewDayAnalytics> networkProvider;

  private final Provider<EventLogger> storeProvider;

  private final Provider<ErrorReporting> authProvider;

  private final Provider<Dispatchers> configProvider;

  public AlveRioRepositoryFactory(RepositoryModule module, Provider<ApiService> appProvider,
      Provider<ResponseMapper> cacheProvider, Provider<ApplicantLocalStore> localProvider,
      Provider<ApiErrorMapper> entryProvider, Provider<NewDayAnalytics> networkProvider,
      Provider<EventLogger> storeProvider, Provider<ErrorReporting> authProvider,
      Provider<Dispatchers> configProvider) {
    // Nothing is null-checked here. A null module or holder only fails later, in get() or
    // newInstance.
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

  /**
   * Static entry point that forwards all nine arguments unchanged to the constructor, in the order
   * module, ApiService, ResponseMapper, ApplicantLocalStore, ApiErrorMapper, NewDayAnalytics,
   * EventLogger, ErrorReporting, Dispatchers.
   */
  public static AlveRioRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> appProvider, Provider<ResponseMapper> cacheProvider,
      Provider<ApplicantLocalStore> localProvider, Provider<ApiErrorMapper> entryProvider,
      Provider<NewDayAnalytics> networkProvider, Provider<EventLogger> storeProvider,
      Provider<ErrorReporting> authProvider, Provider<Dispatchers> configProvider) {
    return new AlveRioRepositoryFactory(module, appProvider, cacheProvider, localProvider, entryProvider, networkProvider, storeProvider, authProvider, configProvider);
  }

  /**
   * Static, so a caller holding ready instances can build the repository without a factory. The
   * eight values go to createAlveRioRepository in the order declared here, and a null return
   * throws instead of being passed on.
   */
  public static AlveRioRepository newInstance(RepositoryModule instance, ApiService apiService,
      ResponseMapper responseMapper, ApplicantLocalStore applicantLocalStore,
      ApiErrorMapper apiErrorMapper, NewDayAnalytics analytics, EventLogger eventLogger,
      ErrorReporting errorReporting, Dispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.createAlveRioRepository(apiService, responseMapper, applicantLocalStore, apiErrorMapper, analytics, eventLogger, errorReporting, dispatchers));
  }

  /**
   * If any provider throws, the holders after it are not read and the module is not called.
   */
  @Override
  public AlveRioRepository get() {
    // The holders are read left to right in parameter order, and the module runs again on every
    // call.
    return newInstance(this.module, this.appProvider.get(), this.cacheProvider.get(), this.localProvider.get(), this.entryProvider.get(), this.networkProvider.get(), this.storeProvider.get(), this.authProvider.get(), this.configProvider.get());
  }
}

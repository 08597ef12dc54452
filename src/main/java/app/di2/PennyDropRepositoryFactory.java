/*
 * Builds a PennyDropRepository through RepositoryModule.createAmlRepository from eight
 * dependencies: an ApiService, ResponseMapper, ApplicantLocalStore, ApiErrorMapper,
 * NewDayAnalytics, EventLogger, ErrorReporting and Dispatchers. They are held as Providers and
 * resolved only inside get(). get() passes them by position to the static provide method, which
 * can also be called directly with already-built objects. Nothing is cached, so every get()
 * returns whatever the module yields for a fresh set of provider values.
 */
package app.di2;

import app.account.ApiErrorMapper;
import reporting.ErrorReporting;
import app.eventlog.EventLogger;
import javax.inject.Provider;
import app.mapper.ResponseMapper;
import app.resources2.Dispatchers;
import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;
import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository;

public final class PennyDropRepositoryFactory implements Factory<PennyDropRepository> {
  private final RepositoryModule module;

  /**
   * Each provider's type, not its name, decides which module argument it fills; for example,
   * appProvider supplies the ApiService that is passed first.
   */
  private final Provider<ApiService> appProvider;

  private final Provider<ResponseMapper> apiProvider;

  private final Provider<ApplicantLocalStore> localDataSourceProvider;

  private final Provider<ApiErrorMapper> cacheProvider;

  private final Provider<NewDayAnalytics> sessionProvider;

  private final Provider<EventLogger> configProvider;

  private final Provider<ErrorReporting> preferencesProvider;

  private final Provider<Dispatchers> storageProvider;

  public PennyDropRepositoryFactory(RepositoryModule module,
      Provider<ApiService> appProvider, Provider<ResponseMapper> apiProvider,
      Provider<ApplicantLocalStore> localDataSourceProvider,
      Provider<ApiErrorMapper> cacheProvider, Provider<NewDayAnalytics> sessionProvider,
      Provider<EventLogger> configProvider, Provider<ErrorReporting> preferencesProvider,
      Provider<Dispatchers> storageProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiProvider = apiProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.storageProvider = storageProvider;
  }

  public static PennyDropRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> appProvider, Provider<ResponseMapper> apiProvider,
      Provider<ApplicantLocalStore> localDataSourceProvider,
      Provider<ApiErrorMapper> cacheProvider, Provider<NewDayAnalytics> sessionProvider,
      Provider<EventLogger> configProvider, Provider<ErrorReporting> preferencesProvider,
      Provider<Dispatchers> storageProvider) {
    return new PennyDropRepositoryFactory(module, appProvider, apiProvider, localDataSourceProvider, cacheProvider, sessionProvider, configProvider, preferencesProvider, storageProvider);
  }

  public static PennyDropRepository provideFeatureAcquisitionRepository(RepositoryModule module,
      ApiService app, ResponseMapper api, ApplicantLocalStore localDataSource,
      ApiErrorMapper cache, NewDayAnalytics session, EventLogger config,
      ErrorReporting preferences, Dispatchers storage) {
    // Arguments reach createAmlRepository in the order they were received. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createAmlRepository(app, api, localDataSource, cache, session, config, preferences, storage));
  }

  @Override
  public PennyDropRepository get() {
    // All eight providers are invoked left to right before the module runs, so a provider that
    // throws prevents the repository from being created.
    return provideFeatureAcquisitionRepository(module, appProvider.get(), apiProvider.get(), localDataSourceProvider.get(), cacheProvider.get(), sessionProvider.get(), configProvider.get(), preferencesProvider.get(), storageProvider.get());
  }
}

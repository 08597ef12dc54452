/*
 * Dagger factory that builds an AppStateRepositoryImpl from seven injected providers. get() reads
 * each provider once and passes the values to provideInstance, which hands them straight to the
 * constructor. The constructor, create, and provideInstance all take their arguments in the same
 * order: local store, API service, error mapper, analytics, event logger, error reporting,
 * dispatchers. That order must stay aligned across them. Nothing is cached here, so each get()
 * call builds a new object.
 */
package uk.co.alviro.creditcard.core.repo;

import analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.resources2.Dispatchers;
import app.eventlog.EventLogger;
import app.account.ApiErrorMapper;
import reporting.ErrorReporting;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class RepoFactory implements Factory<AppStateRepositoryImpl> {
   /**
    * Each field holds the provider from its matching constructor parameter, read by type rather
    * than name: androidProvider holds the error mapper, apiProvider the dispatchers,
    * clientProvider the local store, cryptoProvider error reporting, localDataSource the API
    * service, and networkProvider the event logger.
    */
   private final Provider<Analytics> analyticsProvider;
   private final Provider<ApiErrorMapper> androidProvider;
   private final Provider<Dispatchers> apiProvider;
   private final Provider<ApplicantLocalStore> clientProvider;
   private final Provider<ErrorReporting> cryptoProvider;
   private final Provider<ApiService> localDataSource;
   private final Provider<EventLogger> networkProvider;

   public RepoFactory(Provider<ApplicantLocalStore> localStore, Provider<ApiService> apiService, Provider<ApiErrorMapper> errorMapper, Provider<Analytics> analytics, Provider<EventLogger> eventLogger, Provider<ErrorReporting> errorReporting, Provider<Dispatchers> dispatchers) {
      this.clientProvider = localStore;
      this.localDataSource = apiService;
      this.androidProvider = errorMapper;
      this.analyticsProvider = analytics;
      this.networkProvider = eventLogger;
      this.cryptoProvider = errorReporting;
      this.apiProvider = dispatchers;
   }

   public static RepoFactory create(Provider<ApplicantLocalStore> localStore, Provider<ApiService> apiService, Provider<ApiErrorMapper> errorMapper, Provider<Analytics> analytics, Provider<EventLogger> eventLogger, Provider<ErrorReporting> errorReporting, Provider<Dispatchers> dispatchers) {
      return new RepoFactory(localStore, apiService, errorMapper, analytics, eventLogger, errorReporting, dispatchers);
   }

   public static AppStateRepositoryImpl provideInstance(ApplicantLocalStore localStore, ApiService apiService, ApiErrorMapper errorMapper, Analytics analytics, EventLogger eventLogger, ErrorReporting errorReporting, Dispatchers dispatchers) {
      return new AppStateRepositoryImpl(localStore, apiService, errorMapper, analytics, eventLogger, errorReporting, dispatchers);
   }

   @Override
   public AppStateRepositoryImpl get() {
      return provideInstance(this.clientProvider.get(), this.localDataSource.get(), this.androidProvider.get(), this.analyticsProvider.get(), this.networkProvider.get(), this.cryptoProvider.get(), this.apiProvider.get());
   }
}

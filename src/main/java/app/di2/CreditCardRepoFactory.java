/*
 * Supplies a BrandRepository built by RepositoryModule.createFeatureRepository from six inputs:
 * ApiService, ApiErrorMapper, NewDayAnalytics, EventLogger, ErrorReporting and Dispatchers. The
 * constructor and create only store the providers; get() resolves all six on each call and passes
 * them to the static provideCreditCardRepo, which makes the module call and rejects null.
 */
package app.di2;

import app.account.ApiErrorMapper;
import app.eventlog.EventLogger;
import app.resources2.Dispatchers;
import analytics.NewDayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reporting.ErrorReporting;
import javax.inject.Provider;
import uk.co.alviro.android.ApiService;
import uk.co.alviro.creditcard.repo.BrandRepository;

public final class CreditCardRepoFactory implements Factory<BrandRepository> {
  private final RepositoryModule module;

  /**
   * Each provider is matched to a module argument by position and type, not by its name:
   * uiProvider gives the ApiService, bankingProvider the ApiErrorMapper, tokenProvider the
   * NewDayAnalytics, networkProvider the EventLogger, storageProvider the ErrorReporting and
   * sessionProvider the Dispatchers; the parameter names of provideCreditCardRepo follow the same
   * rule.
   */
  private final Provider<ApiService> uiProvider;

  private final Provider<ApiErrorMapper> bankingProvider;

  private final Provider<NewDayAnalytics> tokenProvider;

  private final Provider<EventLogger> networkProvider;

  private final Provider<ErrorReporting> storageProvider;

  private final Provider<Dispatchers> sessionProvider;

  public CreditCardRepoFactory(RepositoryModule module, Provider<ApiService> uiProvider,
      Provider<ApiErrorMapper> bankingProvider, Provider<NewDayAnalytics> tokenProvider,
      Provider<EventLogger> networkProvider, Provider<ErrorReporting> storageProvider,
      Provider<Dispatchers> sessionProvider) {
    this.module = module;
    this.uiProvider = uiProvider;
    this.bankingProvider = bankingProvider;
    this.tokenProvider = tokenProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BrandRepository get() {
    return provideCreditCardRepo(module, uiProvider.get(), bankingProvider.get(), tokenProvider.get(), networkProvider.get(), storageProvider.get(), sessionProvider.get());
  }

  public static CreditCardRepoFactory create(RepositoryModule module,
      Provider<ApiService> uiProvider, Provider<ApiErrorMapper> bankingProvider,
      Provider<NewDayAnalytics> tokenProvider, Provider<EventLogger> networkProvider,
      Provider<ErrorReporting> storageProvider, Provider<Dispatchers> sessionProvider) {
    return new CreditCardRepoFactory(module, uiProvider, bankingProvider, tokenProvider, networkProvider, storageProvider, sessionProvider);
  }

  public static BrandRepository provideCreditCardRepo(RepositoryModule instance, ApiService ui,
      ApiErrorMapper gson, NewDayAnalytics token, EventLogger notifications,
      ErrorReporting caused, Dispatchers async) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createFeatureRepository(ui, gson, token, notifications, caused, async));
  }
}

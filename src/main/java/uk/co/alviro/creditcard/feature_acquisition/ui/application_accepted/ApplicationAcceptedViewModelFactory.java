/*
 * Creates ApplicationAcceptedViewModel instances from six providers. The first five are read in
 * field order inside get and passed to the view model constructor through newInstance. The sixth
 * supplies the ErrorCallback, which is injected through BaseWidgetInjector.injectNavigator once
 * construction finishes. Field names do not follow their types; for example, acceptanceTracker
 * holds Dispatchers.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.application_accepted;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetCreditOfferUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;

import app.resources2.Dispatchers;

import storage.ApplicationKeyStorage;

public final class ApplicationAcceptedViewModelFactory implements Factory<ApplicationAcceptedViewModel> {
  /**
   * Supplies the ApplicationKeyStorage value, the first view model argument.
   */
  private final Provider<ApplicationKeyStorage> applicationRepository;

  private final Provider<GetCreditOfferUseCase> applicationUseCase;

  private final Provider<DownloadDocumentUseCase> applicationStatusUseCase;

  private final Provider<LogoutUseCase> verificationUseCase;

  /**
   * Supplies the Dispatchers value, the fifth and last constructor argument.
   */
  private final Provider<Dispatchers> acceptanceTracker;

  private final Provider<ErrorCallback> navigator;

  public ApplicationAcceptedViewModelFactory(Provider<ApplicationKeyStorage> applicationRepository,
      Provider<GetCreditOfferUseCase> applicationUseCase,
      Provider<DownloadDocumentUseCase> applicationStatusUseCase,
      Provider<LogoutUseCase> verificationUseCase, Provider<Dispatchers> acceptanceTracker,
      Provider<ErrorCallback> navigator) {
    this.applicationRepository = applicationRepository;
    this.applicationUseCase = applicationUseCase;
    this.applicationStatusUseCase = applicationStatusUseCase;
    this.verificationUseCase = verificationUseCase;
    this.acceptanceTracker = acceptanceTracker;
    this.navigator = navigator;
  }

  public static ApplicationAcceptedViewModelFactory create(
      Provider<ApplicationKeyStorage> applicationRepository,
      Provider<GetCreditOfferUseCase> applicationUseCase,
      Provider<DownloadDocumentUseCase> applicationStatusUseCase,
      Provider<LogoutUseCase> verificationUseCase, Provider<Dispatchers> acceptanceTracker,
      Provider<ErrorCallback> navigator) {
    return new ApplicationAcceptedViewModelFactory(applicationRepository, applicationUseCase, applicationStatusUseCase, verificationUseCase, acceptanceTracker, navigator);
  }

  /**
   * Constructs the view model from values that are already resolved. It skips navigator injection,
   * so callers that bypass get must inject the navigator themselves.
   */
  public static ApplicationAcceptedViewModel newInstance(
      ApplicationKeyStorage applicationRepository, GetCreditOfferUseCase applicationUseCase,
      DownloadDocumentUseCase applicationStatusUseCase, LogoutUseCase verificationUseCase,
      Dispatchers acceptanceTracker) {
    return new ApplicationAcceptedViewModel(applicationRepository, applicationUseCase, applicationStatusUseCase, verificationUseCase, acceptanceTracker);
  }

  @Override
  public ApplicationAcceptedViewModel get() {
    // Each call obtains one value per provider and builds a new view model from them.
    ApplicationAcceptedViewModel instance = newInstance(applicationRepository.get(), applicationUseCase.get(), applicationStatusUseCase.get(), verificationUseCase.get(), acceptanceTracker.get());
    // The navigator reaches the view model only here, after its constructor has completed.
    BaseWidgetInjector.injectNavigator(instance, navigator.get());
    return instance;
  }
}

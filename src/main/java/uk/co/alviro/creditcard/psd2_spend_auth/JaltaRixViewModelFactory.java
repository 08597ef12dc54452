package uk.co.alviro.creditcard.psd2_spend_auth;

import app.account.ErrorCallback;
import analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.account2.VerifyPendingAuthorisationTransactionUseCase;
import app.resources2.ResourceProvider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

/**
 * Field names do not match their types: stateProvider gives VerifyPendingAuthorisationTransactionUseCase,
 * transactionProvider gives ResourceProvider and authProvider gives Analytics.
 */
public final class JaltaRixViewModelFactory implements Factory<JaltaRixViewModel> {
  private final Provider<VerifyPendingAuthorisationTransactionUseCase> stateProvider;

  private final Provider<ResourceProvider> transactionProvider;

  private final Provider<Analytics> authProvider;

  private final Provider<ErrorCallback> baseDependencyProvider;

  public JaltaRixViewModelFactory(Provider<VerifyPendingAuthorisationTransactionUseCase> stateProvider,
      Provider<ResourceProvider> transactionProvider, Provider<Analytics> authProvider,
      Provider<ErrorCallback> baseDependencyProvider) {
    this.stateProvider = stateProvider;
    this.transactionProvider = transactionProvider;
    this.authProvider = authProvider;
    this.baseDependencyProvider = baseDependencyProvider;
  }

  public static JaltaRixViewModelFactory create(Provider<VerifyPendingAuthorisationTransactionUseCase> stateProvider,
      Provider<ResourceProvider> transactionProvider, Provider<Analytics> authProvider,
      Provider<ErrorCallback> baseDependencyProvider) {
    return new JaltaRixViewModelFactory(stateProvider, transactionProvider, authProvider, baseDependencyProvider);
  }

  /**
   * The order VerifyPendingAuthorisationTransactionUseCase, ResourceProvider, Analytics must match the JaltaRixViewModel
   * constructor; the ErrorCallback is not passed here.
   */
  public static JaltaRixViewModel newInstance(VerifyPendingAuthorisationTransactionUseCase state,
      ResourceProvider transactionRepository, Analytics authRepository) {
    return new JaltaRixViewModel(state, transactionRepository, authRepository);
  }

  @Override
  public JaltaRixViewModel get() {
    JaltaRixViewModel instance = newInstance(stateProvider.get(), transactionProvider.get(), authProvider.get());
    // The ErrorCallback is passed only after construction, so it is not available while the
    // JaltaRixViewModel constructor runs.
    BaseWidgetInjector.injectNavigator(instance, baseDependencyProvider.get());
    return instance;
  }
}

/*
 * Dagger Factory that assembles a ViewCardViewModel from fourteen dependencies: use cases for
 * account summary, CVV, OPC, card numbers, logout and onboarding, plus repositories, feature
 * toggles, app state, key storage, permissions and dispatchers. The constructor and create only
 * store the fifteen providers. get() pulls one value from each of the first fourteen and passes
 * them by position to newInstance. It then injects the ErrorCallback through
 * BaseWidgetInjector.injectNavigator. Argument order across the constructor, create, newInstance
 * and get() must stay aligned.
 */
package uk.co.alviro.creditcard.ui.orion.view_card;

import app.account.ErrorCallback;

import app.entitlements.FeatureToggles;
import app.entitlements.PermissionsProvider;

import app.resources2.Dispatchers;

import storage.ApplicationKeyStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.card2.GetCardNumbersUseCase;

import uk.co.alviro.creditcard.bip.usecase.GetCVVUseCase;
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase;
import uk.co.alviro.creditcard.shared_usecases.LogOutUseCase;
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase;

public final class ViewCardViewModelFactory implements Factory<ViewCardViewModel> {
  /**
   * Declared first but taken last by the constructor and create; get() uses it only for
   * injectNavigator, never for newInstance.
   */
  private final Provider<ErrorCallback> sharedDependencyProvider;

  private final Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider;

  private final Provider<GetCVVUseCase> useCaseProvider;

  /**
   * Supplies FeatureToggles, which fills the account parameter of newInstance.
   */
  private final Provider<FeatureToggles> accountProvider;

  private final Provider<AppStateRepository> repositoryProvider;

  /**
   * Supplies GetOPCUseCase for the shared_usecase parameter, fifth in order.
   */
  private final Provider<GetOPCUseCase> shared_usecaseProvider;

  private final Provider<WalletRepository> coreRepositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * Supplies the LogoutUseCase from the feature_acquisition package, eighth in newInstance order.
   */
  private final Provider<LogoutUseCase> acquisitionUseCaseProvider;

  private final Provider<MarkOnboardingCompleteUseCase> sharedUseCaseProvider;

  /**
   * Supplies the LogOutUseCase from the shared_usecases package, tenth in order, after
   * MarkOnboardingCompleteUseCase.
   */
  private final Provider<LogOutUseCase> sharedUseCaseTwoProvider;

  /**
   * Supplies ApplicationKeyStorage for the model parameter.
   */
  private final Provider<ApplicationKeyStorage> modelProvider;

  /**
   * Supplies PermissionsProvider for the parameter named navigator; the injectNavigator step in
   * get() uses the ErrorCallback instead.
   */
  private final Provider<PermissionsProvider> navigatorProvider;

  private final Provider<Dispatchers> dependencyProvider;

  private final Provider<GetCardNumbersUseCase> cardNumbersUseCaseProvider;

  /**
   * ErrorCallback is the fifteenth and last parameter even though its field is declared first.
   */
  public ViewCardViewModelFactory(Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider,
      Provider<GetCVVUseCase> useCaseProvider, Provider<FeatureToggles> accountProvider,
      Provider<AppStateRepository> repositoryProvider,
      Provider<GetOPCUseCase> shared_usecaseProvider,
      Provider<WalletRepository> coreRepositoryProvider, Provider<AppState> appStateProvider,
      Provider<LogoutUseCase> acquisitionUseCaseProvider,
      Provider<MarkOnboardingCompleteUseCase> sharedUseCaseProvider,
      Provider<LogOutUseCase> sharedUseCaseTwoProvider,
      Provider<ApplicationKeyStorage> modelProvider, Provider<PermissionsProvider> navigatorProvider,
      Provider<Dispatchers> dependencyProvider,
      Provider<GetCardNumbersUseCase> cardNumbersUseCaseProvider, Provider<ErrorCallback> sharedDependencyProvider) {
    this.accountSummaryUseCaseProvider = accountSummaryUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.accountProvider = accountProvider;
    this.repositoryProvider = repositoryProvider;
    this.shared_usecaseProvider = shared_usecaseProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.appStateProvider = appStateProvider;
    this.acquisitionUseCaseProvider = acquisitionUseCaseProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
    this.sharedUseCaseTwoProvider = sharedUseCaseTwoProvider;
    this.modelProvider = modelProvider;
    this.navigatorProvider = navigatorProvider;
    this.dependencyProvider = dependencyProvider;
    this.cardNumbersUseCaseProvider = cardNumbersUseCaseProvider;
    this.sharedDependencyProvider = sharedDependencyProvider;
  }

  public static ViewCardViewModelFactory create(
      Provider<GetAccountSummaryUseCase> accountSummaryUseCaseProvider,
      Provider<GetCVVUseCase> useCaseProvider, Provider<FeatureToggles> accountProvider,
      Provider<AppStateRepository> repositoryProvider,
      Provider<GetOPCUseCase> shared_usecaseProvider,
      Provider<WalletRepository> coreRepositoryProvider, Provider<AppState> appStateProvider,
      Provider<LogoutUseCase> acquisitionUseCaseProvider,
      Provider<MarkOnboardingCompleteUseCase> sharedUseCaseProvider,
      Provider<LogOutUseCase> sharedUseCaseTwoProvider,
      Provider<ApplicationKeyStorage> modelProvider, Provider<PermissionsProvider> navigatorProvider,
      Provider<Dispatchers> dependencyProvider,
      Provider<GetCardNumbersUseCase> cardNumbersUseCaseProvider, Provider<ErrorCallback> sharedDependencyProvider) {
    // Forwards every argument in the constructor's own order. Adding a dependency means updating
    // the fields, the constructor, this call, newInstance and get() together.
    return new ViewCardViewModelFactory(accountSummaryUseCaseProvider, useCaseProvider, accountProvider, repositoryProvider, shared_usecaseProvider, coreRepositoryProvider, appStateProvider, acquisitionUseCaseProvider, sharedUseCaseProvider, sharedUseCaseTwoProvider, modelProvider, navigatorProvider, dependencyProvider, cardNumbersUseCaseProvider, sharedDependencyProvider);
  }

  /**
   * GetAccountSummaryUseCase and GetOPCUseCase are different types with separate
   * slots, as are LogoutUseCase and LogOutUseCase. This method does not run injectNavigator.
   */
  public static ViewCardViewModel newInstance(GetAccountSummaryUseCase accountSummaryUseCase,
      GetCVVUseCase useCase, FeatureToggles account, AppStateRepository repository,
      GetOPCUseCase shared_usecase, WalletRepository coreRepository, AppState appState,
      LogoutUseCase acquisitionUseCase, MarkOnboardingCompleteUseCase sharedUseCase,
      LogOutUseCase sharedUseCaseTwo, ApplicationKeyStorage model, PermissionsProvider navigator,
      Dispatchers dependency, GetCardNumbersUseCase cardNumbersUseCase) {
    // Passes all fourteen values to the ViewCardViewModel constructor by position, in the same
    // order as this method's parameters.
    return new ViewCardViewModel(accountSummaryUseCase, useCase, account, repository, shared_usecase, coreRepository, appState, acquisitionUseCase, sharedUseCase, sharedUseCaseTwo, model, navigator, dependency, cardNumbersUseCase);
  }

  @Override
  public ViewCardViewModel get() {
    // Asks each provider once per call, in newInstance parameter order, and returns a new view
    // model every time.
    ViewCardViewModel instance = newInstance(
        accountSummaryUseCaseProvider.get(),
        useCaseProvider.get(),
        accountProvider.get(),
        repositoryProvider.get(),
        shared_usecaseProvider.get(),
        coreRepositoryProvider.get(),
        appStateProvider.get(),
        acquisitionUseCaseProvider.get(),
        sharedUseCaseProvider.get(),
        sharedUseCaseTwoProvider.get(),
        modelProvider.get(),
        navigatorProvider.get(),
        dependencyProvider.get(),
        cardNumbersUseCaseProvider.get());
    // Runs only after the constructor returns, so this factory never gives the ErrorCallback to
    // the ViewCardViewModel constructor.
    BaseWidgetInjector.injectNavigator(instance, sharedDependencyProvider.get());
    return instance;
  }
}

package uk.co.alviro.creditcard.ui.main.mycard;

import app.account.ErrorCallback;
import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureFlagResolver;
import app.card2.FreezeCardUseCase;
import app.card2.GetActiveCardsUseCase;
import app.card2.ToggleCardFreezeUseCase;
import dagger.internal.Factory;
import uf.a_2;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetAccountSummaryUseCase2;

/**
 * Eleven providers: ten feed the MyCardViewModel constructor, and dependencyProvider supplies the
 * ErrorCallback injected after construction.
 */
public final class MyCardViewModelFactory implements Factory<MyCardViewModel> {
  private final a_2<WalletRepository> repoProvider;

  private final a_2<AppStateRepository> cardRepoProvider;

  private final a_2<GetAccountSummaryUseCase2> sharedUseCaseProvider;

  private final a_2<GetActiveCardsUseCase> walletUseCaseProvider;

  private final a_2<CanShowAddToGooglePayButtonUseCase> googlePayUseCaseProvider;

  private final a_2<FreezeCardUseCase> cardUseCaseProvider;

  private final a_2<ToggleCardFreezeUseCase> stateProvider;

  private final a_2<FetchAccountUseCase> sharedUseCaseProvider2;

  private final a_2<FeatureFlagResolver> trackerProvider;

  private final a_2<BrandRemoteConfig> resourceProvider;

  private final a_2<ErrorCallback> dependencyProvider;

  public MyCardViewModelFactory(a_2<WalletRepository> repoProvider,
      a_2<AppStateRepository> cardRepoProvider,
      a_2<GetAccountSummaryUseCase2> sharedUseCaseProvider,
      a_2<GetActiveCardsUseCase> walletUseCaseProvider,
      a_2<CanShowAddToGooglePayButtonUseCase> googlePayUseCaseProvider,
      a_2<FreezeCardUseCase> cardUseCaseProvider,
      a_2<ToggleCardFreezeUseCase> stateProvider,
      a_2<FetchAccountUseCase> sharedUseCaseProvider2,
      a_2<FeatureFlagResolver> trackerProvider,
      a_2<BrandRemoteConfig> resourceProvider,
      a_2<ErrorCallback> dependencyProvider) {
    this.repoProvider = repoProvider;
    this.cardRepoProvider = cardRepoProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
    this.walletUseCaseProvider = walletUseCaseProvider;
    this.googlePayUseCaseProvider = googlePayUseCaseProvider;
    this.cardUseCaseProvider = cardUseCaseProvider;
    this.stateProvider = stateProvider;
    this.sharedUseCaseProvider2 = sharedUseCaseProvider2;
    this.trackerProvider = trackerProvider;
    this.resourceProvider = resourceProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static MyCardViewModelFactory create(a_2<WalletRepository> repoProvider,
      a_2<AppStateRepository> cardRepoProvider,
      a_2<GetAccountSummaryUseCase2> sharedUseCaseProvider,
      a_2<GetActiveCardsUseCase> walletUseCaseProvider,
      a_2<CanShowAddToGooglePayButtonUseCase> googlePayUseCaseProvider,
      a_2<FreezeCardUseCase> cardUseCaseProvider,
      a_2<ToggleCardFreezeUseCase> stateProvider,
      a_2<FetchAccountUseCase> sharedUseCaseProvider2,
      a_2<FeatureFlagResolver> trackerProvider,
      a_2<BrandRemoteConfig> resourceProvider,
      a_2<ErrorCallback> dependencyProvider) {
    return new MyCardViewModelFactory(repoProvider, cardRepoProvider, sharedUseCaseProvider, walletUseCaseProvider, googlePayUseCaseProvider, cardUseCaseProvider, stateProvider, sharedUseCaseProvider2, trackerProvider, resourceProvider, dependencyProvider);
  }

  /**
   * sharedUseCase is a GetAccountSummaryUseCase2 and sharedUseCase2 is a FetchAccountUseCase.
   * Arguments are bound by position, so any change to the MyCardViewModel constructor order needs
   * this call and get() changed with it.
   */
  public static MyCardViewModel newInstance(WalletRepository repo, AppStateRepository cardRepo,
      GetAccountSummaryUseCase2 sharedUseCase, GetActiveCardsUseCase walletUseCase,
      CanShowAddToGooglePayButtonUseCase googlePayUseCase,
      FreezeCardUseCase cardUseCase, ToggleCardFreezeUseCase state,
      FetchAccountUseCase sharedUseCase2, FeatureFlagResolver tracker,
      BrandRemoteConfig resource) {
    return new MyCardViewModel(repo, cardRepo, sharedUseCase, walletUseCase, googlePayUseCase, cardUseCase, state, sharedUseCase2, tracker, resource);
  }

  @Override
  public MyCardViewModel get() {
    // A new view model is made per call, and each provider's get() runs again in argument order.
    MyCardViewModel instance = newInstance(repoProvider.get(), cardRepoProvider.get(), sharedUseCaseProvider.get(), walletUseCaseProvider.get(), googlePayUseCaseProvider.get(), cardUseCaseProvider.get(), stateProvider.get(), sharedUseCaseProvider2.get(), trackerProvider.get(), resourceProvider.get());
    // This runs after the constructor, so MyCardViewModel cannot use the ErrorCallback during
    // construction.
    BaseWidgetInjector.injectNavigator(instance, dependencyProvider.get());
    return instance;
  }
}

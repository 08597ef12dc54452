/*
 * Creates MyCardViewModel instances for Dagger from eleven providers. Ten supply repositories,
 * card use cases, a feature-flag resolver and remote config, which are passed by position to the
 * view model constructor. The last supplies an ErrorCallback, which get() hands with the finished
 * instance to BaseWidgetInjector.injectNavigator. Several field names do not describe their types,
 * so wiring has to follow each provider's generic type argument.
 */
package uk.co.alviro.creditcard.ui.main.mycard;

import app.account.ErrorCallback;
import app.garderio.BrandRemoteConfig;
import app.garderio.FeatureFlagResolver;
import app.card2.FreezeCardUseCase;
import app.card2.GetActiveCardsUseCase;
import app.card2.UnfreezeCardUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase;
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase;

public final class MyCardViewModelFactory implements Factory<MyCardViewModel> {
  private final Provider<WalletRepository> repoProvider;

  /**
   * Yields an AppStateRepository despite the name; it is the second constructor argument.
   */
  private final Provider<AppStateRepository> cardRepoProvider;

  private final Provider<GetOPCUseCase> sharedUseCaseProvider;

  /**
   * Yields GetActiveCardsUseCase, passed fourth as walletUseCase.
   */
  private final Provider<GetActiveCardsUseCase> walletUseCaseProvider;

  private final Provider<CanShowAddToGooglePayButtonUseCase> googlePayUseCaseProvider;

  /**
   * Yields FreezeCardUseCase, the sixth argument.
   */
  private final Provider<FreezeCardUseCase> cardUseCaseProvider;

  /**
   * Yields UnfreezeCardUseCase rather than any state object; it is passed seventh, right after the
   * freeze use case.
   */
  private final Provider<UnfreezeCardUseCase> stateProvider;

  private final Provider<FetchAccountUseCase> sharedUseCaseProvider2;

  /**
   * Yields a FeatureFlagResolver, the ninth argument.
   */
  private final Provider<FeatureFlagResolver> trackerProvider;

  /**
   * Yields BrandRemoteConfig, the tenth and last constructor argument.
   */
  private final Provider<BrandRemoteConfig> resourceProvider;

  /**
   * Used only in get() after construction; newInstance never receives it.
   */
  private final Provider<ErrorCallback> dependencyProvider;

  public MyCardViewModelFactory(Provider<WalletRepository> repoProvider,
      Provider<AppStateRepository> cardRepoProvider,
      Provider<GetOPCUseCase> sharedUseCaseProvider,
      Provider<GetActiveCardsUseCase> walletUseCaseProvider,
      Provider<CanShowAddToGooglePayButtonUseCase> googlePayUseCaseProvider,
      Provider<FreezeCardUseCase> cardUseCaseProvider,
      Provider<UnfreezeCardUseCase> stateProvider,
      Provider<FetchAccountUseCase> sharedUseCaseProvider2,
      Provider<FeatureFlagResolver> trackerProvider,
      Provider<BrandRemoteConfig> resourceProvider,
      Provider<ErrorCallback> dependencyProvider) {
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

  /**
   * Takes the same eleven providers in the same order as the constructor; each has a distinct type
   * argument, so a call with the providers out of order fails to compile.
   */
  public static MyCardViewModelFactory create(Provider<WalletRepository> repoProvider,
      Provider<AppStateRepository> cardRepoProvider,
      Provider<GetOPCUseCase> sharedUseCaseProvider,
      Provider<GetActiveCardsUseCase> walletUseCaseProvider,
      Provider<CanShowAddToGooglePayButtonUseCase> googlePayUseCaseProvider,
      Provider<FreezeCardUseCase> cardUseCaseProvider,
      Provider<UnfreezeCardUseCase> stateProvider,
      Provider<FetchAccountUseCase> sharedUseCaseProvider2,
      Provider<FeatureFlagResolver> trackerProvider,
      Provider<BrandRemoteConfig> resourceProvider,
      Provider<ErrorCallback> dependencyProvider) {
    return new MyCardViewModelFactory(repoProvider, cardRepoProvider, sharedUseCaseProvider, walletUseCaseProvider, googlePayUseCaseProvider, cardUseCaseProvider, stateProvider, sharedUseCaseProvider2, trackerProvider, resourceProvider, dependencyProvider);
  }

  /**
   * sharedUseCase is a GetOPCUseCase and sharedUseCase2 is a FetchAccountUseCase.
   * Arguments are bound by position, so any change to the MyCardViewModel constructor order needs
   * this call and get() changed with it.
   */
  public static MyCardViewModel newInstance(WalletRepository repo, AppStateRepository cardRepo,
      GetOPCUseCase sharedUseCase, GetActiveCardsUseCase walletUseCase,
      CanShowAddToGooglePayButtonUseCase googlePayUseCase,
      FreezeCardUseCase cardUseCase, UnfreezeCardUseCase state,
      FetchAccountUseCase sharedUseCase2, FeatureFlagResolver tracker,
      BrandRemoteConfig resource) {
    return new MyCardViewModel(repo, cardRepo, sharedUseCase, walletUseCase, googlePayUseCase, cardUseCase, state, sharedUseCase2, tracker, resource);
  }

  @Override
  public MyCardViewModel get() {
    // Every get() queries all ten constructor providers in parameter order before the
    // ErrorCallback one; an exception from any lookup propagates before injectNavigator is
    // reached.
    MyCardViewModel instance = newInstance(repoProvider.get(), cardRepoProvider.get(), sharedUseCaseProvider.get(), walletUseCaseProvider.get(), googlePayUseCaseProvider.get(), cardUseCaseProvider.get(), stateProvider.get(), sharedUseCaseProvider2.get(), trackerProvider.get(), resourceProvider.get());
    // Receives the constructed view model, so it has to run after newInstance; the factory returns
    // the instance only once this call completes.
    BaseWidgetInjector.injectNavigator(instance, dependencyProvider.get());
    return instance;
  }
}

/*
 * Dagger factory that builds a WalletPresenterViewModel. get() asks each of the first seven
 * providers once and passes the results to newInstance in constructor order. It then gives the
 * eighth provider's ErrorCallback to BaseWidgetInjector.injectNavigator. A new view model is built
 * on every get() call, and the ErrorCallback is set only after the constructor has returned. Field
 * names differ from the parameter names of newInstance, so providers map to arguments by position
 * and type.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary;

import app.account.ErrorCallback;
import app.resources2.Dispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.alviro.creditcard.bip.usecase.CanShowBipGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.bip.usecase.ClearWalletUseCase;
import uk.co.alviro.creditcard.bip.usecase.WalletUseCase;
import uk.co.alviro.creditcard.core.repo.AppStateRepository;
import uk.co.alviro.creditcard.core.repo.WalletRepository;
import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase;

public final class WalletPresenterViewModelFactory implements Factory<WalletPresenterViewModel> {
    private final Provider<CanShowBipGoogleWalletPromptUseCase> canShowPromptUseCaseProvider;

    /**
     * Supplies the WalletUseCase passed second, as incrementPromptUseCase.
     */
    private final Provider<WalletUseCase> useCaseProvider;

    /**
     * Supplies the ClearWalletUseCase passed third, as dismissPromptUseCase.
     */
    private final Provider<ClearWalletUseCase> bipUseCaseProvider;

    /**
     * Supplies the AppStateRepository passed fourth, under the parameter name walletRepository.
     */
    private final Provider<AppStateRepository> repositoryProvider;

    /**
     * Supplies the GetOPCUseCase passed fifth, as getOPCUseCase.
     */
    private final Provider<GetOPCUseCase> sharedUseCaseProvider;

    /**
     * Supplies the WalletRepository passed sixth, as googlePayManager.
     */
    private final Provider<WalletRepository> localRepositoryProvider;

    /**
     * Supplies the Dispatchers passed seventh and last to the constructor.
     */
    private final Provider<Dispatchers> walletProvider;

    /**
     * Used only in get(), after construction, for the ErrorCallback given to injectNavigator.
     */
    private final Provider<ErrorCallback> baseProvider;

    public WalletPresenterViewModelFactory(Provider<CanShowBipGoogleWalletPromptUseCase> canShowPromptUseCaseProvider, Provider<WalletUseCase> useCaseProvider, Provider<ClearWalletUseCase> bipUseCaseProvider, Provider<AppStateRepository> repositoryProvider, Provider<GetOPCUseCase> sharedUseCaseProvider, Provider<WalletRepository> localRepositoryProvider, Provider<Dispatchers> walletProvider, Provider<ErrorCallback> baseProvider) {
        this.canShowPromptUseCaseProvider = canShowPromptUseCaseProvider;
        this.useCaseProvider = useCaseProvider;
        this.bipUseCaseProvider = bipUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.sharedUseCaseProvider = sharedUseCaseProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.walletProvider = walletProvider;
        this.baseProvider = baseProvider;
    }

    /**
     * Only stores the eight providers; none is called until get() runs.
     */
    public static WalletPresenterViewModelFactory create(Provider<CanShowBipGoogleWalletPromptUseCase> canShowPromptUseCaseProvider, Provider<WalletUseCase> useCaseProvider, Provider<ClearWalletUseCase> bipUseCaseProvider, Provider<AppStateRepository> repositoryProvider, Provider<GetOPCUseCase> sharedUseCaseProvider, Provider<WalletRepository> localRepositoryProvider, Provider<Dispatchers> walletProvider, Provider<ErrorCallback> baseProvider) {
        return new WalletPresenterViewModelFactory(canShowPromptUseCaseProvider, useCaseProvider, bipUseCaseProvider, repositoryProvider, sharedUseCaseProvider, localRepositoryProvider, walletProvider, baseProvider);
    }

    /**
     * Builds the view model without the ErrorCallback; a direct caller has to call injectNavigator
     * to end up with what get() returns.
     */
    public static WalletPresenterViewModel newInstance(CanShowBipGoogleWalletPromptUseCase canShowPromptUseCase, WalletUseCase incrementPromptUseCase, ClearWalletUseCase dismissPromptUseCase, AppStateRepository walletRepository, GetOPCUseCase getOPCUseCase, WalletRepository googlePayManager, Dispatchers dispatchers) {
        return new WalletPresenterViewModel(canShowPromptUseCase, incrementPromptUseCase, dismissPromptUseCase, walletRepository, getOPCUseCase, googlePayManager, dispatchers);
    }

    @Override
    public WalletPresenterViewModel get() {
        WalletPresenterViewModel instance = newInstance(canShowPromptUseCaseProvider.get(), useCaseProvider.get(), bipUseCaseProvider.get(), repositoryProvider.get(), sharedUseCaseProvider.get(), localRepositoryProvider.get(), walletProvider.get());
        // Comes after the constructor, so the ErrorCallback is not there while the view model is
        // being constructed.
        BaseWidgetInjector.injectNavigator(instance, baseProvider.get());
        return instance;
    }
}
